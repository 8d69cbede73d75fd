/*
 * Holds one target object whose type is fixed by the integer kind, and each method casts target to
 * the type it needs before delegating to it. The constructors pick the target: preferences or a
 * geocoder, a fling calculator built from screen density, a handler executor, or a buffer, map,
 * list, task, tracker or byte scanner for the other kinds. The fling methods all read one
 * FlingCalculator, the Image.Plane accessors read one plane, and the notice methods read one
 * NoticeBar. A delegate must be built with the kind or target that a method expects, since a
 * mismatched target fails the cast when the method runs.
 */
package app.util

import adapter.Binder
import adapter.BinderAdapter
import android.content.Context
import android.location.Geocoder
import android.media.Image
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.view.d0_2
import androidx.room.o0_2
import app.core.TaskDispatcher
import app.core3.State
import callback.DeliveryTask
import callback.ResultCallback
import camera.ImageFrame
import camera.ImagePlane
import clock.TimeSource
import collection.LongMap
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import common.FloatPacking
import common.StateChecks
import consent.ConsentViewModel
import cue.SubtitleCue
import decay.DecaySpec
import dispatch.DispatchingHandler
import errors.ErrorReports
import factory.AdapterFactory
import factory.BinderFactory
import fallback.DefaultSettingsTransform
import fling.FlingConstants
import fling.FlingDefaults
import fling.FlingSpline
import hashing.DigestUpdater
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.Objects
import loader.LoadTracker
import loadstate.FixedState
import loadstate.StateUpdater
import matching.MatchIterator
import matching.MatchSource
import androidx.media3.common.util.ParsableByteArray
import media.ResultSink
import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import net.HandlerExecutor
import com.android.volley.Request
import com.android.volley.Response
import notice.NoticeBar
import notice.NoticeRecord
import noticemanager.NoticeManager
import operators.CombineOperator
import org.json.JSONException
import org.json.JSONObject
import pattern.MatchPattern
import pointer.PointerChange
import pointer.PointerData
import pointer.PointerState
import position.PositionMapper
import quirks.QuirkRegistry
import reactive.ValueConsumer
import reactive.ValueMapper
import registry.TypeRegistration
import scroll.FlingCalculator
import settings.Settings
import settings.SettingsTransform
import streams.ValueEmitter
import subtitle.CueParser
import subtitle.ParseOptions
import subtitle.TimedCues
import tasks.PendingTask
import tasks.TaskDefaults
import tasks.TaskListener
import androidx.compose.ui.unit.Density
import units.VelocityValues
import com.google.android.gms.common.internal.Preconditions
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.input.pointer.util.VelocityTracker
import versioned.SettingsV3Transform
import webvtt.CueInfo
import androidx.media3.extractor.text.webvtt.WebvttCueParser
import windowing.WindowDelegate

/**
 * Implements many unrelated callback and strategy interfaces, and only those whose casts match the
 * current target can run. The primary constructor stores kind and target unchecked, and kind is
 * read again only by the secondary constructors and toString.
 */
