/*
 * Models the Google sign-in flow as idle, loading, success carrying the parsed credential, or
 * error with a message.
 */
package com.seldetra.core.android.auth

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

sealed class SignInState {
    object Idle : SignInState()
    object Loading : SignInState()
    data class Success(val credential: GoogleIdTokenCredential) : SignInState()
    data class Error(val message: String) : SignInState()
}
