/*
 * Subclass of zzjv typed on zzgt and itself that passes zzgt.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzgt;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class ScaleBuilder extends zzjv<zzgt, ScaleBuilder>
  implements zzlh
{
  public ScaleBuilder(TagOwner paramTagOwner)
  {
    super(zzgt.o());
  }
}
