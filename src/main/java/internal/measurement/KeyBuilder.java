/*
 * Subclass of zzjv typed on z_2 and itself that passes z_2.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class KeyBuilder extends zzjv<z_2, KeyBuilder>
  implements zzlh
{
  public KeyBuilder(KeyOwner paramKeyOwner)
  {
    super(z_2.o());
  }
}
