/*
 * Abstract source of an Android Context and of a zzib wrapping zzhz of zzhi, both supplied by
 * subclasses.
 */
package internal.measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzhi;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzib;

public abstract class FlagContextProvider
{
  public abstract Context getContext();
  
  public abstract zzib<zzhz<zzhi>> getConfigs();
}
