/*
 * Packs many unrelated adapters into one class. Each instance holds a tag and a value, and each
 * interface method casts value to the type its role needs, such as a comparator, a pair function,
 * a zzyb record, a byte pool, a session controller or a consent map. The secondary constructors
 * choose the tag and build value. Only methods that match that value can run without a
 * ClassCastException. Of the methods, only apply and toString branch on tag itself.
 */
package app.core3

import analytics.EventLogger
import analyticsconnector.ConnectorLogger
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import barcode.BarcodeData
import capture.ConfigBuilder
import captureconfig.MutableConfigStore
import captureconfig.MutableOptions
import androidx.camera.core.impl.Config.OptionPriority
import captureopts.OptionKeys
import capturesession.SessionController
import capturesession.SessionStates
import com.google.android.gms.internal.measurement.g1_2
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import compat.Api28Impl
import devicecompat.DeviceImplApi28
import devicecompat.DeviceImplBase
import devicecompat.HandlerHolder
import encoding.DataEncoder
import encoding.EncodeOptions
import eventlisteners.MeasurementEventListener
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import futures.ResultCallback
import guards.Guard
import helpers.Checks
import helpers.Logger
import layoutitems.MeasureCallback
import layoutunits.PackedConstraints
import lazylayout.LazyListHost
import androidx.compose.ui.layout.MeasureResult
import pooling.ByteArrayPool
import reactive.PairFunction
import reactive.ValueFunction
import snapshots.SnapshotScope
import subtitle.CueTimeline
import tracking.CompatFallback
import tracking.ConsentSource
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import tracking.HostComponent
import tracking.LogTarget
import tracking.MeasurementHost
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.math.max
import kotlin.math.min

class ConfigRenderer : ConfigBuilder, ValueFunction, ResultCallback, BarcodeData, DataEncoder, CueTimeline, EventLogger {
    /**
     * Role selector read by apply and toString; for example, 6 marks a consent map and 10 a
     * pair-function adapter.
     */
    @JvmField val tag: Int
    /**
     * Payload whose runtime type every method assumes by casting; a mismatch fails at the cast,
     * not at construction.
     */
    @JvmField val value: Any?

