/*
 * Sends many unrelated library and app callbacks through one object: the kind set at construction
 * and the two untyped fields first and second decide which target is called and how the fields are
 * cast. Interfaces used for one purpose ignore kind and always cast the fields the same way.
 * onImageAvailable, create, attach, onComplete(Task), execute and
 * onResult(ConfigurationLoaderResult) switch on kind and send values without a case to a default
 * branch. Every branch casts without checking, so a caller must pair each kind with fields of the
 * matching types. All fields are final; the work itself happens in the objects the fields carry.
 */
package app.checkout.ui;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Trace;

import app.analytics.MetricsReporter;
import app.analytics.PlaybackEventCollector;
import app.analytics.PlaybackEventTime;
import app.analytics.PlaybackListener;
import app.analytics.SessionTracker;
import app.bundle.EventFlags;
import app.bundle.PlayerInstance;
import app.bundle.TimelineData;
import app.camera.CameraRuntime;
import app.camera.ColorRange;
import app.camera.GuardedImageReader;
import app.camera.RetryInitTask;
import app.camera.SurfaceRequestHandle;
import app.camera.TransformationDetails;
import app.camera.TransformationListener;
import app.cameraimpl.ImageAvailableListener;
import app.cameraimpl.ImageReaderSource;
import app.collection.CompactMap;
import app.components.ComponentSpec;
import app.components.InstanceFactory;
import app.container.CollectionHostRegistry;
import app.core.TaskDispatcher;
import app.dispatch4.GlSurfaceProcessor;
import app.dropreasons.DropReason;
import app.eventstore.DropRecorder;
import app.eventstore.EventDatabaseStore;
import app.eventstore.EventStorage;
import androidx.compose.runtime.snapshots.StateRecord;
import app.futures.CompleterResolver;
import app.futures.FutureCompleter;
import app.glutil.GlChecks;
import app.glutil.ShaderInputFormat;
import app.guard.GuardedSection;
import app.listeners.IterationDoneListener;
import app.listeners.ListenerEvent;
import app.mediasource.LoadInfo;
import app.mediasource.PeriodId;
import app.photoviewer.PhotoViewerItem;
import app.photoviewer.PhotoViewerListener;
import app.render.GlRendererCore;
import app.render.QueuedImageReader;
import app.tasks.TaskContinuation;
import app.versions.SdkVersionInfo;
import app.versions.VersionReader;

import com.braintreepayments.api.core.AnalyticsClient;
import com.braintreepayments.api.core.AnalyticsEvent;
import com.braintreepayments.api.core.BraintreeClient;
import com.braintreepayments.api.core.Configuration;
import com.braintreepayments.api.core.ConfigurationCallback;
import com.braintreepayments.api.core.ConfigurationLoaderCallback;
import com.braintreepayments.api.core.ConfigurationLoaderResult;
import com.braintreepayments.api.googlepay.GooglePayClient;
import com.braintreepayments.api.googlepay.GooglePayGetTokenizationParametersCallback;
import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback;
import com.braintreepayments.api.googlepay.GooglePayReadinessResult;
import com.braintreepayments.api.paypal.PayPalClient;
import com.braintreepayments.api.paypal.PayPalInternalClientCallback;
import com.braintreepayments.api.paypal.PayPalPaymentAuthCallback;
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequestParams;
import com.braintreepayments.cardform.OnCardFormSubmitListener;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.cache.common.WriterCallback;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.seldetra.core.android.base_ui.activity.BaseMainActivity;
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter;
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm;
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment;
import com.seldetra.core.android.checkout.CheckoutFragment;
import com.seldetra.core.android.main.FullScannerActivity;
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment;
import com.seldetra.core.android.product.detail.ProductDetailFragment;
import com.seldetra.core.android.product.model.ProductSize;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

