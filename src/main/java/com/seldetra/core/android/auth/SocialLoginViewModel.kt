/*
 * Runs Google sign-in through Android's CredentialManager and publishes progress as SignInState
 * values in LiveData. initialize must run first, because it creates the lateinit manager and
 * stores the server client id. signInWithGoogle returns silently while that id is null, and
 * signOut reads the manager directly. A sign-in coroutine posts Loading, requests a
 * sign-in-with-Google credential and passes the response to handleSignInResult, which posts
 * Success or Error.
 */
package com.seldetra.core.android.auth

import android.content.Context
import android.os.Bundle
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import kotlinx.coroutines.launch

class SocialLoginViewModel(
    private val loginRepository: LoginRepository,
) : CoroutinesViewModel() {

    /**
     * Starts as Idle so observers receive a state before any sign-in call.
     */
    private val _signInState = MutableLiveData<SignInState>(SignInState.Idle)
    val signInState: LiveData<SignInState> get() = _signInState

    private lateinit var credentialManager: CredentialManager
    private var googleServerClientId: String? = null

    fun initialize(context: Context, googleServerClientId: String?) {
        credentialManager = CredentialManager.create(context)
        this.googleServerClientId = googleServerClientId
    }

    fun signInWithGoogle(context: Context) {
        // Copies the property into a local so the null check smart-casts it for use inside the
        // coroutine.
        val googleServerClientId = this.googleServerClientId
        if (googleServerClientId == null) {
            return
        }

        viewModelScope.launch {
            // postValue delivers on the main thread, and a later post made before delivery
            // replaces it, so observers may never see Loading.
            _signInState.postValue(SignInState.Loading)
            // An empty id passes the null check above but throws IllegalArgumentException here,
            // inside the coroutine and after Loading was posted.
            require(googleServerClientId.isNotEmpty()) { "serverClientId should not be empty" }
            val googleIdOption = GetSignInWithGoogleOption.Builder(googleServerClientId).build()
            val request = GetCredentialRequest(listOf(googleIdOption))
            try {
                // Suspends until the user chooses an account or the request fails; cancellation
                // and a lack of credentials both arrive as GetCredentialException subclasses.
                val result = credentialManager.getCredential(context, request)
                handleSignInResult(result)
            } catch (e: GetCredentialException) {
                // A null exception message becomes an empty string.
                _signInState.postValue(SignInState.Error(e.message ?: ""))
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            val manager = credentialManager
            val requestType = "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE"
            val bundle = Bundle()
            if (requestType != "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE" &&
                requestType != "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL"
            ) {
                throw IllegalArgumentException("The request type $requestType is not supported.")
            }
            if (requestType == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
                bundle.putBoolean("androidx.credentials.BUNDLE_KEY_CLEAR_RESTORE_CREDENTIAL_REQUEST", true)
            }
            // Runs in the launched coroutine, so it may complete after Idle has already been
            // posted below.
            manager.clearCredentialState(ClearCredentialStateRequest(requestType))
        }
        // Posted at once from the caller, without waiting for the clear request to finish.
        _signInState.postValue(SignInState.Idle)
    }

    /**
     * Succeeds only for a CustomCredential of the Google ID token type; every other credential,
     * and a parse failure, posts Error with an empty message.
     */
    private fun handleSignInResult(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential) {
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    // Builds the token credential from the custom credential's data bundle;
                    // malformed data throws GoogleIdTokenParsingException.
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    _signInState.postValue(SignInState.Success(googleIdTokenCredential))
                } catch (e: GoogleIdTokenParsingException) {
                    _signInState.postValue(SignInState.Error(""))
                }
            } else {
                _signInState.postValue(SignInState.Error(""))
            }
        } else {
            _signInState.postValue(SignInState.Error(""))
        }
    }
}
