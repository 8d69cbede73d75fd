/*
 * Receives binder callbacks for module-install requests and turns them into task results.
 * onTransact reads a Status and, for codes 1 and 2, a response from the incoming parcel, and calls
 * checkConsumed after the reads and before dispatching. It then forwards to the matching callback
 * method. Each callback completes taskSource through TaskResults.complete only when requestType is
 * the kind that callback serves: 0 for availability and 1 for install.
 */
package app.moduleinstall;

import android.os.Parcel;

import binder.BaseBinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import gmsutil.ParcelReader;

import com.google.android.gms.tasks.TaskCompletionSource;

import taskutil.TaskResults;

public final class ModuleInstallCallbacksStub extends BaseBinder implements ModuleInstallCallbacks {
	/**
	 * Decides which callback may complete the task; it is set once by the constructor.
	 */
	public final int requestType;

	public final TaskCompletionSource taskSource;

	public ModuleInstallCallbacksStub( ModuleInstallClient moduleInstallClient, TaskCompletionSource taskSource, int type ) {
		super( "com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 4 );
		this.requestType=type;
		this.taskSource=taskSource;
	}

	// Dispatches an incoming call by its transaction code.
	@Override
	public final boolean onTransact( int code, Parcel parcel, Parcel parcel2 ) {
		switch( code ) {
			case 1: {
				Status status = ( Status ) ParcelReader.read( parcel, Status.CREATOR );
				ModuleAvailabilityResponse response = ( ModuleAvailabilityResponse ) ParcelReader.read( parcel, ModuleAvailabilityResponse.CREATOR );
				ParcelReader.checkConsumed( parcel );
				onModuleAvailabilityResult( status, response );
				return true;
			}
			case 2: {
				Status status = ( Status ) ParcelReader.read( parcel, Status.CREATOR );
				ModuleInstallResponse response = ( ModuleInstallResponse ) ParcelReader.read( parcel, ModuleInstallResponse.CREATOR );
				ParcelReader.checkConsumed( parcel );
				onModuleInstallResult( status, response );
				return true;
			}
			case 3: {
				Status status = ( Status ) ParcelReader.read( parcel, Status.CREATOR );
				ModuleInstallIntentResponse moduleInstallIntentResponse = ( ModuleInstallIntentResponse ) ParcelReader.read( parcel, ModuleInstallIntentResponse.CREATOR );
				ParcelReader.checkConsumed( parcel );
				throw new UnsupportedOperationException();
			}
			case 4: {
				Status status2 = ( Status ) ParcelReader.read( parcel, Status.CREATOR );
				ParcelReader.checkConsumed( parcel );
				throw new UnsupportedOperationException();
			}
			// Any code other than 1 to 4 returns false without reading the parcel.
			default:
				return false;
		}
	}

	@Override
	public void onModuleAvailabilityResult( Status status, ModuleAvailabilityResponse response ) {
		// Only a stub built with type 0 completes its task here; any other type throws
		// UnsupportedOperationException.
		switch( this.requestType ) {
			default:
				throw new UnsupportedOperationException();
			case 0:
				TaskResults.complete( status, response, this.taskSource );
		}
	}

	@Override
	public void onModuleInstallResult( Status status, ModuleInstallResponse response ) {
		// Only a stub built with type 1 completes its task here; any other type throws
		// UnsupportedOperationException.
		switch( this.requestType ) {
			default:
				throw new UnsupportedOperationException();
			case 1:
			TaskResults.complete( status, response, this.taskSource );

		}
	}
}
