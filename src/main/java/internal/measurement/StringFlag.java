/*
 * Flag for string values. Its conversion method a returns the raw value unchanged, so no parsing
 * or error logging ever happens.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzhu;

public final class StringFlag extends zzhu
{
  public StringFlag(zzhr factory, String paramString1, String paramString2, boolean paramBoolean)
  {
    super(factory, paramString1, paramString2, true, null);
  }
  
  @Override
  public final Object a(Object paramObject)
  {
    return paramObject;
  }
}