@Suppress("UNUSED_PARAMETER")
open class TaggedDelegate(@JvmField val kind: Int, @JvmField var target: Any?) : AdapterFactory, MenuCallback,
    DigestUpdater, ImagePlane, ResultCallback,
    ValueConsumer, ValueMapper, com.google.android.material.behavior.f_2, DecaySpec, CueParser, MatchSource,
    MenuPresenterCallback {

    /**
     * Kind 12 keeps the preferences as target and treats a missing marker file as a first start.
     * On a fresh install the file is created, the preferences are empty and nothing is cleared.
     * After a restore the file is missing but the preferences are not empty, so they are wiped.
     * Any other kind gets an English-locale Geocoder.
     */
    constructor(context: Context, kind: Int) : this(kind, null) {
        when (kind) {
            12 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                val noBackupFilesDir = context.noBackupFilesDir
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                // The marker sits in the no-backup directory, which the platform leaves out of
                // backups, so it is absent after a restore even when the preferences come back.
                if (!file.exists()) {
                    try {
                        // Clearing happens only when this call actually created the file, so a
                        // second delegate that races to create it does not clear again.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            e.message
                        }
                    }
                }
            }

            else -> target = Geocoder(context, Locale.ENGLISH)
        }
    }

    /**
     * Kind 24 feeds the fling methods below. Worked example at density 2.0: 2 × 386.0878 × 160 ×
     * 0.84 ≈ 103780.4 for the physical coefficient.
     */
    constructor(density: Density) : this(24, null) {
        val friction = FlingDefaults.friction
        val calculator = FlingCalculator()
        calculator.friction = friction
        // gravity in inches per second squared, scaled by density, 160 dpi and a tuning factor
        calculator.physicalCoefficient = density.getDensity() * 386.0878f * 160.0f * 0.84f
        target = calculator
    }

    /**
     * Kind 20 wraps the handler so that postResponse can hand work to it.
     */
    constructor(handler: Handler) : this(20, HandlerExecutor(handler, 0))

    /**
     * Each kind prepares the target its methods expect. Kinds 9 and 17 leave target null. Kind 21
     * is an access-ordered map, so a read moves an entry to the end. Kind 7 is the 4-byte scratch
     * buffer used by updateDigest, and kind 25 is the scanner reused by parseWebvtt. Any kind not
     * listed gets the quirk lookup, which may yield null.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            7 -> target = ByteBuffer.allocate(4)
            8 -> target = PendingTask()
            9 -> {
            }

            13 -> target = LongMap<Any?>(null)
            16 -> target = VelocityTracker()
            17 -> target = null
            21 -> target = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            23 -> target = ArrayList<Any?>()
            25 -> target = ParsableByteArray()
            else -> target = QuirkRegistry.instance.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                    as ExtraSupportedSurfaceCombinationsQuirk?
        }
    }

    /**
     * Builds the changes for the event's pointers from their previous states,
     * then stores the new state of each pointer that is down.
     */
    fun mergeSnapshot(event: TaskDispatcher, positionMapper: PositionMapper): ConsentViewModel {
        // target must be the LongMap of pointer states keyed by id, kept across calls so that each
        // event can be compared with the one before.
        val pointers = target as LongMap<PointerState>
        val additions = event.first as List<*>
        val changedConfigId = LongMap<PointerChange>(additions.size)
        for (addition in additions) {
            val current = addition as PointerData
            val configId = current.id
            val prevConfig = pointers.get(configId)
            val prevUptime: Long
            val prevPosition: Long
            val prevDown: Boolean
            // A pointer seen for the first time reports its own uptime and position as the
            // previous values, with previous down false, so it shows up as a fresh press with no
            // movement.
            if (prevConfig == null) {
                prevUptime = current.uptime
                prevPosition = current.position
                prevDown = false
            } else {
                prevUptime = prevConfig.uptime
                prevDown = prevConfig.down
                // The stored screen position is mapped through positionMapper, so the previous
                // position comes out in the same coordinates as current.position.
                prevPosition = positionMapper.mapPosition(prevConfig.screenPosition)
            }
            // If an id appears twice in one event, the later change replaces the earlier one, and
            // its previous values come from the state stored by the earlier entry.
            changedConfigId.put(
                current.id,
                PointerChange(
                    current.id,
                    current.uptime,
                    current.position,
                    current.down,
                    current.pressure,
                    prevUptime,
                    prevPosition,
                    prevDown,
                    current.type,
                    current.enterExitFlag,
                    current.history,
                    current.scrollDelta
                )
            )

            val down = current.down
            // Only pointers that are still down are remembered. A released pointer is dropped, so
            // its next appearance is again treated as new.
            if (down) {
                pointers.put(configId, PointerState(current.uptime, down, current.screenPosition))
            } else {
                pointers.remove(configId)
            }
        }
        return ConsentViewModel(changedConfigId, event)
    }

    /**
     * Moves focus to the view, or to the focused view of its window, and posts a
     * follow-up to it when it has window focus.
     */
    fun focusView() {
        // A null target makes this a no-op.
        val view = target as View? ?: return
        // Editable views, or any view in edit mode, request focus themselves. Otherwise the
        // window's current focus is used, then the content view, and if neither exists the method
        // returns.
        val focus = when {
            view.isInEditMode || view.onCheckIsTextEditor() -> {
                view.requestFocus()
                view
            }

            else -> view.rootView.findFocus()
        } ?: view.rootView.findViewById<View>(android.R.id.content) ?: return
        // The follow-up is posted only while the window has focus.
        if (focus.hasWindowFocus()) {
            focus.post(d0_2(0, focus))
        }
    }

    override fun onOpenMenu(menu: MenuModel): Boolean {
        // target must be a WindowDelegate. When the window has no callback nothing is notified,
        // and the result is still true.
        val callback = (target as WindowDelegate).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * target must be an ActionMenuView, and the call is forwarded only when its callback field is
     * set.
     */
    override fun onCloseMenu(menu: MenuModel) {
        val callback = (target as ActionMenuView).m1
        if (callback != null) callback.onCloseMenu(menu)
    }

    /**
     * target must be an Image.Plane, and rowStride and pixelStride read the same plane.
     */
    override fun getBuffer2(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    override fun accept(t: Any) {
        (target as ValueEmitter).onNext(t)
    }

    override val rowStride: Int
        get() = (target as Image.Plane).rowStride

    /**
     * The factory's product is cast to Binder, so a factory that builds anything else fails here.
     */
    override fun createAdapter(): Any {
        val binder = (target as BinderFactory).create()
        return BinderAdapter(binder as Binder)
    }

    /**
     * The combiner gets a one-element array. A null result throws NullPointerException with the
     * message shown.
     */
    override fun apply(t: Any): Any {
        val obj = (target as CombineOperator).combiner.apply(arrayOf(t))
        return Objects.requireNonNull(obj, "The combiner returned a null value")
    }

    override val defaultFloat: Float get() = 0f

    /**
     * Each call returns a new iterator that starts at index 0 and uses this delegate as its
     * source.
     */
    override fun iterateMatches(pattern: MatchPattern, str: CharSequence): Iterator<*> {
        return MatchIterator(this, pattern, str, 0)
    }

    /**
     * Milliseconds = exp(deceleration / (rate − 1)) × 1000, truncated before conversion, so the
     * result is always a whole number of milliseconds in nanoseconds. For example, an exponent of
     * −1 gives 367 ms, which becomes 367,000,000 ns.
     */
    override fun getDurationNanos(initialVelocity: Float): Long {
        val milliseconds =
            (Math.exp(
                (target as FlingCalculator).deceleration(initialVelocity) / (FlingConstants.decelerationRate - 1.0)
            ) * 1000.0).toLong()
        return milliseconds * 1000000L
    }

    override val pixelStride: Int
        get() = (target as Image.Plane).pixelStride

    override fun parseWebvtt(
        bytes: ByteArray,
        offset: Int,
        length: Int,
        options: ParseOptions,
        output: ResultSink
    ) {
        val scanner = target as ParsableByteArray
        // The limit is set to offset + length, so bytesLeft counts only the given slice and not
        // the whole array.
        scanner.reset(offset + length, bytes)
        scanner.setPosition(offset)
        val listCues = ArrayList<SubtitleCue>()

        // Every top-level box starts with a 4-byte size and a 4-byte type, and the size includes
        // those 8 header bytes.
        while (scanner.bytesLeft() > 0) {
            StateChecks.check(
                "Incomplete Mp4Webvtt Top Level box header found.",
                scanner.bytesLeft() >= 8
            )
            val boxSize = scanner.readInt()
            val boxType = scanner.readInt()
            if (boxType == 1987343459) { // 'vttc' cue box
                // Bytes left in the cue box after its header. Child boxes are read until this
                // reaches zero.
                var previousCharactersSize = boxSize - 8
                var text: CharSequence? = null
                var cueBuilder: cue.CueBuilder? = null
                while (previousCharactersSize > 0) {
                    StateChecks.check(
                        "Incomplete vtt cue box header found.",
                        previousCharactersSize >= 8
                    )
                    val subBoxSize = scanner.readInt()
                    val subBoxType = scanner.readInt()
                    previousCharactersSize -= 8
                    // Every child payload is decoded and skipped, whatever its type, so unknown
                    // children are stepped over. For example, a child of size 20 reduces the count
                    // by 8 and then by 12.
                    val payloadLength = subBoxSize - 8
                    val payload = String(
                        scanner.data, scanner.position, payloadLength, StandardCharsets.UTF_8
                    )
                    scanner.skipBytes(payloadLength)
                    previousCharactersSize -= payloadLength
                    if (subBoxType == 1937011815) { // 'sttg' settings box
                        val parseCuePayloadAtomOptional = CueInfo()
                        WebvttCueParser.parseCueSettings(
                            payload, parseCuePayloadAtomOptional
                        )
                        // If a cue has several settings boxes, the last one wins.
                        cueBuilder = parseCuePayloadAtomOptional.toCueBuilder()
                    } else if (subBoxType == 1885436268) { // 'payl' payload box
                        // The trim removes leading and trailing spaces and control characters
                        // before the text is parsed.
                        text = WebvttCueParser.parseCueText(
                            null, payload.trim { it <= ' ' }, emptyList()
                        )
                    }
                }
                // A cue with no payload box still gets a cue, with empty text.
                if (text == null) {
                    text = ""
                }

                // The builder from the settings box keeps its layout and receives the text.
                // Without settings, a default CueInfo builds a plain cue.
                if (cueBuilder != null) {
                    cueBuilder.text = text
                    cueBuilder.image = null
                    listCues.add(cueBuilder.build())
                } else {
                    val cueInfo = CueInfo()
                    cueInfo.text = text
                    listCues.add(cueInfo.toCueBuilder().build())
                }
            } else {
                // Boxes other than cue boxes are skipped whole, by their size minus the header.
                scanner.skipBytes(boxSize - 8)
            }
        }
        // All cues from the sample are delivered together in one TimedCues.
        output.accept(
            TimedCues(
                -9223372036854775807L,
                -9223372036854775807L,
                listCues
            )
        )
    }

    override fun getVersion(): Int {
        return 2
    }

    override fun showMenu(menu: MenuModel, closeAll: Boolean) {
        (target as WindowDelegate).closeMenu(menu)
    }

    /**
     * Runs under the manager's lock. It cancels the current record if it belongs to this bar's
     * callback, otherwise it cancels the queued next record if its weak reference points to the
     * same callback object, compared by identity.
     */
    override fun l(view: View) {
        val bar = target as NoticeBar
        val manager = NoticeManager.getInstance()
        val viewId = bar.managerCallback
        synchronized(manager.lock) {
            if (manager.isCurrent(viewId)) {
                NoticeManager.cancelRecord(
                    manager.currentRecord as NoticeRecord,
                    0
                )
            } else {
                val next = manager.nextRecord as NoticeRecord?
                if (next != null && next.callbackRef.get() === viewId) {
                    NoticeManager.cancelRecord(
                        manager.nextRecord as NoticeRecord,
                        0
                    )
                }
            }
        }
    }

    /**
     * Distance = exp(rate / (rate − 1) × deceleration) × friction × physical coefficient. It is
     * signed by the velocity's direction and added to the start value, so a zero velocity returns
     * initialValue.
     */
    override fun computeFlingOffset(initialValue: Float, initialVelocity: Float): Float {
        val calculator = target as FlingCalculator
        val deceleration = calculator.deceleration(initialVelocity)
        val rate = FlingConstants.decelerationRate.toDouble()
        val coefficient = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun updateDigest(
        keyBytes: ByteArray,
        param: Any?,
        digest: MessageDigest
    ) {
        // A null param returns before anything is hashed, even keyBytes.
        val value = param as Int? ?: return
        digest.update(keyBytes)
        // The 4-byte buffer is shared by every call, so it is locked and rewound before putInt.
        // The value is written big-endian, so for example 1 adds the bytes 00 00 00 01.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            digest.update(
                (target as ByteBuffer).putInt(value).array()
            )
        }
    }

    /**
     * State 0 reschedules the timeout if this bar is current, states 1 and 2 pause it, and other
     * states are ignored.
     */
    override fun n(state: Int) {
        val bar = target as NoticeBar
        when (state) {
            0 -> {
                val manager = NoticeManager.getInstance()
                val viewId = bar.managerCallback
                synchronized(manager.lock) {
                    if (manager.isCurrent(viewId)) {
                        manager.scheduleTimeout(manager.currentRecord as NoticeRecord)
                    }
                }
            }

            1, 2 -> {
                NoticeManager.getInstance().pauseTimeout(bar.managerCallback)
            }

            else -> {
            }
        }
    }

    /**
     * Progress is play time over the fling duration, or 1 when the duration is not positive. The
     * result is in units per second: with distance 500, duration 250 ms and coefficient 1, it
     * gives 500 / 250 × 1000 = 2000.
     */
    override fun computeScrollDistance(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val calculator = target as FlingCalculator
        val info = calculator.flingInfo(initialVelocity)
        val duration = info.duration
        val coefficient = FlingSpline.compute(
            if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        ).velocityCoefficient
        return Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f
    }

    /**
     * target must be an ImageFrame. It is closed on failure, and onSuccess does nothing.
     */
    override fun onFailure(e: Throwable) {
        (target as ImageFrame).close()
    }

    /**
     * When the menu view's listener field is set, it must be a DispatchingHandler whose target is
     * a Toolbar. The toolbar's first listener is asked before its click listener, and the first
     * true result ends the search. Otherwise the result is false.
     */
    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val menuItemListener = (target as ActionMenuView).r1
        if (menuItemListener != null) {
            val toolbar = (menuItemListener as DispatchingHandler).target as Toolbar
            val listener = toolbar.x1
            val itemBoolean = listener.a(item)
            if (itemBoolean) return true
            val clickListener = toolbar.z1
            val varBoolean = clickListener != null && clickListener.onMenuItemClick(item)
            if (varBoolean) return true
        }
        return false
    }

    override fun onSuccess(o: Any?) {
    }

    fun putParameter(name: String, value: String) {
        // Both name and value are checked before anything is stored in the target's parameters.
        Preconditions.checkNotEmpty(
            name,
            "Tokenization parameter name must not be empty"
        )
        Preconditions.checkNotEmpty(
            value,
            "Tokenization parameter value must not be empty"
        )
        (target as PaymentMethodTokenizationParameters).c.putString(
            name, value
        )
    }

    /**
     * maximumVelocity packs an x and a y limit. If either limit is not positive, an
     * illegal-argument report is raised. Each axis tracker then computes its velocity against its
     * own limit, and the two results are packed back together.
     */
    fun computeMaxVelocity(maximumVelocity: Long): Long {
        val tracker = target as VelocityTracker
        if (!(VelocityValues.getX(maximumVelocity) > 0.0f) || !(VelocityValues.getY(
                maximumVelocity
            ) > 0.0f)
        ) {
            ErrorReports.reportIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + VelocityValues.format(
                    maximumVelocity
                )
            )
        }
        val x = (tracker.horizontal as VelocityTracker1D).calculateVelocity(VelocityValues.getX(maximumVelocity))
        val y: Float = (tracker.vertical as VelocityTracker1D).calculateVelocity(VelocityValues.getY(maximumVelocity))
        return FloatPacking.pack(x, y)
    }

    /**
     * The listener is wrapped together with this delegate and registered on the pending target
     * task through the default executor.
     */
    fun subscribe(e: TaskListener) {
        val handler = DispatchingHandler(this, e)
        (target as PendingTask).addListener(TaskDefaults.executor, handler)
    }

    /**
     * Only kind 0 adds the cancellation flag, and every other kind uses the default text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> (TaggedDelegate::class.java.name + "@"
                    + Integer.toHexString(hashCode()) + "[cancellationRequested="
                    + (target as CancellationSource).isCancellationRequested().toString() + "]")

            else -> super.toString()
        }
    }

    /**
     * If the tracker already reports state 1, a fixed true state is returned and no listener is
     * added. Otherwise a mutable state starts at false, and a StateUpdater is registered to change
     * it later.
     */
    fun createFuture(): State {
        val provider = LoadTracker.getInstance()
        if (provider.getState() == 1) {
            return FixedState(true)
        }
        val mutableState = androidx.compose.runtime.d_2.h(false)
        provider.addListener(StateUpdater(mutableState, this))
        return mutableState
    }

    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or not a number.
        val settingsVersion = jsonObject.getInt("settings_version")
        // Only version 3 has its own transform. Any other version is logged and falls back to the
        // default transform, and target supplies the time source for both.
        val transform: SettingsTransform = when (settingsVersion) {
            3 -> SettingsV3Transform(8)
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                    null
                )
                DefaultSettingsTransform(8)
            }
        }
        return transform.buildFromJson(target as TimeSource, jsonObject)
    }

    /**
     * If toClass is already a supertype of fromClass, only toClass is returned and the
     * registrations are not scanned. Otherwise each registered toType that fits is added once, in
     * registration order. For example, ArrayList to List returns [List].
     */
    @Synchronized
    fun findMatchingTypes(fromClass: Class<*>, toClass: Class<*>): ArrayList<Any?> {
        val matchingClasses = ArrayList<Any?>()
        if (toClass.isAssignableFrom(fromClass)) {
            matchingClasses.add(toClass)
        } else {
            for (registration in target as ArrayList<*>) {
                val entry = registration as TypeRegistration
                if (entry.fromType.isAssignableFrom(fromClass) && toClass.isAssignableFrom(
                        entry.toType
                    ) && !matchingClasses.contains(entry.toType)
                ) {
                    matchingClasses.add(entry.toType)
                }
            }
        }
        return matchingClasses
    }

    fun hideKeyboard() {
        // A null target makes this a no-op. The keyboard is hidden for the view's window through
        // its token.
        val view = target as View? ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Offset = start + sign × distance × distance coefficient at the current progress, and a
     * non-positive duration counts as full progress. With distance 300 and a coefficient of 0.8 at
     * half time, the offset is 240 beyond the start.
     */
    override fun interpolateOffset(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val calculator = target as FlingCalculator
        val info = calculator.flingInfo(initialVelocity)
        val duration = info.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * FlingSpline.compute(progress).distanceCoefficient +
                initialValue
    }

    fun postResponse(request: Request, response: Response, task: DeliveryTask) {
        // The request is marked delivered and tagged on the calling thread, before the response is
        // handed to the executor held as target.
        request.markDelivered()
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(
            o0_2(
                request,
                response,
                task,
                2
            )
        )
    }
}
