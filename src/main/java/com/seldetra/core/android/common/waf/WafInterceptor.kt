/*
 * Handles a WAF captcha challenge, which is a 405 response with an HTML content type. It hands the
 * page to WafCaptchaResolver, blocks until a result arrives, then resends the request with the SDK
 * token as the aws-waf-token cookie. With MAX_WAF_RETRIES at 1, the request is resent at most
 * once, and a second challenge is returned as it is.
 */
package com.seldetra.core.android.common.waf

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider

import java.io.EOFException

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody

import okio.Buffer

class WafInterceptor(
    private val wafCaptchaResolver: WafCaptchaResolver,
    private val wafTokenProvider: WAFTokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)

        repeat(MAX_WAF_RETRIES) {
            if (!isWafCaptcha(response)) return response

            // Peek at most MAX_BODY_BYTES of the body so the response itself stays unread.
            val body = response.body!!
            val peeked = body.source().peek()
            val buffer = Buffer()
            // Fewer bytes load when the body is shorter, so size is what was buffered; a 2 KiB
            // page gives 2048.
            peeked.request(MAX_BODY_BYTES)
            val size = minOf(
                MAX_BODY_BYTES,
                peeked.buffer.size,
            )
            var remaining = size
            while (remaining > 0) {
                val read = peeked.read(buffer, remaining)
                // The stream ended before the buffered byte count could be copied.
                if (read == -1L) throw EOFException()
                remaining -= read
            }
            // The text is decoded with the charset from the content type, or UTF-8 when none is
            // given.
            val html = buffer.asResponseBody(body.contentType(), buffer.size).string()

            wafCaptchaResolver.requestCaptcha(
                html = html,
                baseUrl = request.url.toString(),
            )

            // This blocks the calling network thread until notifyResult emits a result.
            val result = runBlocking {
                wafCaptchaResolver.waitForResult()
            }

            // On failure or with no token, the challenge response goes back to the caller still
            // unread.
            if (!result.success) return response

            val wafToken = wafTokenProvider.getToken()?.value
            if (wafToken.isNullOrEmpty()) return response

            request = buildRequestWithWafCookie(request, wafToken)
            // The challenge response is replaced, so it is closed before the next call.
            response.close()
            response = chain.proceed(request)
        }

        return response
    }

    private fun isWafCaptcha(response: Response): Boolean {
        if (response.code != 405) return false
        val contentType = response.header("Content-Type").orEmpty()
        return contentType.contains("text/html", ignoreCase = true)
    }

    private fun buildRequestWithWafCookie(
        request: Request,
        token: String,
    ): Request {
        // A header of "a=1; aws-waf-token=old" becomes "a=1; aws-waf-token=new", dropping blank
        // entries and any prior token pair regardless of case.
        val existingCookies = request.header("Cookie")
            ?.split(";")
            .orEmpty()
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith(WAF_COOKIE_PREFIX, ignoreCase = true) }
            .toMutableList()

        existingCookies += "$WAF_COOKIE_PREFIX$token"

        return request.newBuilder()
            .header("Cookie", existingCookies.joinToString("; "))
            .build()
    }

    companion object {
        private const val TAG = "WafInterceptor"
        private const val MAX_WAF_RETRIES = 1
        private const val WAF_COOKIE_PREFIX = "aws-waf-token="
        private const val MAX_BODY_BYTES = 512L * 1024L // 512 KiB
    }
}
