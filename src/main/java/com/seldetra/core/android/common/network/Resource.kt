/*
 * Each BaseResult case is flattened into a status, a payload and an optional message through
 * extension properties, so callers read one shape whatever the subclass.
 */
package com.seldetra.core.android.common.network

import com.seldetra.core.android.common.arch.network.BaseResult

/** The status view of a repository's BaseResult that MainViewModel reads (it.status, it.data, it.message). */
object Resource {
    enum class Status { SUCCESS, ERROR, LOADING }
}

/**
 * Every case other than Success and Loading maps to ERROR, so RequireAuthorization and
 * RequireAppUpdate read as errors too.
 */
val BaseResult<*>.status: Resource.Status
    get() = when (this) {
        is BaseResult.Success -> Resource.Status.SUCCESS
        is BaseResult.Loading -> Resource.Status.LOADING
        else -> Resource.Status.ERROR
    }

/**
 * Loading passes its data through just as Success does. All other cases give null.
 */
val <T> BaseResult<T>.data: T?
    get() = when (this) {
        is BaseResult.Success -> data
        is BaseResult.Loading -> data
        else -> null
    }

/**
 * Success and Loading never carry a message here and give null.
 */
val BaseResult<*>.message: String?
    get() = when (this) {
        is BaseResult.Error -> message
        is BaseResult.RequireAuthorization -> message
        is BaseResult.RequireAppUpdate -> message
        else -> null
    }
