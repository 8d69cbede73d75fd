/*
 * Routes callbacks from many libraries and app components into one adapter. Each interface method
 * casts the stored target to the type it expects and forwards the call to it. Methods that serve
 * several purposes branch on the kind number fixed at construction. Kind and target never change
 * after construction, so a caller must pair a kind with a target of the matching type, or the cast
 * in the chosen branch throws ClassCastException. The camera shutdown branch, the observer removal
 * and the frame counter each touch shared state only while holding a lock.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.credentials.playservices.controllers.CreateRestoreCredential.CredentialProviderCreateRestoreCredentialController
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.PlaybackException
import app.analytics.AnalyticsEventTime
import app.analytics.DeferredAction
import app.analytics.PlaybackStatsTracker
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import app.camera.CameraSession
import app.camera.FrameAnalyzer
import app.camera.FrameReader
import app.camera.ImageFrame
import app.cameracore.CameraHandle
import app.cameracore.ImageAvailableListener
import app.cameracore.ImageSource
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.completer.ServiceConnector
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.futures.ImmediateFutures
import com.google.common.util.concurrent.ListenableFuture
import app.listeners.SuccessListener
import app.listeners.TaskContinuation
import app.player.SurfaceListener
import app.refresh.RefreshListener
import app.requests.RequestCompleteListener
import app.runnables.RunnableTask
import app.seeking.IndexSeeker
import app.seeking.SampleTable
import app.services.ServiceConnectorFactory
import app.snapshot.SnapshotRegistry
import app.tasks.TaskResults
import androidx.media3.common.text.CueGroup
import app.util.ListenerEvent
import app.util.MathUtil
import app.work.TaskCallable
import com.braintreepayments.api.core.BraintreeClient
import com.braintreepayments.api.core.Configuration
import com.braintreepayments.api.core.ConfigurationCallback
import com.braintreepayments.api.datacollector.DataCollectorCallback
import com.braintreepayments.api.datacollector.DataCollectorResult
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment
import java.util.concurrent.ScheduledFuture

/**
 * Shared callback object; [kind] selects which behaviour a multi-purpose callback runs.
 */
