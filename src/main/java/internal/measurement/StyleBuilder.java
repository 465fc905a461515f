/*
 * Subclass of zzjv typed on zzgo and itself that passes zzgo.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzgo;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class StyleBuilder extends zzjv<zzgo, StyleBuilder>
  implements zzlh
{
  public StyleBuilder(TagOwner paramTagOwner)
  {
    super(zzgo.o());
  }
}
