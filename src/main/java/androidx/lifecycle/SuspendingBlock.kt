/*
 * Packs many unrelated suspend lambdas into one class: the integer variant set by the constructor
 * picks the branch of invoke that runs, and the slots arg0 to arg3 carry that branch's captured
 * values, with unused slots left null. Each typed constructor fixes both the variant and the slot
 * layout. A branch's casts hold only when the object was built with the matching layout. invoke
 * gets a receiver whose type depends on the branch (a scope, collector, channel result or sharing
 * command), does that branch's work and mostly returns Unit. Variants 15 and 16 work together:
 * variant 16 builds a variant-15 block for each distinct sharing command.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FramePredicateLambda
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntRect
import androidx.concurrent.futures.await
import androidx.room.InvalidationCollector
import androidx.room.RoomDatabase
import androidx.room.TableInvalidationTracker
import androidx.room.TransactionElement
import androidx.work.Logger
import androidx.work.Worker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import callbacks.CallbackLambda
import callbacks.LifecycleRepeatLambda
import callbacks.MessageLambda
import callbacks.ProducerLambda
import collectors.FlowCollectorLambda
import composelambdas.FrameCallbackLambda
import composelambdas.PointerInputLambda
import endpoints.Endpoint
import input.InputHandler
import input.InputState
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapping.ValueMapper
import org.json.JSONObject
import roomcontext.databaseCoroutineContext
import scrollcapture.CaptureCallback
import sessions.Session
import store.ChannelProducerLambda
import store.StateStore
import store.StoreValue
import workfutures.awaitWithin

/**
 * Suspend block whose work is chosen by [variant]; the four slots hold the values captured for that variant.
 */
