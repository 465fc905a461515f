/*
 * Holds two c0_2 schemas. The lite one is always a d0. The full one is created by reflection from
 * com.google.protobuf.ExtensionSchemaFull and stays null if that fails.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.d0;

public final class ExtensionSchemas
{
  public static final c0_2<?> liteSchema = new d0();
  public static final c0_2<?> fullSchema;

  static
  {
    c0_2 schema = null;
    try
    {
      schema = (c0_2)Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    }
    catch (Exception localException)
    {
      // the full schema stays null when it cannot be loaded
    }
    fullSchema = schema;
  }
  
  /**
   * Unlike the field itself, this getter never returns null: it throws IllegalStateException when
   * the full schema could not be loaded.
   */
  public static c0_2<?> getFullSchema()
  {
    c0_2 schema = fullSchema;
    if (schema != null)
      return schema;
    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
  }
  
  public static c0_2<?> getLiteSchema()
  {
    return liteSchema;
  }
}
