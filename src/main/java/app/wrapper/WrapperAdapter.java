/*
 * Holds one object in the public field target and implements many unrelated callback and provider
 * interfaces around it. Each method either casts target to the one type it needs and delegates to
 * it, or ignores target and returns a fixed value. Which methods can work therefore depends on
 * what target holds: one constructor takes it directly, fromChar wraps a StateEnum looked up from
 * a one-character string, and the int constructor builds a fresh container. The session methods
 * share state through the target's SessionManager: checkForeground and onTick set the SessionState
 * startPending flag, and startSession clears it after logging the new session. The request-list
 * methods expect a MutableNodeVector of RequestEntry items, and findConnection loops over network
 * tasks from a TimeoutSettings target until one yields a connection.
 */
package app.wrapper;

import android.app.ActivityManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.widget.NestedScrollView;
import androidx.media3.exoplayer.drm.DrmSession;

import com.bugsnag.android.i0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;

import cameras.CameraCharacteristicsReader;

import com.google.android.gms.common.internal.Preconditions;
import checks.RemoteService;
import checks.ServiceProxy;

import clients.ClientHandle;

import clock.Timekeeper;

import collection.CollectionListener;
import collection.TypeMapping;

import common.ConfigSource;
import common.ExtensionHost;
import common.ReportLogger;
import common.SourceHolder;
import common.ThicknessType;

import compat.AnalyticsEventLogger;
import compat.Diagnostics;
import compat.SessionHost;
import compat.SessionManager;
import compat.SessionState;
import compat.StateEnum;
import compat.StateLookup;

import concurrency.SerialWorker;
import concurrency.TaskContinuation;

import coroutines.Cancellable;
import coroutines.PendingContinuation;

import crash.CrashHandler;
import crash.CrashReportTask;
import crash.TaskAwaiter;

import dispatch.Mapper;
import dispatch.ResponseFactory;

import events.Event;

import features.Features;

import functions.Transformer;

import geo.LocationEvent;
import geo.LocationService;

import handler.ResultHandler;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import http.Body;

import ids.Ids;

import io.SourceBuilder;

import items.Factory;
import items.Item;

import json.Options;
import json.Serializer;

import listeners.Listener;

import network.Connection;
import app.network.NetworkTask;
import app.network.SettingsProvider;
import app.network.TaskResult;
import app.network.TimeoutSettings;

import placeholders.Placeholder;

import ranges.Ranges;

import requests.RequestEntry;

import results.ResultCompanion;
import results.Results;
import results.Throwables;

import runtime.Runner;

import signals.Signals;

import streams.Acceptor;
import streams.Provider;
import streams.Receiver;

import app.core3.TaggedHolder;

import tasks.ResultProvider;
import com.google.android.gms.tasks.TaskCompletionSource;

import tracking.LocationCallback;
import tracking.LocationRequestHandler;

import util.Assertions;

import vectors.MutableNodeVector;

import views.InsetsTarget;

