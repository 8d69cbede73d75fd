/*
 * Implements many unrelated interfaces in one class, and the constructor's mode picks which flag
 * readSetting returns. The companion holds one ready instance for each mode from 21 to 29. Barcode
 * encoding chooses a concrete writer from the format's ordinal and hands the call to it.
 * encodeDataCodewords performs one step of Data Matrix ASCII encoding on a shared EncoderContext:
 * it either consumes characters or latches to another mode for the caller's loop. Most of the
 * remaining overrides do nothing or return fresh defaults, bitmaps are created directly, and
 * oversized stack traces are shortened.
 */
package app.barcode

import android.graphics.Bitmap

import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.zxing.WriterException

import codec.BarcodeType
import codec.BarcodeWriter

import compat.ConfigContext
import compat.FlagRegistry
import compat.SettingSupplier

import components.ComponentFactory

import dispatch.ModeHandler

import extras.ExtraWriter

import factory.SetSupplier

import flags.FeatureToggles

import formats.FormatAdapter

import grid.BitGrid

import hints.HintSink

import io.ValueWriter

import java.util.HashMap

import listeners.SizeListener

import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import com.google.zxing.datamatrix.encoder.EncoderContext
import matrix.SymbolEncoder

import org.json.JSONObject

import pool.BitmapSource

import quota.EventQuota

import registry.CollectionHostRegistry

import session.SessionSettings

import settings.ConfigParser
import settings.ConfigSnapshot

import time.ServerTimeManager

import trace.StackTrimmer

import ui.filter.ItemPredicate

import writers.DefaultWriter
import writers.IndexedWriter
import writers.SwitchingWriter

/**
 * mode selects the flag branch in readSetting: values 21 through 28 each have their own branch,
 * and any other value uses the default branch.
 */
