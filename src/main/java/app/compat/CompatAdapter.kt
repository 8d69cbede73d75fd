/*
 * Groups small platform helpers: a builder for a straight-line Path, a deleter for whole
 * DeletableSpan ranges next to a collapsed cursor, and CompatAdapter, one class that implements
 * many unrelated factory and callback interfaces. Span deletion takes the requested before/after
 * range, counted in chars or, through the two surrogate-aware walkers, in code points. It widens
 * that range to cover every span found, then deletes it inside one batch edit. In CompatAdapter
 * the integer kind picks which config value getConfigValue reads. The map constructors instead
 * fill the shared StartupHolder device data from string entries and record any failure in
 * CollectionConstants.errors.
 */
package app.compat

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.Selection
import android.view.GestureDetector
import android.view.ViewConfiguration

import app.collection.CollectionConstants
import app.device.data.AnalyticsErrorLog
import app.device.data.DeviceData
import app.di.ServiceBinding
import app.startup2.StartupHolder
import flags.FlagSupplier
import hosts.CollectionHostRegistry

import platform.OpenSslSocketAdapter
import platform.SslSocketAdapter
import platform.UpdateDataStep

import source.ValueSource

import callbacks.OpenHelperCallback

import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z8_2

import storage.HelperConfiguration

import sqlite.OpenHelper
import sqlite.OpenHelperFactory

import sqliteframework.FrameworkOpenHelper

import spans.DeletableSpan

import curves.ValueCurve

import editor.EditorConnection

import disposal.DisposableItem

import gestures.GestureListener

import touch.GestureCallback

import selection.VersionSelection

import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap

import javax.net.ssl.SSLSocket

import values.ValueFactory

import media.MediaInitializer

import kotlin.math.max
import kotlin.math.min

import update.UpdateFunction

import components.ComponentFactory

import modules.ModuleVersionPolicy
import modules.ModuleVersions

import config.ConfigFlags
import config.ConfigSource
import config.ConfigSupplier

/**
 * Returns a new Path with a single open segment from the start point to the end point.
 */
fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float) = Path().apply {
    moveTo(startX, startY)
    lineTo(endX, endY)
}

/**
 * Deletes text around a collapsed cursor only when a DeletableSpan lies in the range before/after
 * it, and grows the deletion to each such span's full bounds so spans vanish whole. Returns false
 * on null text, negative counts, no or non-empty selection, a broken surrogate pair or no span,
 * and true once the delete is done.
 */
fun deleteSelectionSpans(connection: EditorConnection, editable: Editable?, before: Int, after: Int, checkSurrogates: Boolean): Boolean {
    val editable = editable ?: return false
    if (before < 0 || after < 0) return false

    val selectionStart = Selection.getSelectionStart(editable)
    val selectionEnd = Selection.getSelectionEnd(editable)

    // -1 means there is no selection; a selection whose start differs from its end is left alone
    // too.
    if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false

    var start: Int
    var end: Int

    // Here the counts are code points, so a surrogate pair counts as one. For example, with the
    // cursor at 5, before 1 and a pair at 3-4, start becomes 3, not 4.
    if (checkSurrogates) {
        start = getAdjacentGlyph(editable, selectionStart, max(before, 0))
        end = getFollowingGlyph(editable, selectionEnd, max(after, 0))

        // -1 from either walker means the range would split a surrogate pair, so nothing is
        // deleted.
        if (start == -1 || end == -1) {
            return false
        }
    } else {
        // Plain char counts are clamped to the text, e.g. cursor 2 with before 5 gives start 0.
        start = max(selectionStart - before, 0)
        end = min(selectionEnd + after, editable.length)
    }

    // Only DeletableSpan instances count; other span types in the range never trigger a deletion.
    val spans = editable.getSpans(start, end, DeletableSpan::class.java)
    if (spans == null || spans.size <= 0) {
        return false
    }

    // Takes the union of the range and every found span, e.g. range 4-6 with spans 2-5 and 6-9
    // becomes 2-9, so no span is left partly deleted.
    for (span in spans) {
        val spanStart = editable.getSpanStart(span)
        val spanEnd = editable.getSpanEnd(span)
        start = min(spanStart, start)
        end = max(spanEnd, end)
    }

    // Keeps the final range within 0..length before deleting.
    val originalStart = max(start, 0)
    val originalEnd = end.coerceAtMost(editable.length)

    // The delete is wrapped in a begin/end batch pair on the connection; keep them paired so no
    // batch is left open.
    connection.beginBatchEdit()
    editable.delete(originalStart, originalEnd)
    connection.endBatchEdit()

    return true
}

