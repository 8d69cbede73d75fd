/*
 * Runs one HttpRequest through an OkHttpClient as a suspending call and passes the converted
 * response to the caller's block. execute converts the request, creates a call with callFactory.a,
 * and suspends until CallResumer resumes the continuation. It then closes the response once the
 * block returns or throws. Equality and hashing depend only on the client.
 */
package network

import callbacks.CallResumer
import conversion.toOkHttpRequest
import conversion.toRequarkResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import model.HttpRequest
import model.HttpResponse
import okhttp3.OkHttpClient
import ps.f0_2
import ps.o0_2
import app.network.m_2

public class CallFactoryNetworkClient(
    @JvmField public val callFactory: OkHttpClient,
) {
    public companion object {
        @JvmStatic
        public suspend fun <T> execute(
            callFactory: OkHttpClient,
            request: HttpRequest,
            block: suspend (response: HttpResponse) -> T,
        ): T {
            val okhttpRequest: f0_2 = request.toOkHttpRequest()
            val call: m_2 = callFactory.a(okhttpRequest)
            // The same CallResumer is registered with d and as the cancellation handler, so
            // cancelling the coroutine reaches it.
            val response: o0_2 = suspendCancellableCoroutine { continuation ->
                val callback = CallResumer(6, call, continuation)
                call.d(callback)
                continuation.invokeOnCancellation(callback)
            }
            // use closes the response even when block throws, so block must read everything it
            // needs before it returns.
            return response.use {
                block(it.toRequarkResponse())
            }
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is CallFactoryNetworkClient) return false

        return callFactory == other.callFactory
    }

    public override fun hashCode(): Int {
        return callFactory.hashCode()
    }

    public override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$callFactory)"
    }
}
