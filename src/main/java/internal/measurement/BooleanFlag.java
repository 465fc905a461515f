/*
 * Converts a flag's raw string into Boolean.TRUE or Boolean.FALSE by testing it against the two
 * patterns zzgv.c and zzgv.d. A string matching neither pattern is logged under the tag
 * PhenotypeFlag and yields null.
 */
package internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzgv;
import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzhu;

public final class BooleanFlag extends zzhu
{
  public BooleanFlag(zzhr factory, String paramString, Boolean paramBoolean, boolean paramBoolean1)
  {
    super(factory, paramString, paramBoolean, true, null);
  }

  @Override
  public final Object a(Object paramObject)
  {
    if (zzgv.c.matcher((CharSequence)paramObject).matches())
      return Boolean.TRUE;
    if (zzgv.d.matcher((CharSequence)paramObject).matches())
      return Boolean.FALSE;
    String str1 = super.zzc();
    int i = String.valueOf(str1).length();
    String str2 = (String)paramObject;
    int j = str2.length();
    // The capacity is the flag name length, plus 28 characters of fixed text ("Invalid boolean
    // value for " and ": "), plus the value length.
    Log.e("PhenotypeFlag", new StringBuilder(i + 28 + j).append("Invalid boolean value for ").append(str1).append(": ").append(str2).toString());
    return null;
  }
}
