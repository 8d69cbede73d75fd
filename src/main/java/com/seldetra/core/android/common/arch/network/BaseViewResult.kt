/*
 * Models view state as success, error or loading, which a when expression can match exhaustively.
 */
package com.seldetra.core.android.common.arch.network

sealed class BaseViewResult<out T> {

    data class Success<out T : Any>(val data: T) : BaseViewResult<T>()

    /**
     * Typed as Nothing, so through covariance one Error fits any BaseViewResult<T>.
     */
    data class Error(val exception: Exception?, val message: String?) : BaseViewResult<Nothing>()

    data class Loading<out T>(val data: T?) : BaseViewResult<T>()

}
