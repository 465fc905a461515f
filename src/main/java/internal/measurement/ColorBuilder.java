/*
 * Subclass of zzjv typed on a0 and itself that passes a0.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.a0;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class ColorBuilder extends zzjv<a0, ColorBuilder>
  implements zzlh
{
  public ColorBuilder(KeyOwner paramKeyOwner)
  {
    super(a0.o());
  }
}
