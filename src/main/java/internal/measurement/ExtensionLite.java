/*
 * Final, empty subclass of GeneratedExtension with the same two type parameters.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzlg;

public final class ExtensionLite<ContainingType extends zzlg, Type> extends GeneratedExtension<ContainingType, Type>
{
}
