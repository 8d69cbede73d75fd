/*
 * Combines many small callbacks and holders in one class. The int kind picks the role, and the two
 * untyped slots, first and second, hold that role's collaborators. Each interface method casts the
 * slots to the types its role expects, then forwards to them or combines them. The roles include a
 * linked queue, delegating ActionMode callbacks, reactive mapping observers, identity-request
 * senders, a media renderer factory, a settings-caching task step and a wake-lock switch. A
 * constructor fills the slots for one role only, so an instance should only be used through the
 * methods that role's slots can serve.
 */
package app.core

import androidx.appcompat.view.ActionMode
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.PowerManager
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.cardview.widget.CardView
import androidx.core.view.o0_2
import androidx.core.view.z0_2
import app.datastore.IndexedFunction
import audio.CapabilitiesTracker
import audio.OffloadProviders
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import bootstrap.PlacesInitializer
import buffer.EndMarker
import buffer.ReadBuffer
import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo
import calls.RemoteCall
import client.ClientOptions
import client.ContextClient
import codec.CodecSelector
import collect.Copies
import collect.ElementList
import com.bugsnag.android.i0_2
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.internal.j3_2
import com.google.android.libraries.places.internal.l3_2
import com.google.android.libraries.places.internal.m3_2
import com.google.android.libraries.places.internal.n3_2
import com.google.android.libraries.places.internal.p3_2
import com.google.android.libraries.places.internal.u1_2
import com.google.android.libraries.places.internal.w0_2
import com.google.android.libraries.places.internal.y0_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import decode.ExceptionCapturingStream
import delegate.ActivityDelegate
import delegate.AnimatorCallback
import delegate.SupportCallbacks
import disposables.DisposeHandle
import emoji.ContextAction
import emoji.GlyphCallback
import emoji.GlyphEntry
import emoji.GlyphSpan
import emoji.MutableSpannable
import events.EventSnapshot
import functions.Combiner
import functions.Mapper
import identity.IdentityClient
import identity.MetadataFactory
import identity.Parcels
import identity.ResultCallback
import identity.SavePasswordService
import identity.SavePasswordServiceClient
import identity.SignInService
import identity.SignInServiceClient
import androidx.media3.exoplayer.image.ImageRenderer
import items.Item
import java.io.File
import java.io.FileWriter
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import jobs.IndexedCallable
import lazyinit.Lazies
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy
import mapping.BoundCombiner
import media.Logger
import androidx.media3.exoplayer.metadata.MetadataRenderer
import module.ContextModule
import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
import network.NetworkSourceFactory
import nodes.LinkedNode
import operators.MappedSource
import org.json.JSONObject
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser
import pool.BitmapStore
import androidx.media3.common.audio.AudioProcessor
import provider.DelegateProvider
import provider.ProvidedComponent
import provider.ValueProvider
import queues.PlainQueue
import reactive.ResultObserver
import reactive.ResultSource
import androidx.media3.exoplayer.Renderer
import render.PlayerListener
import requests.PendingRequests
import routing.ContextSupplier
import settings.SettingsLoader
import snapshot.Applier
import snapshot.ApplyResult
import snapshot.Store
import source.ContextSource
import source.Source
import source.SourceFactory
import state.ArrayState
import state.Element
import state.Scope
import state.State
import state.StateFactory
import support.Checks
import io.reactivex.rxjava3.exceptions.Exceptions
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.TaskCompletionSource
import tasks.SuccessStep
import androidx.media3.exoplayer.text.TextRenderer
import util.Flags
import util.Holder
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer

/**
 * Shared implementation of several small callbacks and holders; [kind] selects the role an instance plays,
 * [first] and [second] hold the objects that role works on.
 */
