/*
 * Subclass of zzjv typed on zzfe and itself that passes zzfe.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzfe;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class FlagBuilder extends zzjv<zzfe, FlagBuilder>
  implements zzlh
{
  public FlagBuilder(FlagOwner paramFlagOwner)
  {
    super(zzfe.o());
  }
}
