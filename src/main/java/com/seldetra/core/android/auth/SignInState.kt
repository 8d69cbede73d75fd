package com.seldetra.core.android.auth

import ji.b_2

/**
 * Starts as Idle; signOut sets Idle again, whatever the clear's outcome.
 */
sealed class SignInState {
    object Idle : SignInState()
    object Loading : SignInState()
    data class Success(val credential: b_2) : SignInState()
    data class Error(val message: String) : SignInState()
}
