/*
 * Packs many small helpers into one class: the integer kind picks a role, and most methods cast
 * the two untyped slots, primary and secondary, to the types that role needs, so calling a method
 * meant for another kind ends in a ClassCastException. Kind 10 is a grouped linked map, with a
 * sentinel head node in primary and a key-to-node HashMap in secondary: putValue fills it,
 * pollLastValue reads and reorders it, evictOldest trims it from the far end and toString prints
 * it. Other holders wrap a camera2 CaptureResult, a CameraManager with its shared callback state,
 * a token store guarded by a private monitor, a digest memo, or a cross-process file lock that the
 * companion creates and releaseLock frees. The future callbacks onSuccess and onFailure branch on
 * kind to finish camera, surface, token and trigger-registration work.
 */
package app.dispatch4

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.ProcessingException
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import animation.AnimState
import animation.AnimVector
import animation.AnimationHelpers
import animation.ObjectPoolHolder
import base.MediaLog
import base.StreamExchange
import cachekeys.CacheKey
import camera2.CameraController
import camera2.CaptureSessionHolder
import camera2.ExecutorStateCallback
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import cameracore.CameraRegistration
import cameracore.CameraRegistry
import cameracore.CaptureResultView
import cameracore.InternalState
import cameracore.SessionSetup
import androidx.camera.core.impl.TagBundle
import cameramanager.CameraManagerState
import cameramanager.ExecutorAvailabilityCallback
import androidx.camera.core.CameraState
import androidx.camera.core.CameraState.StateError
import camerastate.SurfaceResult
import camerautil.CameraExecutors
import camerautil.Checks
import codec.DecoderConfig
import com.google.firebase.encoders.config.EncoderConfig
import codec.PrimaryDefaults
import codec.SecondaryDefaults
import collections.BufferedHolder
import collections.CompactSet
import collections.ObjectList
import com.google.android.gms.measurement.internal.zzoh
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import connection.LinkConnection
import coroutines.LaunchedJob
import coroutines.Launcher
import coroutines.TaskScope
import digests.DigestHolder
import dimens.Thresholds
import exchange.BodySink
import exchange.BodySource
import executors.ExecutorSource
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.TrackOutput
import factories.ObjectPool
import app.files.FileUtils
import filestore.FileStore
import futures.FutureCallback
import grouped.PoolKey
import grouped.TaggedHolderNode
import hex.HexChars
import hooks.Hook
import instanceid.CachedToken
import instanceid.TokenResult
import logging.CameraLog
import measurement.DelayedTask
import measurement.MeasurementApp
import measurement.MeasurementFlags
import measurement.MeasurementFrontend
import measurement.MeasurementLogger
import media.MediaHandle
import nodes.DualNodeHolder
import util.pool.ResourceFactory
import preview.TextureCallbackOwner
import runtime.StateKey
import runtime.ValueState
import scheduling.TaskScheduler
import shared.SharedPool
import snapshots.SnapshotScope
import source.SampleBuffer
import streams.ByteSink
import streams.ByteSource
import streams.StreamPair
import tagging.Tagged
import tasks.IndexedRunnable
import schedulers.Timed
import tokenstore.TokenStore
import transform.Transform
import androidx.compose.ui.unit.Density
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.StartStopToken
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds two values whose meaning depends on [kind]; each kind backs a different
 * callback, cache or helper role.
 */
class TaggedHolder : FutureCallback, Hook, StreamPair, Transform, Tagged, CaptureResultView {
    /**
     * Set only by the constructors; onSuccess, onFailure and toString branch on it, and every
     * other method assumes the slots hold the types of one particular kind.
     */
    var kind: Int = 0
        private set
    /**
     * Untyped first slot; its type depends on kind, and animateZoomTo replaces it with each newly
     * launched job.
     */
    var primary: Any? = null
    /**
     * Untyped second slot; for kind 9 it is only a lock object, and for kind 12 animateZoomTo
     * replaces it with a new animation state on every call.
     */
    var secondary: Any? = null

    /**
     * Takes secondary before primary, the reverse of the four-argument constructor below, so
     * callers must pass the values in this order.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Stores primary and secondary in parameter order; acquireCrossProcessLock uses it for kind 11
     * with the FileChannel as primary and the FileLock as secondary, the pair releaseLock expects.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null until a caller assigns them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 2 keeps the executor in primary and starts secondary as an empty CompactSet.
     */
    constructor(executor: ThreadPoolExecutor) {
        this.kind = 2
        this.secondary = CompactSet(0)
        this.primary = executor
    }

    constructor(context: Context) {
        this.kind = 17
        this.primary = context
        this.secondary = null
    }

