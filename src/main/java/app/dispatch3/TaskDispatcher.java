/*
 * Runs one of many small jobs, chosen by the integer type, against a single target object that is
 * cast to whatever class that job needs. The type and the target must agree, or run fails with a
 * ClassCastException; any type without its own case treats the target as a PendingUpdate. The jobs
 * include completing or cancelling futures, updating a bandwidth estimator after a network change,
 * and releasing a wake lock. Others step every spring animation by one frame and repost
 * themselves, load the emoji typeface, deliver player messages and look for content-capture
 * changes. Most jobs read or write the target's shared fields, and several do so under the
 * target's own lock.
 */
package app.dispatch3;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Choreographer;

import androidx.media3.exoplayer.ExoPlaybackException;

import com.amazonaws.waf.mobilesdk.h.findFromException;

import app.analytics.EventAction;
import app.analytics.EventCollector;
import app.analytics.EventInvoker;
import app.audio.AudioManagers;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import app.bandwidth.BandwidthListener;
import androidx.media3.exoplayer.upstream.SlidingPercentile;
import app.camera.CameraController;
import app.camera.StateWatcher;
import app.collection.DelayMap;
import app.collection.IntSetData;
import app.compose.HostView;
import app.compose.OwnerView;
import app.contentcapture.CaptureEvent;
import app.contentcapture.CaptureEventType;
import app.contentcapture.ContentCaptureTracker;
import app.emoji.FontLoader;
import app.emojidata.EmojiMetadata;
import androidx.core.provider.FontsContractCompat.FontInfo;
import app.frame.FrameSource;
import app.future.CancelHandle;
import app.future.SettableResult;
import app.imaging.ImageCallback;
import app.layout.PendingUpdate;
import app.list.OverlayView;
import app.list.RefreshController;
import app.list.UpdateLoop;
import app.media.ListenerGroup;
import app.media.LooperDispatcher;
import androidx.media3.common.util.Log;
import app.media.MediaUtil;
import app.media.NetworkTypeUpdate;
import app.media.StateCallback;
import app.media.StateUpdater;
import app.metadata.MetadataFactory;
import app.motion.FrameAnimationScheduler;
import app.motion.FrameCallbackAdapter;
import app.motion.SpringModel;
import app.motion.SpringMotion;
import app.pager.PageNode;
import app.pager.PageSwitchController;
import app.pager.PagerEvents;
import app.pager.PagerHost;
import app.pager.SettleListener;
import app.physics.MotionState;
import app.pipeline.CaptureSession;
import app.player.PlayerImpl;
import androidx.media3.exoplayer.PlayerMessage;
import app.player.PlayerSession;
import app.power.WakeLockHolder;
import app.checkout.compose.ContentSyncController;
import app.session.PlaybackFlags;
import app.session.PlaybackMonitor;
import androidx.core.graphics.TypefaceCompatUtil;
import app.support.LoadCallback;
import app.support.MetadataReader;
import app.support.TextUtil;
import app.support.TraceNames;
import app.support.TypefaceFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import app.trace.TraceReflection;
import app.typeface.TypefaceCompatHolder;
import app.usecase.FrameProcessor;
import app.usecase.ImageCallbackHolder;
import app.usecase.PendingFrame;
import app.usecase.PreviewUseCase;

import io.SyncTask;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;