    constructor(tag: Int, value: Any?){
        this.tag = tag
        this.value = value
    }
    /**
     * With tag 10, o must be a two-element array whose items go to value as a PairFunction. Any
     * other tag sorts the list o in place with value as the comparator and returns that same list.
     */
    override fun apply(o: Any?): Any? {
        when (tag){
            10 -> {
                val sourceElementDefinition = o as Array<*>
                // Arity guard: a three-element array, for instance, raises
                // IllegalArgumentException rather than silently dropping the third item.
                if (sourceElementDefinition.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + sourceElementDefinition.size)
                }
                return (value as PairFunction).apply(sourceElementDefinition[0], sourceElementDefinition[1])
            }

            else -> {
                val obj = o as MutableList<Any?>
                Collections.sort(obj, value as Comparator<Any?>)
                return obj
            }
        }
    }

    /**
     * Any non-negative time returns -1 and any negative time returns 0, consistent with the single
     * event at index 0 reported by eventCount and eventTime.
     */
    override fun nextEventIndex(streamUrl: Long): Int {
        if (streamUrl >= 0) {
            return -1
        }

        return 0
    }

    /**
     * Registers listener at most once by scanning the pairs in sdk.c; a duplicate only logs a
     * warning and returns.
     */
    fun registerEventListener(listener: MeasurementEventListener) {
        val sdk = value as j1_2
        val registration: g1_2
        val synchronizedList = sdk.c
        // The scan and the add hold the same lock, so two racing calls cannot both add the same
        // listener.
        synchronized(synchronizedList) {
            for (i in 0..<synchronizedList.size) {
                if (listener == (synchronizedList[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            registration = g1_2(listener)
            synchronizedList.add(Pair(listener, registration))
        }
        // When sdk.f is set, registration is tried directly and success returns. Any of the listed
        // exceptions is only logged, and execution falls through to the path below.
        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(registration)
                return
            } catch (e: RemoteException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }

        // Also reached when sdk.f is null: a w0_2 built from sdk, the registration and 4 is handed
        // to sdk.a.
        sdk.a(w0_2(sdk, registration, 4))
    }

    /**
     * Only index 0 exists; any other position fails the checkArgument call.
     */
    override fun eventTime(position: Int): Long {
        Checks.checkArgument(position == 0)
        return 0
    }

    /**
     * value holds the cue list; times before zero see no cues.
     */
    override fun cuesAt(streamUrl: Long): List<*> {
        return if (streamUrl >= 0) value as List<*> else Collections.emptyList<Any?>()
    }

    override fun eventCount(): Int {
        return 1
    }

    /**
     * getFormat, valueType, rawValue, cornerPoints and boundingBox all read fields of the zzyb
     * held in value.
     */
    override fun getFormat(): Int {
        return (value as zzyb).a
    }

    /**
     * Forwards the bundle to value as a ConnectorLogger with the fixed strings "clx" and "_ae".
     */
    override fun onAnalyticsEvent(bundle: Bundle) {
        (value as ConnectorLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Measures every span of line i and returns the results in span order; a null measure result
     * yields an empty list.
     */
    fun collectResults(i: Int): ArrayList<Any?>{
        val list = ArrayList<Any?>()
        val host = value as LazyListHost
        // Reads run inside the current snapshot with its read observer, so the read of
        // measureState is observed. The finally block restores the previous snapshot even if
        // measuring throws.
        val snapshot = SnapshotScope.current()
        var function: Function1<Any?, Unit>? = null
        if (snapshot != null) {
            function = snapshot.readObserver()
        }
        val previous = SnapshotScope.enter(snapshot)
        try {
            // useCached selects host.cachedMeasure; otherwise the current value of
            // host.measureState is read.
            val measureResult = (if (host.useCached) host.cachedMeasure else (host.measureState as ValueState).value) as MeasureResult?
            if (measureResult != null) {
                // One counter, starting at 1, is shared by every MeasureCallback created for this
                // line.
                val lineCounter = kotlin.jvm.internal.a0_2(0)
                lineCounter.a = 1
                val spans = measureResult.spansForLine.invoke(i) as List<*>
                val size = spans.size
                for (index in 0..<size) {
                    val pair = spans[index] as kotlin.Pair<*, *>
                    val measurer = host.itemMeasurer
                    // Each span pair carries an item index and packed constraints, both passed to
                    // itemMeasurer with false as the third argument.
                    val intValue = (pair.first as Number).toInt()
                    val constraints = (pair.second as PackedConstraints).packed
                    list.add(measurer.measure(intValue, constraints, false, MeasureCallback(null, lineCounter, spans, i, measureResult)))
                }
            }
        } finally {
            SnapshotScope.restore(snapshot, previous, function)
        }
        return list
    }

    /**
     * Converts the camera2 key into a config option and stores value at REQUIRED priority in the
     * MutableConfigStore held by the field. The parameter shadows the field, hence this.value.
     */
    fun setCaptureOption(key: CaptureRequest.Key<*>, value: Any?) {
        val option = OptionKeys.fromCaptureKey(key)
        (this.value as MutableConfigStore).insertOption(option, OptionPriority.REQUIRED, value)
    }

    /**
     * Smallest rectangle holding all corner points: for example, (2,5), (8,1) and (4,9) give
     * Rect(2, 1, 8, 9). Returns null when the point array is null.
     */
    override fun boundingBox(): Rect? {
        val points = (value as zzyb).g
        if (points != null) {
            var minX = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE

            for (point in points) {
                minX = min(minX, point.x)
                maxX = max(maxX, point.x)
                minY = min(minY, point.y)
                maxY = max(maxY, point.y)
            }

            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    public override fun rawValue(): String? {
        return (value as zzyb).d
    }

    /**
     * Copies the stream into file through a 65536-byte buffer borrowed from the pool. Returns true
     * only when the copy and the first close both succeed; an IOException leaves written false.
     */
    override fun encode(o: Any, file: File, options: EncodeOptions): Boolean {
        val stream: InputStream = o as InputStream
        val arrayPool = value as ByteArrayPool
        val buffer = arrayPool.obtain(65536, ByteArray::class.java) as ByteArray
        var written = false
        var outVar: OutputStream? = null
        try {
            outVar = FileOutputStream(file)
            while (true) {
                // read returns -1 at end of stream; a short read writes only the bytes it filled.
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                outVar.write(buffer, 0, read)
            }
            // Closing inside try lets a failed flush count as failure; the close in finally then
            // repeats on an already closed stream or runs after an error.
            outVar.close()
            written = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            if (outVar != null) {
                try {
                    outVar.close()
                } catch (e3: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including exceptions that are not
            // IOException.
            arrayPool.release(buffer)
        }
        return written
    }

    override fun valueType(): Int {
        return (value as zzyb).h
    }

    /**
     * Under session.lock, it marks the open task finished. Only when the state ordinal is 4, 5 or
     * 6 and the failure is not a cancellation does it log and clean up the session; a cancelled
     * open leaves the session as it is.
     */
    override fun onFailure(th: Throwable) {
        val session = value as SessionController
        synchronized(session.lock) {
            session.openTask.finish()
            val stateIndex = SessionStates.ordinalOf(session.state)
            if (stateIndex == 4 || stateIndex == 5 || stateIndex == 6) {
                if (!(th is CancellationException)) {
                    Logger.error("CaptureSession", "Opening session with fail ".plus(SessionStates.nameOf(session.state)), th)
                    session.cleanUp()
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // Nothing to do on success.
    }

    override fun mutableConfig(): MutableOptions {
        throw NullPointerException()
    }


    /**
     * Chooses a log target from i and, for i of 2 or 5, from the primary and standard flags. It
     * then logs str with up to three items of list. For example, i = 5 with both flags false
     * selects level5Standard.
     */
    fun logEvent(i: Int, str: String?, list: List<*>, primary: Boolean, standard: Boolean) {
        val target: LogTarget
        val owner = value as HostComponent
        val log = (owner.host as MeasurementHost).logger
        // Cases are offset by one, so i = 3 matches no branch and, like 0 or 6, uses defaultLevel.
        when (i - 1) {
            0 -> {
                MeasurementHost.checkInitialized(log)
                target = log.level1
            }

            // primary wins over standard. With primary false, standard false picks level2Standard
            // and standard true picks level2Other.
            1 -> if (primary) {
                MeasurementHost.checkInitialized(log)
                target = log.level2Primary
            } else if (!standard) {
                MeasurementHost.checkInitialized(log)
                target = log.level2Standard
            } else {
                MeasurementHost.checkInitialized(log)
                target = log.level2Other
            }

            3 -> {
                MeasurementHost.checkInitialized(log)
                target = log.level4
            }

            4 -> if (primary) {
                MeasurementHost.checkInitialized(log)
                target = log.level5Primary
            } else if (!standard) {
                MeasurementHost.checkInitialized(log)
                target = log.level5Standard
            } else {
                MeasurementHost.checkInitialized(log)
                target = log.level5Other
            }

            else -> {
                MeasurementHost.checkInitialized(log)
                target = log.defaultLevel
            }
        }
        // One to three items pick the matching overload, and with three items str is passed first.
        // An empty list or more than three items logs str alone.
        when (list.size) {
            1 -> target.logWithArg(list[0], str)
            2 -> target.logWithTwoArgs(list[0], str, list[1])
            3 -> target.logWithThreeArgs(str, list[0], list[1], list[2])
            else -> target.logMessage(str)
        }
    }

    /**
     * Maps a numeric code to a ConsentSource: for example, -10 gives MANIFEST and 30 gives
     * INITIALIZATION. Both -20 and 0 give API, and any unlisted code, such as 10, stores UNSET.
     */
    fun setConsentFromCode(type: ConsentType, i: Int) {
        val consents = value as EnumMap<ConsentType, ConsentSource>
        val source = when (i){
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else ->ConsentSource.UNSET
        }
        consents.put(type, source)
    }

    /**
     * Overwrites any source recorded earlier for type.
     */
    fun setConsent(type: ConsentType, source: ConsentSource) {
        val consents = value as EnumMap<ConsentType, ConsentSource>
        consents.put(type, source)
    }

    /**
     * Tag 6 serialises the consent map as "1" followed by each source's code in ConsentType enum
     * order, with UNSET filling types that have no entry. Every other tag uses the default
     * Any.toString.
     */
    override fun toString(): String {
        when(tag){
            6-> {
                val builder: StringBuilder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source: ConsentSource? =
                        (value as EnumMap<ConsentType, ConsentSource>).get(type)
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else-> return super.toString()
        }
    }

    public override fun cornerPoints(): Array<Point?>? {
        return (value as zzyb).g
    }

    /**
     * Keeps only the application context, after null-checking both the given context and its
     * application context.
     */
    constructor(context: Context) {
        tag = 9
        Guard.checkNotNull(context)
        val applicationContext = context.applicationContext
        Guard.checkNotNull(applicationContext)
        value = applicationContext
    }

    /**
     * Copies the entries into a fresh EnumMap, so later puts on the argument map do not reach this
     * instance.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        tag = 6
        value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        (value as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    constructor(executor: TaskExecutor) {
        tag = 13
        value = AtomicInteger(0)
    }

    /**
     * From API 28, requireNonNull throws for a null device and the handler is not passed on;
     * earlier versions wrap both the device and the handler.
     */
    constructor(device: CameraDevice?, handler: Handler?) {
        tag = 15
        if (Build.VERSION.SDK_INT >= 28) {
            value = DeviceImplApi28(Objects.requireNonNull(device), null)
        } else {
            value = DeviceImplBase(device, HandlerHolder(handler))
        }
    }

    /**
     * Builds the default value for a tag: 5 gets an empty deque, 6 an empty consent map, 16 a
     * version-dependent implementation, and any other tag a new MutableConfigStore.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            5 -> value = ArrayDeque<Any?>()
            6 -> value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            16 -> value = if (Build.VERSION.SDK_INT >= 28) Api28Impl() else CompatFallback(6)
            else -> value = MutableConfigStore.create()
        }
    }

}
