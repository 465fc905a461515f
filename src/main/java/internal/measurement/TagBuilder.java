/*
 * Subclass of zzjv typed on zzgm and itself that passes zzgm.o() to its superclass constructor and
 * implements zzlh. The TagOwner argument is not passed on.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzgm;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class TagBuilder extends zzjv<zzgm, TagBuilder>
  implements zzlh
{
  public TagBuilder(TagOwner paramTagOwner)
  {
    super(zzgm.o());
  }
}