class SuspendingBlock private constructor(
  private val variant: Int,
  private val arg0: Any?,
  private val arg1: Any?,
  private val arg2: Any?,
  private val arg3: Any?
) : suspend (Any?) -> Any? {

  /**
   * Variant 0 stores the mutex in arg3 and the block in arg2, the same order branch 0 casts them
   * back in.
   */
  constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) : this(0, null, null, block, mutex)

  /**
   * Variant 1 stores the block in arg1, the lifecycle in arg2 and the target state in arg3, and
   * leaves arg0 null.
   */
  constructor(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
  ) : this(1, null, block, lifecycle, state)

  /**
   * Generic form for branches that read all four slots, such as 4, 5, 6 and 13; the variant and
   * slot order must match that branch's casts or invoke raises ClassCastException.
   */
  constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, variant: Int) : this(variant, arg0, arg1, arg2, arg3)

  /**
   * Same as the generic form with arg0 fixed to null, for branches that read only arg1 to arg3,
   * such as 2, 3 and 9.
   */
  constructor(arg1: Any?, arg2: Any?, arg3: Any?, variant: Int) : this(variant, null, arg1, arg2, arg3)

  /**
   * Leaves arg0 and arg1 null, which fits branches that read only arg2 and arg3, such as 7, 10 and
   * 14.
   */
  constructor(arg2: Any?, arg3: Any?, variant: Int) : this(variant, null, null, arg2, arg3)

  /**
   * Variant 8 stores the initializer in arg1, the shared reference in arg2, and in arg3 the block
   * that is run with the session value.
   */
  constructor(
    sessionInitializer: (CoroutineScope) -> Any?,
    reference: AtomicReference<*>,
    block: suspend (Any?) -> Any?
  ) : this(8, null, sessionInitializer, reference, block)

  /**
   * Variant 11 uses only arg2, the store whose state is read under its mutex.
   */
  constructor(store: StateStore) : this(11, null, null, store, null)

  /**
   * Variant 12 stores the downstream collector in arg2 and the producer block in arg3.
   */
  constructor(collector: FlowCollector<*>, block: suspend (Any?) -> Any?) : this(12, null, null, collector, block)

  /**
   * arg3 keeps the initial value; when it is the NO_VALUE marker, a reset clears the replay cache
   * instead of emitting.
   */
  constructor(upstream: Flow<*>, shared: MutableSharedFlow<*>, initialValue: Any?) : this(15, null, upstream, shared, initialValue)

  constructor(
    started: SharingStarted,
    upstream: Flow<*>,
    shared: MutableSharedFlow<*>,
    initialValue: Any?
  ) : this(16, started, upstream, shared, initialValue)

  /**
   * Each branch casts its slots and the receiver back to the types its constructor stored.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(receiver: Any?): Any? {
    return when (variant) {
      0 -> {
        val mutex = arg3 as Mutex
        val block = arg2 as suspend CoroutineScope.() -> Unit
        // The wrapped block runs in a fresh coroutineScope while the lock is held, so the lock is
        // released only after the block and all its children finish; another invoke on the same
        // mutex waits until then.
        mutex.withLock {
          coroutineScope(CallbackLambda(block, null, 9))
        }
        Unit
      }
      1 -> {
        val scope = receiver as CoroutineScope
        // The immediate main dispatcher skips a redispatch when the caller is already on the main
        // thread; the lifecycle, state, caller scope and block are handed to the wrapper that runs
        // there.
        withContext(
          Dispatchers.Main.immediate,
          LifecycleRepeatLambda(
            arg2 as Lifecycle,
            arg3 as Lifecycle.State,
            scope,
            arg1 as suspend CoroutineScope.() -> Unit,
            null
          )
        )
        Unit
      }
      2 -> {
        val scope = receiver as CoroutineScope
        // The caller's context must hold a dispatcher; the !! throws NullPointerException when it
        // does not.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val database = arg1 as RoomDatabase
        val transactionContext = dispatcher + TransactionElement(dispatcher)
        val suspendingTransactionContext = database.suspendingTransactionContext
        // The context combines the dispatcher, a TransactionElement for it, and the database's
        // thread-local bound to the transaction context, so code run inside reads that context
        // through the thread-local.
        val context = transactionContext + suspendingTransactionContext.asContextElement(transactionContext)
        val continuation = arg2 as Continuation<Any?>
        val result = withContext(context, arg3 as suspend CoroutineScope.() -> Any?)
        // The block's result goes to the stored continuation rather than being returned; invoke
        // itself returns Unit.
        continuation.resumeWith(Result.success(result))
        Unit
      }
      3 -> {
        val tableIds = arg2 as IntArray
        val tracker = arg1 as TableInvalidationTracker
        val collector = receiver as FlowCollector<Any?>
        // When this reports true, a sync step runs on the database's coroutine context before
        // subscribing.
        val added = tracker.observedTableStates.onObserverAdded(tableIds)
        try {
          if (added) {
            val context = databaseCoroutineContext(tracker.database, false)
            withContext(context, TrackerLambda(tracker, null, 1))
          }
          // Invalidations reach the collector through InvalidationCollector, which also gets the
          // table names and ids.
          tracker.invalidations.subscribe(
            InvalidationCollector(Ref.ObjectRef<Any?>(), collector, arg3 as Array<String>, tableIds, 0)
          )
        } finally {
          // Runs even if trigger sync or subscribe throws or is cancelled, so every add is matched by one removal.
          tracker.observedTableStates.onObserverRemoved(tableIds)
        }
      }
      4 -> {
        val spec = arg1 as WorkSpec
        val worker = arg0 as Worker
        // A null from awaitWithin throws IllegalStateException, and the message names the worker
        // class taken from the WorkSpec.
        val foregroundInfo = awaitWithin(worker.foregroundInfoAsync, worker)
          ?: throw IllegalStateException(
            "Worker was marked important (" + spec.workerClassName + ") but did not provide ForegroundInfo"
          )
        Logger.get()
        val updater = arg2 as WorkForegroundUpdater
        val context = arg3 as Context
        // await suspends until the updater's future completes, so invoke ends only after the
        // foreground update; a failed future throws here.
        updater.setForegroundAsync(context, worker.id, foregroundInfo).await()
      }
      5 -> {
        val onError = arg3 as MessageLambda
        try {
          // Any exception in this branch, such as an IO error, a failed cast or a JSON parse
          // error, is caught below and passed to onError instead of propagating.
          val connection = (arg0 as Endpoint).url.openConnection() as HttpsURLConnection
          connection.requestMethod = "GET"
          connection.setRequestProperty("Accept", "application/json")
          for (entry in (arg1 as Map<*, *>).entries) {
            // Map entries are set after Accept, so an Accept key in the map replaces the default;
            // a key or value that is not a String makes the cast throw, and onError receives that
            // exception.
            connection.setRequestProperty(entry.key as String, entry.value as String)
          }
          val responseCode = connection.responseCode
          // Only 200 counts as success; any other code, for example 204 or 404, goes to onError
          // with the code in the message.
          if (responseCode == 200) {
            val inputStream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()
            try {
              while (true) {
                // readLine drops line terminators, so the body is joined without newlines; JSON
                // parsing still works because newlines between tokens are only whitespace.
                val line = reader.readLine() ?: break
                builder.append(line)
              }
            } finally {
              // The reader and the stream are closed even when reading throws; the exception then
              // reaches the outer catch.
              reader.close()
              inputStream.close()
            }
            val json = JSONObject(builder.toString())
            (arg2 as CallbackLambda).invoke(json)
          } else {
            onError.invoke("Bad response code: $responseCode")
          }
        } catch (e: Exception) {
          // Falls back to toString when the exception has no message.
          onError.invoke(e.message ?: e.toString())
        }
        Unit
      }
      6 -> {
        val targetValue = arg0
        val animatable = arg1 as Animatable<Any?, AnimationVector>
        // When the animatable already targets this value, nothing animates and the finished
        // listener is not called.
        if (targetValue == animatable.targetValue) {
          return Unit
        }
        val animationSpec = (arg2 as State<AnimationSpec<Any?>>).value
        // animateTo suspends until the animation ends; if it is interrupted or cancelled it
        // throws, and the listener below is skipped.
        animatable.animateTo(targetValue, animationSpec)
        // The spec and the listener are read from State when needed, so the spec is the one
        // current at the start and the listener the one current at the end.
        val finishedListener = (arg3 as State<((Any?) -> Unit)?>).value
        finishedListener?.invoke(animatable.value)
        Unit
      }
      7 -> {
        val scope = receiver as CoroutineScope
        // Starts at 1 and is passed by reference to the frame callback, so any change the callback
        // makes is seen by the check below.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        // The loop has no exit condition; it ends only when cancellation makes a frame wait throw.
        while (true) {
          withInfiniteAnimationFrameNanos(
            FrameCallbackLambda(arg2 as MutableState<Any?>, arg3 as InfiniteTransition, durationScale, scope, 2)
          )
          // A zero scale pauses the loop until the scale becomes positive again.
          if (durationScale.element == 0.0f) {
            // first suspends until the snapshot flow yields a value the predicate accepts, and
            // then frame waiting resumes.
            snapshotFlow(ProducerLambda(28, scope)).first(FramePredicateLambda(2, null))
          }
        }
      }
      8 -> {
        val reference = arg2 as AtomicReference<Any?>
        val scope = receiver as CoroutineScope
        // The session pairs the caller's job with the value the initializer produces for this
        // scope.
        val session = Session(scope.coroutineContext.job, (arg1 as (CoroutineScope) -> Any?).invoke(scope))
        // The new session is published before the previous one is cancelled, and cancelAndJoin
        // waits for that job to finish before the block starts.
        val previous = reference.getAndSet(session) as Session?
        previous?.job?.cancelAndJoin()
        try {
          (arg3 as suspend (Any?) -> Any?).invoke(session.value)
        } finally {
          // Clears the reference only while it still holds this session; if another invoke has
          // replaced it, the newer session is left in place.
          while (!reference.compareAndSet(session, null) && reference.get() === session) {
          }
        }
      }
      9 -> {
        val scope = receiver as PointerInputScope
        // coroutineScope<Nothing> never returns normally, so this branch ends only through an
        // exception or cancellation.
        coroutineScope<Nothing>(
          PointerInputLambda(scope, arg1 as (Any?) -> Any?, arg2 as InputState, arg3 as InputHandler, null, 4)
        )
      }
      10 -> {
        val collector = receiver as FlowCollector<Any?>
        val lastValue = Ref.ObjectRef<Any?>()
        lastValue.element = null
        // Collectors get null before any upstream value; lastValue starts as null and is shared
        // with the lambda that maps each upstream element.
        collector.emit(null)
        (arg2 as Flow<Any?>).collect(FlowCollectorLambda(lastValue, arg3 as ValueMapper, collector, 2))
        Unit
      }
      11 -> {
        val collector = receiver as FlowCollector<Any?>
        val state = (arg2 as StateStore).state
        val mutex = state.mutex
        // The read runs under the store's mutex, so it does not interleave with other holders of
        // that lock; the emit happens after the lock is released.
        val value = mutex.withLock {
          state.source.reader.read()
        }
        collector.emit(StoreValue(value, null))
        Unit
      }
      12 -> {
        val scope = receiver as CoroutineScope
        // Capacity 0 makes a rendezvous channel: each send by the producer suspends until this
        // loop takes the element, so the downstream collector sets the pace.
        val channel = Channel<Any?>(0)
        val job = scope.launch(block = ChannelProducerLambda(channel, arg3 as suspend (Any?) -> Any?, null))
        val downstream = arg2 as FlowCollector<Any?>
        // The loop ends when the producer closes the channel.
        for (element in channel) {
          downstream.emit(element)
        }
        // Cancelling a producer that has already completed has no effect.
        job.cancel()
        Unit
      }
      13 -> {
        val callback = arg0 as CaptureCallback
        val session = arg1 as ScrollCaptureSession
        val rect = arg2 as Rect
        // The request uses an IntRect with the same four edges as the Android Rect, and the
        // captured area goes back to the consumer as an Android Rect.
        val captured = callback.requestImage(session, IntRect(rect.left, rect.top, rect.right, rect.bottom))
        (arg3 as Consumer<Rect>).accept(captured.toAndroidRect())
        Unit
      }
      14 -> {
        val result = receiver as ChannelResult<Any?>
        val lastValue = arg2 as Ref.ObjectRef<Any?>
        val downstream = arg3 as FlowCollector<Any?>
        // A successful receive only stores the value, and emission happens on failure. A failure
        // with a cause rethrows it. A plain close emits the stored value once, with the NULL
        // marker turned back into null, then sets DONE. Example: receiving A, then B, then a close
        // emits only B.
        result.onSuccess { lastValue.element = it }.onFailure { cause ->
          if (cause != null) {
            throw cause
          }
          val last = lastValue.element
          if (last != null) {
            downstream.emit(if (last === NULL) null else last)
          }
          lastValue.element = DONE
        }
        Unit
      }
      15 -> {
        val upstream = arg1 as Flow<Any?>
        val shared = arg2 as MutableSharedFlow<Any?>
        when (receiver as SharingCommand) {
          // START collects upstream into the shared flow and suspends until upstream completes, or
          // until collectLatest in variant 16 cancels it for a new command.
          SharingCommand.START -> upstream.collect(shared)
          // STOP does nothing here; collection stops because collectLatest cancels the block that
          // ran START.
          SharingCommand.STOP -> {
          }
          SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // With no initial value the replay cache is cleared; otherwise tryEmit pushes the
            // initial value without suspending.
            if (arg3 === NO_VALUE) {
              shared.resetReplayCache()
            } else {
              shared.tryEmit(arg3)
            }
          }
        }
        Unit
      }
      else -> {
        val started = arg0 as SharingStarted
        val upstream = arg1 as Flow<Any?>
        val shared = arg2 as MutableSharedFlow<Any?>
        // Eagerly starts collecting at once, whether or not there are subscribers.
        if (started === SharingStarted.Eagerly) {
          upstream.collect(shared)
          return Unit
        }
        if (started !== SharingStarted.Lazily) {
          // Other strategies turn the subscriber count into commands. distinctUntilChanged drops
          // repeats such as START after START. collectLatest cancels the block for the previous
          // command, so each new command runs a fresh variant-15 block.
          started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest(SuspendingBlock(upstream, shared, arg3) as suspend (SharingCommand) -> Unit)
          return Unit
        }
        // Lazily: wait for the first subscriber before collecting.
        shared.subscriptionCount.first { it > 0 }
        // Once started, collection goes on even if the subscriber count later falls back to zero.
        upstream.collect(shared)
        Unit
      }
    }
  }
}