// Shared callback; kind selects which wrapped call runs.
public final class SwitchCallback implements InstanceFactory, ListenerEvent, ConfigurationLoaderCallback, GuardedSection, ViewIndexingTrigger.OnShakeListener, WriterCallback, OnCompleteListener,
        TaskContinuation, PhotoViewerListener, GooglePayIsReadyToPayCallback, CompleterResolver, ImageAvailableListener, IterationDoneListener, ConfigurationCallback, PayPalInternalClientCallback,
        OnCardFormSubmitListener, FileDownloadTask.Callback, TransformationListener {
    /**
     * Branch selector for the methods that switch on it; a value with no case in a given method
     * falls to that method's default.
     */
    public final int kind;

    /**
     * Both payload fields get their types from kind and are cast only when the callback fires, so
     * a mismatched pair fails at that moment with ClassCastException.
     */
    public final Object second;
    public final Object first;

    public SwitchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Sets kind to 27, which no attach case matches, so attach takes its default branch and starts
     * renderer initialization with this range.
     */
    public SwitchCallback(GlSurfaceProcessor processor, ColorRange range) {
        this.kind = 27;
        Map overrides = Collections.EMPTY_MAP;
        this.first = processor;
        this.second = range;
    }

    @Override
    public void onImageAvailable(ImageReaderSource source) {
        switch(this.kind) {
            // Both branches pass the reader held in first to the listener in second, not the
            // source argument; kind 16 expects a GuardedImageReader and any other kind a
            // QueuedImageReader.
            case 16:
                GuardedImageReader guardedReader = (GuardedImageReader) this.first;
                ImageAvailableListener guardedListener = (ImageAvailableListener) this.second;
                // getClass() works as a null check: a null reader throws NullPointerException
                // before the listener is called.
                guardedReader.getClass();
                guardedListener.onImageAvailable(guardedReader);
                break;
            case 17:
            default:
                QueuedImageReader reader = (QueuedImageReader)this.first;
                ImageAvailableListener listener = (ImageAvailableListener)this.second;
                reader.getClass();
                listener.onImageAvailable(reader);
        }
    }
    @Override
    public void onTransformationUpdate(TransformationDetails details) {
        GlSurfaceProcessor processor = (GlSurfaceProcessor) this.first;
        SurfaceRequestHandle request = (SurfaceRequestHandle) this.second;
        // YUV input is used only when the request's range is HDR and the update carries a camera
        // transform; in every other case the format stays DEFAULT.
        ShaderInputFormat format = ShaderInputFormat.DEFAULT;
        boolean isYuv = request.range.isHdr() && details.hasCameraTransform;
        if (isYuv) {
            format = ShaderInputFormat.YUV;
        }

        GlRendererCore renderer = processor.renderer;
        // The renderer must be initialized and this must run on its GL thread before program state
        // is touched; either check failing stops the update.
        GlChecks.checkInitialized((AtomicBoolean)renderer.initialized, true);
        GlChecks.checkGlThread((Thread)renderer.glThread);
        // The program is reactivated only when the format changes, so repeated updates with the
        // same format leave the GL state alone.
        if ((ShaderInputFormat) renderer.currentInputFormat != format) {
            renderer.currentInputFormat = format;
            renderer.activateProgram(renderer.currentOutput);
        }
    }

    @Override
    public void onItemSelected(PhotoViewerItem photoViewerItem, int position) {
        // Passes the swatch list and view holder held in the fields, with the selected item and
        // position, to the adapter's static swatch handler.
        ProductsMainListAdapter.ViewHolderProductItemSwatch.onSwatchItemSelected((List) this.first,
                (ProductsMainListAdapter.ViewHolderProductItemSwatch) this.second, photoViewerItem, position);
    }

    @Override
    public Object create(CollectionHostRegistry collectionHostRegistry) {
        // Kind 1 builds version info from the tag and a string read using the registry's Context;
        // every other kind runs the component's factory inside a named trace section.
        switch (this.kind) {
            case 1:
                String logTag = (String) this.first;
                VersionReader versionReader = (VersionReader) this.second;
                String string = versionReader.read((Context) collectionHostRegistry.lookup(Context.class));
                return new SdkVersionInfo(logTag, string);
            default:
                String label = (String) this.first;
                ComponentSpec component = (ComponentSpec) this.second;
                try {
                    Trace.beginSection(label);
                    // The finally block ends the trace section even when the factory throws, so
                    // begin and end calls stay balanced on this thread.
                    return component.factory.create(collectionHostRegistry);
                }finally {
                    Trace.endSection();
                }
        }

    }
    @Override
    public Object attach(FutureCompleter focusRequestWrapper) {
        // Each branch hands the completer onward or stores it, then returns a descriptive string;
        // kinds other than 15 and 17 take the renderer default.
        switch (this.kind) {
            case 15:
                CameraRuntime runtime = (CameraRuntime) this.first;
                FullScannerActivity activity = (FullScannerActivity) this.second;
                Executor executor = runtime.executor;
                // The timestamp is taken before scheduling and goes to the retry task together
                // with the runtime, activity, executor and completer.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new RetryInitTask(runtime, activity, executor, 1, focusRequestWrapper, elapsedRealtime));
                return "CameraX initInternal";
            case 17:
                SurfaceRequestHandle owner = (SurfaceRequestHandle) this.first;
                AtomicReference destinationSurface = (AtomicReference) this.second;
                // Kind 17 only places the completer in the shared reference, where other code
                // holding that reference can reach it.
                destinationSurface.set(focusRequestWrapper);
                // The owner's hash code makes the returned label differ for each surface request.
                final String tag = "SurfaceRequest-surface-recreation(" + owner.hashCode() + ")";

                return tag;
            default:
                GlSurfaceProcessor owner1 = (GlSurfaceProcessor) this.first;
                ColorRange callback = (ColorRange) this.second;
                Map overrides = Collections.EMPTY_MAP;
                // Renderer initialization runs through the processor's runSafely, with a task
                // built from the processor, range and completer.
                owner1.runSafely(new androidx.fragment.app.c_2(owner1, callback, focusRequestWrapper), new com.appsflyer.internal.n_2(17));
                return "Init GlRenderer";
        }

    }
    @Override
    public void onResult(Configuration configuration, Exception exception) {
        // Forwards the loaded configuration or error, with the tokenization callback and client,
        // to the Google Pay client's static handler.
        GooglePayClient.b((GooglePayGetTokenizationParametersCallback)this.first, (GooglePayClient)this.second, configuration, exception);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion)null).a((ModelManager.TaskHandler)this.first, (Model)this.second, file);
    }
    @Override
    public void onShake() {
        CodelessManager.b((FetchedAppSettings)this.first, (String)this.second);
    }

    @Override
    public void write(OutputStream ostrem) throws IOException {
        // Passes the encoded image, the disk cache and the target stream to the cache's static
        // write helper.
        BufferedDiskCache.a((EncodedImage)this.first, (BufferedDiskCache)this.second, ostrem);
    }
    @Override
    public void onComplete(Task obj) {
        // Kinds 6, 8, 10 and 12 have explicit cases; the default label sits between them, but Java
        // matches explicit cases first, so every other kind reaches the product detail handler.
        switch (this.kind) {
            case 6:
                com.google.firebase.messaging.f_2 messagingHandler = (com.google.firebase.messaging.f_2) this.first;
                Intent intent = (Intent) this.second;
                // Kind 6 ignores the task and passes only the stored intent.
                messagingHandler.a(intent);
                break;
            default:
                ProductDetailFragment.onOnlineProductRequestCompleted((ProductDetailFragment)this.first, (ProductSize)this.second, obj);
                break;
            case 10:
                BaseProductDetailFragment.onOnlineProductRequestComplete((BaseProductDetailFragment)this.first, (ProductSize)this.second, obj);
                break;
            case 8:
                BaseMainActivity.forwardUnregisterPush((BaseMainActivity)this.first, (String)this.second, obj);
                break;
            case 12:
                // The last case has no break, which is harmless because it ends the switch.
                BaseCartOrderConfirmationFragment.onReviewFlowLaunched((com.google.android.play.core.review.b_2)this.first, (BaseCartOrderConfirmationFragment)this.second, obj);
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            default:
                com.bugsnag.android.i0_2 dropOwner = (com.bugsnag.android.i0_2)this.first;
                HashMap map = (HashMap)this.second;
                // Kind 28 deletes stored events; every other kind records each map entry as a
                // dropped count for its String key under one fixed drop reason, and an empty map
                // records nothing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    DropRecorder recorder = (DropRecorder)dropOwner.i;
                    // Values must be Integer; they widen to long, and a null value throws
                    // NullPointerException on unboxing.
                    long count = ((Integer)entry.getValue()).intValue();
                    String s = (String)entry.getKey();
                    ((EventDatabaseStore) recorder).recordDropped(count, DropReason.INVALID_PAYLOD, s);
                }

                return null;
            case 28:
                com.bugsnag.android.i0_2 owner = (com.bugsnag.android.i0_2)this.first;
                Iterable idList = (Iterable)this.second;
                EventDatabaseStore store = (EventDatabaseStore)((EventStorage)owner.c);
                // An empty id collection skips the statement, so no DELETE runs when there is
                // nothing to remove.
                if (idList.iterator().hasNext()) {
                    // joinIds turns the ids into the IN clause text, and the statement is compiled
                    // and executed on the store's database at once.
                    String s = "DELETE FROM events WHERE _id in " + EventDatabaseStore.joinIds(idList);
                    store.database().compileStatement(s).execute();
                    return null;
                } else {
                    return null;
                }
        }
    }
    @Override
    public void onGooglePayReadinessResult(GooglePayReadinessResult googlePayReadinessResult) {
        // Forwards the readiness result, with the list and fragment held in the fields, to the
        // checkout fragment's static handler.
        CheckoutFragment.handleGooglePayReadiness((ArrayList) this.first, (CheckoutFragment) this.second, googlePayReadinessResult);
    }

    @Override
    public void onResult(ConfigurationLoaderResult configurationLoaderResult) {
        // Kind 2 sends the result to the analytics client with its pending event; kind 3 and every
        // other kind send it to the Braintree client with its configuration callback.
        switch (this.kind) {
            case 2:
                AnalyticsClient.a((AnalyticsClient)this.first, (AnalyticsEvent)this.second, configurationLoaderResult);
                break;
            case 3:
            default:
                BraintreeClient.d((ConfigurationCallback)this.first, (BraintreeClient)this.second, configurationLoaderResult);
        }
    }
    @Override
    public void onResult(PayPalPaymentAuthRequestParams payPalPaymentAuthRequestParams, Exception exception) {
        // Forwards the PayPal auth request parameters or error, with the client and auth callback,
        // to the PayPal client's static handler.
        PayPalClient.a((PayPalClient)this.first, (PayPalPaymentAuthCallback)this.second, payPalPaymentAuthRequestParams, exception);
    }
    @Override
    public void onCardFormSubmit() {
        ExtendCardForm form = (ExtendCardForm)this.first;
        Function0 action = (Function0)this.second;
        // Validation runs on every submit, and the action runs only if the form reports valid
        // afterwards.
        form.validate();
        if (form.isValid()) {
            action.invoke();
        }
    }
    @Override
    public void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener)obj;
        // Each listener passed in is treated as a MetricsReporter by updatePendingFormat, so
        // another listener type throws ClassCastException.
        this.updatePendingFormat(listener);
    }
    @Override
    public void onIterationDone(Object callback, EventFlags turnResult) {
        PlaybackEventCollector collector = (PlaybackEventCollector) this.first;
        PlayerInstance mediaItem = (PlayerInstance) this.second;
        PlaybackListener handler = (PlaybackListener) callback;
        // Wraps this turn's flags with the collector's event times in a dispatcher, which the
        // listener's handleEvents receives along with the player held in second.
        TaskDispatcher dispatcher = new TaskDispatcher(turnResult, collector.eventTimes);
        ((MetricsReporter) handler).handleEvents(mediaItem, dispatcher);
    }
    // Stores the loaded format as pending for its track type (0 and 2 video, 1 audio, 3 text).
    private final void updatePendingFormat(PlaybackListener listener) {
        PlaybackEventTime eventTime = (PlaybackEventTime) this.first;
        LoadInfo loadInfo = (LoadInfo) this.second;
        MetricsReporter reporter = (MetricsReporter) listener;
        PeriodId periodId = eventTime.periodId;
        // A load with no period id is ignored, so no pending format is recorded for it.
        if (periodId == null) {
            return;
        }
        androidx.media3.common.b_2 format = loadInfo.format;
        // Both getClass() calls act as null checks, so a missing format or period throws before
        // any state changes.
        format.getClass();
        int reason = loadInfo.selectionReason;
        SessionTracker sessions = reporter.sessions;
        TimelineData timeline = eventTime.timeline;
        periodId.getClass();
        // The session id comes from the reporter's session tracker, looked up by timeline and
        // period.
        String string = sessions.sessionFor(timeline, periodId);
        StateRecord update = new StateRecord(format, reason, string);
        // A newer load replaces the pending value for its track type; a track type outside 0 to 3
        // matches no case, and the built record is dropped.
        switch (loadInfo.trackType) {
            case 0:
            case 2:
                reporter.pendingVideo = update;
                break;
            case 1:
                reporter.pendingAudio = update;
                break;
            case 3:
                reporter.pendingText = update;
        }
    }

    @Override
    public Object afterTask(Task task) {
        // Locks on the object held in first so the removal from its map does not overlap other
        // code synchronized on that object; the task is returned unchanged.
        synchronized(((com.google.firebase.messaging.h_2)this.first)) {
            ((CompactMap)((com.google.firebase.messaging.h_2)this.first).b).remove((String)this.second);
            return task;
        }
    }
}
