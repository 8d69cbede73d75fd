/*
 * Bundles many unrelated interface implementations in one class whose kind field is read only by
 * get(), which returns a value taken from a different static source per kind. Most other overrides
 * are fixed: they do nothing, return a constant or a new object, or throw
 * UnsupportedOperationException. encode turns message characters into six-bit values, packs each
 * group of four into codewords with encodeChunk, and coordinates with the EncoderContext through
 * its position, symbolInfo and newEncoding. The companion holds nine shared instances for kinds 21
 * to 29, plus static helpers for chunk packing, CharSequence conversion, FilePath parsing and
 * Holder creation.
 */
package flags

import android.util.Log

import app.core2.Holder
import app.core2.HolderMappings
import app.core2.MapHolder
import app.core2.PlainHolder
import app.core2.ServiceConnector

import util.pool.ObjectConsumer

import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.z7_2

import components.ComponentFactory

import config.FlagRegistry
import config.ValueSupplier

import datamatrix.Encoder
import datamatrix.EncoderContext
import com.google.zxing.datamatrix.encoder.HighLevelEncoder

import events.EventListener

import extractor.DataInput
import extractor.DataStore
import extractor.ExtractorSink
import extractor.FixedPositionMap
import extractor.PositionMap

import factories.InstanceFactory

import files.DataBuffer
import files.FilePath

import java.io.File
import java.util.Objects

import kotlin.collections.m0_2

import modules.ModuleComponent
import modules.ModuleDependency

import pathing.PathParser

import playback.StreamSeeker

import state.StateOwner

import suppliers.ValueProvider

import support.CollectionHostRegistry
import support.StringBuilderFactory

import tasks.FailureListener

import timing.Clock