class TaskDispatcher : ValueProvider, EndMarker, OnCompleteListener<Any?>,
    RemoteCall,
    Mapper,
    SourceFactory,
    ResultObserver,
    GlyphCallback,
    PlainQueue,
    Applier,
    SuccessStep,
    StateFactory,
    ActionMode.Callback {
    /**
     * Role selector: constructors branch on it, and accept and clear read it again; every other
     * method assumes the slots already match its role.
     */
    @JvmField
    val kind: Int

    /**
     * Primary collaborator of the role. It is mutable because handleGlyph creates it lazily, clear
     * nulls it, and the binder constructor may leave it null.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary collaborator. updateWakeLock replaces it when it first creates the lock, and clear
     * nulls it.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the three-argument form with the parameters in the other order; reversed only
     * selects this overload and is not stored.
     */
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Client-factory role (kind 1) used by get; options is not kept, and get builds its own
     * ClientOptions on each call.
     */
    constructor(module: ContextModule, provider: DelegateProvider, options: ClientOptions) {
        kind = 1
        first = module
        second = provider
    }

    /**
     * Role kind 7 for initializePlaces: first keeps the context and second the options that
     * initializePlaces passes on.
     */
    constructor(context: Context, options: n3_2) {
        kind = 7
        first = context
        second = options
        val sharedInstances = y0_2.a(context)
        w0_2.a(l3_2(sharedInstances, 1))
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 21
        // Reading the descriptor is itself a binder transaction and can throw RemoteException,
        // which is why the constructor declares it. Exactly one slot ends up set: first for a
        // platform Messenger, second for the compat wrapper. Any other descriptor is logged and
        // rejected.
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            second = zzd(binder)
            first = null
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 25 leaves both slots null; every other kind becomes an empty linked queue.
        when (kind) {
            25 -> {}
            else -> {
                // Linked queue: first holds the producer end, second the consumer end.
                val reference = AtomicReference<LinkedNode>()
                first = reference
                val reference1 = AtomicReference<LinkedNode>()
                second = reference1
                // Both ends start at one shared sentinel node that holds no value; isEmpty treats
                // the ends being the same node as empty.
                val node = LinkedNode()
                reference1.lazySet(node)
                reference.getAndSet(node)
            }
        }
    }

    constructor(view: View) {
        kind = 0
        first = view
        // Unsynchronized lazy (mode NONE) that getInputMethodManager resolves on first use;
        // concurrent first access from several threads is not guarded.
        second = Lazies.of(
            LazyThreadSafetyMode.NONE,
            IndexedFunction(29, this)
        )
    }

    /**
     * Flag-snapshot role (kind 29): copies from array only the entries whose keys are set in
     * flags. For example, flag keys 3 and 7 and an array holding keys 1, 3 and 7 give second = {3,
     * 7}. Every flag key must be present in array, because a missing entry makes the non-null cast
     * throw.
     */
    constructor(flags: Flags, array: SparseArray<*>) {
        kind = 29
        first = flags
        val flagArray: SparseBooleanArray = flags.flags
        val array1 = SparseArray<EventSnapshot>(flagArray.size())
        for (index in 0 until flagArray.size()) {
            Checks.requireIndex(index, flagArray.size())
            val keyAt = flagArray.keyAt(index)
            val snapshot = array.get(keyAt) as EventSnapshot
            // keyAt yields keys in ascending order, so append always adds at the end without
            // reordering.
            array1.append(keyAt, snapshot)
        }
        second = array1
    }

    constructor(c: Context?, kind: Int) {
        this.kind = kind
        // Context roles: 16 keeps the application context with a network source factory for
        // create, 18 pairs the context with the location service, and 24 keeps a codec selector
        // for buildRenderers. Any other kind just stores the context. Kinds 16 and 18 need a
        // non-null context, because both dereference it with !!.
        when (kind) {
            16 -> {
                val factory = NetworkSourceFactory(3)
                first = c!!.applicationContext
                second = factory
            }
            18 -> {
                first = c
                second = c!!.getSystemService("location") as LocationManager
            }
            24 -> {
                first = c
                second = CodecSelector(c, false)
            }
            else -> {
                first = c
            }
        }
    }

    constructor(elements: ElementList, values: IntArray) {
        kind = 12
        first = Copies.copyOf(elements)
        // values is stored by reference, so later changes the caller makes to the array are
        // visible here.
        second = values
    }

    constructor(cardView: CardView) {
        kind = 11
        // Card role (kind 11) for setShadowPadding; first stays null.
        second = cardView
    }

    constructor(tracker: androidx.room.t_2, tables: Array<String>) {
        kind = 2
        second = tracker
        first = tables
    }

    companion object {
        @JvmStatic
        fun updateWakeLock(dispatcher: TaskDispatcher, enabled: Boolean, stayAwake: Boolean) {
            // Creates the lock lazily on the first enable, then acquires or releases it. The lock
            // is held only when enabled and stayAwake are both true; every other combination
            // releases it. Synchronizing on the dispatcher keeps create-then-use atomic when
            // threads race.
            synchronized(dispatcher) {
                if (enabled && dispatcher.second as PowerManager.WakeLock? == null) {
                    // A denied permission (nonzero result, since PERMISSION_GRANTED is 0) or a
                    // missing power service leaves second null, so the null check below returns
                    // without touching any lock.
                    if ((dispatcher.first as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        Logger.warn(
                            "WakeLockManager",
                            "WAKE_LOCK permission not granted, can't acquire wake lock for playback"
                        )
                        return
                    }
                    val powerManager = (dispatcher.first as Context).getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        Logger.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen
                    // may turn off.
                    val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    dispatcher.second = lock
                    // With reference counting off, one release undoes any number of acquire calls,
                    // so repeated enables never need matching releases.
                    lock.setReferenceCounted(false)
                }
                // Reached with no lock when disabling before a lock was ever created, or when
                // creation returned early above; nothing needs releasing then.
                val wakeLock = dispatcher.second as PowerManager.WakeLock? ?: return
                if (enabled && stayAwake) {
                    wakeLock.acquire()
                } else {
                    wakeLock.release()
                }
            }
        }
    }

    override fun handleGlyph(charSequence: CharSequence, start: Int, end: Int, entry: GlyphEntry): Boolean {
        // Entries with bit 4 of state set get no span but still return true, the same as handled
        // ones.
        if ((entry.state and 4) > 0) {
            return true
        }
        if (first as MutableSpannable? == null) {
            // Wraps the text only once, reusing it when it is already Spannable, so every span
            // from later calls lands on the same object that getResult returns.
            first = MutableSpannable(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val span = GlyphSpan(entry)
        val spannableString = (first as MutableSpannable)
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is not
        // covered by the span.
        spannableString.setSpan(span, start, end, 33)
        return true
    }

    override fun accept(client: Any?, activityContextRequest: Any?) {
        // Kind 13 sends the stored save-password request; any other kind sends a begin-sign-in
        // request. Both paths write the callback binder, then the request, then fresh metadata
        // into the parcel, and the receiving side must read them in that order. The callback ties
        // the identity client to the caller's TaskCompletionSource.
        when (kind) {
            13 -> {
                val callback = ResultCallback(
                    first as IdentityClient?,
                    activityContextRequest as TaskCompletionSource?
                )
                val service = (client as SavePasswordServiceClient).getService() as SavePasswordService
                val request = second as SavePasswordRequest?
                val metadata = MetadataFactory.create()
                val parcel = service.S()
                parcel.writeStrongBinder(callback)
                Parcels.writeParcelable(parcel, request)
                Parcels.writeParcelable(parcel, metadata)
                service.T(parcel, 2)
            }
            else -> {
                val callback = ResultCallback(
                    first as IdentityClient?,
                    activityContextRequest as TaskCompletionSource?,
                    1
                )
                val service = (client as SignInServiceClient).getService() as SignInService
                val request = second as BeginSignInRequest?
                val metadata = MetadataFactory.create()
                val parcel = service.S()
                parcel.writeStrongBinder(callback)
                Parcels.writeParcelable(parcel, request)
                Parcels.writeParcelable(parcel, metadata)
                service.T(parcel, 1)
            }
        }
    }

    /**
     * Maps an upstream event to an inner source with the mapper in second. The source is wrapped
     * in MappedSource with a BoundCombiner holding the combiner from first and the original event.
     * A null from the mapper fails at once with NullPointerException.
     */
    override fun map(event: Any?): Any? {
        val mapped = (second as Mapper).map(event)
        Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource")
        val source = mapped as ResultSource
        return MappedSource(source, BoundCombiner(first as Combiner?, event), 3)
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Builds a new ContextClient on every call from the module's context and the provider's
     * current component; nothing is cached.
     */
    override fun get(): Any? {
        return ContextClient(
            (first as ContextModule).context,
            (second as DelegateProvider).get() as ProvidedComponent?,
            ClientOptions(4)
        )
    }

    override fun cancel() {
    }

    override fun clear() {
        // The queue role (kind 22) drains through poll, which also nulls each node's value as it
        // passes. Every other kind drops both slot references.
        when (kind) {
            22 -> {
                while (poll() != null && !isEmpty()) {
                }
            }
            else -> {
                first = null
                second = null
            }
        }
    }

    /**
     * ActionMode wrapper role: first is the wrapped callback, and second is the activity delegate
     * whose UI is adjusted around the forwarded calls.
     */
    override fun onCreateMode(mode: ActionMode?, menu: Menu?): Boolean {
        return (first as ActionMode.Callback).onCreateMode(mode, menu)
    }

    /**
     * Reuses state when it is an ArrayState at least as new as the source, with items and
     * snapshots at least as long as the source's items; pending then drops by one, never below
     * zero. Otherwise every element, and the head, is copied into the scope from second, and each
     * copy is snapshotted. Example: source version 5 with 3 items and previous version 5 with 4
     * items, 4 snapshots and pending 2 returns previous with pending 1. Previous version 4 builds
     * a new state.
     */
    override fun reuseOrCreate(state: State?): State {
        val previous: ArrayState? = if (state is ArrayState) state else null
        val version = (first as ArrayState).version
        val length = (first as ArrayState).items.size

        if (previous != null && previous.version >= version) {
            val previousItems = previous.items

            if (previousItems != null && previousItems.size >= length) {
                val previousSnapshots = previous.snapshots

                if (previousSnapshots != null && previousSnapshots.size >= length) {
                    val pending: Int = previous.pending
                    if (pending > 0) {
                        previous.pending = pending - 1
                    }
                    return previous
                }
            }
        }

        val created = ArrayState()
        created.pending = (first as ArrayState).pending
        val head: Element? = (first as ArrayState).head
        if (head != null) {
            // The scope is read from the holder at copy time, so each new state uses the holder's
            // current value.
            created.head = head.copyWith((second as Holder).value as Scope?)
        }
        val items = (first as ArrayState).items
        val count = items.size
        val copies = arrayOfNulls<Element>(count)
        for (index in items.indices) {
            copies[index] = items[index].copyWith((second as Holder).value as Scope?)
        }
        created.items = copies
        created.version = version
        // Snapshots come from the copies, not the source items, and line up with items index by
        // index; the reuse check above compares both lengths against the source.
        val snapshots = arrayOfNulls<Element>(count)
        for (index in 0 until count) {
            snapshots[index] = copies[index]!!.snapshot()
        }
        created.snapshots = snapshots
        return created
    }

    override fun then(o: Any?): Task<*> {
        val controller = second as i0_2
        // get blocks the calling thread until the background callable finishes, and surfaces its
        // failure as ExecutionException. When the JSON is non-null, it is parsed, cached with its
        // expiry, and the instance identifier is saved. The parsed data is then stored and
        // completes the pending task. When the JSON is null, all of that is skipped. Either way
        // the caller receives an already-successful task with a null result.
        val settingsJson = (first as SettingsLoader).executors.background
            .submit(IndexedCallable(1, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val parsedSettingsData = (controller.c as SettingsJsonParser).parse(settingsJson)
            val settingsCache = controller.e as CachedSettingsIo
            val expiresAt = parsedSettingsData.expiresAt
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                // The expiry is put into the JSON before writing, so the cached file carries its
                // own expiry time.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(settingsCache.file as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                // A failed write is only logged; closeOrLog runs in finally whether or not writing
                // succeeded.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            settingsJson.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val instanceId = (controller.b as SettingsRequest).instanceId
            val editor = (controller.a as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            // apply commits in memory at once and writes to disk asynchronously.
            editor.apply()
            (controller.h as AtomicReference<Any?>).set(parsedSettingsData)
            ((controller.i as AtomicReference<*>).get() as TaskCompletionSource).setResult(parsedSettingsData)
        }
        return Tasks.forResult(null)
    }

    override fun onPrepareMode(mode: ActionMode?, menu: Menu?): Boolean {
        o0_2.c((second as ActivityDelegate).subDecor)
        return (first as ActionMode.Callback).onPrepareMode(mode, menu)
    }

    override fun getResult(): Any? {
        // Null until handleGlyph adds at least one span.
        return first as MutableSpannable?
    }

    override fun markEnd() {
        val buffer = first as ReadBuffer
        // Sets the limit to the full data length under the buffer's own lock, so readers
        // synchronizing on that buffer see the final size.
        synchronized(buffer) {
            buffer.limit = buffer.data.size
        }
    }

    override fun onItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return (first as ActionMode.Callback).onItemClicked(mode, item)
    }

    override fun isEmpty(): Boolean {
        // Both ends start at the sentinel; offer advances the producer end and poll the consumer
        // end, so they coincide only when every offered value has been taken.
        return (second as AtomicReference<*>).get() as LinkedNode? === (first as AtomicReference<*>).get() as LinkedNode?
    }

    override fun accepts(item: Item?): Boolean {
        return true
    }

    override fun onDestroyMode(mode: ActionMode?) {
        (first as ActionMode.Callback).onDestroyMode(mode)
        // Runs after the wrapped callback. The host is told that the mode finished before
        // currentMode is cleared, so it still receives the ending mode. A present mode view gets a
        // new animation, stored in fadeAnimation and bound through AnimatorCallback to this
        // dispatcher, replacing the earlier one.
        val delegate = (second as ActivityDelegate)
        if (delegate.modePopup != null) {
            // removeCallbacks only acts while the runnable is still queued, so it is harmless if
            // the popup runnable has already run.
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.modeView != null) {
            val fadeAnimation = delegate.fadeAnimation
            fadeAnimation?.b()
            val h1 = z0_2.b(delegate.modeView)
            h1.a(0.0f)
            delegate.fadeAnimation = h1
            h1.d(AnimatorCallback(2, this))
        }
        (delegate.callbackHost as SupportCallbacks).onSupportActionModeFinished(delegate.currentMode)
        delegate.currentMode = null
        o0_2.c(delegate.subDecor)
        delegate.refreshState()
    }

    /**
     * If the decode stream captured an exception, a decoded bitmap is returned to the pool first
     * and the exception is then rethrown; with no exception this does nothing.
     */
    override fun onBitmapDecoded(bitmap: Bitmap?, pool: BitmapStore) {
        val exception = (second as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Flag-snapshot role: reads the flag bits from the Flags object in first.
     */
    fun hasFlag(flag: Int): Boolean {
        return (first as Flags).flags.get(flag)
    }

    override fun offer(element: Any?): Boolean {
        // Null is rejected because poll uses null to mean empty.
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        } else {
            val atomicReference = first as AtomicReference<Any?>
            val node = LinkedNode()
            // getAndSet atomically claims the producer end for the new node, and only then links
            // the old end to it. Several producers may therefore offer at once, and poll can
            // briefly see a node with no successor while the queue is not empty.
            node.value = element
            (atomicReference.getAndSet(node) as LinkedNode).lazySet(node)
            return true
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // When the task completes in any way, its completion source is removed from the pending
        // set under the set's lock.
        val requests = first as PendingRequests
        val completionSource = second as TaskCompletionSource?
        synchronized(requests.lock) {
            requests.pending.remove(completionSource)
        }
    }

    /**
     * Observer role: first is the downstream observer; errors and subscriptions are forwarded
     * unchanged.
     */
    override fun onError(e: Throwable) {
        (first as ResultObserver).onError(e)
    }

    override fun onSubscribe(handle: DisposeHandle) {
        (first as ResultObserver).onSubscribe(handle)
    }

    /**
     * Any throwable from the mapper, or a null result, goes to onError instead of onSuccess. Fatal
     * errors such as VirtualMachineError are rethrown by throwIfFatal instead.
     */
    override fun onSuccess(value: Any?) {
        val mapped: Any?
        try {
            mapped = (second as Mapper).map(value)
            Objects.requireNonNull(mapped, "The mapper function returned a null value.")
        } catch (th: Throwable) {
            Exceptions.throwIfFatal(th)
            onError(th)
            return
        }
        (first as ResultObserver).onSuccess(mapped)
    }

    /**
     * Each call creates a new ContextSource over the stored application context and a fresh source
     * from the factory.
     */
    override fun create(): Source {
        return ContextSource(
            first as Context?,
            (second as NetworkSourceFactory).create()
        )
    }

    /**
     * Single-consumer removal. It takes the value from the node after the consumer end, clears
     * that value, and makes the node the new sentinel. It returns null only when there is no
     * successor and both ends are the same node.
     */
    override fun poll(): Any? {
        val atomicReference = second as AtomicReference<Any?>
        val consumerNode = atomicReference.get() as LinkedNode
        val nextNode = consumerNode.get() as LinkedNode?
        if (nextNode != null) {
            val value = nextNode.value
            nextNode.value = null
            atomicReference.lazySet(nextNode)
            // Unlinks the old sentinel so it no longer references later nodes.
            consumerNode.lazySet(null)
            return value
        } else if (consumerNode === (first as AtomicReference<*>).get() as LinkedNode?) {
            return null
        } else {
            // A producer has swapped the head but not linked it yet; wait for the link.
            var awaitedNode: LinkedNode?
            do {
                awaitedNode = consumerNode.get() as LinkedNode?
            } while (awaitedNode == null)
            val value = awaitedNode.value
            awaitedNode.value = null
            atomicReference.lazySet(awaitedNode)
            consumerNode.lazySet(null)
            return value
        }
    }

    /**
     * Builds the renderer array in a fixed order: video first, then audio, text, metadata, camera
     * motion and image renderers, so an index in the result always maps to the same renderer type.
     * The handler must not be null, because text and metadata renderers take its looper.
     */
    fun buildRenderers(
        handler: Handler?,
        videoListener: PlayerListener?,
        audioListener: PlayerListener?,
        textListener: PlayerListener?,
        metadataListener: PlayerListener?
    ): Array<Renderer> {
        val arrayList: ArrayList<Renderer> = ArrayList()
        val context = first as Context?
        val videoBuilder = MediaCodecVideoRenderer.Builder(context)
        val selector = second as CodecSelector?
        videoBuilder.selector = selector
        videoBuilder.joiningTimeMs = 5000L
        videoBuilder.eventHandler = handler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFrames = 50
        Checks.require(!videoBuilder.built)
        val eventHandler = videoBuilder.eventHandler
        // Handler and video listener must be both set or both null; either alone fails this check.
        Checks.require(
            eventHandler == null && videoBuilder.eventListener == null ||
                eventHandler != null && videoBuilder.eventListener != null
        )
        videoBuilder.built = true
        arrayList.add(
            MediaCodecVideoRenderer(videoBuilder)
        )
        val sinkBuilder = DefaultAudioSink.Builder(context)
        Checks.require(!sinkBuilder.built)
        sinkBuilder.built = true
        // An empty processor chain is installed when none was given.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = DefaultAudioProcessorChain(arrayOf<AudioProcessor>())
        }
        // With no tracker supplied, one is built from the routing supplier and offload support,
        // filling defaults for whichever is missing. With a tracker supplied, neither routing nor
        // offload may be set.
        if (sinkBuilder.capabilitiesTracker == null) {
            if (sinkBuilder.routingSupplier == null) {
                sinkBuilder.routingSupplier = ContextSupplier(context, 6)
            }
            if (sinkBuilder.offloadSupport == null) {
                sinkBuilder.offloadSupport = OffloadProviders.DEFAULT
            }
            val trackerConfig = com.google.firebase.messaging.t_2()
            trackerConfig.a = context?.applicationContext
            trackerConfig.d = OffloadProviders.DEFAULT
            if (context == null) {
                trackerConfig.e = AudioCapabilities.DEFAULT
            }
            val capabilities = if (context != null) null else sinkBuilder.capabilities
            val applicationContext = trackerConfig.a as Context?
            if (applicationContext == null) {
                trackerConfig.e = capabilities
            }
            val routingSupplier = sinkBuilder.routingSupplier
            trackerConfig.c = routingSupplier
            trackerConfig.d = sinkBuilder.offloadSupport
            if (routingSupplier == null) {
                trackerConfig.c = ContextSupplier(applicationContext, 6)
            }
            sinkBuilder.capabilitiesTracker = CapabilitiesTracker(trackerConfig)
        } else {
            Checks.require(sinkBuilder.routingSupplier == null)
            Checks.require(sinkBuilder.offloadSupport == null)
        }
        val sink = DefaultAudioSink(sinkBuilder)
        arrayList.add(
            MediaCodecAudioRenderer(
                first as Context?,
                selector,
                handler,
                audioListener,
                sink
            )
        )
        // A null handler throws here, after the video and audio renderers are already built.
        val looper = handler!!.looper
        arrayList.add(
            TextRenderer(textListener, looper)
        )
        val looper2 = handler.looper
        arrayList.add(
            MetadataRenderer(metadataListener, looper2)
        )
        arrayList.add(
            MetadataRenderer(metadataListener, looper2)
        )
        arrayList.add(
            CameraMotionRenderer()
        )
        arrayList.add(
            ImageRenderer(
                ContextAction(context, 2)
            )
        )
        return arrayList.toTypedArray()
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first call runs the lazy initializer; later calls return the same manager.
        return (second as Lazy<*>).value as InputMethodManager
    }

    /**
     * Each side passed on is the shadow value plus the matching side of contentPadding; for
     * example, left 4 with contentPadding.left 8 gives 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.e.set(left, top, right, bottom)
        val contentPadding = cardView.d
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    fun initializePlaces() {
        val applicationContext = (first as Context).applicationContext
        u1_2.c(applicationContext)
        val applicationContext1 = (first as Context).applicationContext
        u1_2.c(applicationContext1)
        val packageName = applicationContext1.packageName
        var versionCode = 0
        try {
            // A package the manager cannot find leaves versionCode at 0 instead of failing.
            versionCode = applicationContext1.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        if (packageName == null) {
            throw NullPointerException("Null packageName")
        }
        val options = m3_2(packageName, versionCode, second as n3_2?)
        // An empty package name fails this check before the synchronized block is entered.
        Checks.requireArgument("Package name must not be empty.", !packageName.isEmpty())
        synchronized(PlacesInitializer::class.java) {
            try {
                PlacesInitializer.prepare()
                Checks.requireState("Places must be initialized first.", false)
                j3_2(applicationContext, options).k()
                throw NullPointerException()
            } catch (e: Error) {
                p3_2.a(e)
                throw e
            } catch (e: RuntimeException) {
                p3_2.a(e)
                throw e
            }
        }
    }

    override fun apply(): ApplyResult {
        // Hands the change held in second to the store in first and returns the store's result.
        return (first as Store).applyChange(second)
    }
}
