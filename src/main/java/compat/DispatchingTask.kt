/*
 * Combines unrelated behaviours that are chosen by variant: flag reads, an apply that passes its
 * input through, fixed answers for a format factory, and a suspending upload path. send() checks
 * the host and the body, cuts the host down to an https URL of its host part, and hands off to
 * postWithRetry. postWithRetry opens a connection to that host plus /m.html and runs postData on
 * the IO dispatcher, for up to three attempts. reportResult delivers a failure to the callback on
 * the main dispatcher.
 */
package compat

import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.firebase.messaging.t_2
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reporting.SendResult
import upload.notifySendResult
import upload.postData

public class DispatchingTask(
    @JvmField public val variant: Int,
) : FlagReader, io.reactivex.rxjava3.functions.Function, xk.a_2, y9.j {

    /**
     * Variants 0 to 2 each return a Boolean flag. Any other variant reads a Long and narrows it
     * with toInt, which keeps only the low 32 bits.
     */
    public override fun read(): Any {
        when (variant) {
            0 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.c.b() as Boolean
            }
            1 -> {
                FlagRegistry.flags
                val source = p9_2.c.a.a as q9_2
                return r9_2.a.b() as Boolean
            }
            2 -> {
                FlagRegistry.flags
                o8_2.c.get()
                return q8_2.h.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                b7.c.get()
                return (d7_2.n0.b() as Long).toInt()
            }
        }
    }

    /**
     * Only variant 4 checks for a five-element array, and a wrong size throws
     * IllegalArgumentException. Every other variant returns its input unchanged, which matches the
     * name variant 5 gives itself in toString.
     */
    public override fun apply(o: Any?): Any? {
        when (variant) {
            4 -> {
                val values = o as Array<Any?>
                require(values.size == 5) { "Array of size 5 expected but got ${values.size}" }
                val first = values[0]
                val second = values[1]
                val third = values[2]
                val fourth = values[3]
                val fifth = values[4]
                throw NullPointerException()
            }
            else -> return o
        }
    }

    /**
     * These answers are fixed whatever format is passed: b always returns 1, c always throws and d
     * always returns false.
     */
    public override fun b(format: androidx.media3.common.b_2): Int {
        return 1
    }

    public override fun c(format: androidx.media3.common.b_2): y9.l_2 {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    public override fun d(format: androidx.media3.common.b_2): Boolean {
        return false
    }

    /**
     * An empty host and an unparsable host both return false without touching the callback. Only a
     * null or empty body reaches reportResult, with RUNTIME_FAILURE.
     */
    public suspend fun send(name: String?, host: String, body: String?, callback: t_2?): Boolean {
        if (host.length == 0) {
            return false
        }
        if (body != null && body.length != 0) {
            val collectionHost: String? =
                try {
                    String.format("https://%s", URI(host).host)
                } catch (e: URISyntaxException) {
                    null
                }
            if (collectionHost != null && collectionHost.length != 0) {
                val message = String.format("Collection host is: %s", collectionHost)
                return postWithRetry(name, collectionHost, body, callback)
            }
            return false
        }
        reportResult(callback, name, false, SendResult.RUNTIME_FAILURE)
        return false
    }

    /**
     * A null host returns false at once. Each attempt opens a new connection. A success returns
     * true straight away, and a failure waits 5000 ms, so three failures take about 15 seconds
     * before false comes back.
     */
    public suspend fun postWithRetry(name: String?, host: String?, body: String?, callback: t_2?): Boolean {
        var sent = false
        if (host == null) {
            val message = String.format("(%s) No server URL to send data to, skipping send.", name)
            return sent
        }
        val message = String.format(Locale.US, "(%s) Posting data:%n%s", name, body)
        // Up to three attempts, five seconds apart.
        var attempt = 0
        while (attempt < 3) {
            val connection = URL(host + "/m.html").openConnection() as HttpURLConnection
            // postData runs on Dispatchers.IO, so this coroutine's thread stays free. The delay
            // below suspends instead of blocking, and it ends the loop if the caller is cancelled.
            val posted: Boolean = withContext(Dispatchers.IO) {
                postData(connection, body, name, host, callback)
            }
            if (posted) {
                sent = true
                return sent
            }
            delay(5000L)
            attempt++
        }
        return sent
    }

    public override fun h(bundle: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    public override fun toString(): String {
        // Only variant 5 replaces the default object text.
        return when (variant) {
            5 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    public companion object {
        /**
         * Each preset fixes one read() branch: variants 0, 1 and 2, and 3 for the else branch.
         */
        @JvmField
        public val FLAG_READER: DispatchingTask = DispatchingTask(0)
        @JvmField
        public val ALT_FLAG_READER: DispatchingTask = DispatchingTask(1)
        @JvmField
        public val SECOND_FLAG_READER: DispatchingTask = DispatchingTask(2)
        @JvmField
        public val COUNT_READER: DispatchingTask = DispatchingTask(3)

        @JvmStatic
        public fun reportResult(callback: t_2?, name: String?, success: Boolean, result: SendResult) {
            if (callback != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    notifySendResult(success, name, callback, result)
                }
            }
        }
    }
}
