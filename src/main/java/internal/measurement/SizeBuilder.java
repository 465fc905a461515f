/*
 * Subclass of zzjv typed on zzgk and itself that passes zzgk.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzgk;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class SizeBuilder extends zzjv<zzgk, SizeBuilder>
  implements zzlh
{
  public SizeBuilder(TagOwner paramTagOwner)
  {
    super(zzgk.o());
  }
}
