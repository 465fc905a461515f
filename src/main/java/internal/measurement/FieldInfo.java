/*
 * Mutable holder that pairs a required zzjl with an int index, a long offset and an arbitrary
 * value.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzjl;

import java.util.Objects;

public final class FieldInfo
{
  public int index;
  public long offset;
  public Object value;
  public final zzjl schema;

  public FieldInfo(zzjl schema)
  {
    // A null zzjl fails here with a NullPointerException, so the schema field is never null.
    Objects.requireNonNull(schema);
    this.schema = schema;
  }
}