// Walks back from the given index by the given number of code points; -1 on a broken surrogate pair.
private fun getAdjacentGlyph(editable: Editable, from: Int, glyphCount: Int): Int {
    // Scans leftward. A low surrogate sets inSurrogates, and only the high surrogate before it
    // completes the pair and uses up one count. E.g. "ab", a pair at 2-3 and "c" at 4, from 5 with
    // count 2, stops at 2.
    var index = from
    var lengthAdjusted = glyphCount
    var inSurrogates = false
    // A start outside 0..length or a negative count gives -1 at once.
    if (index < 0 || editable.length < index || lengthAdjusted < 0) return -1
    while (lengthAdjusted != 0) {
        index--
        if (index < 0) {
            // Reaching the start of the text is fine and gives 0, unless a low surrogate is still
            // waiting for its high half.
            return if (inSurrogates) -1 else 0
        }
        val currentChar = editable[index]
        if (inSurrogates) {
            if (!Character.isHighSurrogate(currentChar)) {
                return -1
            }
            inSurrogates = false
            lengthAdjusted--
        } else if (!Character.isSurrogate(currentChar)) {
            lengthAdjusted--
        } else if (Character.isHighSurrogate(currentChar)) {
            // A high surrogate met first from the right has no low half after it, so the pair is
            // broken.
            return -1
        } else {
            inSurrogates = true
        }
    }
    return index
}

// Walks forward from the given index by the given number of code points; -1 on a broken surrogate pair.
private fun getFollowingGlyph(editable: Editable, from: Int, glyphCount: Int): Int {
    // Mirrors the backward walk. A high surrogate opens a pair and the next char must be a low
    // surrogate to close it and use up one count. The result is the index just past the last
    // counted code point.
    var index = from
    var lengthAdjusted = glyphCount
    var inSurrogates = false
    val length = editable.length
    if (index < 0 || length < index || lengthAdjusted < 0) return -1
    while (lengthAdjusted != 0) {
        if (index >= length) {
            // Running off the end returns length, or -1 if a high surrogate is left unpaired.
            return if (inSurrogates) -1 else length
        }
        val currentChar = editable[index]
        if (inSurrogates) {
            if (!Character.isLowSurrogate(currentChar)) {
                return -1
            }
            inSurrogates = false
            lengthAdjusted--
            index++
        } else if (!Character.isSurrogate(currentChar)) {
            lengthAdjusted--
            index++
        } else if (Character.isLowSurrogate(currentChar)) {
            // A low surrogate with no high half before it is a broken pair.
            return -1
        } else {
            index++
            inSurrogates = true
        }
    }
    return index
}
/**
 * kind is set by whichever constructor is used and is read only by getConfigValue; most other
 * overrides return fixed values regardless of their inputs.
 */
