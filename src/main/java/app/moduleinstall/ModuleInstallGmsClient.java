/*
 * Connection-level client for the module-install service. It gives the base class the service
 * descriptor, the start action, the required features and fixed answers for the account and
 * local-service checks. It also wraps the bound IBinder in a ModuleInstallProxy.
 * createServiceInterface returns null for a null binder. It reuses a local interface that is
 * already a proxy, and otherwise builds a new proxy with the same descriptor.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.Feature;

import gmsclient.ClientBase;

import gmsutil.ModuleFeatures;

import registry.CollectionHostRegistry;

public final class ModuleInstallGmsClient extends ClientBase {
	public ModuleInstallGmsClient( Context context, Looper looper, int clientSettings, CollectionHostRegistry hostRegistry, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener, int flags ) {
		super( context, looper, clientSettings, hostRegistry, connectionCallbacks, connectionFailedListener, flags );
	}

	@Override
	public final int getMinApkVersion() {
		return 17895000;
	}

	@Override
	public final IInterface createServiceInterface( IBinder iBinder ) {
		if( iBinder == null )
			return null;
		// This descriptor must match the one getServiceDescriptor returns. A local object of any
		// other type is not reused, and a fresh proxy is built instead.
		IInterface queryLocalInterface = iBinder.queryLocalInterface( "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService" );
		return queryLocalInterface instanceof ModuleInstallProxy ? ( ModuleInstallProxy ) queryLocalInterface : new ModuleInstallProxy( iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 2 );
	}

	@Override
	public final boolean requiresAccount() {
		return true;
	}

	@Override
	public final boolean usesLocalService() {
		return true;
	}

	@Override
	public final Feature[] getFeatures() {
		return ModuleFeatures.API_FEATURES;
	}

	@Override
	public final String getServiceDescriptor() {
		return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
	}
}
