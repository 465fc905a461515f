/*
 * Escapes the bytes of a zziy for a double-quoted text field. Quote, apostrophe, backslash and
 * control bytes 7 to 13 get backslash escapes, printable ASCII from 32 to 126 is copied as is, and
 * every other byte becomes a backslash followed by three octal digits.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zziy;

public final class TextFormatEscaper {
  public static String escape(zziy bytes)
  {
    // The initial capacity is the byte count, the shortest possible output, since each byte yields
    // at least one character.
    StringBuilder localStringBuilder = new StringBuilder(bytes.zzd());
    for (int i = 0; i < bytes.zzd(); i++)
    {
      int j = bytes.zza(i);
      String str;
      // 34, 39 and 92 are the ASCII codes of double quote, apostrophe and backslash, each of which
      // gets a leading backslash.
      if (j != 34)
      {
        if (j != 39)
        {
          if (j != 92)
            switch (j)
            {
            default: 
              if ((j >= 32) && (j <= 126))
              {
                localStringBuilder.append((char)j);
              }
              else
              {
                // non-printable bytes become a three-digit octal escape
                localStringBuilder.append('\\');
                // The masks keep the first digit in 0 to 3 and the others in 0 to 7, so a negative
                // int from zza maps to the digits of its unsigned byte value. For example, -1
                // gives \377, 200 gives \310 (3, 1, 0) and 0 gives \000.
                localStringBuilder.append((char)(48 + (j >>> 6 & 0x3)));
                localStringBuilder.append((char)(48 + (j >>> 3 & 0x7)));
                localStringBuilder.append((char)(48 + (j & 0x7)));
              }
              break;
            // Bytes 7 to 13 map to the C-style escapes \a, \b, \t, \n, \v, \f and \r, in that
            // order.
            case 7: 
              str = "\\a";
              localStringBuilder.append(str);
              break;
            case 8: 
              str = "\\b";
              localStringBuilder.append(str);
              break;
            case 9: 
              str = "\\t";
              localStringBuilder.append(str);
              break;
            case 10: 
              str = "\\n";
              localStringBuilder.append(str);
              break;
            case 11: 
              str = "\\v";
              localStringBuilder.append(str);
              break;
            case 12: 
              str = "\\f";
              localStringBuilder.append(str);
              break;
            case 13: 
              str = "\\r";
              localStringBuilder.append(str);
            }
          else
          {
            str = "\\\\";
            localStringBuilder.append(str);
          }
        }
        else
        {
          str = "\\'";
          localStringBuilder.append(str);
        }
      }
      else {
        str = "\\\"";
        localStringBuilder.append(str);
      }
    }
    return localStringBuilder.toString();
  }
}