open class BarcodeDefaults(@JvmField val mode: Int) :
    BitmapSource,
    BarcodeWriter,
    ItemPredicate,
    ConfigParser,
    StackTrimmer,
    SetSupplier,
    SymbolEncoder,
    SizeListener,
    ComponentFactory,
    HintSink,
    SettingSupplier {

    // Each flag read first touches the flag registry and its supplier
    override fun readSetting(): Any {
        // Each cast throws ClassCastException if the flag holds a value of another type, and the
        // Long results for modes 24 and 26 are narrowed with toInt, which drops the high bits.
        return when (mode) {
            // Mode 21 is the only Boolean read, and it goes through a different lookup path than
            // the other branches.
            21 -> {
                h7_2.c.a.a as i7_2
                j7_2.b.b() as Boolean
            }
            22 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                d7_2.l.b() as String
            }
            23 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                d7_2.M.b() as String
            }
            24 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                (d7_2.O.b() as Long).toInt()
            }
            25 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                d7_2.E.b() as Long
            }
            26 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                (d7_2.s0.b() as Long).toInt()
            }
            27 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                d7_2.g.b() as String
            }
            28 -> {
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                d7_2.d0.b() as Long
            }
            else -> {
                // Every mode without its own branch ends up here, including 29, which
                // STRING_SETTING_FOUR uses.
                FlagRegistry.ALL_FLAGS
                b7.c.get()
                d7_2.D.b() as String
            }
        }
    }

    // Packs a pair of digits into one codeword; otherwise switches mode or writes a single character
    override fun encodeDataCodewords(context: EncoderContext) {
        val message = context.message
        val start = context.position
        val length = message.length
        var end = start
        // Counts the run of consecutive digits from the current position; only the run's length is
        // used, and nothing is consumed here.
        while (end < length && HighLevelEncoder.isDigit(message[end])) {
            end++
        }
        // Two digits become one codeword of 130 plus their value, so "42" gives 4*10+2+130 = 172;
        // a run of a single digit falls through to the one-character path.
        if (end - start >= 2) {
            var first = message[context.position].code
            var second = message[context.position + 1].code
            if (!HighLevelEncoder.isDigit(first.toChar()) || !HighLevelEncoder.isDigit(second.toChar())) {
                throw IllegalArgumentException("not digits: ${first.toChar()}${second.toChar()}")
            }
            // Subtracting 48 turns the character codes of '0' to '9' into the values 0 to 9.
            first -= 48
            second -= 48
            context.writeCodeword((second + first * 10 + 130).toChar())
            context.position += 2
            return
        }
        var current = context.currentChar().code
        // lookAhead returns ZXing's preferred mode for the coming text: 0 stays in ASCII, and 1 to
        // 5 stand for C40, Text, X12, EDIFACT and Base256.
        val nextMode = HighLevelEncoder.lookAhead(message, context.position, 0)
        when (nextMode) {
            0 -> {
                // A character above 127 needs the upper-shift codeword followed by its code minus
                // 127, so code 200 writes 235 and then 73.
                if (HighLevelEncoder.isExtendedAscii(current.toChar())) {
                    context.writeCodeword('\u00eb')
                    current -= 127
                    context.writeCodeword(current.toChar())
                    context.position++
                    return
                }
                // A plain ASCII character is written as its code plus one, so 'A' (65) becomes 66.
                context.writeCodeword((current + 1).toChar())
                context.position++
            }
            1 -> {
                // On a mode switch only the latch codeword is written and nextMode is set;
                // position does not move, so the next mode's encoder consumes the characters.
                context.writeCodeword('\u00e6')
                context.nextMode = 1
            }
            2 -> {
                context.writeCodeword('\u00ef')
                context.nextMode = 2
            }
            3 -> {
                context.writeCodeword('\u00ee')
                context.nextMode = 3
            }
            4 -> {
                context.writeCodeword('\u00f0')
                context.nextMode = 4
            }
            5 -> {
                context.writeCodeword('\u00e7')
                context.nextMode = 5
            }
            else -> throw IllegalStateException("Illegal mode: $nextMode")
        }
    }

    /**
     * Returns the shared immutable empty map, so callers cannot add entries to it.
     */
    override fun getEmptyMap(): Map<*, *> = emptyMap<Any?, Any?>()

    /**
     * Calls that set hints, parameters, margins, level or size, and calls to reset, are accepted
     * and have no effect here.
     */
    override fun setHints(map: Map<*, *>?) {}

    override fun addParameters(map: HashMap<*, *>) {}

    /**
     * Returns a fresh TreeSet with natural ordering, so the elements added to it must be mutually
     * Comparable.
     */
    override fun newSortedSet(): Any = java.util.TreeSet<Any>()

    override fun setMargins(titleSize: Int, paddingBottom: Int) {}

    override fun setLevel(level: Int) {}

    override fun reset() {}

    override fun setSize(width: Int, height: Int) {}

    /**
     * The JSON argument is ignored, and each call builds a new default snapshot.
     */
    override fun buildConfig(
        signatureValidator: ConfigContext,
        config: JSONObject?,
    ): ConfigSnapshot = createDefaultConfig(signatureValidator)

    /**
     * Each call returns a new ModeHandler with mode 0.
     */
    override fun resolveDependency(CollectionHostRegistry: CollectionHostRegistry): Any {
        ModeHandler.DEFAULT
        val serverTimeManager = CollectionHostRegistry.get(ServerTimeManager::class.java) as ServerTimeManager
        return ModeHandler(0)
    }

    /**
     * Reports every session configuration as unsupported.
     */
    override fun isSessionSupported(sessionConfig: SessionSettings): Boolean = false

    @Throws(WriterException::class)
    override fun encodeBarcode(
        contents: String,
        format: BarcodeType,
        width: Int,
        height: Int,
        hints: Map<*, *>?,
    ): BitGrid? {
        // The writer is chosen by ordinal, so reordering BarcodeType constants changes which
        // writer handles a format; ordinals 9, 12, 13 and anything above 15 reach the else branch.
        val writer: BarcodeWriter = when (format.ordinal) {
            0 -> ModeHandler(5)
            1 -> DefaultWriter()
            2 -> SwitchingWriter(2)
            3 -> SwitchingWriter(3)
            4 -> SwitchingWriter(1)
            5 -> ExtraWriter(10)
            6 -> IndexedWriter(1)
            7 -> IndexedWriter(0)
            8 -> SwitchingWriter(0)
            10 -> FormatAdapter(13)
            11 -> FormatAdapter(14)
            14 -> ValueWriter(10)
            15 -> IndexedWriter(2)
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
        // The chosen writer receives the same arguments, and any WriterException it throws
        // propagates to the caller.
        return writer.encodeBarcode(contents, format, width, height, hints)
    }

    // Keeps the first and the last 512 frames of an oversized trace
    override fun trimStackTrace(elements: Array<out StackTraceElement?>): Array<out StackTraceElement?> {
        // A trace of up to 1024 frames is returned as the same array, without a copy.
        if (elements.size <= 1024) return elements

        val half = 1024 / 2 // 512

        val trimmed = arrayOfNulls<StackTraceElement>(1024)

        // For 3000 frames, indices 0 to 511 fill the front and indices 2488 to 2999 fill the back,
        // so the middle 1976 frames are dropped.
        System.arraycopy(elements, 0, trimmed, 0, half)
        System.arraycopy(elements, elements.size - half, trimmed, half, half)

        return trimmed
    }

    /**
     * Both allocateBitmap and obtainBitmap create a new bitmap on every call, and nothing is
     * reused.
     */
    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * After this call the bitmap must not be drawn or read again.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    companion object {
        @JvmField
        var cachedInstance: BarcodeDefaults? = null

        /**
         * Each constant fixes one mode for readSetting, and all of them are built when the
         * companion is initialized.
         */
        @JvmField
        val BOOLEAN_SETTING = BarcodeDefaults(21)

        @JvmField
        val STRING_SETTING_ONE = BarcodeDefaults(22)

        @JvmField
        val STRING_SETTING_TWO = BarcodeDefaults(23)

        @JvmField
        val INT_SETTING_ONE = BarcodeDefaults(24)

        @JvmField
        val LONG_SETTING_ONE = BarcodeDefaults(25)

        @JvmField
        val INT_SETTING_TWO = BarcodeDefaults(26)

        @JvmField
        val STRING_SETTING_THREE = BarcodeDefaults(27)

        @JvmField
        val LONG_SETTING_TWO = BarcodeDefaults(28)

        @JvmField
        val STRING_SETTING_FOUR = BarcodeDefaults(29)

        /**
         * The context argument is not used; only the expiry depends on the current time, and every
         * other value is fixed.
         */
        @JvmStatic
        fun createDefaultConfig(config: ConfigContext): ConfigSnapshot {
            val scaleOptions = EventQuota(8)
            val threadingProtocol = FeatureToggles(true, false, false)
            // Expires one hour after creation
            return ConfigSnapshot(
                System.currentTimeMillis() + 3_600_000L,
                scaleOptions,
                threadingProtocol,
                10.0,
                1.2,
                60
            )
        }
    }
}
