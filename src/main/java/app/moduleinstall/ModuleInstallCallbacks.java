/*
 * Callback contract for module-install results: each method receives a Status together with the
 * response for one request kind, an install or an availability check.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallbacks extends IInterface {
	void onModuleInstallResult( Status status, ModuleInstallResponse response );
	void onModuleAvailabilityResult( Status status, ModuleAvailabilityResponse response );
}
