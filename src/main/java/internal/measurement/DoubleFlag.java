/*
 * Flag whose raw string value is parsed with Double.parseDouble. Text that does not parse is
 * logged under the tag PhenotypeFlag, and the method returns null instead of throwing.
 */
package internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzhu;

public final class DoubleFlag extends zzhu
{
  public DoubleFlag(zzhr factory, String paramString, Double paramDouble, boolean paramBoolean)
  {
    super(factory, "measurement.test.double_flag", paramDouble, true, null);
  }

  @Override
  public final Object a(Object paramObject)
  {
    try {
      return Double.parseDouble((String)paramObject);
    } catch (NumberFormatException localNumberFormatException) {
      String str1 = super.zzc();
      int i = String.valueOf(str1).length();
      String str2 = (String)paramObject;
      int j = str2.length();
      // The capacity adds 27 characters of fixed text ("Invalid double value for " plus ": ") to
      // the flag name and value lengths.
      Log.e("PhenotypeFlag", new StringBuilder(i + 27 + j).append("Invalid double value for ").append(str1).append(": ").append(str2).toString());
    }
    return null;
  }
}
