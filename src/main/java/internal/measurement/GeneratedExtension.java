/*
 * Empty generic base class whose ContainingType parameter must extend zzlg.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzlg;

public class GeneratedExtension<ContainingType extends zzlg, Type> {
}