public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch of run and decides which class target is cast to, so the two fields are
     * only meaningful as a pair.
     */
    public final int type;
    public final Object target;

    /**
     * General form: the caller must pass a target of the class that the chosen case casts to, for
     * example a FrameAnimationScheduler for 7 or a RequestState for 0.
     */
    public TaskDispatcher(final int value, final Object target) {
        this.type = value;
        this.target = target;
    }

    /**
     * The int argument is ignored; the type is always 11, which sends analytics event 1034 through
     * the player's collector.
     */
    public TaskDispatcher(final PlayerImpl player, final int value) {
        this.type = 11;
        this.target = player;
    }

    /**
     * The player argument is not stored; only the message is kept, and type 12 delivers it when
     * run.
     */
    public TaskDispatcher(final PlayerImpl player, final PlayerMessage message) {
        this.type = 12;
        this.target = message;
    }

    /**
     * Returns at once, with no cleanUp, when the loader has no callback at that moment. Otherwise
     * it fetches the font, builds a typeface and emoji metadata, and reports either onLoaded or
     * onFailed to the callback. cleanUp runs after both outcomes.
     */
    private final void loadEmojiTypeface() {
        final FontLoader loader = (FontLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        // Catching Throwable here sends every failure, including the RuntimeExceptions thrown
        // below, to onFailed instead of out of run.
        Throwable error;
        try {
            final FontInfo font = loader.fetchFont();
            final int resultCode = font.resultCode;
            // For code 2 this only takes and releases the loader's lock; the nonzero check right
            // after still turns it into a failure.
            if (resultCode == 2) {
                synchronized (loader.lock) {}
            }
            // Any nonzero result code counts as a failure, so only code 0 goes on to building the
            // typeface.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            final EmojiMetadata metadata;
            try {
                // Read only through the TraceReflection holder; the value is not used afterwards.
                final Method traceMethod = TraceReflection.traceMethod;
                // The three trace sections nest, and each beginSection has its endSection in a
                // finally, so the sections stay balanced even when building throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final MetadataFactory factory = loader.metadataFactory;
                final Context context = loader.context;
                // getClass here only forces a NullPointerException when the loader has no metadata
                // factory; the factory is not used further.
                factory.getClass();
                final FontInfo[] fonts = new FontInfo[] { font };
                final TypefaceFactory typefaceFactory = TypefaceCompatHolder.impl;
                Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                final Typeface typeface;
                try {
                    // The single fetched font is wrapped in a one-element array, and 0 is passed
                    // as the style argument.
                    typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // Maps the font file behind the fetched uri; a null buffer or a null typeface
                // fails the load with "Unable to open file.".
                final MappedByteBuffer buffer = TypefaceCompatUtil.mapFile(loader.context, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, so a callback removed while the font
            // loaded gets nothing and the result is dropped.
            synchronized (loader.lock) {
                final LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            // The return skips the failure block below, so cleanUp runs exactly once on success.
            loader.cleanUp();
            return;
        } catch (Throwable e) {
            error = e;
        }
        // Failure path, which is reached only through the catch: the callback is read under the
        // lock the same way, and cleanUp still follows.
        synchronized (loader.lock) {
            final LoadCallback callback = loader.callback;
            if (callback != null) {
                callback.onFailed(error);
            }
        }
        loader.cleanUp();
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Completes the pending cancel handle with null, then clears it, so running the same
            // job twice completes it only once.
            case 0: {
                final RequestState requestState = (RequestState) this.target;
                final CancelHandle pendingCancel = requestState.pendingCancel;
                if (pendingCancel != null) {
                    pendingCancel.complete(null);
                    requestState.pendingCancel = null;
                }
                return;
            }
            case 1: {
                final NetworkTypeUpdate update = (NetworkTypeUpdate) this.target;
                // The listener is reached through listenerRef; when get returns null the update is
                // dropped without touching the estimator.
                final BandwidthListener listener = (BandwidthListener) update.listenerRef.get();
                if (listener != null) {
                    final int networkType = update.observer.getNetworkType();
                    final DefaultBandwidthMeter estimator = listener.estimator;
                    synchronized (estimator) {
                        final int previousType = estimator.networkType;
                        // Acts only when the estimator has no network type yet (0) or resets on
                        // change, and either the type changed or no country code is known.
                        // Example: previous 0, new 2 acts; previous 2, new 2 with a known country
                        // code does nothing.
                        if ((previousType == 0 || estimator.resetOnNetworkTypeChange)
                                && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // For types 1, 0 and 8 only the new type is stored; the estimate,
                            // sample and window below are left as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (estimator.countryCode == null) {
                                    final Context context = estimator.context;
                                    final String info = MediaUtil.INFO;
                                    String countryCode;
                                    TelephonyManager manager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO when a
                                    // context, the phone service and a non-empty ISO are all
                                    // available; otherwise it falls back to the default locale's
                                    // country.
                                    if (context != null
                                            && (manager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = manager.getNetworkCountryIso())) {
                                        countryCode = TextUtil.normalizeCountryCode(networkCountryIso);
                                    } else {
                                        countryCode = TextUtil.normalizeCountryCode(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = countryCode;
                                }
                                // The estimate is reset to the initial bitrate for the new type
                                // before the open sample is reported, so the report carries that
                                // new estimate.
                                estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                                // getClass is only a null check on the clock; the time itself is
                                // read from SystemClock.elapsedRealtime directly.
                                estimator.clock.getClass();
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Elapsed time counts only while transfers are active; otherwise
                                // the sample is reported with 0 ms. The difference is cast to int.
                                final int sampleElapsedMs = estimator.activeTransfers > 0
                                        ? (int) (elapsedRealtime - estimator.sampleStartMs) : 0;
                                estimator.reportSample(estimator.sampleBytes, sampleElapsedMs, estimator.bitrateEstimate);
                                // Starts a fresh sample at this instant and zeroes the byte and
                                // time totals, so later estimates are built only from traffic
                                // after the change.
                                estimator.sampleStartMs = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalBytes = 0L;
                                estimator.totalElapsedMs = 0L;
                                // Empties the sliding percentile window and resets its order,
                                // index and weight, so no sample from the old network type
                                // survives.
                                final SlidingPercentile window = estimator.sampleWindow;
                                window.samples.clear();
                                window.sortOrder = -1;
                                window.nextIndex = 0;
                                window.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                final WakeLockHolder holder = (WakeLockHolder) this.target;
                // The wake lock is released under the holder's monitor, and a null lock is
                // skipped. The holder's field is not cleared here.
                synchronized (holder) {
                    final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.wakeLock;
                    if (wakeLock != null) {
                        wakeLock.release();
                    }
                }
                return;
            }
            case 3:
                findFromException.c((findFromException) this.target);
                return;
            case 4: {
                // Raises the calling thread's priority to -3 before running the wrapped runnable;
                // the priority is not restored when it returns.
                final Runnable runnable = (Runnable) this.target;
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            }
            case 5: {
                final FrameProcessor processor = (FrameProcessor) this.target;
                // All steps run under the processor's lock: the active request is cleared, then a
                // waiting frame is taken and processed once, and its slot is emptied first so it
                // is not handed over twice.
                synchronized (processor.lock) {
                    processor.activeRequest = null;
                    final PendingFrame pending = processor.pendingFrame;
                    if (pending != null) {
                        processor.pendingFrame = null;
                        processor.process(pending);
                    }
                }
                return;
            }
            case 6:
                ((PreviewUseCase) this.target).refresh();
                return;
            case 7: {
                // The scheduler is reached through the target's callbackHost, not the target
                // itself.
                final FrameAnimationScheduler scheduler =
                        (FrameAnimationScheduler) ((FrameAnimationScheduler) this.target).callbackHost.scheduler;
                // Two clock reads: uptimeMillis becomes each motion's frame time, and currentTime
                // decides whether a start delay has passed.
                final long uptimeMillis = SystemClock.uptimeMillis();
                final ArrayList animations = scheduler.animations;
                final long currentTime = SystemClock.uptimeMillis();
                // The loop runs by index over a list that may hold null slots; finished motions
                // set their slot to null instead of being removed, so the indices stay valid
                // during the pass.
                for (int i = 0; i < animations.size(); i++) {
                    final SpringMotion motion = (SpringMotion) animations.get(i);
                    if (motion != null) {
                        final DelayMap delays = scheduler.delayStartTimes;
                        final Long startTime = (Long) delays.get(motion);
                        // Once the delay has passed, its entry is removed and the motion is
                        // stepped in this same frame.
                        if (startTime != null) {
                            // still waiting for its start delay
                            if (startTime >= currentTime) {
                                continue;
                            }
                            delays.remove(motion);
                        }
                        final long lastFrameTime = motion.lastFrameTime;
                        // A lastFrameTime of 0 marks the first frame: the time is recorded and the
                        // current value is applied without stepping the spring.
                        if (lastFrameTime == 0L) {
                            motion.lastFrameTime = uptimeMillis;
                            motion.applyValue(motion.value);
                        } else {
                            motion.lastFrameTime = uptimeMillis;
                            final float durationScale = SpringMotion.scheduler().durationScale;
                            // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                            // becomes 32 ms. A scale of 0 uses Integer.MAX_VALUE, so one step
                            // should carry the spring to rest.
                            final long deltaT = durationScale == 0.0f
                                    ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            boolean finished;
                            // An end request jumps straight to the final position, first taking
                            // any pending target, and zeroes the velocity. Float.MAX_VALUE in
                            // pendingFinalPosition means no pending target.
                            if (motion.endRequested) {
                                final float pendingPosition = motion.pendingFinalPosition;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                motion.endRequested = false;
                                finished = true;
                            } else {
                                // With a pending target, the spring steps half the delta toward
                                // the old target, switches to the new target, then steps the other
                                // half. Integer halving turns 16 ms into 8 + 8, but 15 ms into 7 +
                                // 7.
                                if (motion.pendingFinalPosition != Float.MAX_VALUE) {
                                    final SpringModel spring = motion.spring;
                                    final double value = motion.value;
                                    final float velocity = motion.velocity;
                                    final long halfDelta = deltaT / 2L;
                                    final MotionState halfway = spring.step(value, velocity, halfDelta);
                                    final SpringModel updated = motion.spring;
                                    updated.finalPosition = motion.pendingFinalPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                    final MotionState state = updated.step(halfway.value, halfway.velocity, halfDelta);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                } else {
                                    final MotionState state = motion.spring.step(motion.value, motion.velocity, deltaT);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                }
                                // Clamps the stepped value into [minValue, maxValue] before the
                                // rest test, so the test measures the clamped distance.
                                final float clamped = motion.value =
                                        Math.min(motion.value = Math.max(motion.value, motion.minValue), motion.maxValue);
                                final float velocity = motion.velocity;
                                final SpringModel spring = motion.spring;
                                spring.getClass();
                                // Settled only when both the speed and the distance to the final
                                // position are below their thresholds; the value then snaps
                                // exactly to the final position and the velocity to 0.
                                if (!(Math.abs(velocity) < spring.velocityThreshold)
                                        || !(Math.abs(clamped - (float) spring.finalPosition) < spring.valueThreshold)) {
                                    finished = false;
                                } else {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                    finished = true;
                                }
                            }
                            // Clamps again and pushes the value out through applyValue on every
                            // stepped frame, including the one that finishes.
                            motion.applyValue(motion.value =
                                    Math.max(motion.value = Math.min(motion.value, motion.maxValue), motion.minValue));
                            // A finished motion stops running, loses any delay entry, and has its
                            // slot nulled with listDirty set. Its lastFrameTime and startValueSet
                            // are reset, so a later start is treated as a first frame.
                            if (finished) {
                                final ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                final FrameAnimationScheduler current = SpringMotion.scheduler();
                                current.delayStartTimes.remove(motion);
                                final ArrayList active = current.animations;
                                final int index = active.indexOf(motion);
                                if (index >= 0) {
                                    active.set(index, null);
                                    current.listDirty = true;
                                }
                                motion.lastFrameTime = 0L;
                                motion.startValueSet = false;
                                // Null listener entries are skipped, and each remaining entry is
                                // cast to SettleListener.
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        final SettleListener settleListener = (SettleListener) endListeners.get(j);
                                        final float value = motion.value;
                                        final PageSwitchController controller = settleListener.controller;
                                        final EventInvoker settleEvent = PagerEvents.PAGE_SETTLED;
                                        final PagerHost pager = controller.pager;
                                        // A final value below 1 commits the switch: the first
                                        // page's linked node is detached, the page marks move, the
                                        // selected id becomes current, onSwitched runs, pending
                                        // pages are cleared, and the detached node receives the
                                        // settle event.
                                        if (value < 1.0f) {
                                            final long selectedId = pager.selectedPageId;
                                            final PageNode firstPage = pager.pageAt(0);
                                            final PageNode linked = firstPage.linkedNode;
                                            firstPage.linkedNode = null;
                                            pager.markPage(-1L, controller.currentPageId);
                                            pager.markPage(selectedId, -1L);
                                            controller.currentPageId = selectedId;
                                            final Runnable onSwitched = controller.onSwitched;
                                            if (onSwitched != null) {
                                                onSwitched.run();
                                            }
                                            pager.pendingPages.clear();
                                            if (linked != null) {
                                                linked.dispatch(linked, settleEvent, true);
                                            }
                                        } else {
                                            // A value of 1 or more keeps the current page and only
                                            // dispatches the settle event on the pager.
                                            pager.dispatch(pager, settleEvent, false);
                                        }
                                    }
                                }
                                // Null entries are removed back to front so removal does not shift
                                // entries not yet checked.
                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction happens only after the pass, so indices never shift mid-loop. From
                // API 33 an empty list also unregisters the scale listener.
                if (scheduler.listDirty) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        scheduler.scaleListener.unregister();
                    }
                    scheduler.listDirty = false;
                }
                // Reposts the scheduler's own frame task for the next frame while any motion
                // remains; an empty list ends the loop until something posts it again.
                if (animations.size() > 0) {
                    final FrameSource frameSource = scheduler.frameSource;
                    final TaskDispatcher frameTask = scheduler.frameTask;
                    ((Choreographer) frameSource.choreographer).postFrameCallback(new FrameCallbackAdapter(0, frameTask));
                }
                return;
            }
            case 8: {
                // Finishes the controller's action mode when one is set; a null mode is a no-op.
                final ActionMode actionMode = ((ContentSyncController) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 9:
                this.loadEmojiTypeface();
                return;
            case 10: {
                final PlayerSession session = (PlayerSession) this.target;
                final StateUpdater audioSessionState = session.audioSessionState;
                final Context context = session.context;
                final String info = MediaUtil.INFO;
                // A generated id of -1 is stored as 0; any other id is stored as it is.
                final int generateAudioSessionId = AudioManagers.get(context).generateAudioSessionId();
                final Integer sessionId = (Integer) (audioSessionState.value =
                        generateAudioSessionId == -1 ? 0 : generateAudioSessionId);
                final StateCallback callback = new StateCallback(audioSessionState, sessionId, 0);
                final LooperDispatcher dispatcher = (LooperDispatcher) audioSessionState.handler;
                // The state value is always updated, but the callback is posted only while the
                // handler's looper thread is alive; otherwise no notification goes out.
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(callback);
                }
                return;
            }
            case 11: {
                final EventCollector collector = ((PlayerImpl) this.target).analyticsCollector;
                // Sends event code 1034 with action 4, stamped with a freshly created event time.
                collector.sendEvent(collector.createEventTime(), 1034, new EventAction(4));
                return;
            }
            case 12: {
                final PlayerMessage message = (PlayerMessage) this.target;
                try {
                    // The empty block only takes and releases the message's monitor before the
                    // cancel check.
                    synchronized (message) {}
                    if (message.isCanceled()) {
                        return;
                    }
                    // markAsProcessed(true) is in a finally, so the message is marked processed
                    // even when the handler throws.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 13: {
                final EventCollector collector = (EventCollector) this.target;
                // The event is sent before the listener handler is released, so it is still
                // dispatched.
                collector.sendEvent(collector.createEventTime(), 1028, new EventAction(13));
                collector.listenerHandler.release();
                return;
            }
            case 14: {
                ((SyncTask) this.target).perform();
                return;
            }
            case 15: {
                ((ImageCallback) ((ImageCallbackHolder) this.target).callback).getClass();
                return;
            }
            case 16:
                ((CaptureSession) this.target).close();
                return;
            case 17:
                ((ListenerGroup) this.target).send(-1, new EventInvoker(19));
                return;
            case 18: {
                final PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // Acts only once at least 300000 ms have built up: it requests a refresh and
                // restarts the count. At 299999 ms nothing changes.
                if (monitor.elapsedMs >= 300000L) {
                    ((PlaybackFlags) monitor.stateHolder.value).refreshRequested = true;
                    monitor.elapsedMs = 0L;
                }
                return;
            }
            case 19: {
                final StateWatcher watcher = (StateWatcher) this.target;
                // Closes the camera with false only in states 4 and 5; every other state is left
                // alone.
                if (watcher.camera.state == 4 || watcher.camera.state == 5) {
                    watcher.camera.close(false);
                }
                return;
            }
            case 20: {
                final OnCompleteListener taskListener = (OnCompleteListener) this.target;
                // The listener's target is read as a CameraController and reopened only when its
                // state is 10.
                if (((CameraController) taskListener.target).state == 10) {
                    ((CameraController) taskListener.target).reopen();
                }
                return;
            }
            case 21: {
                ((SettableResult) this.target).cancel(true);
                return;
            }
            case 22: {
                final HostView host = (HostView) this.target;
                // Measure and layout run before the semantics check, each in its own balanced
                // trace section. The flag is cleared only after both finish, so a throw leaves it
                // set.
                Trace.beginSection("measureAndLayout");
                try {
                    host.layoutDelegate.measureAndLayout(true);
                    final Unit result = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    host.checkSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                host.semanticsCheckScheduled = false;
                return;
            }
            case 23: {
                final ContentCaptureTracker tracker = (ContentCaptureTracker) this.target;
                // When capture is disabled nothing runs, and checkPending keeps its value.
                final boolean enabled = tracker.isEnabled();
                final OwnerView view = tracker.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        // Layout is brought up to date first so that currentNodes reflects the
                        // latest tree.
                        view.measureAndLayout(true);
                        final IntSetData previous = tracker.previousIds;
                        final int[] elements = previous.elements;
                        final long[] metadata = previous.metadata;
                        // The set keeps one control byte per slot, packed eight to a long.
                        // lastGroup is the index of the last long visited, so the final long of
                        // the array is never visited as a group.
                        final int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // walk the control bytes, eight slots per group, and visit every occupied slot
                            while (true) {
                                long word = metadata[group];
                                // Skips a group whose every control byte marks an empty or deleted
                                // slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Gives 8 slots for every group before lastGroup and 7 for
                                    // lastGroup itself. Example: group 0 with lastGroup 2 gives
                                    // ~(-2)>>>31 = 0, so 8; group 2 gives ~0>>>31 = 1, so 7.
                                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A low byte under 128 has its high bit clear and marks an
                                        // occupied slot, whose element index is group*8 + slot.
                                        if ((0xFFL & word) < 128L) {
                                            final int id = elements[(group << 3) + slot];
                                            // An id seen last time but missing now queues a
                                            // VIEW_DISAPPEAR event and offers a signal for it.
                                            if (!tracker.currentNodes().contains(id)) {
                                                tracker.pendingEvents.add(new CaptureEvent(id, tracker.captureSession,
                                                        CaptureEventType.VIEW_DISAPPEAR, null));
                                                tracker.eventSignal.offer(Unit.INSTANCE);
                                            }
                                        }
                                        // Shifting by 8 brings the next slot's control byte into
                                        // the low bits.
                                        word >>= 8;
                                    }
                                    // A short group is the last group, so the walk ends after it
                                    // even if the group check above was skipped.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events are sent after every disappear event is queued,
                            // starting from the semantics root.
                            tracker.sendAppearEvents(view.getSemanticsOwner().rootNode(), tracker.appearState);
                            final Unit result = Unit.INSTANCE;
                        } finally {
                            Trace.endSection();
                        }
                        // The snapshot is updated to the current nodes before flushing, so the
                        // next run compares against this state. The flag is cleared only when all
                        // steps succeed.
                        tracker.updateSnapshot(tracker.currentNodes());
                        tracker.flushEvents();
                        tracker.checkPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 24:
                ((RefreshController) this.target).refresh(false);
                return;
            case 25:
                ((UpdateLoop) this.target).step();
                return;
            case 26:
                ((OverlayView) this.target).invalidate();
                return;
            case 27: {
                ((ScheduledFuture) this.target).cancel(true);
                return;
            }
            case 28: {
                ((CancelHandle) this.target).complete(null);
                return;
            }
            // Every type not matched above, including negative values, treats the target as a
            // PendingUpdate.
            default:
                ((PendingUpdate) this.target).apply();
                return;
        }
    }
}
