/*
 * Holds a full NewInstanceSchema created by reflection from
 * com.google.protobuf.NewInstanceSchemaFull and a lite one built directly. getFullSchema returns
 * null whenever that reflective load failed.
 */
package internal.measurement;

public final class NewInstanceSchemas
{
  public static final NewInstanceSchema fullSchema;
  public static final NewInstanceSchema liteSchema;

  static
  {
    NewInstanceSchema schema = null;
    try
    {
      schema = 
        (NewInstanceSchema)Class.forName("com.google.protobuf.NewInstanceSchemaFull")
        .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    }
    catch (Exception localException) {
      // the full schema stays null when it cannot be loaded
    }
    fullSchema = schema;
    liteSchema = new NewInstanceSchema();
  }
  
  public static NewInstanceSchema getFullSchema() {
    return fullSchema;
  }
  
  public static NewInstanceSchema getLiteSchema() {
    return liteSchema;
  }
}
