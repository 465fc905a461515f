/*
 * Subclass of zzjv typed on zzeq and itself that passes zzeq.o() to its superclass constructor and
 * implements zzlh.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzeq;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class RuleBuilder extends zzjv<zzeq, RuleBuilder>
  implements zzlh
{
  public RuleBuilder(RuleOwner paramRuleOwner)
  {
    super(zzeq.o());
  }
}
