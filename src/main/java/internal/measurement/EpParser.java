/*
 * Empty implementation of the Parser interface typed on zzep, with no methods.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzep;

public final class EpParser
  implements Parser<zzep>
{
}
