package com.seldetra.core.android.common.waf

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Retries a request that came back with HTTP 202 exactly once.
 *
 * Before retrying, this interceptor waits for the WAF token to arrive and, if one is
 * available, injects it as the `aws-waf-token` cookie on the original request.
 */
class Waf202RetryInterceptor(
    private val wafTokenProvider: WAFTokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only a 202 leads to a retry. Every other status is returned untouched.
        if (response.code != 202) return response

        // This blocks the calling thread. If no token appears, it waits 15 × 500 ms = 7.5 s, plus
        // the time of 16 getToken calls.
        val wafToken = waitForWafToken()

        // Without a token the original request is retried unchanged.
        val retryRequest = if (wafToken.isNullOrEmpty()) {
            request
        } else {
            buildRequestWithWafCookie(request, wafToken)
        }
        // The first response is closed before the retry so its connection is released. The retry's
        // response is returned as it is, even if it is another 202.
        response.close()

        return chain.proceed(retryRequest)
    }

    /**
     * Polls [WAFTokenProvider.getToken] up to [MAX_TOKEN_WAIT_RETRIES] times, sleeping
     * [TOKEN_POLL_DELAY_MS] ms between each attempt.  Returns the first non-empty value,
     * or `null` if the SDK has not produced a token within the timeout window.
     */
    private fun waitForWafToken(): String? {
        repeat(MAX_TOKEN_WAIT_RETRIES) { attempt ->
            val token = wafTokenProvider.getToken()?.value
            if (!token.isNullOrEmpty()) return token
            // There is no sleep after the last poll, so 16 polls cost only 15 delays.
            if (attempt < MAX_TOKEN_WAIT_RETRIES - 1) {
                Thread.sleep(TOKEN_POLL_DELAY_MS)
            }
        }
        return null
    }

    /**
     * Returns a copy of [request] with the `aws-waf-token` cookie set or replaced.
     * An existing Cookie header is preserved; any prior `aws-waf-token` pair is removed
     * before the new value is appended so we never end up with duplicates.
     */
    private fun buildRequestWithWafCookie(request: Request, token: String): Request {
        val existingCookies = request.header("Cookie")
            ?.split(";")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() && !it.startsWith(WAF_COOKIE_PREFIX, ignoreCase = true) }
            ?.toMutableList()
            ?: mutableListOf()

        // For example, "a=1; AWS-WAF-Token=old" becomes "a=1; aws-waf-token=<token>", because the
        // prefix match ignores case.
        existingCookies.add("$WAF_COOKIE_PREFIX$token")

        return request.newBuilder().header("Cookie", existingCookies.joinToString("; ")).build()
    }

    companion object {
        private const val TAG = "Waf202RetryInterceptor"
        private const val WAF_COOKIE_PREFIX = "aws-waf-token="

        /** Maximum number of token polls, [TOKEN_POLL_DELAY_MS] apart, before giving up. */
        private const val MAX_TOKEN_WAIT_RETRIES = 16

        private const val TOKEN_POLL_DELAY_MS = 500L
    }
}
