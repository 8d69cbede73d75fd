/*
 * Runs one of nine suspend bodies picked by _index: read a DataStore state, read a FileStore file,
 * show a menu and wait for it to finish, publish a SessionEntry until it completes, swap a flow
 * handle and collect the flow, run an anchor action and snap to a close anchor, collect through
 * SnapshotFlows, emit one held value to a Sink, or call useConnection. Each body is a state
 * machine on label, where 0 starts it, 1 or 2 mark a suspension point and any other value throws.
 * Constructors fill the function and state slots that the bodies read, and bodies 0 and 1 also
 * reuse function across a suspension.
 */
package app.datastore

import android.os.Looper
import app.anchors.AnchorOps
import app.anchors.StateAction
import app.datastore.StateMachineLambda
import app.blocks.ScopedBlock
import app.checkout.compose.ContentSyncController
import app.checkout.compose.MenuActionModeCallback
import app.checkout.compose.MenuCallback
import app.checkout.compose.MenuCompletion
import app.checkout.compose.MenuSpec
import app.common.ResultChecks
import app.core3.SnapshotState
import app.coroutine.ActiveHandle
import app.coroutine.ChannelFlowSource
import app.files.FileErrors
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.intrinsics.CoroutineState
import app.io.Closeables
import app.places.PlacesLambda
import app.profile.ProfileDialogClickListener
import app.room.ConnectionLambda
import app.sentinel.Symbols
import app.session.SessionEntry
import app.session.SessionRequest
import app.session.SyncStoreHolder
import app.snapshot.SnapshotFlows
import app.snapshot.ValueProducer
import app.stream.Sink
import app.tasks.ControllerRunnable
import com.google.android.libraries.places.internal.j3_2
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation

