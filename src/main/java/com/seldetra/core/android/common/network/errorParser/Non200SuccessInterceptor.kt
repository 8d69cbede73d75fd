/*
 * An OkHttp interceptor that returns every response unchanged and only reports status codes from
 * 201 to 299 to analytics: 202 is sent as a challenge through two separate events, and every other
 * code in that range is sent as a non-200 success.
 */
package com.seldetra.core.android.common.network.errorParser

import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import okhttp3.Interceptor
import okhttp3.Response

class Non200SuccessInterceptor(
    private val analyticsHelper: AnalyticsHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val method = request.method
        val url = request.url
        val code = response.code

        // A 200 or any code outside 2xx sends nothing; for example, 204 sends one non-200 event
        // and 202 sends both challenge events.
        if (code in 200..299) {
            if (code != 200) {
                if (code == 202) {
                    analyticsHelper.eventApiChallenge(code, url.toString(), method)
                } else {
                    analyticsHelper.eventNon200Success(code, url.toString(), method)
                }

                if (code == 202) {
                    analyticsHelper.eventMatomoApiChallenge()
                }
            }
        }
        return response
    }
}
