/*
 * Empty implementation of the Parser interface typed on zzgs, with no methods.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzgs;

public final class GsParser
  implements Parser<zzgs>
{
}