// Adapter implementing several unrelated callback interfaces around a single wrapped object.
@SuppressWarnings("unchecked")
public class WrapperAdapter implements
        ResultHandler,
        LocationCallback,
        ResultProvider,
        Mapper,
        androidx.core.view.j,
        Runner,
        SettingsProvider,
        OnApplyWindowInsetsListener,
        Provider,
        Acceptor,
        CollectionListener,
        ExtensionHost,
        Listener {

    /**
     * The single wrapped object. Calling a method whose cast doesn't match the runtime type throws
     * ClassCastException. With a null target the cast passes, but the first dereference throws
     * NullPointerException.
     */
    public Object target;

    /**
     * Leaves target null, so only methods that never read target are usable on this instance.
     */
    public WrapperAdapter() {
    }

    public WrapperAdapter(Object target) {
        this.target = target;
    }

    /**
     * A null or empty string, or one longer than one character, maps to UNINITIALIZED. Otherwise
     * the first character is looked up: "ab" gives UNINITIALIZED, and "x" gives
     * StateLookup.find('x').
     */
    public static WrapperAdapter fromChar(String str) {
        StateEnum state;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = StateEnum.UNINITIALIZED;
        } else {
            state = StateLookup.find(str.charAt(0));
        }
        return new WrapperAdapter(state);
    }

    @Override
    public Object transform(Object obj) {
        // target must be a Class. Class.cast returns obj unchanged when it is an instance or null,
        // and throws ClassCastException otherwise.
        return ((Class) target).cast(obj);
    }

    public void onEvent(Event event) {
    }

    public void onEventEnd(Event event) {
    }

    @Override
    public long getDuration(long startTimeUs, long endTimeUs) {
        // Returns 1 whatever the start and end times are.
        return 1;
    }

    @Override
    public WindowInsetsCompat B(View view, WindowInsetsCompat insets) {
        // Copies insets.a(), b() and c() into the target's three inset fields before refresh, so
        // refresh sees the new values. The same insets are returned unchanged, so nothing is
        // consumed.
        InsetsTarget wrapper = (InsetsTarget) target;
        wrapper.leftInset = insets.a();
        wrapper.topInset = insets.b();
        wrapper.rightInset = insets.c();
        wrapper.refresh();
        return insets;
    }
    /**
     * Always null, as is getEntry below, so callers must handle a missing item.
     */
    public Item getItemAt(int index) {
        return null;
    }

    /**
     * Formatting comes from the Options held in target: indent, newline, separator and sortKeys.
     * An IOException is swallowed, so a failure returns whatever text reached the writer so far,
     * possibly empty, instead of throwing.
     */
    public String serialize(Object value) {
        StringWriter writer = new StringWriter();
        try {
            Object gson = target;
            Serializer serializer = new Serializer(writer, ((Options) gson).indent, ((Options) gson).newline, ((Options) gson).separator, ((Options) gson).sortKeys);
            serializer.writeValue(value);
            serializer.finish();
            serializer.out.flush();
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    /**
     * Requires target to be a Parcel, as writeFloat2 does.
     */
    public void writeByte2(byte b) {
        ((Parcel) target).writeByte(b);
    }
    @Override
    public float C() {
        // Returns the negated vertical scroll factor of the NestedScrollView in target.
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    public void writeFloat2(float f) {
        ((Parcel) target).writeFloat(f);
    }

    /**
     * Writes one code byte and then, unless the first mask test holds, a float. The first test
     * gives code 0 with no float. The second and third give codes 1 and 2, each followed by a
     * float. When none holds, code 0 is written and then a float, so a reader cannot rely on the
     * code alone to know whether a float follows.
     */
    public void writeTimeAndValue(long packed) {
        long flags = Packed.flags(packed);
        byte code;
        if (Masks.hasMask(flags, 0L)) {
            code = 0;
        } else if (Masks.hasMask(flags, 4294967296L)) {
            code = 1;
        } else if (Masks.hasMask(flags, 8589934592L)) {
            code = 2;
        } else {
            code = 0;
        }
        writeByte2(code);
        // Re-derives the flags from packed; this is the same test as the first branch above.
        if (!Masks.hasMask(Packed.flags(packed), 0L)) {
            writeFloat2(Packed.valueFloat(packed));
        }
    }
    public Item getEntry(int index) {
        return null;
    }

    @Override
    public void reset() {
    }

    public Placeholder getPlaceholder() {
        return null;
    }

    /**
     * Exposes target as a DrmSessionException; any other target type throws ClassCastException.
     */
    public DrmSession.DrmSessionException getDrmError() {
        return (DrmSession.DrmSessionException) target;
    }

    public UUID getUuid() {
        // A fixed UUID from Ids.DEFAULT, independent of target.
        return Ids.DEFAULT;
    }

    public int getStatus() {
        return 1;
    }

    @Override
    public void onCaptureResult(TotalCaptureResult result) {
    }

    @Override
    public void appendNodeSpacing(Node node, int depth) {
        // Text nodes are appended through Element.appendText. An element adds one space only when
        // the buffer is non-empty, the element has flag bit 4 or is a br, and the buffer does not
        // already end in whitespace. For example, "Hello" followed by a br becomes "Hello ", while
        // an empty buffer gets no leading space. Other node kinds add nothing.
        StringBuilder sb = (StringBuilder) target;
        if (node instanceof TextNode) {
            Element.appendText(sb, (TextNode) node);
        } else if (node instanceof Element) {
            Element element = (Element) node;
            if (sb.length() > 0
                    && ((element.tag.flags & 4) != 0 || element.tagIs("br"))
                    && !TextNode.lastCharIsWhitespace(sb)) {
                sb.append(' ');
            }
        }
    }

    @Override
    public long getNextPosition(long previousPositionUs, long endPositionUs) {
        // Jumps straight to the end position and ignores the previous one.
        return endPositionUs;
    }

    @Override
    public long getAdjustment(long groupStartUs, long seekTimeUs) {
        return 0;
    }

    @Override
    public int getFormat() {
        // Reads field a of the zzu in target, as the other accessors read c, e and g.
        return ((zzu) target).a;
    }

    public boolean isValid(String value) {
        return false;
    }

    @Override
    public void notifyTransaction() {
        // Builds the request parcel with proxy.W() and sends transaction code 2 with flag 1
        // (IBinder.FLAG_ONEWAY) and no reply parcel. The finally block recycles the parcel even if
        // transact throws. RemoteException is dropped, so the caller never learns of a failed
        // call.
        RemoteService service = (RemoteService) target;
        try {
            y_2 proxy = (ServiceProxy) service;
            Parcel data = proxy.W();
            try {
                proxy.d.transact(2, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (RemoteException ignored) {
        }
    }

    public boolean onTransact(int code, int flags, Bundle args) {
        return false;
    }

    @Override
    public TimeoutSettings getTimeouts() {
        return (TimeoutSettings) target;
    }

    /**
     * Resumes the continuation of every entry from index progression.a through progression.c,
     * inclusive, each with Unit, then empties the list. If first is greater than last, nothing is
     * resumed but the list is still cleared.
     */
    public void resumeAll() {
        MutableNodeVector list = (MutableNodeVector) target;
        kotlin.ranges.a_2 progression = Ranges.range(0, list.size);
        int first = progression.a;
        int last = progression.c;
        if (first <= last) {
            while (true) {
                PendingContinuation continuation = ((RequestEntry) list.items[first]).continuation;
                // Touches the result companion before resuming.
                ResultCompanion companion = Results.COMPANION;
                continuation.resumeWith(Unit.a);
                // Checks for the last index before incrementing, so the loop stops exactly at
                // last.
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // Clearing happens only after every resume returns. If a resume throws, the entries stay
        // in the list.
        list.clear();
    }

    /**
     * Uses the reported maximum digital zoom only when it is present and at least 1.0, and
     * otherwise falls back to 1.0. For example, null gives 1.0, 0.5 gives 1.0 and 4.0 gives 4.0.
     */
    @Override
    public float getMaxZoomRatio() {
        CameraCharacteristicsReader reader = (CameraCharacteristicsReader) target;
        Float maxZoom = (Float) reader.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom != null) {
            float value = maxZoom;
            if (value >= 1.0f) {
                return value;
            }
        }
        return 1.0f;
    }

    @Override
    public Rect getBoundingBox() {
        // Returns the smallest rectangle covering all points in g, or null when g is null. Points
        // (2,5) and (8,1) give Rect(2,1,8,5). An empty array leaves the initial values, giving
        // left and top of Integer.MAX_VALUE and right and bottom of Integer.MIN_VALUE.
        zzu data = (zzu) target;
        if (data.g == null) {
            return null;
        }
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (int i = 0; i < data.g.length; i++) {
            Point point = data.g[i];
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
        }
        return new Rect(minX, minY, maxX, maxY);
    }

    @Override
    public long getSentinelTime(long windowStartUs, long positionUs) {
        // Returns the same negative constant whatever the window start and position are.
        return -9223372036854775807L;
    }

    @Override
    public String getRawValue() {
        return ((zzu) target).c;
    }
    /**
     * Copies every continuation into an array before cancelling any. The loop therefore does not
     * read list.items while cancellation may change the list. The size check afterwards expects
     * each cancel to have removed its entry, and calls Assertions.fail if any remain.
     */
    public void cancelPendingRequests(CancellationException exception) {
        MutableNodeVector list = (MutableNodeVector) target;
        Cancellable[] pending = new Cancellable[list.size];
        for (int i = 0; i < pending.length; i++) {
            pending[i] = ((RequestEntry) list.items[i]).continuation;
        }
        for (Cancellable cancellable : pending) {
            cancellable.cancel(exception);
        }
        if (list.size != 0) {
            Assertions.fail("uncancelled requests present");
        }
    }

    @Override
    public void E() {
        ((NestedScrollView) target).e.abortAnimation();
    }

    @Override
    public ServiceConnectorFactory getSegment(long positionUs) {
        // Hands back target itself as the segment for every position.
        return (ServiceConnectorFactory) target;
    }

    @Override
    public int getValueType() {
        return ((zzu) target).e;
    }

    public void onResult(int type, Item item, String name, Bundle extras) {
    }

    @Override
    public void onLocationResult(Object event) {
        // Completes the event's task with the newest location, the last element of result.a, or
        // with null when the list is empty. With three locations, index 2 is used.
        LocationEvent locationEvent = (LocationEvent) event;
        LocationResult result = (LocationResult) target;
        TaskCompletionSource taskSource = locationEvent.taskSource;
        List locations = result.a;
        int size = locations.size();
        Location location;
        if (size == 0) {
            location = null;
        } else {
            size--;
            location = (Location) locations.get(size);
        }
        // The task completes before the follow-up request is sent, so a RemoteException from
        // dispatch cannot keep it pending. TaskCompletionSource.setResult throws if the task was
        // already completed, so a second result for the same event fails here.
        taskSource.setResult(location);
        try {
            LocationService service = locationEvent.service;
            String tag = "GetCurrentLocation";
            Preconditions.checkNotEmpty(tag, "Listener type must not be empty");
            // Sends a new request with a LocationRequestHandler tagged "GetCurrentLocation" for
            // the same event, plus a fresh TaskCompletionSource that nothing here waits on.
            service.dispatchRequest(new LocationRequestHandler(locationEvent, tag), false, new TaskCompletionSource());
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void appendNodeBreak(Node node, int depth) {
        // Adds at most one space, and only for elements; text and other nodes are left to
        // appendNodeSpacing.
        StringBuilder sb = (StringBuilder) target;
        if (node instanceof Element) {
            Element element = (Element) node;
            Node next = node.nextSibling();
            // Only elements with flag bit 4 set add a space after them. This applies when their
            // next sibling is a text node or an element without that bit; any other sibling adds nothing.
            if ((element.tag.flags & 4) == 0) {
                return;
            }
            if (next instanceof TextNode) {
                // fall through
            } else if (!(next instanceof Element)) {
                return;
            } else if ((((Element) next).tag.flags & 4) != 0) {
                return;
            }
            // Skips the space when the buffer already ends in whitespace. This keeps a break from
            // appendNodeSpacing from being doubled, so "a" becomes "a " but "a " stays as it is.
            if (!TextNode.lastCharIsWhitespace(sb)) {
                sb.append(' ');
            }
        }
    }

    @Override
    public float getSpeed() {
        // Fixed values: speed 1.0 here, position 1 and start offset 0 below, whatever the inputs.
        return 1.0f;
    }

    @Override
    public long getPosition(long positionUs) {
        return 1;
    }

    @Override
    public void run() {
        ((Receiver) target).accept(Signals.CLOSE);
    }

    @Override
    public long getStartOffset(long groupStartUs, long positionUs) {
        return 0;
    }

    /**
     * When the session has timed out by wall-clock time, marks a start as pending. The session
     * starts at once only if this process's importance is 100, the foreground level named in the
     * log line. Otherwise startPending stays true, and the next onTick starts the session.
     */
    public void checkForeground() {
        SessionHost host = (SessionHost) target;
        host.ensureInitialized();
        SessionManager manager = (SessionManager) host.manager;
        SessionState state = manager.sessionState;
        SessionManager.requireSessionState(state);
        Timekeeper timekeeper = manager.clock;
        // The getClass calls on the clock only throw NullPointerException when it is null. The
        // time itself is read from System.currentTimeMillis, not from the Timekeeper.
        timekeeper.getClass();
        if (state.isTimedOut(System.currentTimeMillis())) {
            SessionState sessionState = manager.sessionState;
            SessionManager.requireSessionState(sessionState);
            sessionState.startPending.set(true);
            ActivityManager.RunningAppProcessInfo procInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(procInfo);
            if (procInfo.importance == 100) {
                Diagnostics diag = manager.diagnostics;
                SessionManager.requireDiagnostics(diag);
                diag.logger.info("Detected application was in foreground");
                timekeeper.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Unlike checkForeground, this also requires the host to be enabled and uses the caller's
     * timestamp. The timeout check runs before this tick's activity is recorded, so it sees the
     * state left by earlier ticks. A timeout also resets the session tracker.
     */
    public void onTick(long timestampMillis) {
        SessionHost host = (SessionHost) target;
        host.ensureInitialized();
        host.ensureEnabled();
        SessionManager manager = (SessionManager) host.manager;
        SessionState state = manager.sessionState;
        SessionManager.requireSessionState(state);
        if (state.isTimedOut(timestampMillis)) {
            SessionManager.requireSessionState(state);
            state.startPending.set(true);
            manager.getSessionTracker().reset();
        }
        SessionManager.requireSessionState(state);
        state.lastActivity.record(timestampMillis);
        // Starts the session when either this tick or an earlier checkForeground set the pending
        // flag. startSession then records the same timestamp again and clears the flag.
        if (state.startPending.get()) {
            startSession(timestampMillis);
        }
    }

    /**
     * Synchronizing on the handler handles concurrent uncaught exceptions one at a time. The
     * results of toString, getName and isLoggable are discarded.
     */
    public void onUncaughtException(i0_2 settings, Thread thread, Throwable e) {
        CrashHandler handler = (CrashHandler) target;
        synchronized (handler) {
            Objects.toString(e);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            ReportLogger.record();
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = handler.workers.common;
            CrashReportTask reportTask = new CrashReportTask(handler, currentTimeMillis, e, thread, settings);
            Task task;
            synchronized (worker.lock) {
                // Replaces worker.tail with the task returned by tail.g while holding worker.lock,
                // so two threads cannot read the same tail. The new task is then awaited below.
                task = worker.tail = worker.tail.g(worker.executor, new TaskContinuation(0, reportTask));
            }
            try {
                // Blocks the failing thread until the report task finishes. A timeout and any
                // other exception are each logged with their own message and never rethrown.
                TaskAwaiter.await(task);
            } catch (TimeoutException ex) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception ex) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex);
            }
        }
    }

    @Override
    public boolean v(float delta) {
        // A zero delta returns false and leaves any running scroll untouched.
        if (delta == 0.0f) {
            return false;
        }
        // Stops the current scroll animation before applying the new offset. The cast truncates
        // toward zero, so 2.9 scrolls by 2 and 0.4 scrolls by 0 yet still returns true.
        E();
        ((NestedScrollView) target).k((int) delta);
        return true;
    }

    @Override
    public ClientHandle createClient() {
        TypeMapping typeMapping = new TypeMapping();
        // The thick or thin type is read from Features on each call, so it follows the flag's
        // value at that moment.
        ThicknessType type = Features.isThickEnabled()
                ? ThicknessType.TYPE_THICK
                : ThicknessType.TYPE_THIN;
        ConfigSource source = (ConfigSource) target;
        typeMapping.type = type;
        SourceBuilder builder = new SourceBuilder();
        builder.source = source;
        SourceHolder sourceHolder = new SourceHolder(builder);
        typeMapping.source = sourceHolder;
        // The handle wraps a mapping whose source is target, reached through a SourceBuilder and
        // SourceHolder, and is created with 0 as its second argument.
        return new ClientHandle(typeMapping, 0);
    }

    @Override
    public void onChange(TaggedHolder latestEvent) {
    }

    /**
     * Does nothing unless the manager is active, and in that case leaves startPending as it was.
     * The session id is the timestamp in whole seconds, so 12345678 ms gives 12345.
     */
    public void startSession(long timestampMillis) {
        ((SessionHost) target).ensureInitialized();
        SessionManager manager = (SessionManager) ((SessionHost) target).manager;
        if (!manager.isActive()) {
            return;
        }
        SessionState state = manager.sessionState;
        SessionManager.requireSessionState(state);
        state.lastActivity.record(timestampMillis);
        manager.clock.getClass();
        long elapsed = SystemClock.elapsedRealtime();
        Diagnostics diag = manager.diagnostics;
        SessionManager.requireDiagnostics(diag);
        diag.logger.debug(elapsed, "Session started, time");
        long timestamp = timestampMillis / 1000;
        Long sessionId = timestamp;
        AnalyticsEventLogger events = manager.events;
        SessionManager.requireEvents(events);
        events.setUserProperty(timestampMillis, sessionId, "auto", "_sid");
        SessionManager.requireSessionState(state);
        state.lastSessionId.record(timestamp);
        // The flag is cleared before the events are logged, so a later failure in logEvent does
        // not leave a start pending.
        state.startPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", timestamp);
        SessionManager.requireEvents(events);
        events.logEvent(timestampMillis, bundle, "auto", "_s");
        // The extra "_ssr" event is logged only for a non-empty referrer; null and "" both skip
        // it.
        String refererValue = state.referrer.getValue();
        if (!TextUtils.isEmpty(refererValue)) {
            Bundle refererBundle = new Bundle();
            refererBundle.putString("_ffr", refererValue);
            SessionManager.requireEvents(events);
            events.logEvent(timestampMillis, refererBundle, "auto", "_ssr");
        }
    }

    @Override
    public Point[] getCornerPoints() {
        // Returns the target's own array, so a caller's changes also affect getBoundingBox.
        return ((zzu) target).g;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Body apply(Object input) {
        // Passes the input through the Transformer in target and wraps the result with
        // ResponseFactory.create.
        return ResponseFactory.create(((Transformer) target).transform(input));
    }

    @Override
    public long getLength() {
        return 0;
    }

    /**
     * Runs until the target's state is canceled, and then throws IOException("Canceled"). A task
     * that is not ready gets an attempt; if that attempt returns neither a task nor an error,
     * finishAttempt supplies the result. A returned task is pushed to the front of pending and
     * tried on the next pass. A ready task, or one whose attempt yields neither task nor error,
     * supplies the connection.
     */
    @Override
    public Connection findConnection() {
        try {
            IOException failure = null;
            while (!((TimeoutSettings) target).state.canceled) {
                try {
                    NetworkTask task = ((TimeoutSettings) target).nextTask();
                    if (!task.isReady()) {
                        TaskResult result = task.startAttempt();
                        boolean timedOut = result.task == null && result.error == null;
                        if (timedOut) {
                            result = task.finishAttempt();
                        }
                        NetworkTask newTask = result.task;
                        Throwable error = result.error;
                        if (error != null) {
                            // An error that is an IOException is caught by the inner catch and
                            // goes through the retry logic. Any other Throwable goes to the outer
                            // catch.
                            throw error;
                        }
                        if (newTask != null) {
                            ((TimeoutSettings) target).pending.addFirst(newTask);
                            continue;
                        }
                    }
                    return task.getConnection();
                } catch (IOException ex) {
                    // Keeps the first IOException and attaches later ones as suppressed. When
                    // shouldRetry refuses, the first one is thrown with the others attached.
                    if (failure == null) {
                        failure = ex;
                    } else {
                        Throwables.addSuppressed(failure, ex);
                    }
                    if (!((TimeoutSettings) target).shouldRetry(null)) {
                        throw failure;
                    }
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            // Lets checked and unchecked throwables alike escape a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Variant 7 gives a SparseArray, 8 a MutableNodeVector with 16 RequestEntry slots for
     * resumeAll and cancelPendingRequests, and 24 a CopyOnWriteArrayList. Every other value gives
     * a Factory that receives this before construction has finished.
     */
    public WrapperAdapter(int variant) {
        switch (variant) {
            case 7:
                this.target = new SparseArray();
                break;
            case 8:
                this.target = new MutableNodeVector(new RequestEntry[16]);
                break;
            case 24:
                this.target = new CopyOnWriteArrayList();
                break;
            default:
                this.target = new Factory(this);
                break;
        }
    }

    @Override
    public long getSeekPosition(long positionUs) {
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unchanged and
        // the method never returns. The caller's throw only satisfies the compiler.
        throw (T) thrown;
    }

}