    /**
     * Kind 21 pairs the camera registry in primary with a LiveData in secondary that
     * updateCameraState writes to.
     */
    constructor(registry: CameraRegistry) {
        this.kind = 21
        this.primary = registry
        val mutableLiveData = androidx.lifecycle.MutableLiveData<Any>()
        this.secondary = mutableLiveData
        // Seeds the LiveData with CameraState(5, null), the same value updateCameraState produces
        // for ordinals 0 and 2, so observers see a value before the first state change.
        mutableLiveData.k(CameraState(5, null))
    }

    /**
     * Kind 24 backs openCamera, getCameraCharacteristics2 and the availability-callback methods,
     * which read primary as the CameraManager and secondary as the shared state holding the
     * handler and the wrapper map.
     */
    constructor(context: Context, managerState: CameraManagerState) {
        this.kind = 24
        // Fetches the platform CameraManager by the "camera" service name; the cast allows null,
        // so a device with no such service leaves primary null and later calls fail.
        this.primary = context.getSystemService("camera") as CameraManager?
        this.secondary = managerState
    }

    /**
     * Kind 9 serves containsId, getBackState and getEntry, which all lock on secondary before
     * touching the TokenStore in primary.
     */
    constructor(delegate: TokenStore) {
        this.kind = 9
        this.primary = delegate
        // A fresh object used only as a monitor, so the three token methods are serialized against
        // each other without locking the store itself.
        this.secondary = Any()
    }

    /**
     * Kind 4 wraps the exchange's socket as a body sink and body source, which getMethod and
     * getSource hand back.
     */
    constructor(exchange: StreamExchange) {
        this.kind = 4
        val connection = exchange.connection as LinkConnection
        this.primary = BodySink(exchange, connection.socket.getMethod(), -1L, true)
        this.secondary = BodySource(exchange, connection.socket.getSource(), -1L, true)
    }

    constructor(encoder: EncoderConfig, decoder: DecoderConfig) {
        this.kind = 23
        PrimaryDefaults.instance
        SecondaryDefaults.instance
        this.primary = encoder
        this.secondary = decoder
    }

    /**
     * Kind 27 stores only the media handle, in secondary.
     */
    constructor(handle: MediaHandle) {
        this.kind = 27
        this.secondary = handle
    }

    constructor(source: ExecutorSource) {
        this.kind = 22
        this.secondary = AtomicBoolean(true)
    }

