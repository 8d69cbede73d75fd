/*
 * Binder proxy type for the module-install service; it passes all constructor arguments to y_2 and
 * adds nothing.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.y_2;

public final class ModuleInstallProxy extends y_2 {
	public ModuleInstallProxy( IBinder binder, String str, int id ) {
		super( binder, str, id );
	}
}
