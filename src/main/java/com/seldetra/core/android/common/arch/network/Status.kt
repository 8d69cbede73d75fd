/*
 * Three plain states, success, error and loading, with no data attached.
 */
package com.seldetra.core.android.common.arch.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
