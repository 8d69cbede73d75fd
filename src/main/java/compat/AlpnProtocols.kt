/*
 * Picks, by the variant fixed at construction, which flag value read() returns, and passes an
 * unhandled Rx error to p7_2.a after wrapping it in OnErrorNotImplementedException. The companion
 * holds four preset instances, one for each read() branch, plus two helpers that build on each
 * other: toProtocolNames turns a protocol list into name strings, and toAlpnBytes writes each of
 * those names into an i_2 buffer and returns what buffer.d0 gives for buffer.c.
 */
package compat

import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q8_2
import et.i_2
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import app.compose.tooltip.p7_2
import ps.d0_2

public class AlpnProtocols(
    @JvmField public val variant: Int,
) : FlagReader, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer, y4.w_2 {

    /**
     * Variants 0 to 2 each read one flag, and any other value, negatives included, takes the else
     * branch and returns a Long. Each branch casts the result of b(), so a value of another type
     * throws ClassCastException.
     */
    public override fun read(): Any {
        when (variant) {
            0 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.C.b() as Boolean
            }
            1 -> {
                FlagRegistry.flags
                val source = e7_2.c.a.a as f7_2
                // toInt keeps only the low 32 bits of the Long, so a value outside Int range
                // wraps.
                return (g7_2.a.b() as Long).toInt()
            }
            2 -> {
                FlagRegistry.flags
                o8_2.c.get()
                return q8_2.g.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.a.b() as Long
            }
        }
    }

    public override fun accept(o: Any?) {
        // A null argument is allowed, and a new NullPointerException then stands in as the cause,
        // so the wrapper always gets a non-null cause.
        val error = o as Throwable?
        p7_2.a(
            OnErrorNotImplementedException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $error", error ?: NullPointerException()),
        )
    }

    public override fun apply(o: Any?): Any? {
        val values = o as Array<Any?>
        // Only an array of exactly six elements passes this check; any other size throws
        // IllegalArgumentException that reports the actual size.
        require(values.size == 6) { "Array of size 6 expected but got ${values.size}" }
        val first = values[0]
        val second = values[1]
        val third = values[2]
        val fourth = values[3]
        val fifth = values[4]
        val sixth = values[5]
        throw NullPointerException()
    }

    public companion object {
        @JvmField
        public var lastInstance: AlpnProtocols? = null
        /**
         * Each preset fixes one variant: FLAG_READER takes branch 0, COUNT_READER branch 1,
         * OTHER_FLAG_READER branch 2 and LONG_READER the else branch.
         */
        @JvmField
        public val FLAG_READER: AlpnProtocols = AlpnProtocols(0)
        @JvmField
        public val COUNT_READER: AlpnProtocols = AlpnProtocols(1)
        @JvmField
        public val OTHER_FLAG_READER: AlpnProtocols = AlpnProtocols(2)
        @JvmField
        public val LONG_READER: AlpnProtocols = AlpnProtocols(3)

        @JvmStatic
        public fun toProtocolNames(protocols: List<d0_2>): List<String> {
            // Removes every HTTP_1_0 entry and keeps the order of the rest, so [HTTP_1_0, X] gives
            // only X's a value, and an empty list gives an empty list.
            return protocols.filter { it != d0_2.HTTP_1_0 }.map { it.a }
        }

        @JvmStatic
        public fun toAlpnBytes(protocols: List<d0_2>): ByteArray {
            val buffer = i_2()
            for (protocolName in toProtocolNames(protocols)) {
                // Each name's char count goes to w0 before the name goes to D0, so every entry is
                // preceded by its length.
                buffer.w0(protocolName.length)
                buffer.D0(protocolName)
            }
            return buffer.d0(buffer.c)
        }
    }
}