class CompatAdapter(
    var kind: Int
) : UpdateDataStep, ValueSource, OpenHelperFactory, MediaInitializer, ValueFactory, ValueCurve, ComponentFactory, UpdateFunction, ModuleVersionPolicy,
    ConfigSource, ConfigSupplier {

    /**
     * Fixes kind at 1 and builds a GestureDetector that reports to a GestureCallback wrapping this
     * adapter.
     */
    constructor(context: Context, listener: GestureListener) : this(1) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureCallback(this))
    }

    /**
     * Compares the local and remote versions from source. selection is 0 when both are 0, -1 when
     * local is at least remote (local 3, remote 2 gives -1), and 1 when remote is newer. A null
     * source throws at the !!.
     */
    override fun resolveStatus(context: Context?, key: String?, source: ModuleVersions?): VersionSelection? {
        val result = VersionSelection()
        result.localVersion = source!!.getLocalVersion(context, key)
        result.remoteVersion = source.getRemoteVersion(context, key, true)
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) {
            0
        } else {
            if (result.localVersion >= result.remoteVersion) -1 else 1
        }
        return result
    }

    override fun getDefaultLong(start: Float): Long {
        return 0L
    }

    override fun getDefaultFloat(): Float {
        return 0f
    }

    /**
     * Like the other curve and default overrides here, ignores its inputs and returns zero.
     */
    override fun computeScale(duration: Long, durationFactor: Float): Float {
        return 0f
    }

    override fun computeOffset(offset: Float, durationRemainder: Float): Float {
        return 0f
    }

    override fun computeFloatValue(start: Float, end: Float, t: Long): Float {
        return 0f
    }

    /**
     * source must be an AssetFileDescriptor; only its byte range (start offset and length) within
     * the file is handed to the extractor. Any other type throws ClassCastException, and a null
     * extractor fails at the !!.
     */
    override fun setExtractorSource(extractor: MediaExtractor?, source: Any?) {
        extractor!!.setDataSource((source as AssetFileDescriptor).fileDescriptor, source.startOffset, source.length)
    }

    /**
     * Same contract as setExtractorSource, applied to a metadata retriever.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever?, source: Any?) {
        retriever!!.setDataSource((source as AssetFileDescriptor).fileDescriptor, source.startOffset, source.length)
    }

    /**
     * Only checks the type: anything other than a DisposableItem throws ClassCastException, and
     * nothing else happens.
     */
    override fun discardObject(obj: Any?) {
        obj as DisposableItem
    }

    override fun updateDigest(input: ByteArray?, obj: Any?, sha1: MessageDigest?) {
    }

    override fun resolveKey(partitionKey: String?, key: String?): String? {
        return null
    }

    /**
     * A LinkedHashMap keeps entries in insertion order for whoever iterates the returned map.
     */
    override fun createMap(): Any? {
            return LinkedHashMap<String, String>()
    }

    override fun createConnection(configuration: HelperConfiguration): OpenHelper {
        // Each configuration field is cast to the type FrameworkOpenHelper takes, so a context,
        // name or callback of another type fails here with ClassCastException.
        return FrameworkOpenHelper((configuration.context as Context), ((configuration.name as String)), (configuration.callback as OpenHelperCallback), configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery)
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        // Matches by class-name prefix, so Conscrypt socket classes under the
        // com.google.android.gms package are accepted without referring to those classes directly.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun createSocketAdapter(sslSocket: SSLSocket): SslSocketAdapter {
        val factory = OpenSslSocketAdapter.factory
        val socketClass: Class<*> = sslSocket.javaClass
        var possibleClass: Class<*> = socketClass
        // Climbs the superclass chain to the first class whose simple name is OpenSSLSocketImpl,
        // and that class is what the adapter gets. Running past the top of the chain throws
        // AssertionError.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(possibleClass)
    }

    override fun createProvider(registry: CollectionHostRegistry?): Any {
        // registry must be non-null; each call wraps the FlagSupplier it returns in a new
        // ServiceBinding.
        return ServiceBinding(registry!!.get(FlagSupplier::class.java))
    }

    override fun getConfigValue(): Any? {
        // Kinds 22 to 28 each read their own value, and every other kind, including 21 and 29 from
        // the companion, falls to else. Result types: Boolean for 22 and 27; String for 23, 26 and
        // else; Int for 24 and 28; Long for 25. Each branch first touches ConfigFlags.registered
        // and, except 22, a get() before the read.
        return when (kind) {
            22 -> {
                ConfigFlags.registered
                val flagValues = x8_2.c.a.a as y8_2
                z8_2.a.b() as Boolean
            }
            23 -> {
                ConfigFlags.registered
                b7.c.get()
                d7_2.u0.b() as String?
            }
            // The Long read is narrowed with toInt, so a value outside Int range is truncated.
            24 -> {
                ConfigFlags.registered
                b7.c.get()
                (d7_2.K.b() as Long).toInt()
            }
            25 -> {
                ConfigFlags.registered
                b7.c.get()
                d7_2.v0.b() as Long
            }
            26 -> {
                ConfigFlags.registered
                b7.c.get()
                d7_2.h.b() as String?
            }

            27 -> {
                ConfigFlags.registered
                l8_2.c.get()
                n8_2.a.b() as Boolean
            }

            28 -> {
                ConfigFlags.registered
                b7.c.get()
                (d7_2.q.b() as Long).toInt()
            }

            else -> {
                ConfigFlags.registered
                b7.c.get()
                d7_2.a0.b() as String?
            }
        }
    }

    /**
     * Shared preset instances, one per kind from 21 through 29, created when the companion object
     * is first used.
     */
    companion object {
        val
        FACTORY_CAPTURE = CompatAdapter(21)
        val
        FACTORY_PREVIEW = CompatAdapter(22)
        val
        FACTORY_VIDEO = CompatAdapter(23)
        val
        FACTORY_FOUR = CompatAdapter(24)
        val
        FACTORY_FIVE = CompatAdapter(25)
        val
        FACTORY_SIX = CompatAdapter(26)
        val
        FACTORY_SEVEN = CompatAdapter(27)
        val
        FACTORY_EIGHT = CompatAdapter(28)
        val
        FACTORY_NINE = CompatAdapter(29)
    }

    /**
     * Loads the device data from map the same way and leaves kind at 0.
     */
    constructor(map: HashMap<String, String>): this(map, false) {
        kind = 0
    }

    constructor(data: HashMap<String, String>, z: Boolean):
    this(0) {
        try {
            // Must come first: every later line dereferences StartupHolder.deviceData with !!.
            StartupHolder.setDeviceData(DeviceData())
            // A missing key passes null to the setter; the null check matters mainly on the
            // numeric lines below, where it guards the !!.
            StartupHolder.deviceData!!.setCity(if (data["city"] != null) data["city"] else null)
            StartupHolder.deviceData!!.setCountry(if (data["country"] != null) data["country"] else null)
            StartupHolder.deviceData!!.setDeviceCookie(if (data["dc"] != null) data["dc"] else null)
            StartupHolder.deviceData!!.setDeviceCookieElapsedTime(if (data["dc_et"] != null) data["dc_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setFingerprintCollectorElapsedTime(if (data["fingerprint_et"] != null) data["fingerprint_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setGeocodingElapsedTime(if (data["geocoding_et"] != null) data["geocoding_et"]!!.toDoubleOrNull() else null)
            // toBoolean gives true only for "true" in any case; any other present value, such as
            // "1", gives false.
            StartupHolder.deviceData!!.setIsInstantApp(if (data["fst"] != null) data["fst"]!!.toBoolean() else null)
            StartupHolder.deviceData!!.setIsoCountryCode(if (data["iso_country_code"] != null) data["iso_country_code"] else null)
            StartupHolder.deviceData!!.setLanguage(if (data["ln"] != null) data["ln"] else null)
            StartupHolder.deviceData!!.setLanguageElapsedTime(if (data["ln_et"] != null) data["ln_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setLastModifiedTime(if (data["ltm"] != null) data["ltm"]!!.toLongOrNull() else null)
            StartupHolder.deviceData!!.setLatitude(if (data["lat"] != null) data["lat"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setLongitude(if (data["lon"] != null) data["lon"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setModel(if (data["mdl"] != null) data["mdl"] else null)
            StartupHolder.deviceData!!.setModelElapsedTime(if (data["mdl_et"] != null) data["mdl_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setOldDeviceCookie(if (data["odc"] != null) data["odc"] else null)
            StartupHolder.deviceData!!.setOldDeviceCookieElapsedTime(if (data["odc_et"] != null) data["odc_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setOrgName(if (data["org_name"] != null) data["org_name"] else null)
            StartupHolder.deviceData!!.setOsVersion(if (data["os"] != null) data["os"] else null)
            StartupHolder.deviceData!!.setOsVersionElapsedTime(if (data["os_et"] != null) data["os_et"]!!.toDoubleOrNull() else null)
            // Parsed as a Long, so "01234" becomes 1234 and a code with letters becomes null.
            StartupHolder.deviceData!!.setPostalCode(if (data["postal_code"] != null) data["postal_code"]!!.toLongOrNull() else null)
            StartupHolder.deviceData!!.setRegion(if (data["region"] != null) data["region"] else null)
            StartupHolder.deviceData!!.setScreenAvailable(if (data["sa"] != null) data["sa"] else null)
            StartupHolder.deviceData!!.setScreenAvailableElapsedTime(if (data["sa_et"] != null) data["sa_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setSdkType(if (data["st"] != null) data["st"] else null)
            StartupHolder.deviceData!!.setSdkVersion(if (data["sv"] != null) data["sv"] else null)
            StartupHolder.deviceData!!.setStreet(if (data["street"] != null) data["street"] else null)
            StartupHolder.deviceData!!.setSystemCollectorElapsedTime(if (data["system_et"] != null) data["system_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setTimezoneAugust(if (data["ta"] != null) data["ta"] else null)
            StartupHolder.deviceData!!.setTimezoneFebruary(if (data["tf"] != null) data["tf"] else null)
            StartupHolder.deviceData!!.setTimezoneNow(if (data["t0"] != null) data["t0"] else null)
            StartupHolder.deviceData!!.setLocationCollectorElapsedTime(if (data["location_et"] != null) data["location_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setTimezoneAugustElapsedTime(if (data["ta_et"] != null) data["ta_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setTimezoneFebruaryElapsedTime(if (data["tf_et"] != null) data["tf_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setTimezoneNowElapsedTime(if (data["t0_et"] != null) data["t0_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setTotalClientTime(if (data["e"] != null) data["e"]!!.toLongOrNull() else null)
            StartupHolder.deviceData!!.setTotalClientTimeElapsedTime(if (data["e_et"] != null) data["e_et"]!!.toDoubleOrNull() else null)
            StartupHolder.deviceData!!.setTotalMemory(if (data["dmm"] != null) data["dmm"] else null)
            StartupHolder.deviceData!!.setTotalMemoryElapsedTime(if (data["dmm_et"] != null) data["dmm_et"]!!.toDoubleOrNull() else null)
        } catch (e: NumberFormatException) {
            // A failure stops copying at that key, so earlier fields stay set and later ones stay
            // null. One AnalyticsErrorLog is stored under this class's simple name, replacing any
            // earlier entry for it, and errors must be non-null.
            CollectionConstants.errors!![CompatAdapter::class.java.simpleName] = AnalyticsErrorLog().apply {
                exception = e.toString()
                message = e.localizedMessage
            }
        } catch (e: NullPointerException) {
            CollectionConstants.errors!![CompatAdapter::class.java.simpleName] = AnalyticsErrorLog().apply {
                exception = e.toString()
                message = e.localizedMessage
            }
        } catch (e: Exception) {
            // The catch-all makes the constructor fail only if recording the error itself throws.
            CollectionConstants.errors!![CompatAdapter::class.java.simpleName] = AnalyticsErrorLog().apply {
                exception = e.toString()
                message = e.localizedMessage
            }
        }
    }

    /**
     * Reports false for any text, null included.
     */
    fun isEmptyText(text: CharSequence?): Boolean {
        return false
    }

}
