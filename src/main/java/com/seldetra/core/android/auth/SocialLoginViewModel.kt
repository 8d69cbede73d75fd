package com.seldetra.core.android.auth

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import g7.l_2
import j6.b_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import r6.h_2
import r6.n_2
import r6.p_2
import r6.q_2

class SocialLoginViewModel(
    private val loginRepository: LoginRepository,
) : CoroutinesViewModel() {

    private val _signInState = MutableLiveData<SignInState>(SignInState.Idle)
    val signInState: LiveData<SignInState> get() = _signInState

    /**
     * Set only by initialize; signOut before initialize throws once its coroutine reads this.
     */
    private lateinit var credentialManager: h_2
    private var googleServerClientId: String? = null

    fun initialize(context: Context, googleServerClientId: String?) {
        credentialManager = l_2(context, 3)
        this.googleServerClientId = googleServerClientId
    }

    fun signInWithGoogle(context: Context) {
        val googleServerClientId = this.googleServerClientId
        // No client id, as before initialize: return without touching the state or the credential
        // manager.
        if (googleServerClientId == null) {
            return
        }

        viewModelScope.launch {
            _signInState.j(SignInState.Loading)
            // Checked inside the coroutine, so an empty id fails after Loading; the catch below
            // handles only GetCredentialException.
            require(googleServerClientId.isNotEmpty()) { "serverClientId should not be empty" }
            val googleIdOption = ji.a_2(googleServerClientId)
            val request = p_2(listOf(googleIdOption))
            try {
                val result = credentialManager.a(context, request)
                handleSignInResult(result)
            } catch (e: GetCredentialException) {
                // A null message becomes an empty string.
                _signInState.j(SignInState.Error(e.message ?: ""))
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            val manager = credentialManager
            val requestType = "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE"
            val clearRequest = r6.a_2()
            val bundle = Bundle()
            // Only the two clear types are accepted; with the fixed type above, the restore flag
            // is never set.
            if (requestType != "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE" &&
                requestType != "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL"
            ) {
                throw IllegalArgumentException("The request type $requestType is not supported.")
            }
            if (requestType == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
                bundle.putBoolean("androidx.credentials.BUNDLE_KEY_CLEAR_RESTORE_CREDENTIAL_REQUEST", true)
            }
            // Clear the stored credential state through the best available provider.
            suspendCancellableCoroutine<Unit> { continuation ->
                val cancellationSignal = CancellationSignal()
                continuation.invokeOnCancellation(q4.d_2(cancellationSignal, 1))
                val callback = jo.c_2(continuation)
                val executor = p.a_2(1)
                val provider = he.n_2.a(he.n_2((manager as l_2).a), requestType)
                // With no provider for this request type, the request fails with
                // ClearCredentialProviderConfigurationException.
                if (provider == null) {
                    callback.k(
                        ClearCredentialProviderConfigurationException(
                            "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                        )
                    )
                } else {
                    provider.onClearCredential(clearRequest, cancellationSignal, executor, callback)
                }
            }
        }
        // Runs as soon as the coroutine is launched, before the clear finishes and regardless of
        // its result.
        _signInState.j(SignInState.Idle)
    }

    private fun handleSignInResult(result: q_2) {
        val credential = result.a
        if (credential is n_2) {
            // Only Google ID token credentials count as success; any other credential, or a bundle
            // that fails to parse, gives Error with an empty message.
            if (credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential = b_2.a(credential.b as Bundle)
                    _signInState.j(SignInState.Success(googleIdTokenCredential))
                } catch (e: GoogleIdTokenParsingException) {
                    _signInState.j(SignInState.Error(""))
                }
            } else {
                _signInState.j(SignInState.Error(""))
            }
        } else {
            _signInState.j(SignInState.Error(""))
        }
    }
}
