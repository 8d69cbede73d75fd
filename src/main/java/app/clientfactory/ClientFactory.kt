/*
 * Builds one of several ApiClient implementations, chosen by an integer type code fixed at
 * construction. Each buildClient call passes the same context, looper, registry and two callback
 * objects to the chosen constructor. The untyped `any` argument is cast to whatever options type
 * that branch expects. A factory instance therefore always yields the same client kind. Codes
 * outside 0 to 13 throw UnsupportedOperationException, and code 11 throws whatever r4_2.j builds
 * from `any`.
 */
package app.clientfactory

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.r4_2
import service.ServiceConnectorFactory
import service.ApiServiceClient
import service.ServiceSession
import api.ApiClient
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import listener.ConnectionListener
import serviceclient.ServiceClient
import provider.ProviderOptions
import connector.ServiceConnector
import registry.CollectionHostRegistry
import signin.SignInOptions
import signin.SignInOptionsBuilder
import signinclient.SignInClient
import signinservice.SignInServiceClient
import request.ServiceRequest
import app.dispatch2.GoogleSignInClient
import cast.CastClient
import platform.AuthClient
import platform.PlatformClient
import app.moduleinstall.ModuleInstallGmsClient

/**
 * The type code is the only state and selects the branch in buildClient, so each client kind needs
 * its own ClientFactory.
 */
class ClientFactory(val type: Int) {
    /**
     * Returns a new client on every call. Most branches cast both callbacks to ConnectionListener,
     * so callers must pass objects that implement it, or a ClassCastException is thrown before any
     * client is built; codes 5 and 10 pass them uncast. Where `any` is used, it must be null or of
     * that branch's options type, or its cast fails the same way.
     */
    fun buildClient(
        context: Context,
        looper: Looper,
        collectionHostRegistry: CollectionHostRegistry,
        any: Any?,
        connectionCallbacks: ConnectionCallbacks,
        connectionFailedListener: OnConnectionFailedListener
    ): ApiClient {
        return when (type) {
            // The integer literals given to this and other constructors are passed through
            // unchanged; nothing in this factory reads or alters them.
            0 -> OnlineProductTask(
                context,
                looper,
                352,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener,
                0
            )

            1 -> {
                // Falls back to default options when none are given
                val options = any as SignInOptions? ?: SignInOptions(SignInOptionsBuilder())
                // Only mode and label reach the client, so with a null `any` both come from a
                // SignInOptions built on a default SignInOptionsBuilder.
                SignInClient(
                    context,
                    looper,
                    collectionHostRegistry,
                    connectionCallbacks as ConnectionListener,
                    connectionFailedListener as ConnectionListener,
                    options.mode,
                    options.label
                )
            }

            2 -> CastClient(
                context,
                looper,
                381,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener,
                0
            )

            3 -> ServiceConnectorFactory(
                context,
                looper,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener
            )

            4 -> ServiceSession(
                context,
                looper,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener
            )

            5 -> ServiceClient(context, looper, 148, collectionHostRegistry,
                connectionCallbacks, connectionFailedListener, 0)

            6 -> ServiceConnector(
                context,
                looper,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener
            )

            7 -> AuthClient(
                context,
                looper,
                449,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener,
                0
            )

            // Here `any` is forwarded as nullable ProviderOptions, so a null reaches the client as
            // null instead of being replaced by defaults as in code 1.
            8 -> PlatformClient(
                context,
                looper,
                collectionHostRegistry,
                any as ProviderOptions?,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener
            )

            9 -> ModuleInstallGmsClient(
                context,
                looper,
                308,
                collectionHostRegistry,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener,
                0
            )

            10 -> {
                // The registry's sessionId is cast to Int?, so a null session leaves the session
                // key out of the bundle, while a non-Int value throws ClassCastException.
                val f = collectionHostRegistry.sessionId as Int?
                val bundle = Bundle()
                // The entries below set fixed sign-in values: no requested account, server client
                // ID, hosted domain or log session ID; prompt mode for auth codes on; offline
                // access, ID token, forced refresh-token code and waiting for token refresh off.
                bundle.putParcelable(
                    "com.google.android.gms.signin.internal.clientRequestedAccount", null
                )
                if (f != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", f)
                }
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.offlineAccessRequested", false
                )
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.forceCodeForRefreshToken", false
                )
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean(
                    "com.google.android.gms.signin.internal.waitForAccessTokenRefresh",
                    false
                )
                // Unlike most branches, both callbacks are passed without a cast, together with
                // the bundle assembled above.
                SignInServiceClient(
                    context,
                    looper,
                    collectionHostRegistry,
                    bundle,
                    connectionCallbacks,
                    connectionFailedListener
                )
            }

            // Code 11 never returns a client and always throws the value r4_2.j produces from
            // `any`.
            11 -> throw r4_2.j(any)
            // As in code 8, `any` is passed as nullable options with no default substituted.
            12 -> ApiServiceClient(
                context,
                looper,
                collectionHostRegistry,
                any as ServiceRequest?,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener
            )

            13 -> GoogleSignInClient(
                context,
                looper,
                collectionHostRegistry,
                any as GoogleSignInOptions?,
                connectionCallbacks as ConnectionListener,
                connectionFailedListener as ConnectionListener
            )

            else -> throw UnsupportedOperationException(
                "buildClient must be implemented"
            )
        }
    }
}