class CallbackAdapter(val kind: Int, val target: Any?) :
    SuccessListener,
    TaskContinuation,
    ServiceConnector,
    ConfigurationCallback,
    Predicate<Any?>,
    LoginClient.OnCompletedListener,
    ImageRequest.Callback,
    OnCompleteListener<Any?>,
    RefreshListener,
    FragmentResultListener,
    ServiceConnectorFactory,
    DataCollectorCallback,
    FrameAnalyzer,
    ImageAvailableListener,
    IndexSeeker,
    ListenerEvent {

    /**
     * Builds the adapter for a playback error with kind 29. Kind 29 matches none of the numbered
     * branches in invoke, so invoke falls to its else branch and stores the error on a
     * PlaybackStatsTracker listener. The event time is not kept.
     */
    constructor(eventTime: AnalyticsEventTime, error: PlaybackException) : this(29, error)

    override fun onImageAvailable(source: ImageSource) {
        val reader = target as FrameReader
        // Counts the frame under the reader's lock before handing it on, so pendingFrames already
        // includes this frame while onFrame runs. The lock is released first, so onFrame runs
        // without holding it.
        synchronized(reader.lock) {
            reader.pendingFrames++
        }
        reader.onFrame(source)
    }

    /**
     * Passes the frame unchanged to the wrapped analyzer and ignores kind.
     */
    override fun analyze(frame: ImageFrame) {
        (target as FrameAnalyzer).analyze(frame)
    }

    /**
     * Works as a predicate over cache keys: the target Uri and the candidate key go to
     * ImagePipeline.a, and its Boolean answer is the predicate's result.
     */
    override fun apply(cacheKey: Any?): Boolean {
        return ImagePipeline.a(target as Uri, cacheKey as CacheKey)
    }

    /**
     * Forwards the fragment result with the arguments in a different order, key before bundle.
     */
    override fun b(bundle: Bundle, key: String) {
        BaseActivity.onFragmentResult(target as BaseActivity, key, bundle)
    }

    /** Removes the first registration of the observer held in [target]. */
    fun dispose() {
        val observer = target as Function2<*, *, *>
        // Replaces the list instead of editing it: minus builds a new list without the first
        // occurrence of the observer. The assignment happens under the registry lock, so another
        // thread doing the same read-and-replace under that lock cannot lose an update. If the
        // observer was registered twice, one registration remains. If it was never registered, an
        // equal list is stored.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = (SnapshotRegistry.applyObservers as Iterable<Any?>).minus(observer)
        }
    }

    override fun indexForTimeUs(timeUs: Long): Long {
        val table = target as SampleTable
        // Converts microseconds to a sample index by multiplying by the sample rate before
        // dividing by one million, which keeps sub-second precision. The result is then clamped to
        // the table's index range. Example: a rate of 44100 and 250000 us give 11025. With 5000
        // samples, 1000000 us gives 44100, which clamps to 4999. Negative times clamp to 0.
        return MathUtil.clamp(timeUs * table.sampleRate / 1000000L, 0L, table.sampleCount - 1L)
    }

    /**
     * Kind 0 returns the Task made by the callable, so the continuation chain waits on that task.
     * Every other kind runs the runnable synchronously and continues with an already completed
     * task whose result is null.
     */
    override fun then(task: Task<*>): Any? {
        when (kind) {
            0 -> {
                return (target as TaskCallable).call() as Task<*>
            }

            else -> {
                (target as Runnable).run()
                return TaskResults.completed(null)
            }
        }
    }

    /**
     * Delivers the fixed target value to one listener. Kind picks which Player.Listener callback
     * receives it, so repeated calls deliver the same value again.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            23 -> {
                val info = target as MediaMetadata
                (listener as Player.Listener).onMediaInfoChanged(info)
            }

            24 -> {
                val settings = target as PlaybackParameters
                (listener as Player.Listener).onPlaybackSettingsChanged(settings)
            }

            25 -> {
                val cues = target as CueGroup
                (listener as Player.Listener).onCuesChanged(cues)
            }

            // Kind 26 does not deliver the target itself. It reads the player's media info at call
            // time, so each listener sees the value current when it is notified.
            26 -> {
                val surfaceListener = target as SurfaceListener
                (listener as Player.Listener).onMediaInfoChanged(surfaceListener.player.mediaInfo)
            }

            27 -> {
                val tracks = target as Tracks
                (listener as Player.Listener).onTracksChanged(tracks)
            }

            else -> {
                // Every kind other than 23 to 27, including 29 from the secondary constructor,
                // treats the listener as a PlaybackStatsTracker and records the error on it.
                val error = target as PlaybackException
                (listener as PlaybackStatsTracker).playbackError = error
            }
        }
    }

    /**
     * Acts as a CallbackToFutureAdapter resolver: the returned string only labels the future, and
     * the completer decides its result.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any? {
        when (kind) {
            3 -> {
                val listener = target as RequestCompleteListener
                // Kind 3 stores the completer on the listener, which then becomes responsible for
                // completing the future.
                listener.completer = completer
                return "RequestCompleteListener[$listener]"
            }

            else -> {
                val session = target as CameraSession
                // Shuts the controller down before the repository lock is taken, so this happens
                // before any camera release starts.
                session.controller.shutdown()
                val repository = session.cameraRepository
                val future: ListenableFuture<*> = synchronized(repository.lock) {
                    // With no cameras open, a deinit already in progress is reused; otherwise an
                    // already completed future lets shutdown finish at once.
                    if (repository.cameras.isEmpty()) {
                        repository.deinitFuture ?: ImmediateFutures.COMPLETED
                    } else {
                        var deinit = repository.deinitFuture
                        // Keeps at most one deinit future per repository: a repeated shutdown
                        // while cameras remain reuses the existing future instead of creating
                        // another completer.
                        if (deinit == null) {
                            deinit = CallbackToFutureAdapter.getFuture(DeferredAction(7, repository))
                            repository.deinitFuture = deinit
                        }
                        // Records the cameras as releasing before their releases start. Each
                        // release future gets a listener carrying the repository and that camera,
                        // run on the direct executor, i.e. on whichever thread completes the
                        // release. The map is then emptied.
                        repository.releasingCameras.addAll(repository.cameras.values)
                        for (camera in repository.cameras.values as Collection<CameraHandle>) {
                            camera.release().addListener(RunnableTask(20, repository, camera), CameraXExecutors.directExecutor())
                        }
                        repository.cameras.clear()
                        deinit
                    }
                }
                // Ties completion of the whole shutdown to the deinit future: its listener gets
                // the session and completer and runs on the session executor, after the repository
                // lock is released.
                future.addListener(RunnableTask(2, session, completer), session.executor)
                return "CameraX shutdownInternal"
            }
        }
    }

    /**
     * No branch examines the task's outcome. Kind 9 forwards the target Intent and kind 10 calls
     * into the target's field. Every other kind cancels the stored scheduled future without
     * interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            9 -> {
                com.google.firebase.messaging.d0_2.b(target as Intent)
            }

            10 -> {
                (target as com.google.firebase.messaging.f0_2).b.d(null)
            }

            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun onDataCollectorResult(result: DataCollectorResult) {
        BaseCartOrderConfirmationFragment.onDataCollected(target as BaseCartOrderConfirmationFragment, result)
    }

    /**
     * Kind 14 refreshes a browser fragment; every other kind casts the target to an order detail
     * fragment.
     */
    override fun onRefresh() {
        when (kind) {
            14 -> {
                BaseLightBrowserFragment.onSwipeRefresh(target as BaseLightBrowserFragment)
            }

            else -> {
                BaseOrderDetailFragment.onSwipeRefresh(target as BaseOrderDetailFragment)
            }
        }
    }

    /**
     * Forwards the configuration and the error together, either possibly null, leaving their
     * handling to the client's helper.
     */
    override fun onResult(configuration: Configuration?, error: Exception?) {
        BraintreeClient.b(target as BraintreeClient, configuration, error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // Passes the success result, together with the function held in target, to the credential
        // controller's static helper.
        CredentialProviderCreateRestoreCredentialController.`$r8$lambda$PWpXC_WFflJN10L7fjRfjhOx76g`(
            target as Function1<Any?, Unit>,
            result
        )
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.j(target as LoginFragment, result)
    }
}
