/*
 * Passes requests on unchanged unless a session matched by URL in NATIVE mode accepts them. For
 * accepted requests, an f_2 built from the request is handed to d0_2.x, and the request is sent
 * through j9_2.a. If that session's policy is INTERCEPT_AND_RETRY_REQUEST, the body reports a
 * solved challenge and the doctor app policy is off, the request is sent once more.
 */
package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep
import ao.f_2
import bv.i_2
import com.dalvitro.mobile_sdk.DalviTro
import com.dalvitro.mobile_sdk.main.policy.HSAutomaticInterceptorType
import ph.j9_2
import po.n_2
import tt.d0_2
import tt.m0_2
import vn.b_2
import wu.g0_2
import wu.p0
import wu.w_2
import wu.x_2

/**
 * This class is responsible for intercepting responses, and starts Bot Defender activity.
 */
@Keep
class HSInterceptor : x_2 {
    override fun intercept(
        chain: w_2
    ): p0 {
        val wu_chain = chain as i_2
        val originalRequest = wu_chain.i as g0_2

        // This is false when j9_2.a is null or no session matches, so the request goes on
        // untouched.
        val shouldInterceptor = if (j9_2.a != null) {
            val url = originalRequest.a.j()
            n_2.c(url, b_2.NATIVE)?.h(url, b_2.NATIVE) ?: false
        } else {
            false
        }
        if (!shouldInterceptor) {
            return wu_chain.f(originalRequest)
        }

        f_2(originalRequest, null, 6).let {
            d0_2.x(
                d0_2.c(m0_2.a),
                null, null, it
            )
        }
        val (response, body) = j9_2.a(
            originalRequest,
            chain
        )
        var isRetry = false

        if (j9_2.a != null) {
            val session = n_2.c(originalRequest.a.j(), b_2.NATIVE)
            if (session != null) {
                val configuration = session.b.b
                // errorType yields CHALLENGE_WAS_SOLVED only for an exact px_error match. A body
                // that can't be parsed gives UNKNOWN, so there is no retry.
                if (configuration.automaticInterceptorPolicy.interceptorType === HSAutomaticInterceptorType.INTERCEPT_AND_RETRY_REQUEST && DalviTro.BD.errorType(
                        body.toString()
                    ) === HSBotDefenderErrorType.CHALLENGE_WAS_SOLVED && !configuration.doctorAppPolicy.enabled
                ) {
                    isRetry = true
                }
            }
        }

        if (isRetry) {
            // There is only one retry. Its body is dropped, and its response is returned even if
            // it is blocked again.
            val (response, _) = j9_2.a(
                originalRequest,
                chain
            )

            return response
        }

        return response
    }
}
