/*
 * Abstract class declaring clear and merge operations on a list found in an object at a long
 * offset. It keeps two shared instances, an e0 and a ListSchemaImpl, which the two static getters
 * return.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.e0;

public abstract class ListSchema
{
  public static final ListSchema listSchema = new e0(null);
  public static final ListSchema noopSchema = new ListSchemaImpl(null);

  public ListSchema(ListSchemaAccess access)
  {
  }

  public static ListSchema getNoopSchema() {
    return noopSchema;
  }

  public static ListSchema getListSchema() {
    return listSchema;
  }

  public abstract void clearList(Object paramObject, long paramLong);

  public abstract <L> void mergeList(Object paramObject1, Object paramObject2, long paramLong);
}
