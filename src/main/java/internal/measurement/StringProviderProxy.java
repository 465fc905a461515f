/*
 * Subclass of zzbm that passes the given IBinder and the IStringProvider interface name to its
 * superclass and implements StringProvider.
 */
package internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.zzbm;

public final class StringProviderProxy extends zzbm
  implements StringProvider
{
  public StringProviderProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.measurement.api.internal.IStringProvider");
  }
}
