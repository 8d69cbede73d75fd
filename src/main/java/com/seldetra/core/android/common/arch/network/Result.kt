/*
 * Two-case result: Success holds non-null data, and Error always holds an exception.
 */
package com.seldetra.core.android.common.arch.network

sealed class Result<out T> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

}
