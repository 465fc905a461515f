/*
 * Flag whose raw string value is parsed with Long.parseLong. Text that does not parse is logged
 * under the tag PhenotypeFlag, and the method returns null.
 */
package internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzhu;

public final class LongFlag extends zzhu
{
  public LongFlag(zzhr factory, String paramString, Long paramLong, boolean paramBoolean)
  {
    super(factory, paramString, paramLong, true, null);
  }

  @Override
  public final Object a(Object paramObject)
  {
    try {
      return Long.parseLong((String)paramObject);
    } catch (NumberFormatException localNumberFormatException) {
      String str1 = super.zzc();
      int i = String.valueOf(str1).length();
      String str2 = (String)paramObject;
      int j = str2.length();
      // The capacity adds 25 characters of fixed text ("Invalid long value for " plus ": ") to the
      // flag name and value lengths.
      Log.e("PhenotypeFlag", new StringBuilder(i + 25 + j).append("Invalid long value for ").append(str1).append(": ").append(str2).toString());
    }
    return null;
  }
}
