package com.seldetra.core.android.common.waf

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Injects the token currently held by the WAF Integration SDK as the
 * `aws-waf-token` cookie on **every** outgoing request.
 *
 * Requests are sent unchanged when the SDK has no token.
 */
class WafTokenAwaitInterceptor(
    private val wafTokenProvider: WAFTokenProvider,
) : Interceptor {

    /**
     * This never waits. The token is read once per request, so a request sent before the SDK holds
     * a token goes out without the cookie.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Retrieve the token that the SDK currently holds.
        val wafToken = wafTokenProvider.getToken()?.value

        val updatedRequest = if (wafToken.isNullOrEmpty()) {
            request
        } else {
            buildRequestWithWafCookie(request, wafToken)
        }

        return chain.proceed(updatedRequest)
    }

    /**
     * Returns a copy of [request] with the `aws-waf-token` cookie set or replaced.
     * An existing Cookie header is preserved; any prior `aws-waf-token` pair is removed
     * before the new value is appended so we never end up with duplicates.
     */
    private fun buildRequestWithWafCookie(request: Request, token: String): Request {
        // With no Cookie header the result is just "aws-waf-token=<token>". Otherwise the other
        // pairs keep their order and the token pair is appended last.
        val existingCookies = request.header("Cookie")
            ?.split(";")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() && !it.startsWith(WAF_COOKIE_PREFIX, ignoreCase = true) }
            ?.toMutableList()
            ?: mutableListOf()

        existingCookies.add("$WAF_COOKIE_PREFIX$token")

        return request.newBuilder().header("Cookie", existingCookies.joinToString("; ")).build()
    }

    companion object {
        private const val TAG = "WafTokenAwaitInterceptor"
        private const val WAF_COOKIE_PREFIX = "aws-waf-token="
    }
}
