/*
 * Renders a zzlg message as indented text by reflecting over the methods its class declares.
 * printToString writes a "# " header and starts printFields at indent 0. printFields turns
 * no-argument getters into field names, chooses list, map or plain-property handling, and hands
 * each value to printField. printField recurses into lists, maps, map entries and nested zzjz
 * messages, adding two spaces of indent per level, and quotes and escapes strings and zziy bytes
 * through TextFormatEscaper.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zziy;
import com.google.android.gms.internal.measurement.zzjw;
import com.google.android.gms.internal.measurement.zzjz;
import com.google.android.gms.internal.measurement.zzlg;
import com.google.android.gms.internal.measurement.zzmj;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormat
{
  /**
   * Every field line begins with its own newline, so the result is the header line followed by one
   * line per printed field.
   */
  public static String printToString(zzlg message, String paramString)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("# ").append(paramString);
    printFields(message, localStringBuilder, 0);
    return localStringBuilder.toString();
  }
  /**
   * Writes one field named paramString at an indent of paramInt spaces, recursing for containers
   * and nested messages.
   */
  public static final void printField(StringBuilder paramStringBuilder, int paramInt, String paramString, Object paramObject)
  {
    // Lists and maps repeat the same field name for each element at the same indent. For example,
    // a list [1, 2] named ids gives the lines "ids: 1" and "ids: 2".
    if ((paramObject instanceof List))
    {
      Iterator localIterator2 = ((List)paramObject).iterator();
      while (localIterator2.hasNext())
      {
        Object localObject2 = localIterator2.next();
        printField(paramStringBuilder, paramInt, paramString, localObject2);
      }
      return;
    }
    if ((paramObject instanceof Map))
    {
      for (Iterator localIterator1 = ((Map)paramObject).entrySet().iterator(); localIterator1.hasNext(); )
      {
        Map.Entry localEntry = (Map.Entry)localIterator1.next();
        printField(paramStringBuilder, paramInt, paramString, localEntry);
      }
      return;
    }
    // Each leaf starts on a new line, padded with paramInt spaces, followed by the field name.
    paramStringBuilder.append('\n');
    for (int i = 0; i < paramInt; i++)
      paramStringBuilder.append(' ');
    paramStringBuilder.append(paramString);
    if ((paramObject instanceof String))
    {
      paramStringBuilder.append(": \"");
      // A String is first turned into zziy by zziy.zzm, so strings and bytes share one escaping
      // path and both print inside double quotes.
      paramStringBuilder.append(TextFormatEscaper.escape(zziy.zzm((String)paramObject)));
      paramStringBuilder.append('"');
      return;
    }
    if ((paramObject instanceof zziy))
    {
      paramStringBuilder.append(": \"");
      paramStringBuilder.append(TextFormatEscaper.escape((zziy)paramObject));
      paramStringBuilder.append('"');
      return;
    }
    // A nested message opens a brace, prints its fields two spaces deeper, then closes the brace
    // on its own line at the original indent.
    if ((paramObject instanceof zzjz))
    {
      paramStringBuilder.append(" {");
      printFields((zzjz)paramObject, paramStringBuilder, paramInt + 2);
      paramStringBuilder.append("\n");
      for (int k = 0; k < paramInt; k++)
        paramStringBuilder.append(' ');
      paramStringBuilder.append("}");
      return;
    }
    // Map entries print as a block with sub-fields named key and value two spaces deeper. At
    // indent 0 this gives name {, then "  key: k", "  value: v", then }.
    if ((paramObject instanceof Map.Entry))
    {
      paramStringBuilder.append(" {");
      Map.Entry localEntry = (Map.Entry)paramObject;
      printField(paramStringBuilder, paramInt + 2, "key", localEntry.getKey());
      printField(paramStringBuilder, paramInt + 2, "value", localEntry.getValue());
      paramStringBuilder.append("\n");
      for (int j = 0; j < paramInt; j++)
        paramStringBuilder.append(' ');
      paramStringBuilder.append("}");
      return;
    }
    // Any other value, such as a number, boolean or enum, prints unquoted through toString.
    paramStringBuilder.append(": ");
    paramStringBuilder.append(paramObject.toString());
  }
  /**
   * Adds an underscore before each upper-case character and lowercases every character, e.g.
   * fooBar becomes foo_bar. A leading capital would give a leading underscore (Foo becomes _foo),
   * which is why printFields lowercases the first character before calling this.
   */
  public static final String toSnakeCase(String paramString)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    for (int i = 0; ; i++)
    {
      if (i >= paramString.length())
        return localStringBuilder.toString();
      char c = paramString.charAt(i);
      if (Character.isUpperCase(c))
        localStringBuilder.append("_");
      localStringBuilder.append(Character.toLowerCase(c));
    }
  }
  /**
   * Getter names sit in a TreeSet, so fields print in alphabetical order of their getter names
   * rather than in declaration order.
   */
  public static void printFields(zzlg message, StringBuilder paramStringBuilder, int paramInt)
  {
    // methods without parameters, every declared method, and the sorted getter names
    Map<String, Method> noArgMethods = new HashMap<>();
    Map<String, Method> allMethods = new HashMap<>();
    Set<String> getterNames = new TreeSet<>();
    // Only methods declared on the message's own class are examined; inherited methods are not
    // seen.
    for (Method method : message.getClass().getDeclaredMethods())
    {
      // allMethods keeps one Method per name, so with overloads the last one iterated wins. It is
      // used only to test whether a setter name exists.
      allMethods.put(method.getName(), method);
      if (method.getParameterTypes().length == 0)
      {
        noArgMethods.put(method.getName(), method);
        if (method.getName().startsWith("get"))
          getterNames.add(method.getName());
      }
    }
    for (String getterName : getterNames)
    {
      String fieldName;
      // Removes the "get" prefix, e.g. getFooList gives FooList.
      if (getterName.startsWith("get"))
        fieldName = getterName.substring(3);
      else
        fieldName = getterName;
      // FooList becomes the list name foo: the first character is lowercased and the last four are
      // dropped. Names ending in OrBuilderList, or exactly List, go on to the later checks.
      if ((fieldName.endsWith("List")) && (!fieldName.endsWith("OrBuilderList")) && (!fieldName.equals("List")))
      {
        String head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
        String tail = String.valueOf(fieldName.substring(1, fieldName.length() - 4));
        String listName = tail.length() != 0 ? head.concat(tail) : new String(head);
        Method listGetter = noArgMethods.get(getterName);
        // The value is treated as a list only when the declared return type is exactly
        // java.util.List. Otherwise the getter falls through to the map and setter checks.
        if ((listGetter != null) && (listGetter.getReturnType().equals(List.class)))
        {
          printField(paramStringBuilder, paramInt, toSnakeCase(listName), zzjz.f(listGetter, message));
          continue;
        }
      }
      // BarMap becomes bar. Its getter must return exactly Map, be public and carry no @Deprecated
      // annotation.
      if ((fieldName.endsWith("Map")) && (!fieldName.equals("Map")))
      {
        String head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
        String tail = String.valueOf(fieldName.substring(1, fieldName.length() - 3));
        String mapName = tail.length() != 0 ? head.concat(tail) : new String(head);
        Method mapGetter = noArgMethods.get(getterName);
        if ((mapGetter != null) && (mapGetter.getReturnType().equals(Map.class)) && (!mapGetter.isAnnotationPresent(Deprecated.class)) && (Modifier.isPublic(mapGetter.getModifiers())))
        {
          printField(paramStringBuilder, paramInt, toSnakeCase(mapName), zzjz.f(mapGetter, message));
          continue;
        }
      }
      // A plain property prints only when its class declares a matching setter, e.g. setFoo for
      // getFoo. Getters without a setter are ignored.
      if (allMethods.get(fieldName.length() != 0 ? "set".concat(fieldName) : new String("set")) != null)
      {
        // a "...Bytes" accessor is skipped when the plain getter exists
        if (fieldName.endsWith("Bytes"))
        {
          String baseName = String.valueOf(fieldName.substring(0, fieldName.length() - 5));
          if (noArgMethods.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get")))
            continue;
        }
        String head = String.valueOf(fieldName.substring(0, 1).toLowerCase());
        String tail = String.valueOf(fieldName.substring(1));
        String propertyName = tail.length() != 0 ? head.concat(tail) : new String(head);
        // The get and has methods are looked up among no-argument methods only.
        Method getter = noArgMethods.get(fieldName.length() != 0 ? "get".concat(fieldName) : new String("get"));
        Method hasMethod = noArgMethods.get(fieldName.length() != 0 ? "has".concat(fieldName) : new String("has"));
        if (getter != null)
        {
          // zzjz.f is given the getter and the message and returns the field value.
          Object value = zzjz.f(getter, message);
          if (hasMethod == null)
          {
            // without a has-method only values other than the default are printed
            if (value instanceof Boolean)
            {
              // Without a has-method, false, numeric zero and "" count as defaults. Long and any
              // type not listed below have no default check, so a Long 0 is printed.
              if (!((Boolean)value))
                continue;
            }
            else if (value instanceof Integer)
            {
              if (((Integer)value).intValue() == 0)
                continue;
            }
            else if (value instanceof Float)
            {
              // The == comparison also treats -0.0 as zero and skips it, while NaN is printed.
              if (((Float)value).floatValue() == 0.0F)
                continue;
            }
            else if (value instanceof Double)
            {
              if (((Double)value).doubleValue() == 0.0D)
                continue;
            }
            else if (value instanceof String)
            {
              if (value.equals(""))
                continue;
            }
            else if (value instanceof zziy)
            {
              if (value.equals(zziy.f))
                continue;
            }
            else if (value instanceof zzlg)
            {
              // A message is skipped only when it is the same instance, by reference, that its own
              // zzbL() returns.
              if (value == ((zzlg)value).zzbL())
                continue;
            }
            else if ((value instanceof Enum) && (((Enum)value).ordinal() == 0))
            {
              continue;
            }
          }
          else if (!((Boolean)zzjz.f(hasMethod, message)))
          {
            continue;
          }
          printField(paramStringBuilder, paramInt, toSnakeCase(propertyName), value);
        }
      }
    }
    // extendable messages end in a NullPointerException
    if (message instanceof zzjw)
      throw null;
    // This cast requires every message that gets this far to be a zzjz. Unknown fields stored in
    // zzc are appended last, at the same indent, through zzmj.c.
    zzmj unknownFields = ((zzjz)message).zzc;
    if (unknownFields != null)
      unknownFields.c(paramStringBuilder, paramInt);
  }
}
