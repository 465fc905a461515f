/*
 * Subclass of zzjv typed on zzex and itself that passes zzex.o() to its superclass constructor and
 * implements zzlh. The RuleOwner argument is not passed on.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzex;
import com.google.android.gms.internal.measurement.zzjv;
import com.google.android.gms.internal.measurement.zzlh;

public final class ValueBuilder extends zzjv<zzex, ValueBuilder>
  implements zzlh
{
  public ValueBuilder(RuleOwner paramRuleOwner)
  {
    super(zzex.o());
  }
}
