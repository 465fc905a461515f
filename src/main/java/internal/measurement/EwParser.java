/*
 * Empty implementation of the Parser interface typed on zzew, with no methods.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzew;

public final class EwParser
  implements Parser<zzew>
{
}
