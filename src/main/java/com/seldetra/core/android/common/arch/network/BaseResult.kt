/*
 * Generic request outcome like ActiveChallengeResult but without the challenge and enrollment
 * states; Loading data and Error exception default to null.
 */
package com.seldetra.core.android.common.arch.network

sealed class BaseResult<out T> {

    data class Success<T : Any>(val data: T) : BaseResult<T>()

    data class Loading<T>(val data: T? = null) : BaseResult<T>()

    data class Error(val exception: Exception? = null, val message: String?) : BaseResult<Nothing>()

    data class RequireAuthorization(val message: String) : BaseResult<Nothing>()

    data class RequireAppUpdate(val message: String) : BaseResult<Nothing>()
}
