/*
 * Represents a request outcome as one of seven sealed states, so a `when` over it can be
 * exhaustive; only Success requires non-null data.
 */
package com.seldetra.core.android.common.arch.network

sealed class ActiveChallengeResult<out T> {

    data class Success<T : Any>(val data: T) : ActiveChallengeResult<T>()

    data class Loading<T>(val data: T?) : ActiveChallengeResult<T>()

    /**
     * Error, RequireAuthorization and RequireAppUpdate extend the Nothing variant, so by
     * covariance they fit any ActiveChallengeResult<T>.
     */
    data class Error(val exception: Exception?, val message: String?) : ActiveChallengeResult<Nothing>()

    data class RequireChangeChallenge<T>(val data: T?) : ActiveChallengeResult<T>()

    data class RequireEnrollAgain<T>(val data: T?) : ActiveChallengeResult<T>()

    data class RequireAuthorization(val message: String) : ActiveChallengeResult<Nothing>()

    data class RequireAppUpdate(val message: String) : ActiveChallengeResult<Nothing>()
}
