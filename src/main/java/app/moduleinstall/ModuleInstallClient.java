/*
 * Checks whether optional modules are available. checkAvailability validates its arguments and
 * builds an ApiFeatureRequest from them. If that request lists nothing, it returns an already
 * completed task; otherwise it builds a call that requires the availability feature and runs it
 * through execute.
 */
package app.moduleinstall;

import android.app.Activity;
import android.content.Context;

import api.ApiClientKey;
import api.ClientOptions;
import api.ClientSettings;
import api.ServiceConnectorFactory;
import api.UpdateFunction;

import apicall.ApiCallBuilder;

import app.clientfactory.ClientFactory;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import gmsclient.Checks;

import gmsutil.ModuleFeatures;

import java.util.Arrays;

import app.shared.DispatchHolder;

import tasks.TaskResult;

import taskutil.CompletedTasks;

public final class ModuleInstallClient extends UpdateFunction {

	/**
	 * Shared API descriptor for this client, with its factory and key created once when the class
	 * loads.
	 */
	public static final DispatchHolder API = new DispatchHolder( "ModuleInstall.API", new ClientFactory( 9 ), new ApiClientKey() );

	public ModuleInstallClient( Context context, Activity activity, DispatchHolder api, ClientOptions settings, ClientSettings clientSettings ) {
		super( context, activity, api, settings, clientSettings );
	}

	public final TaskResult checkAvailability( ServiceConnectorFactory... serviceConnectorFactory) {
		int length = serviceConnectorFactory.length;
		// An empty argument list is rejected before any request is built, and each element is then
		// checked for null.
		Checks.checkArgument( "Please provide at least one OptionalModuleApi.", length > 0 );
		for( int i = 0; i < length; i++ ) {
			Checks.checkNotNull( serviceConnectorFactory[i], "Requested API must not be null." );
		}
		ApiFeatureRequest request = ApiFeatureRequest.c( Arrays.asList( serviceConnectorFactory ), false );
		// When the request's list is empty, no service call is made, and the task already holds a
		// response built from true and 0.
		if( request.a.isEmpty() ) {
			return CompletedTasks.of( new ModuleAvailabilityResponse( true, 0 ) );
		}
		ApiCallBuilder builder = ApiCallBuilder.create();
		builder.features = new Feature[]{ ModuleFeatures.AVAILABILITY_FEATURE };
		builder.methodKey = 27301;
		builder.autoResolve = false;
		builder.call = new DispatchHolder( 27, this, request );
		return execute( 0, builder.build() );
	}
}
