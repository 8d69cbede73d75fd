/*
 * Turns a failed call, given as a throwable or a Retrofit response, into a new ParsedNetworkError,
 * sends it to analytics and returns it; the parsing itself is done inside ParsedNetworkError.
 */
package com.seldetra.core.android.common.network.errorParser

import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.squareup.moshi.Moshi
import retrofit2.Response

class ErrorHandler(
    private val analyticsHelper: AnalyticsHelper,
    private val moshi: Moshi
) {

    /**
     * Passes straight to parseError, so it also sends exactly one analytics event per call.
     */
    fun handleError(throwable: Throwable?): ParsedNetworkError {
        return parseError(throwable)
    }

    fun parseError(throwable: Throwable?): ParsedNetworkError {
        val error = ParsedNetworkError()
        error.parseError(throwable, moshi)
        analyticsHelper.eventAPIError(error)
        return error
    }

    fun parseError(response: Response<*>): ParsedNetworkError {
        val error = ParsedNetworkError()
        error.parseError(response, moshi)
        analyticsHelper.eventAPIError(error)
        return error
    }
}