public class FlagSupplier(@JvmField public val kind: Int) :
    StreamSeeker, ExtractorSink, FailureListener, Encoder, ObjectConsumer, ComponentFactory,
    Clock, EventListener, InstanceFactory, ValueProvider, ValueSupplier {

    /**
     * Ignores all five arguments and fixes kind at 8, which get() treats like any kind outside 21
     * to 28.
     */
    public constructor(
        class2ContextualFactory: m0_2,
        polyBase2Serializers: m0_2,
        polyBase2DefaultSerializerProvider: m0_2,
        polyBase2NamedSerializers: m0_2,
        polyBase2DefaultDeserializerProvider: m0_2
    ) : this(8)

    /**
     * Ignores owner and fixes kind at 4.
     */
    public constructor(owner: StateOwner) : this(4)

    public override fun accept(value: Any?) {
    }

    /**
     * Opening a store is never supported; every call throws, whatever the id and type.
     */
    public override fun openStore(id: Int, type: Int): DataStore =
        throw UnsupportedOperationException()

    /**
     * Always returns -1 without reading from input.
     */
    public override fun read(
        input: DataInput
    ): Long = -1L

    /**
     * Only logs the exception; the failure is neither rethrown nor passed on.
     */
    public override fun onFailure(exception: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception)
    }

    // Packs characters into groups of four 6-bit values; an end-of-data marker closes the last group.
    public override fun encode(context: EncoderContext) {
        val message = context.message
        val codewords = context.codewords
        val sb = StringBuilder()
        // restore stays 1 unless a later step clears it. If it is still 1 after the marker is
        // added, the leftover characters are handed back instead of written.
        var restore = 0
        while (true) {
            val hasMore = context.hasMoreCharacters()
            restore = 1
            if (!hasMore) {
                break
            }
            val code = context.currentChar().code
            // Values 32 to 63 pass unchanged and 64 to 94 drop by 64, so '@' becomes 0 and 'A'
            // becomes 1. Anything else goes to illegalCharacter.
            if (code >= 32 && code <= 63) {
                sb.append(code.toChar())
            } else {
                if (code < 64 || code > 94) {
                    HighLevelEncoder.illegalCharacter(code.toChar())
                }
                sb.append((code - 64).toChar())
            }
            context.position++
            if (sb.length < 4) {
                continue
            }
            // A full group of four values becomes three codewords; for example 1, 2, 3, 4 packs to
            // 4, 32, 196.
            codewords.append(encodeChunk(sb))
            sb.delete(0, 4)
            // After each full group, the loop sets newEncoding to 0 and stops once lookAhead from
            // the new position gives anything but 4.
            if (HighLevelEncoder.lookAhead(message, context.position, 4) != 4) {
                context.newEncoding = 0
                break
            }
        }
        // The loop leaves at most three values, since four are always flushed, so adding the
        // marker gives a length of 1 to 4.
        sb.append('\u001f')
        try {
            val length = sb.length
            if (length == 0) {
                return
            }
            // Only the marker is left. If the remaining characters fit in the symbol (growing it
            // by one codeword when needed) and at most two codewords are free, the method returns
            // without writing the marker.
            if (length == 1) {
                context.updateSymbolInfo(codewords.length)
                var available = context.symbolInfo.dataCapacity - codewords.length
                // remaining counts the unread characters, excluding the skipAtEnd tail.
                val remaining = message.length - context.skipAtEnd - context.position
                if (remaining > available) {
                    context.updateSymbolInfo(codewords.length + 1)
                    available = context.symbolInfo.dataCapacity - codewords.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            if (length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            val restChars = length - 1
            val encoded = encodeChunk(sb)
            // Leftovers are always written when more input follows or when three characters
            // remain.
            if (context.hasMoreCharacters() || restChars > 2) {
                restore = 0
            }
            // One or two leftovers are written only if, after sizing the symbol for them, at least
            // three data codewords are still free.
            if (restChars <= 2) {
                context.updateSymbolInfo(codewords.length + restChars)
                if (context.symbolInfo.dataCapacity - codewords.length >= 3) {
                    context.updateSymbolInfo(codewords.length + encoded.length)
                    restore = 0
                }
            }
            // Otherwise the symbol choice is cleared and position moves back by the leftover count
            // so those characters are read again; two leftovers move it back by 2.
            if (restore != 0) {
                context.symbolInfo = null
                context.position -= restChars
            } else {
                codewords.append(encoded)
            }
        } finally {
            // Runs on every exit, including the early return and any exception, so newEncoding is
            // 0 whenever encode ends.
            context.newEncoding = 0
        }
    }

    /**
     * Each kind first evaluates one or two static reads and discards them, then returns one value.
     * Kinds 22, 26, 27 and 28 narrow a Long to Int, keeping the low 32 bits (4294967297 becomes
     * 1). Kinds 23 to 25 return the Long, 21 returns a Boolean, and every other kind returns a
     * nullable String. A value of another type makes the cast throw ClassCastException.
     */
    public override fun get(): Any? =
        when (kind) {
            21 -> {
                // The cast result is discarded; only a failing cast has any effect.
                z7_2.c.a.a as a8_2
                b8_2.a.b() as Boolean
            }
            22 -> {
                FlagRegistry.flags
                b7.c.get()
                (d7_2.o0.b() as Long).toInt()
            }
            23 -> {
                FlagRegistry.flags
                b7.c.get()
                d7_2.A.b() as Long
            }
            24 -> {
                FlagRegistry.flags
                b7.c.get()
                d7_2.Q.b() as Long
            }
            25 -> {
                FlagRegistry.flags
                b7.c.get()
                d7_2.y.b() as Long
            }
            26 -> {
                FlagRegistry.flags
                b7.c.get()
                (d7_2.o.b() as Long).toInt()
            }
            27 -> {
                FlagRegistry.flags
                l8_2.c.get()
                (n8_2.d.b() as Long).toInt()
            }
            28 -> {
                FlagRegistry.flags
                b7.c.get()
                (d7_2.x.b() as Long).toInt()
            }
            else -> {
                FlagRegistry.flags
                b7.c.get()
                d7_2.b0.b() as String?
            }
        }

    public override fun finish(): Unit {
        throw UnsupportedOperationException()
    }

    /**
     * Each call makes a new FixedPositionMap from the same constant, one above Long.MIN_VALUE.
     */
    public override fun createPositionMap(): PositionMap =
        FixedPositionMap(-9223372036854775807L)

    public override fun currentTimeMillis(): Long =
        System.currentTimeMillis()

    public override fun setPositionMap(map: PositionMap): Unit =
        throw UnsupportedOperationException()

    /**
     * Returns a new empty list on every call, so callers never share one.
     */
    public override fun newInstance(): Any =
        ArrayList<Any?>()

    /**
     * Looks up the ModuleDependency in the registry and wraps it in a new ModuleComponent.
     */
    public override fun create(registry: CollectionHostRegistry): Any =
        ModuleComponent(registry.get(ModuleDependency::class.java))

    /**
     * Seeking and events are ignored.
     */
    public override fun seekTo(position: Long): Unit =
        Unit

    public override fun onEvent(code: Int, value: Any?): Unit =
        Unit

    public companion object {
        /**
         * Nine shared instances, one per kind from 21 to 29. STRING_FLAG's 29 takes the else
         * branch of get().
         */
        @JvmField
        public val BOOLEAN_FLAG: FlagSupplier = FlagSupplier(21)

        @JvmField
        public val FIRST_INT_FLAG: FlagSupplier = FlagSupplier(22)

        @JvmField
        public val FIRST_LONG_FLAG: FlagSupplier = FlagSupplier(23)

        @JvmField
        public val SECOND_LONG_FLAG: FlagSupplier = FlagSupplier(24)

        @JvmField
        public val THIRD_LONG_FLAG: FlagSupplier = FlagSupplier(25)

        @JvmField
        public val SECOND_INT_FLAG: FlagSupplier = FlagSupplier(26)

        @JvmField
        public val THIRD_INT_FLAG: FlagSupplier = FlagSupplier(27)

        @JvmField
        public val FOURTH_INT_FLAG: FlagSupplier = FlagSupplier(28)

        @JvmField
        public val STRING_FLAG: FlagSupplier = FlagSupplier(29)

        // Packs up to four 6-bit values into up to three bytes.
        @JvmStatic
        public fun encodeChunk(sb: StringBuilder): String {
          val length = sb.length
          if (length == 0) {
            throw IllegalStateException("StringBuilder must not be empty")
          }
          val charAt = sb[0].code
          // Missing positions count as 0, so a shorter chunk packs as if zero-padded.
          val charAt2 = if (length >= 2) sb[1] else '\u0000'
          val charAt3 = if (length >= 3) sb[2] else '\u0000'
          val charAt4 = if (length >= 4) sb[3] else '\u0000'
          // Each value takes six bits of a 24-bit integer, with the first value highest. Values
          // are expected to fit in six bits.
          val i =
              (charAt shl 18) +
                  (charAt2.code shl 12) +
                  (charAt3.code shl 6) +
                  charAt4.code
          val c = (i shr 16 and 255).toChar()
          val c2 = (i shr 8 and 255).toChar()
          val c3 = (i and 255).toChar()
          val sb2 = StringBuilder(3)
          sb2.append(c)
          // n values yield n bytes for n up to 3, and four values yield three bytes; a single
          // value 5 gives the one byte 20.
          if (length >= 2) {
            sb2.append(c2)
          }
          if (length >= 3) {
            sb2.append(c3)
          }
          return sb2.toString()
        }

        @JvmStatic
        public fun toCharSequence(obj: Any?): CharSequence {
            // Throws NullPointerException for null. A CharSequence is returned as is; anything
            // else is returned as its toString().
            Objects.requireNonNull(obj)
            if (obj is CharSequence) {
                return obj
            }
            return obj.toString()
        }

        @JvmStatic
        public fun fromString(data: String): FilePath {
            val step = PathParser.defaultStep
            // The text is written into a fresh DataBuffer, which is then parsed with the flag
            // false.
            val buffer = DataBuffer()
            buffer.writeText(data)
            return PathParser.parse(buffer, false)
        }

        @JvmStatic
        public fun fromFile(file: File): FilePath {
            // File.toString() gives the path as the File was built, without making it absolute.
            val path = file.toString()
            return fromString(path)
        }

        @JvmStatic
        public fun createByType(type: Int): Holder =
            when (HolderMappings.mapping[StringBuilderFactory.ordinal(type)]) {
                1 -> {
                    val holder = MapHolder(0, false)
                    // entries is replaced with a new empty HashMap only after
                    // ServiceConnector.connect() returns.
                    ServiceConnector.connect()
                    holder.entries = HashMap()
                    holder
                }
                2 -> PlainHolder(0)
                else -> PlainHolder(0)
            }
    }
}