    /**
     * Single-argument form builds the data structure for kind 10, 12 or 14 and gives any other
     * kind two BufferedHolders, the shape validateStateKey reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                // Sentinel node with a null key; every walk over the list stops when it comes back
                // to this node, so the list is treated as circular.
                this.primary = TaggedHolderNode(null)
                // Key-to-node index that lets putValue and pollLastValue find a group without
                // walking the list.
                this.secondary = HashMap<Any?, Any?>()
            }
            12 -> {
                // Kind 12 starts a float animation state at 0.0f, with both time fields at
                // Long.MIN_VALUE and the running flag false; animateZoomTo later reads and
                // replaces it.
                val converter = AnimationHelpers.floatConverter
                val start = 0.0f
                this.secondary = AnimState(
                    converter,
                    start,
                    converter.toVector.invoke(start) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            14 -> {
                // Kind 14 backs getSafeKey: primary memoizes key-to-hex results and secondary is a
                // thread-safe pool from which digest holders are borrowed.
                this.primary = ObjectPoolHolder(1000L)
                this.secondary = ResourceFactory.threadSafe(10, ObjectPool(20))
            }
            else -> {
                this.primary = BufferedHolder()
                this.secondary = BufferedHolder()
            }
        }
    }

    /**
     * Records the trigger URI held in primary in the persisted map of URI sources, then saves the
     * whole map as two parallel arrays; onSuccess and the drop branch of onFailure both call it
     * for kind 15.
     */
    fun sendUriSources() {
        val app = (secondary as MeasurementFrontend).app as MeasurementApp
        val persisted = app.persistedConfig
        MeasurementApp.checkConfigReady(persisted)
        // Reads the live persisted map, so the put below changes what later calls see.
        val uriSources = persisted.getUriSources()
        val uri = primary as zzoh
        // Inserts or overwrites using the envelope's own key and value fields; a repeated key
        // keeps one entry holding the newest value.
        uriSources.put(uri.d, uri.c)
        val store = app.persistedConfig
        MeasurementApp.checkConfigReady(store)
        // Both arrays are sized after the put, so they include the entry just added.
        val sources = IntArray(uriSources.size())
        val timestamps = LongArray(uriSources.size())
        for (i in 0 until uriSources.size()) {
            sources[i] = uriSources.keyAt(i)
            // Copies by position so sources[i] and timestamps[i] stay paired; for a map {3 -> 100,
            // 7 -> 250} this yields [3, 7] and [100, 250]. Any value that is not a Long fails the
            // cast.
            timestamps[i] = uriSources.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        // Stores both arrays in one bundle, so the two lists are saved together.
        store.triggerUriStore.put(bundle)
    }

    /**
     * Converts CaptureResult.FLASH_STATE into this interface's flash code; a missing key and an
     * unknown value both give 1, and only the unknown value logs an error.
     */
    override fun getTargetFlash(): Int {
        val captureResult = secondary as CaptureResult
        val flashState = captureResult.get(CaptureResult.FLASH_STATE)
        if (flashState != null) {
            when (flashState) {
                // UNAVAILABLE (0) and CHARGING (1) share one code, READY (2) has its own, and
                // FIRED (3) and PARTIAL (4) share another.
                0, 1 -> return 2
                2 -> return 3
                3, 4 -> return 4
                else -> {
                    CameraLog.logError("C2CameraCaptureResult", "Undefined flash state: $flashState")
                    return 1
                }
            }
        } else {
            return 1
        }
    }

    /**
     * Rewraps the platform CameraAccessException in the compat type, so callers catch one
     * exception type for every camera call in this class.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics2(cameraId: String): CameraCharacteristics {
        val cameraManager = primary as CameraManager
        try {
            return cameraManager.getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraIds(): Set<*> {
        return Collections.EMPTY_SET
    }

    override fun getMethod(): ByteSink {
        return primary as BodySink
    }

    override fun getSource(): ByteSource {
        return secondary as BodySource
    }

    /**
     * Returns the sensor timestamp from the capture result, or -1 when the result does not carry
     * one.
     */
    override fun getTimestamp(): Long {
        val captureResult = secondary as CaptureResult
        val timestamp = captureResult.get(CaptureResult.SENSOR_TIMESTAMP)
        return timestamp ?: -1L
    }

    /**
     * Holds the secondary monitor while checking the store's token map, so the check cannot
     * interleave with getBackState or getEntry.
     */
    fun containsId(id: WorkGenerationalId): Boolean {
        synchronized(secondary!!) {
            return ((primary as TokenStore).tokens as LinkedHashMap<Any?, Any?>).containsKey(id)
        }
    }

    /**
     * Obtains the token for this id under the same monitor as containsId and getEntry.
     */
    fun getBackState(id: WorkGenerationalId): StartStopToken {
        synchronized(secondary!!) {
            return (primary as TokenStore).obtainToken(id)
        }
    }

    /**
     * Creates an empty marker file named by primary inside the FileStore directory in secondary.
     */
    fun createMarkerFile() {
        val name = primary as String
        try {
            val dataCollectionArbiter = secondary as FileStore
            // createNewFile just returns false when the file already exists, so repeated calls
            // leave one marker.
            File(dataCollectionArbiter.directory as File, name).createNewFile()
        } catch (exception: IOException) {
            // An IOException is logged and swallowed, so a caller cannot tell from this method
            // whether the marker was written.
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", exception)
        }
    }

    /**
     * Gets or creates the group for key, moves it to just after the head (the most-recent end),
     * and pops its newest value; returns null when the group is empty, but the group still moves
     * and stays in the map.
     */
    fun pollLastValue(key: PoolKey): Any? {
        val map = secondary as HashMap<PoolKey, TaggedHolderNode>
        var entry = map[key]
        if (entry == null) {
            entry = TaggedHolderNode(key)
            map.put(key, entry)
        } else {
            // The map already holds a node for an equal key, so the caller's key is passed to
            // offer() instead of being stored.
            key.offer()
        }
        // Unlink the entry and move it right after the head.
        entry.prev.next = entry.next
        entry.next.prev = entry.prev
        // For a freshly made node the unlink above touches only the node itself, so it must start
        // with prev and next pointing at itself. After relinking, head <-> A <-> B with B polled
        // becomes head <-> B <-> A.
        entry.next = (primary as TaggedHolderNode).next
        entry.prev = primary as TaggedHolderNode
        entry.prev.next = entry
        entry.next.prev = entry
        val values = entry.values
        // Pops from the end of the list: with values [x, y] the call returns y and leaves [x], so
        // each group hands values back newest first.
        val size = if (values != null) values.size else 0
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    /**
     * Turns a cache key into a hex string of its message digest, memoized in primary. The memo is
     * read and written in two separate lock sections, so two threads that miss at once both
     * compute the string and the second put stores the same value again.
     */
    fun getSafeKey(key: CacheKey): String? {
        var safeKey: String?
        synchronized(primary as ObjectPoolHolder) {
            safeKey = (primary as ObjectPoolHolder).get(key) as String?
        }
        if (safeKey == null) {
            // Borrows a digest holder from the pool; the finally block returns it even when
            // updateDiskCacheKey or digest throws.
            val holder = (secondary as SharedPool).acquire() as DigestHolder
            try {
                key.updateDiskCacheKey(holder.messageDigest)
                val bytes = holder.messageDigest.digest()
                // Hex-encode the digest into the shared buffer.
                val buffer = HexChars.buffer
                // The hex buffer is shared by all callers, so encoding and copying it into a
                // String must happen under its lock.
                synchronized(buffer) {
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexChars.digits
                        // High nibble first, then low: byte 0xA7 (-89) gives (-89 and 0xff) = 167,
                        // ushr 4 = 10, then -89 and 0xf = 7, so digits[10] and digits[7] are
                        // written.
                        buffer[index] = digits[(value and 0xff) ushr 4]
                        buffer[index + 1] = digits[value and 0xf]
                    }
                    // String(buffer) copies the whole buffer, so its length must be exactly twice
                    // the digest length for the result to hold only this digest.
                    safeKey = String(buffer)
                }
            } finally {
                (secondary as SharedPool).release(holder)
            }
        }
        // Writes the result back even on a memo hit, which refreshes that entry in the holder.
        synchronized(primary as ObjectPoolHolder) {
            (primary as ObjectPoolHolder).put(key, safeKey)
            return safeKey
        }
    }

    /**
     * Opens a camera through the CameraManager in primary; device callbacks arrive on the shared
     * handler and are passed on to the caller's executor by the wrapper.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        // Wraps the caller's callback so its events run on the given executor.
        val wrapper = ExecutorStateCallback(executor, callback)
        val managerState = secondary as CameraManagerState
        try {
            (primary as CameraManager).openCamera(cameraId, wrapper, managerState.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    /**
     * Pairs the input with the scheduler's current time, read in the TimeUnit held in primary, and
     * returns both with that unit in a Timed value.
     */
    override fun apply(input: Any?): Any {
        val ci = secondary as TaskScheduler
        val timeoutMillis = primary as TimeUnit
        val jitter = TaskScheduler.now(timeoutMillis)
        return Timed(input, jitter, timeoutMillis)
    }

    /**
     * Failure side of the future callback: kinds 0 and 3 log a failed downstream surface, kind 15
     * classifies a trigger-registration error, kind 20 handles a failed camera configuration, and
     * any other kind throws.
     */
    override fun onFailure(t: Throwable) {
        val kind = this.kind
        when (kind) {
            // A cancellation while the target mask equals 2 is logged at debug level and dropped;
            // any other failure is logged as a warning that names the target flags.
            0 -> {
                val target = (primary as OutputConfig).targets
                if (target == 2 && t is CancellationException) {
                    CameraLog.logDebug(3, "SurfaceProcessorNode")
                    return
                }
                CameraLog.logWarning("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ${FileUtils.describeCaptureFlags(target)}", t)
            }
            3 -> {
                val target = (primary as OutputConfig).targets
                if (target == 2 && t is CancellationException) {
                    CameraLog.logDebug(3, "DualSurfaceProcessorNode")
                    return
                }
                CameraLog.logWarning("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ${FileUtils.describeCaptureFlags(target)}", t)
            }
            // Kind 15: primary is the trigger envelope and secondary the measurement front end;
            // the error decides whether the envelope is retried at once, retried with back-off, or
            // dropped.
            15 -> {
                val envelope = primary as zzoh
                val gs = secondary as MeasurementFrontend
                // Runs on the front end's worker thread and clears the registering flag first, so
                // the next registration attempt is not blocked.
                gs.checkOnWorkerThread()
                gs.registering = false
                val app = gs.app as MeasurementApp
                val config = app.config
                val logger = app.logger
                // 1 = retriable, 2 = retry with back-off, 3 = drop the URI.
                var kind2 = 2
                // With the classification flag off, every error takes the back-off branch (2).
                if (config.isEnabled(null, MeasurementFlags.classifyTriggerErrors)) {
                    val message = t.message
                    gs.backgroundRestricted = false
                    kind2 = if (message != null) {
                        // For example, IllegalStateException("Background start not allowed") gives
                        // 1 and sets backgroundRestricted; a null message always gives 2.
                        if (t is IllegalStateException || message.contains("garbage collected") || t.javaClass.simpleName == "ServiceUnavailableException") {
                            if (message.contains("Background")) {
                                gs.backgroundRestricted = true
                            }
                            1
                        } else if (t !is SecurityException || message.endsWith("READ_DEVICE_CONFIG")) {
                            2
                        } else {
                            3
                        }
                    } else {
                        2
                    }
                }
                // Shifts 1, 2 and 3 onto the 0, 1 and else branches.
                when (kind2 - 1) {
                    0 -> {
                        MeasurementApp.checkLoggerReady(logger)
                        logger.warn.logWithExtra(MeasurementLogger.safeArg(app.identity().getAppId()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", MeasurementLogger.safeArg(t.toString()))
                        // Retriable errors reset the back-off and re-queue the envelope without
                        // scheduling a retry task.
                        gs.retryDelay = 1
                        gs.pendingTriggers().add(envelope)
                    }
                    1 -> {
                        gs.pendingTriggers().add(envelope)
                        // Once the delay passes the configured maximum it resets to 1 and nothing
                        // is scheduled, although the envelope stays queued.
                        if (gs.retryDelay > (MeasurementFlags.maxTriggerRetryDelay.get(null) as Int)) {
                            gs.retryDelay = 1
                            MeasurementApp.checkLoggerReady(logger)
                            logger.warn.logWithExtra(MeasurementLogger.safeArg(app.identity().getAppId()), "registerTriggerAsync failed. May try later. App ID, throwable", MeasurementLogger.safeArg(t.toString()))
                        } else {
                            MeasurementApp.checkLoggerReady(logger)
                            logger.warn.logFormatted("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLogger.safeArg(app.identity().getAppId()), MeasurementLogger.safeArg(gs.retryDelay.toString()), MeasurementLogger.safeArg(t.toString()))
                            val delay = gs.retryDelay
                            // The retry task is created once and reused for later back-offs.
                            if (gs.retryTask == null) {
                                gs.retryTask = DelayedTask(gs, app, 1)
                            }
                            gs.retryTask.schedule(delay * 1000L)
                            // Doubles the delay after scheduling: with a maximum of 8, retries run
                            // after 1, 2, 4 and 8 seconds, then the delay reaches 16 and resets to
                            // 1.
                            gs.retryDelay += gs.retryDelay
                        }
                    }
                    else -> {
                        MeasurementApp.checkLoggerReady(logger)
                        logger.error.logWithExtra(MeasurementLogger.safeArg(app.identity().getAppId()), "registerTriggerAsync failed. Dropping URI. App ID, Throwable", t)
                        // Dropping still records the URI through sendUriSources, then moves on to
                        // the next trigger.
                        sendUriSources()
                        gs.retryDelay = 1
                        gs.registerNextTrigger()
                    }
                }
            }
            // Kind 20: secondary is the camera controller and primary the capture session whose
            // configuration failed.
            20 -> {
                // A closed surface is routed to the attached session that owns it and does not
                // move the camera into an error state.
                if (t is SurfaceClosedException) {
                    val camera2 = secondary as CameraController
                    val closedSurface = t.a
                    var foundState: SessionSetup? = null
                    val states = camera2.attachState.getAttachedSessions() as Collection<SessionSetup>
                    for (state in states) {
                        if (state.getSurfaces().contains(closedSurface)) {
                            foundState = state
                            break
                        }
                    }
                    if (foundState != null) {
                        val owner = secondary as CameraController
                        val task = CameraExecutors.mainThreadExecutor()
                        val listener = foundState.errorListener
                        if (listener != null) {
                            val diag = Throwable()
                            owner.debugLog("Posting surface closed")
                            // Posts the owning session's error listener to the main thread; if no
                            // session owns the surface, or it has no listener, the error is
                            // dropped.
                            task.execute(IndexedRunnable(24, listener, foundState))
                            return
                        }
                    }
                    return
                }
                if (t is CancellationException) {
                    (secondary as CameraController).debugLog("Unable to configure camera cancelled")
                    return
                }
                // Only while the internal state is 10 does the failure move the camera into an
                // error state with StateError(4, t).
                if ((secondary as CameraController).internalState == 10) {
                    (secondary as CameraController).doAuth(10, StateError(4, t), true)
                }
                CameraLog.logException("Camera2CameraImpl", "Unable to configure camera ${secondary as CameraController}", t)
                val camera2 = secondary as CameraController
                // Resets only when the failed session is still the current one, compared by
                // identity, so a newer session is not torn down by an old failure.
                if (camera2.captureSession === primary as CaptureSessionHolder?) {
                    camera2.resetCaptureSession()
                }
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
        }
    }

    /**
     * Success side of the future callback, branching on kind the same way onFailure does.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val surfaceOutput = result as ProcessorSurfaceOutput
                val execution = secondary as SharedPool
                try {
                    val processor = execution.owner as SurfaceProcessorInternal
                    processor.onOutputSurface(surfaceOutput)
                } catch (exception: ProcessingException) {
                    CameraLog.logException("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", exception)
                }
            }
            // Kind 1: primary holds the instance id and secondary the cached token, which may be
            // null.
            1 -> {
                val instanceId = primary as FirebaseInstanceId
                val cachedToken = secondary as CachedToken?
                val apiResponse = result as TokenResult
                val token = apiResponse.token
                // Listeners are told only when there is no cached token or the new token differs,
                // so an unchanged token notifies no one.
                if (cachedToken == null || !token.equals(cachedToken.token)) {
                    val listeners = instanceId.h
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val registration = listeners[index] as com.google.firebase.messaging.k
                        index++
                        val messaging = registration.a
                        FirebaseMessaging.l
                        messaging.h(token)
                    }
                }
                return
            }
            3 -> {
                val surfaceOutput = result as ProcessorSurfaceOutput
                val execution = secondary as DualNodeHolder
                try {
                    val processor = execution.processor as DualSurfaceProcessor
                    processor.onOutputSurface(surfaceOutput)
                } catch (exception: ProcessingException) {
                    CameraLog.logException("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", exception)
                }
            }
            // Kind 15 success: records the URI, clears the registering flag, resets the back-off
            // to 1 and starts the next trigger.
            15 -> {
                val envelope = primary as zzoh
                val gs = secondary as MeasurementFrontend
                gs.checkOnWorkerThread()
                sendUriSources()
                gs.registering = false
                gs.retryDelay = 1
                val logger = (gs.app as MeasurementApp).logger
                MeasurementApp.checkLoggerReady(logger)
                logger.verbose.log(envelope.a, "Successfully registered trigger URI")
                gs.registerNextTrigger()
            }
            20 -> {
                // Moves from state 10 to 11 only while the availability state is 2 and the
                // controller is still in state 10, so a state that has already changed is left
                // alone.
                if ((secondary as CameraController).availability.getState() == 2 && (secondary as CameraController).internalState == 10) {
                    (secondary as CameraController).setState(11)
                }
            }
            else -> {
                // A result code of 3 fails this check with the "provided twice" message; any other
                // code goes on to release the texture held in primary.
                Checks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResult).code != 3)
                CameraLog.logDebug(3, "TextureViewImpl")
                (primary as SurfaceTexture).release()
                // Clears the renderer's pending-release reference once the texture is released.
                val parentCompanion = secondary as TextureCallbackOwner
                val nonNullUpdateOrder = parentCompanion.renderer
                if (nonNullUpdateOrder.pendingRelease != null) {
                    nonNullUpdateOrder.pendingRelease = null
                }
            }
        }
    }

    /**
     * Adds value to the group for key, creating the group at the tail, just before the head, when
     * the key is new.
     */
    fun putValue(key: PoolKey, value: Any?) {
        val map = secondary as HashMap<PoolKey, TaggedHolderNode>
        var entry = map[key]
        // A new group goes to the least-recent end, so evictOldest reaches it before any group
        // that pollLastValue has moved forward.
        if (entry == null) {
            entry = TaggedHolderNode(key)
            entry.prev = entry
            val node = primary as TaggedHolderNode
            // Splices the node between the old tail and the head: head <-> A becomes head <-> A
            // <-> N.
            entry.prev = node.prev
            entry.next = node
            node.prev = entry
            entry.prev.next = entry
            map.put(key, entry)
        } else {
            key.offer()
        }
        // The values list is created lazily on the first put for a group.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        // Appends at the end, so pollLastValue and evictOldest return the value put most recently
        // for a key.
        entry.values!!.add(value)
    }

    /**
     * Registers an availability callback with the CameraManager through a wrapper that delivers
     * its events on the given executor; a null executor is rejected before anything is registered.
     */
    fun registerAvailabilityCallback2(executor: Executor?, callback: CameraManager.AvailabilityCallback?) {
        if (executor == null) {
            throw IllegalArgumentException("executor was null")
        }
        val cameraManager = secondary as CameraManagerState
        // Keeps one wrapper per callback under the map's lock, so repeated registration reuses it
        // and unregisterAvailabilityCallback2 can find it.
        val wrapper = synchronized(cameraManager.callbackWrappers) {
            var existing = cameraManager.callbackWrappers[callback] as ExecutorAvailabilityCallback?
            if (existing == null) {
                existing = ExecutorAvailabilityCallback(executor, callback)
                cameraManager.callbackWrappers.put(callback, existing)
            }
            existing
        }
        // Registers with the shared handler from the manager state, the same handler openCamera
        // uses.
        val manager = primary as CameraManager
        manager.registerAvailabilityCallback(wrapper, cameraManager.handler)
    }

    /**
     * Frees the kind-11 lock from acquireCrossProcessLock: the lock is released before its channel
     * is closed, and an IOException from either step is logged and ignored.
     */
    fun releaseLock() {
        val context = this
        try {
            (context.secondary as FileLock).release()
            (context.primary as FileChannel).close()
        } catch (exception: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
        }
    }

    /**
     * Removes the token for this id under the same monitor as containsId and getBackState.
     */
    fun getEntry(id: WorkGenerationalId): StartStopToken {
        synchronized(secondary!!) {
            return (primary as TokenStore).removeToken(id)
        }
    }

    /**
     * Walks from the tail (head.prev) toward the head and returns the newest value of the first
     * group that has one; empty groups met on the way are unlinked, removed from the map and their
     * keys offered.
     */
    fun evictOldest(): Any? {
        var current = (primary as TaggedHolderNode).prev
        while (current != primary as TaggedHolderNode) {
            val key = current.key
            val pending = current.values
            val pendingSize = if (pending != null) pending.size else 0
            var created: Any? = null
            // With tail C empty and B holding [x], C is dropped and x returned with B kept; when
            // every group is empty the map ends up empty and the method returns null.
            if (pendingSize > 0) {
                created = pending!!.removeAt(pendingSize - 1)
            }
            if (created != null) {
                return created
            }
            // The unlinked node keeps its own prev pointer, which the step below follows to the
            // next older group.
            current.prev.next = current.next
            current.next.prev = current.prev
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as PoolKey).offer()
            current = current.prev
        }
        return null
    }

    /**
     * Kind 10 prints the groups from most recent to least recent with their value counts; every
     * other kind uses the default toString.
     */
    override fun toString(): String {
        when (kind) {
            10 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as TaggedHolderNode
                var node = head.next
                var hasEntries = false
                while (node != head) {
                    builder.append('{')
                    builder.append(node.key)
                    builder.append(':')
                    val values = node.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    node = node.next
                    hasEntries = true
                }
                // Strips the trailing ", ": keys a with 2 values and b with none print
                // "GroupedLinkedMap( {a:2}, {b:0} )", and an empty map prints "GroupedLinkedMap(
                // )".
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Finds the sample buffer for a track type; primary holds the track types and secondary the
     * buffers at the same indices.
     */
    fun trackOutputFor(type: Int): TrackOutput {
        var index = 0
        while (true) {
            val types = primary as IntArray
            if (index >= types.size) {
                break
            }
            // The first matching index wins, so a duplicated type always maps to its earliest
            // buffer.
            if (type == types[index]) {
                return (secondary as Array<SampleBuffer>)[index]
            }
            index++
        }
        // An unmatched type is logged and gets a discarding output, so its samples are dropped
        // instead of raising an error.
        MediaLog.warn("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return DiscardingTrackOutput()
    }

    /**
     * Removes the wrapper stored for callback under the map's lock and unregisters it from the
     * CameraManager.
     */
    fun unregisterAvailabilityCallback2(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: ExecutorAvailabilityCallback?
        if (callback != null) {
            val managerState = secondary as CameraManagerState
            wrapper = synchronized(managerState.callbackWrappers) {
                managerState.callbackWrappers.remove(callback) as ExecutorAvailabilityCallback?
            }
        } else {
            wrapper = null
        }
        // Sets disabled under the wrapper's own lock before unregistering.
        if (wrapper != null) {
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    /**
     * Maps CONTROL_AWB_STATE onto the matching AwbState; a missing key gives UNKNOWN silently, an
     * unrecognized value gives UNKNOWN with an error log.
     */
    override fun getAwbState(): AwbState {
        val captureResult = secondary as CaptureResult
        val awbState = captureResult.get(CaptureResult.CONTROL_AWB_STATE)
        if (awbState == null) {
            return AwbState.UNKNOWN
        }
        when (awbState) {
            0 -> return AwbState.INACTIVE
            1 -> return AwbState.METERING
            2 -> return AwbState.CONVERGED
            3 -> return AwbState.LOCKED
            else -> {
                CameraLog.logError("C2CameraCaptureResult", "Undefined awb state: $awbState")
                return AwbState.UNKNOWN
            }
        }
    }

    /**
     * Maps CONTROL_AE_STATE onto AeState with the same missing and unknown handling as
     * getAwbState.
     */
    override fun getAeState(): AeState {
        val captureResult = secondary as CaptureResult
        val aeState = captureResult.get(CaptureResult.CONTROL_AE_STATE)
        if (aeState == null) {
            return AeState.UNKNOWN
        }
        when (aeState) {
            0 -> return AeState.INACTIVE
            // PRECAPTURE (5) is reported as SEARCHING together with SEARCHING (1).
            5, 1 -> return AeState.SEARCHING
            2 -> return AeState.CONVERGED
            3 -> return AeState.LOCKED
            4 -> return AeState.FLASH_REQUIRED
            else -> {
                CameraLog.logError("C2CameraCaptureResult", "Undefined ae state: $aeState")
                return AeState.UNKNOWN
            }
        }
    }

    override fun getCaptureResult(): CaptureResult {
        return secondary as CaptureResult
    }

    /**
     * Maps CONTROL_AF_STATE onto AfState with the same missing and unknown handling as the other
     * state getters.
     */
    override fun getAfState(): AfState {
        val captureResult = secondary as CaptureResult
        val afState = captureResult.get(CaptureResult.CONTROL_AF_STATE)
        if (afState == null) {
            return AfState.UNKNOWN
        }
        when (afState) {
            0 -> return AfState.INACTIVE
            // PASSIVE_SCAN (1) and ACTIVE_SCAN (3) both report SCANNING.
            1, 3 -> return AfState.SCANNING
            2 -> return AfState.PASSIVE_FOCUSED
            4 -> return AfState.LOCKED_FOCUSED
            5 -> return AfState.LOCKED_NOT_FOCUSED
            6 -> return AfState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.logError("C2CameraCaptureResult", "Undefined af state: $afState")
                return AfState.UNKNOWN
            }
        }
    }

    /**
     * Returns the tag bundle in primary.
     */
    override fun getConfig(): TagBundle {
        return primary as TagBundle
    }

    /**
     * Starts a zoom animation toward the current value minus delta, replacing any animation still
     * running; deltas at or below the minimum threshold, converted to pixels with density, are
     * ignored.
     */
    fun animateZoomTo(delta: Float, density: Density, scope: TaskScope) {
        if (delta <= density.toPixels(Thresholds.minimum)) return
        val snapshot = SnapshotScope.currentSnapshot()
        val observer = snapshot?.readObserver()
        // Enters the current snapshot so the value read below is observed; the finally block
        // restores the snapshot and its read observer even if a step throws.
        val txId = SnapshotScope.enter(snapshot)
        try {
            // With a current zoom of 2.5 and a delta of 1.0, the new target is 1.5.
            val currentZoom = (((secondary as AnimState).valueState as ValueState).value as Number).toFloat()
            (primary as LaunchedJob?)?.cancel(null)
            val sec = secondary as AnimState
            // A running animation is continued from its state toward the new target; an idle one
            // is replaced by a fresh state at -delta.
            secondary = if (sec.isRunning) {
                AnimationHelpers.copyState(sec, currentZoom - delta, 0.0f, 30)
            } else {
                AnimState(AnimationHelpers.floatConverter, -delta, null, 60)
            }
            // Keeps the launched job in primary so the next call can cancel it.
            primary = Launcher.launch(scope, null, null, androidx.lifecycle.b_2(this, null, 22), 3)
        } finally {
            SnapshotScope.restore(snapshot, txId, observer)
        }
    }

    /**
     * Maps the internal camera state and optional error to a public CameraState and posts it to
     * the LiveData in secondary only when it differs from the current value.
     */
    fun updateCameraState(state: InternalState, error: StateError?) {
        val status = when {
            // An error with code 8 overrides every internal state and gives code 5.
            error != null && error.code == 8 -> CameraState(5, error)
            else -> when (state.ordinal) {
                0 -> CameraState(5, error)
                2 -> CameraState(5, error)
                1 -> CameraState(4, error)
                4 -> CameraState(4, error)
                // Ordinal 3 depends on the registry: if any registered camera is CLOSING the
                // result is code 2, otherwise code 1, and any error passed in is dropped in both
                // cases.
                3 -> {
                    val registry = primary as CameraRegistry
                    var hasClosing = false
                    synchronized(registry.lock) {
                        val iter = registry.registrations.values.iterator()
                        while (iter.hasNext()) {
                            if ((iter.next() as CameraRegistration).state == InternalState.CLOSING) {
                                hasClosing = true
                                break
                            }
                        }
                    }
                    if (hasClosing) CameraState(2, null) else CameraState(1, null)
                }
                5 -> CameraState(2, error)
                6, 7 -> CameraState(3, error)
                else -> throw IllegalStateException("Unknown internal camera state: $state")
            }
        }
        status.toString()
        Objects.toString(state)
        Objects.toString(error)
        CameraLog.logDebug(3, "CameraStateMachine")
        // Compares by equals with the LiveData's current value, so repeating a state sends
        // observers nothing.
        val current = (secondary as androidx.lifecycle.MutableLiveData<Any>).d()
        if (current != status) {
            status.toString()
            CameraLog.logDebug(3, "CameraStateMachine")
            (secondary as androidx.lifecycle.MutableLiveData<Any>).k(status)
        }
    }

    /**
     * Returns normally only when the key has no group or its group is an empty ObjectList; a
     * non-empty group always ends in an exception.
     */
    fun validateStateKey(key: StateKey) {
        val group = (secondary as BufferedHolder).get(key)
        if (group != null) {
            if (group !is ObjectList) throw ClassCastException()
            val items = group.content
            if (group.size > 0) {
                if (items[0] == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }
                throw ClassCastException()
            }
        }
    }

    companion object {
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): TaggedHolder? {
            // Every process of the app resolves the same file name, which is what makes the lock
            // shared across processes.
            val lockFile = File(context.filesDir, "generatefid.lock")
            var raf: RandomAccessFile? = null
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                raf = RandomAccessFile(lockFile, "rw")
                channel = raf.channel
                // lock() blocks until no other process holds the file, then the holder is returned
                // as kind 11 for releaseLock.
                lock = channel.lock()
                return TaggedHolder(11, channel, lock, false)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (th: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // On any failure the lock and channel are released and closed where present, with
            // further IOExceptions ignored.
            try {
                lock?.release()
            } catch (e: IOException) {
            }
            try {
                channel?.close()
            } catch (e: IOException) {
            }
            // Callers must handle null, which means the lock was not acquired.
            return null
        }
    }
}