class SuspendLambdaSwitch : SuspendLambda, Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Selects the body; create maps 0 to 7 to their own body, and any other value becomes body 8
     * in the copy.
     */
    @JvmField
    val _index: Int

    /**
     * For most bodies this is an input, but bodies 0 and 1 overwrite it with the caught failure or
     * the open stream so a resumed call can get them back; it is the only var slot.
     */
    @JvmField
    var function: Any?

    @JvmField
    val state: Any?

    constructor(
        block: ScopedBlock,
        continuation: Continuation<*>?,
        anchoredState: StateMachineLambda
    ) : super(1, continuation) {
        // Used only for body 5: the anchor object goes in function and the block in state,
        // matching how body 5 reads them.
        _index = 5
        function = anchoredState
        state = block
    }

    constructor(
        function: Any?,
        state: Any?,
        continuation: Continuation<*>?,
        index: Int
    ) : super(1, continuation) {
        _index = index
        this.function = function
        this.state = state
    }

    /**
     * For bodies 0 and 1, which need only the store; function starts null and is filled during the
     * run.
     */
    constructor(
        state: Any?,
        continuation: Continuation<*>?,
        index: Int
    ) : super(1, continuation) {
        _index = index
        this.state = state
        function = null
    }

    /**
     * Each index casts the slots back to its expected types, so a slot of the wrong type fails
     * here with ClassCastException.
     */
    override fun create(continuation: Continuation<*>?): Continuation<Unit> {
        return when (_index) {
            0 -> SuspendLambdaSwitch(state as DataStore, continuation, 0)

            1 -> SuspendLambdaSwitch(state as FileStore, continuation, 1)

            2 -> SuspendLambdaSwitch(function as ContentSyncController, state as SessionRequest, continuation, 2)

            3 -> SuspendLambdaSwitch(function as SyncStoreHolder, state as SessionEntry, continuation, 3)

            4 -> SuspendLambdaSwitch(function as ProfileDialogClickListener, state as ChannelFlowSource, continuation, 4)

            5 -> SuspendLambdaSwitch(state as ScopedBlock, continuation, function as StateMachineLambda)

            6 -> SuspendLambdaSwitch(function as j3_2, state as ScopedBlock, continuation, 6)

            7 -> SuspendLambdaSwitch(function as Sink, state as kotlin.jvm.internal.c0_2, continuation, 7)

            else -> SuspendLambdaSwitch(function as androidx.room.n0_2, state as Function1<*, *>, continuation, 8)
        }
    }

    override fun invoke(
        continuation: Any?
    ): Any? {
        // Runs a fresh copy, leaving this instance's label and slots untouched.
        return (create(continuation as Continuation<*>?) as SuspendLambdaSwitch).invokeSuspend(Unit)
    }

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        when (_index) {
            0 -> {
                val dataStore = state as DataStore
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var outcome = result
                val cause: Throwable
                when (label) {
                    0, 1 -> {
                        var caught: Throwable? = null
                        if (label == 0) {
                            ResultChecks.throwOnFailure(outcome)
                            try {
                                label = 1
                                // Same steps as body 0 of SuspendBoolLambda with the flag fixed to
                                // true, so a failed read always asks the coordinator for the
                                // version, and the pair's second element is always true.
                                outcome = DataStore.readState(dataStore, true, this)
                                if (outcome === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                caught = e
                            }
                        } else {
                            try {
                                ResultChecks.throwOnFailure(outcome)
                            } catch (e: Throwable) {
                                caught = e
                            }
                        }
                        var loaded: StoreState? = null
                        if (caught == null) {
                            try {
                                loaded = outcome as StoreState
                            } catch (e: Throwable) {
                                caught = e
                            }
                        }
                        if (caught == null) {
                            return Pair(loaded, true)
                        }
                        // The read failed: report it together with the current version
                        val coordinator = dataStore.coordinator()
                        // The failure is parked in function before the coordinator call may
                        // suspend; label 2 casts it back.
                        function = caught
                        label = 2
                        val version = coordinator.version(this)
                        if (version === suspended) {
                            return suspended
                        }
                        cause = caught
                        outcome = version
                    }
                    2 -> {
                        cause = function as Throwable
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                // The version arrives either directly or as the resumed result, and outcome holds
                // it on both paths.
                return Pair(SyncFailure((outcome as Number).toInt(), cause), true)
            }
            1 -> {
                val fileStore: FileStore = state as FileStore
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var outcome = result
                val fileInputStream: FileInputStream
                var readError: Throwable? = null
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            ResultChecks.throwOnFailure(outcome)
                        }
                        try {
                            val firstStream: FileInputStream
                            if (label == 0) {
                                // Opening inside the outer try lets a FileNotFoundException from
                                // the constructor or from readFrom fall through to the second
                                // attempt; any other error closes the stream and propagates.
                                firstStream = FileInputStream(fileStore.file)
                                try {
                                    // The open stream is stored before readFrom may suspend, so
                                    // label 1 can close it after resuming.
                                    function = firstStream
                                    label = 1
                                    outcome = fileStore.serializer.readFrom(firstStream)
                                    if (outcome === suspended) {
                                        return suspended
                                    }
                                } catch (e: Throwable) {
                                    Closeables.closeFinally(firstStream, e)
                                    throw e
                                }
                            } else {
                                firstStream = function as FileInputStream
                                try {
                                    ResultChecks.throwOnFailure(outcome)
                                } catch (e: Throwable) {
                                    Closeables.closeFinally(firstStream, e)
                                    throw e
                                }
                            }
                            // On a successful first attempt the stream is handed to closeFinally
                            // with no pending error, and the parsed value is returned.
                            Closeables.closeFinally(firstStream, null)
                            return outcome
                        } catch (e: FileNotFoundException) {
                            // The file may have been created since the first attempt; try once more below
                        }
                        val file = fileStore.file
                        val serializer = fileStore.serializer
                        // If the file is still absent, the serializer's default is returned, so a
                        // missing file reads as the default value rather than failing.
                        if (!file.exists()) {
                            return serializer.defaultValue()
                        }
                        try {
                            fileInputStream = FileInputStream(fileStore.file)
                        } catch (e: Exception) {
                            // A FileNotFoundException from the second open is rethrown through
                            // FileErrors.withParent with the parent directory path; other
                            // exceptions pass unchanged.
                            throw if (e is FileNotFoundException) FileErrors.withParent(fileStore.file.parent, e) else e
                        }
                        try {
                            function = fileInputStream
                            label = 2
                            // Errors from this read are held in readError instead of thrown, so
                            // the stream is closed before they propagate; the suspension marker is
                            // returned only when no error occurred.
                            outcome = serializer.readFrom(fileInputStream)
                        } catch (e: Throwable) {
                            readError = e
                        }
                        if (readError == null && outcome === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        fileInputStream = function as FileInputStream
                        try {
                            ResultChecks.throwOnFailure(outcome)
                        } catch (e: Throwable) {
                            readError = e
                        }
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                // A read error is passed to closeFinally and then rethrown, and the surrounding
                // catch wraps it only if it is a FileNotFoundException; Throwables that are not
                // Exceptions skip that catch.
                if (readError != null) {
                    try {
                        Closeables.closeFinally(fileInputStream, readError)
                        throw readError
                    } catch (e: Exception) {
                        throw if (e is FileNotFoundException) FileErrors.withParent(fileStore.file.parent, e) else e
                    }
                }
                try {
                    Closeables.closeFinally(fileInputStream, null)
                } catch (e: Exception) {
                    throw if (e is FileNotFoundException) FileErrors.withParent(fileStore.file.parent, e) else e
                }
                return outcome
            }
            2 -> {
                // Shows a menu for the SessionRequest on the controller's view and suspends until
                // its MenuCompletion signal completes; however the wait ends, the menu is torn
                // down, the controller state is reset and actionMode is cleared.
                val syncManagerV2 = function as ContentSyncController
                val scope = syncManagerV2.stateHolder
                val decorationRoot = syncManagerV2.view
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Only set when the menu is shown in this call; null when resuming
                var completion: MenuCompletion? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val menuCompletion = MenuCompletion()
                        val request = state as SessionRequest
                        // The two MenuCallback instances differ only in their index argument, 0
                        // and 1, and both get the controller and the request.
                        var spec = MenuSpec(
                            menuCompletion,
                            MenuCallback(syncManagerV2, request, 0),
                            MenuCallback(syncManagerV2, request, 1),
                            decorationRoot
                        )
                        // An optional transform can replace the spec; a null result keeps the
                        // original.
                        val transform = syncManagerV2.transform
                        if (transform != null) {
                            val transformed = transform.invoke(spec) as MenuSpec?
                            if (transformed != null) {
                                spec = transformed
                            }
                        }
                        // Off the view's looper the show task is posted, and on it the action mode
                        // starts directly. The task is built for this request and kept in
                        // fragment, so it can be removed later.
                        if (Looper.myLooper() !== decorationRoot.handler?.looper) {
                            val showTask = androidx.fragment.app.c_2(syncManagerV2, spec, menuCompletion, 13)
                            syncManagerV2.fragment = showTask
                            decorationRoot.post(showTask)
                        } else {
                            val mode = decorationRoot.startActionMode(
                                MenuActionModeCallback(spec),
                                1
                            )
                            // When no action mode is started, the body returns at once, without
                            // waiting and without the teardown below.
                            if (mode == null) return Unit
                            syncManagerV2.actionMode = mode
                        }
                        // Setting completion marks a fresh start, and the try block below uses it
                        // to tell a first run from a resume.
                        completion = menuCompletion
                    }
                    1 -> {
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                try {
                    // On resume the delivered result is checked inside the try, so a failed wait
                    // still runs the teardown in the catch.
                    if (completion == null) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        label = 1
                        // Any non-suspended result of await is replaced with Unit, and only the
                        // suspension marker leaves the body here.
                        var awaited = completion.signal.await(this)
                        if (awaited !== suspended) {
                            awaited = Unit
                        }
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The failure path repeats the normal teardown and then rethrows the original
                    // error.
                    scope.reset()
                    if (Looper.myLooper() !== decorationRoot.handler?.looper) {
                        var task = syncManagerV2.pendingRunnable
                        if (task == null) {
                            // The teardown runnable is created once and cached in pendingRunnable,
                            // so repeated teardowns post the same object.
                            task = ControllerRunnable(8, syncManagerV2)
                            syncManagerV2.pendingRunnable = task
                        }
                        decorationRoot.post(task)
                    } else {
                        val am = syncManagerV2.actionMode
                        am?.finish()
                    }
                    // Removes the posted show task if one was stored, so a task still queued does
                    // not run after the wait has ended.
                    syncManagerV2.fragment?.let { decorationRoot.removeCallbacks(it) }
                    syncManagerV2.actionMode = null
                    throw e
                }
                scope.reset()
                // If the view has no handler, its looper reads as null, so a thread with a looper
                // takes the posting branch, and a thread without one finishes the action mode
                // directly.
                if (Looper.myLooper() !== decorationRoot.handler?.looper) {
                    var task = syncManagerV2.pendingRunnable
                    if (task == null) {
                        task = ControllerRunnable(8, syncManagerV2)
                        syncManagerV2.pendingRunnable = task
                    }
                    decorationRoot.post(task)
                } else {
                    val am = syncManagerV2.actionMode
                    am?.finish()
                }
                syncManagerV2.fragment?.let { decorationRoot.removeCallbacks(it) }
                syncManagerV2.actionMode = null
                return Unit
            }
            3 -> {
                // Publishes the entry through the holder's snapshot state while entry.completion
                // is awaited, then sets the state back to null whether the wait succeeds or fails.
                val entry = state as SessionEntry
                val holderState = (function as SyncStoreHolder).state
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> ResultChecks.throwOnFailure(result)
                    1 -> {
                    }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                try {
                    if (label == 0) {
                        (holderState as SnapshotState).setValue(entry)
                        label = 1
                        var awaited = entry.completion.await(this)
                        if (awaited !== suspended) {
                            awaited = Unit
                        }
                        if (awaited === suspended) {
                            return suspended
                        }
                    } else {
                        // A failed resume lands in the catch below, so the state is cleared before
                        // the error propagates.
                        ResultChecks.throwOnFailure(result)
                    }
                } catch (e: Throwable) {
                    (holderState as SnapshotState).setValue(null)
                    throw e
                }
                (holderState as SnapshotState).setValue(null)
                return Unit
            }
            4 -> {
                val bundle = state as ChannelFlowSource
                val syncScope = function as ProfileDialogClickListener
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The bundle's handle becomes current before collection; the previous
                        // handle is released only if it is an ActiveHandle that is still active,
                        // and is otherwise just replaced.
                        val sid = bundle.handle
                        val del = syncScope.currentHandle
                        syncScope.currentHandle = sid
                        if (del is ActiveHandle && del.active) {
                            del.release()
                        }
                        val upstream = bundle.flow
                        val wrapperSink = androidx.room.p_2(4, syncScope, bundle)
                        label = 1
                        // Collection runs until the upstream flow completes, and the body returns
                        // Unit only after that, or after resuming at label 1.
                        if (upstream.collect(wrapperSink, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }
            5 -> {
                val syncManager = function as StateMachineLambda
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The snapping step below runs only after perform has finished, whether
                        // directly or after a resume.
                        val action = StateAction(syncManager, 2)
                        val block = AnchorLambda(state as ScopedBlock, null, syncManager)
                        label = 1
                        if (AnchorOps.perform(action, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                // Take over the closest target only if the offset is within half a pixel of it
                val bound = syncManager.anchors().closest(syncManager.offset())
                if (bound != null) {
                    val snapped = syncManager.anchors().positionOf(bound)
                    // For example, an offset of 99.7 against a target at 100 differs by 0.3 and
                    // can snap, while 99.4 differs by 0.6 and is left alone; confirmChange is
                    // consulted only in the first case, and on approval the value is set before
                    // settle runs.
                    if (Math.abs(syncManager.offset() - snapped) < 0.5f && (syncManager.confirmChange.invoke(bound) as Boolean)) {
                        (syncManager.valueState as SnapshotState).setValue(bound)
                        syncManager.settle(bound)
                    }
                }
                return Unit
            }
            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val timedValueWithChunk = function as j3_2
                        // A ValueProducer built from the function slot with index 3 is collected
                        // through SnapshotFlows into a PlacesLambda over the block; the body
                        // returns Unit once that collection finishes.
                        val wrapper = ValueProducer(timedValueWithChunk, 3)
                        val downstream = PlacesLambda(state as ScopedBlock, timedValueWithChunk, null, 2)
                        label = 1
                        if (SnapshotFlows.collect(wrapper, downstream, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return Unit
            }
            7 -> {
                val flowCollector = state as kotlin.jvm.internal.c0_2
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = function as Sink
                        val nullMarker = Symbols.NULL
                        val value: Any? = flowCollector.a
                        // The marker stands for a null value
                        val emitted = if (value === nullMarker) null else value
                        // The collector's field is cleared to null only after the emit completes
                        // or resumes successfully; if the emit fails, the field keeps its value.
                        label = 1
                        if (flow.emit(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                flowCollector.a = null
                return Unit
            }
            else -> {
                var outcome = result
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val collector = function as androidx.room.n0_2
                        val collectorCallback = state as Function1<*, *>
                        val cb = ConnectionLambda(collector, null, collectorCallback, 0)
                        label = 1
                        // The result of useConnection is returned as is, so a suspension marker
                        // from it passes straight to the caller, and a resume returns the
                        // delivered result.
                        outcome = collector.useConnection(false, cb, this)
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
                return outcome
            }
        }
    }
}
