/*
 * Runs one of many small suspendable tasks (delayed job cancellation, flow collection, animations,
 * scrolling, image loading, consent syncing and polling refreshes) from a single suspend body
 * class. b_2 keeps the captured object and a case number, and invokeSuspend switches on that
 * number to pick the task. Each task is a resumable state machine: resumeLabel records the
 * suspension point reached, and the continuation re-enters invokeSuspend with the awaited result.
 * invoke always goes through create first, so each launch gets a fresh instance with its own
 * label. Only cases 19 and 20 use resumeLabel as an item index rather than a suspension point.
 */
package androidx.lifecycle

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import animation.AnimatedValue
import animation.AnimationRunState
import animation.Animations
import animation.FrameStep
import blocks.ScopedBlock
import blocks.SuspendCall
import cancellation.DelayedCanceller
import channels.SignalChannel
import collectors.DiscardingCollector
import com.google.android.libraries.places.internal.c4_2
import com.google.android.libraries.places.internal.u1_2
import com.seldetra.core.android.data_store.repository.ConsentStatus
import consent.ConsentManager
import coroutines.ActiveJob
import coroutines.CancellableWaiter
import coroutines.CoroutineCalls
import coroutines.JobHandle
import coroutines.PendingJob
import coroutines.Scope
import flow.StateStream
import flow.StreamTerminals
import framecallbacks.FrameCallback
import frames.FrameClocks
import grids.GridScroller
import handlers.ChannelBlock
import imageoptions.ImageOptionKeys
import intrinsics.Interception
import intrinsics.SuspendMarker
import kotlin.coroutines.Continuation
import lists.ListScroller
import loaders.RefreshTask
import nodeops.NodeOperations
import nodes.AsyncNode
import nodes.FlowObserverNode
import nodes.PollingNode
import nodes.RefreshableImpl
import panels.ObservedPanel
import panels.OffsetPanel
import photos.PhotoPage
import pointer.PointerInputNode
import prefs.PreferenceSnapshot
import results.ResultChecks
import scaling.ScaleAnimationBlock
import scaling.ScaledContent
import scrolling.ScrollTarget
import scrolling.ScrollingScope
import sheets.SheetAnimator
import signals.ChannelOwner
import state.StateObserver
import storage.PreferenceStore
import suspension.SuspendBody
import tracking.ChangeTracker

/**
 * Suspend body shared by several coroutine blocks; [caseIndex] selects which block runs
 * and [resumeLabel] tracks where a suspended block continues.
 */
class b_2(
    val capturedValue: Any?,
    completion: Continuation<*>?,
    val caseIndex: Int
) : SuspendBody(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 so the first invokeSuspend call runs a task from its entry branch. A task sets
     * it before each suspending call, so a resume lands in the matching branch. Any value a task
     * does not expect makes it throw the "call to 'resume' before 'invoke'" error. In cases 19 and
     * 20 it holds the target item index.
     */
    var resumeLabel: Int = 0

    /**
     * Case 9 always comes through this constructor. The function is stored as the captured value,
     * and invokeSuspend later calls it with this continuation.
     */
    constructor(function: Function1<*, *>, completion: Continuation<*>?) : this(function as SuspendBody, completion, 9)

    /**
     * Used for the scroll cases 19 and 20, where label is an item index stored in resumeLabel
     * rather than a suspension point. For example, label 7 with case 19 ends in jumpTo(7).
     */
    constructor(target: ScrollTarget, label: Int, completion: Continuation<*>?, caseIndex: Int) : this(target, completion, caseIndex) {
        resumeLabel = label
    }

    /**
     * Builds the copy that actually runs, and the incoming value is ignored. Cases 19 and 20 copy
     * resumeLabel so the scroll index survives. Other cases start the copy at label 0. Any case
     * outside 0..22 is normalised to 23: a body built with 30 yields a copy with 23, which then
     * takes the else branch and runs the RefreshTask.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseIndex) {
            // Rebuilds through the function constructor, so the copy keeps case 9.
            9 -> b_2(capturedValue as Function1<*, *>, completion)
            // Passing resumeLabel along is required here, because these two cases read their
            // target index from it.
            19, 20 -> b_2(capturedValue as ScrollTarget, resumeLabel, completion, caseIndex)
            in 0..22 -> b_2(capturedValue, completion, caseIndex)
            else -> b_2(capturedValue, completion, 23)
        }
    }

    /**
     * Always starts work on a fresh copy from create, never on this instance, and passes Unit as
     * the first result. The receiver p1 is cast to match what the case expects, and the
     * continuation p2 becomes the copy's completion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // The polling loop of case 8 can only leave invokeSuspend by suspending. Its return
            // value is therefore dropped and suspension is reported directly.
            8 -> {
                (create(p1 as Scope?, p2 as Continuation<*>) as b_2).invokeSuspend(Unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            // The scroll cases receive a ScrollingScope receiver. Their bodies ignore it and use
            // the captured scroller and the copied index instead.
            19, 20 -> (create(p1 as ScrollingScope?, p2 as Continuation<*>) as b_2).invokeSuspend(Unit)
            else -> (create(p1 as Scope?, p2 as Continuation<*>) as b_2).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch first checks the resumed result with throwOnFailure, so a failed awaited call
     * surfaces as an exception here. Returning coroutineSuspended hands control back to the
     * caller. Any other value completes the coroutine with that value.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Waits five seconds, then cancels the stored job unless the owner's c field has
            // become positive in the meantime.
            0 -> {
                val canceller = capturedValue as DelayedCanceller
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        resumeLabel = 1
                        // Sets label 1 before the delay, so a resume after 5000 ms skips straight
                        // to the check below.
                        if (CoroutineCalls.delay(5_000L, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reads the owner only after the wait, so any change made during the five seconds
                // decides the outcome.
                if ((canceller.owner as h_2).c <= 0) {
                    val job = canceller.job as ActiveJob?
                    job?.cancel(null)
                    // Clearing the reference means a later run of this task finds no job and
                    // cancel is not repeated.
                    canceller.job = null
                }
                return Unit
            }
            1 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The task's f call is the whole body, and its result is discarded after
                        // the failure check.
                        val task = capturedValue as androidx.room.i1_2
                        resumeLabel = 1
                        if (task.f(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val target = capturedValue as hosts.LaunchTarget
                        resumeLabel = 1
                        // Runs the launch target inside a child coroutine scope. That scope
                        // finishes only when the work started in it finishes.
                        val block = ScopedBlock(target, null, 4)
                        if (CoroutineCalls.coroutineScope(block, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The tracker and the observer are both passed to a p_2 collector. That
                        // collector is built with 1 as its first argument.
                        val observer = capturedValue as StateObserver
                        resumeLabel = 1
                        val tracker = ChangeTracker()
                        val flow = observer.source.flow
                        // Collecting a state stream never completes normally.
                        StateStream.collect(flow, androidx.room.p_2(1, tracker, observer), this)
                        // Suspension is returned no matter what collect returned. The label 1
                        // branch is reached only if the continuation is later resumed.
                        return coroutineSuspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // Runs the node's pointer input handler once, with the node as its receiver.
                val node = capturedValue as PointerInputNode
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = node.pointerInputHandler
                        // Sets label 2 although label 1 is accepted as well. Both resume branches
                        // only check the result.
                        resumeLabel = 2
                        if (handler.invoke(node, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1, 2 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                // Holds the first value emitted by the data store, or null when the store emits
                // nothing.
                val snapshot: Any?
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val prepareCompletableFlow = capturedValue as PreferenceStore
                        val data = prepareCompletableFlow.dataStore.data
                        resumeLabel = 1
                        // Reads the first value without staying subscribed, so later changes to
                        // the store are not seen by this call.
                        snapshot = StreamTerminals.firstOrNull(data, this)
                        if (snapshot === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // On resume, the awaited snapshot arrives as the result argument.
                        snapshot = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null snapshot falls back to s0_2.c(), so the task returns that value rather
                // than null.
                return (snapshot as PreferenceSnapshot?)?.asMap() ?: kotlin.collections.s0_2.c()
            }
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Three fresh a0_2 holders, each built with 0, are handed to the b1_2
                        // collector. Each run of this task therefore starts them from 0.
                        val firstRef = kotlin.jvm.internal.a0_2(0)
                        val secondRef = kotlin.jvm.internal.a0_2(0)
                        val thirdRef = kotlin.jvm.internal.a0_2(0)
                        val node = capturedValue as FlowObserverNode
                        val flow = node.source.flow
                        val collector = androidx.room.b1_2(firstRef, secondRef, thirdRef, node, 2)
                        resumeLabel = 1
                        StateStream.collect(flow, collector, this)
                        // Like case 3, this reports suspension right after starting collection and
                        // does not wait for collect's return value.
                        return coroutineSuspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Calls NodeOperations.perform with the node and a null second argument,
                        // and waits for it to finish.
                        val node = capturedValue as AsyncNode
                        resumeLabel = 1
                        if (NodeOperations.perform(node, null, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                // Drives the node's refresher on a loop. It waits for a signal, then refreshes
                // once per awaited frame for as long as a refresher is set.
                val node = capturedValue as PollingNode
                // Only the first entry and a frame resume wait for a signal before the loop. A
                // resume after a signal skips that wait, because that signal was already received.
                var awaitSignal = true
                when (resumeLabel) {
                    0 -> ResultChecks.throwOnFailure(result)
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        awaitSignal = false
                    }
                    // A resume after a frame wait performs the refresh for that frame, then falls
                    // through to wait on the signal channel.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        node.refresher?.let {
                            (it as RefreshableImpl).refresh()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (awaitSignal) {
                    // With no signal channel set, the task goes straight into the loop without
                    // waiting.
                    node.signals?.let {
                        resumeLabel = 1
                        if (it.receive(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                // Refreshes on every frame while a refresher is set, then waits for the next signal.
                while (true) {
                    // A refresher cleared between frames stops the per-frame refreshes, and the
                    // loop falls back to waiting for signals.
                    if (node.refresher != null) {
                        val millis = FrameStep(20)
                        // Sets label 2 before waiting, so the resume branch performs the refresh
                        // that this frame was awaited for.
                        resumeLabel = 2
                        val clock = FrameClocks.clockOf(context)
                        if (clock.awaitFrame(FrameCallback(millis, 1), this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        // Re-reads the refresher after the frame, because it may have been cleared
                        // during the wait.
                        node.refresher?.let {
                            (it as RefreshableImpl).refresh()
                        }
                    }
                    node.signals?.let {
                        // Sets label 1 before receiving, so the resume skips the initial wait and
                        // enters the loop again.
                        resumeLabel = 1
                        if (it.receive(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
            }
            9 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Calls the captured function with this continuation, so the function may
                        // suspend and resume through this task.
                        val f = capturedValue as Function1<Any?, Any?>
                        resumeLabel = 1
                        if (f.invoke(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The owner's channel is handed to a ChannelBlock, built with 9 as its
                        // last argument, which runs in its own coroutine scope.
                        val channel = (capturedValue as ChannelOwner).channel as SignalChannel
                        resumeLabel = 1
                        val block = ChannelBlock(channel, null, 9)
                        // Returns whatever the scope returns, so the block's result, or the
                        // suspension marker, is passed straight back.
                        return CoroutineCalls.coroutineScope(block, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        // On resume the block's result becomes this task's result unchanged.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                // Zoomed out below 1.0, the scale springs back to 1.0. At 1.0 or above, a
                // ScopedBlock built with 5 runs on the scale state instead.
                val content = capturedValue as ScaledContent
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // For example, a current scale of 0.8 takes this branch and animates up to
                        // 1.0, while 1.0 or 2.5 takes the other branch.
                        if (content.scaleState.currentScale() < 1.0f) {
                            val scaleState = content.scaleState
                            resumeLabel = 1
                            // A spring spec is built with both values 0.0 and 7 as its last
                            // argument. Its value is passed unchanged to the scale animation
                            // block.
                            val spec = Animations.spring(0.0f, 0.0f, null, 7)
                            if (CoroutineCalls.coroutineScope(ScaleAnimationBlock(1.0f, scaleState, 0L, spec, null), this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } else {
                            val scaleState = content.scaleState
                            // Label 2 marks the other branch, although both resume branches only
                            // check the result.
                            resumeLabel = 2
                            val block = ScopedBlock(scaleState, null, 5)
                            if (CoroutineCalls.coroutineScope(block, this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }
                    1, 2 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val panel = capturedValue as OffsetPanel
                        resumeLabel = 1
                        // Animates the panel offset back to 0.0, using the same argument pattern
                        // as case 13.
                        if (AnimatedValue.animateTo(panel.offset, 0.0f, null, this, 14) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val animatedValue = capturedValue as AnimatedValue
                        resumeLabel = 1
                        // Suspends until the animated value reaches 0.0, or until the call returns
                        // early.
                        if (AnimatedValue.animateTo(animatedValue, 0.0f, null, this, 14) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A single a0_2 holder starting at 0 is shared with the p_2 collector
                        // built with 7. Each run of the task starts it again.
                        val ref = kotlin.jvm.internal.a0_2(0)
                        val panel = capturedValue as ObservedPanel
                        val flow = panel.source.flow
                        val collector = androidx.room.p_2(7, ref, panel)
                        resumeLabel = 1
                        StateStream.collect(flow, collector, this)
                        return coroutineSuspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Calls the captured suspend call with this continuation and ignores its
                        // value.
                        val call = capturedValue as SuspendCall
                        resumeLabel = 1
                        if (call.invoke(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                // The failure check runs before the label check. A failed resume throws, and any
                // resume with a non-zero label simply returns Unit.
                ResultChecks.throwOnFailure(result)
                if (resumeLabel == 0) {
                    val page = capturedValue as PhotoPage
                    val pdfEntity = page.pageData
                    // The page data's a field is parsed as the image URI.
                    val uri = Uri.parse(pdfEntity.a)
                    val holder = page.contextHolder
                    // With no context holder nothing is loaded, and the task completes at once.
                    if (holder != null) {
                        val appContext = (holder.context as Context).applicationContext
                        u1_2.c(appContext)
                        val imageView: ImageView = page.image
                        // The callback wraps the page and is built with 4. Together with the image
                        // view it forms the c4_2 load target.
                        val callback = androidx.room.b_2(4, page)
                        val target = c4_2(imageView, callback)
                        resumeLabel = 1
                        // The waiter owns the intercepted continuation. This task stays suspended
                        // until the waiter is resumed, which happens outside this method.
                        val waiter = CancellableWaiter(1, Interception.intercepted(this))
                        waiter.initCancellability()
                        val asDrawable = com.bumptech.glide.Glide
                            .b(appContext)
                            .c(appContext)
                            .a()
                        // Builds a Glide request for the URI, through the F call on the builder
                        // from the app context.
                        var builder = asDrawable.F(uri)
                        // Only URIs with the android.resource scheme pass the builder through the
                        // A call as well.
                        if (uri != null && "android.resource" == uri.scheme) {
                            builder = asDrawable.A(builder)
                        }
                        val request = builder.q(ImageOptionKeys.flagOption, true) as com.bumptech.glide.RequestBuilder
                        // Starts the load into the target. Glide then reports results through the
                        // target rather than through this method.
                        request.E(target, request)
                        // getResult returns the suspension marker while the waiter has not been
                        // resumed yet.
                        if (waiter.getResult() === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                return Unit
            }
            17 -> {
                // Copies stored consent choices into the manager's six acceptance setters. If the
                // first consent flag reads false, all six are set to true.
                val consentManager = capturedValue as ConsentManager
                val repository = consentManager.repository
                val status: Any?
                if (resumeLabel == 2) {
                    ResultChecks.throwOnFailure(result)
                    status = result
                } else {
                    val consentV1Result: Any?
                    when (resumeLabel) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val consentV1 = repository.getConsentV1()
                            resumeLabel = 1
                            // Takes only the first value of the consent flag stream, then stops
                            // collecting it.
                            consentV1Result = StreamTerminals.first(consentV1, this)
                            if (consentV1Result === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            consentV1Result = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // For example, a stored false enables all six setters with true and never
                    // reads the status stream.
                    if (!(consentV1Result as Boolean)) {
                        consentManager.setMarketingAccepted(true)
                        consentManager.setFacebookAccepted(true)
                        consentManager.setGoogleAnalyticsAccepted(true)
                        consentManager.setAppsflyerAccepted(true)
                        consentManager.setMixpanelAccepted(true)
                        consentManager.setSelrotiaAccepted(true)
                        return Unit
                    }
                    val consentStatus = repository.getConsentStatus()
                    // Label 2 makes the resume take the early branch above, which goes straight to
                    // applying the status.
                    resumeLabel = 2
                    status = StreamTerminals.first(consentStatus, this)
                    if (status === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val consentStatus = status as ConsentStatus
                // The marketing setter takes acceptedAllMarketing. The other five setters each
                // take the matching field of the status.
                consentManager.setMarketingAccepted(consentStatus.acceptedAllMarketing)
                consentManager.setFacebookAccepted(consentStatus.acceptedFacebook)
                consentManager.setGoogleAnalyticsAccepted(consentStatus.acceptedGoogleAnalytics)
                consentManager.setAppsflyerAccepted(consentStatus.acceptedAppsflyer)
                consentManager.setMixpanelAccepted(consentStatus.acceptedMixpanel)
                consentManager.setSelrotiaAccepted(consentStatus.acceptedSelrotia)
                return Unit
            }
            18 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val source = capturedValue as androidx.room.q_2
                        resumeLabel = 1
                        // Collects the q_2 source into a collector that drops every value. The
                        // task waits only for the collection to finish.
                        if (source.collect(DiscardingCollector.INSTANCE, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                // Ignores the receiver and jumps straight to the index that create copied into
                // resumeLabel.
                ResultChecks.throwOnFailure(result)
                (capturedValue as ListScroller).jumpTo(resumeLabel)
                return Unit
            }
            20 -> {
                ResultChecks.throwOnFailure(result)
                // Moves the grid to the copied index with offset 0, and cancels any pending
                // prefetch when the position really changes.
                val scroller = capturedValue as GridScroller
                val index = resumeLabel
                val position = scroller.position
                // For example, a position of index 3, offset 12 with target 3 still cancels,
                // because the offset is not 0. Only 3, 0 skips the cancel.
                if (position.index() != index || position.offset() != 0) {
                    val prefetcher = scroller.prefetcher
                    prefetcher.cancel()
                    prefetcher.currentRequest = null
                    val anchor = scroller.anchor
                }
                // Always writes the target position and clears the last key, even when it already
                // matched.
                position.update(index, 0)
                position.lastKey = null
                // Asks for a new measure only when a layout handle exists, so the jump is applied
                // on the next layout.
                scroller.layoutHandle?.requestRemeasure()
                return Unit
            }
            21 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job: JobHandle = capturedValue as PendingJob
                        resumeLabel = 1
                        // Returns the join result directly, which may be the suspension marker.
                        // The resume branch then passes its result back unchanged.
                        return job.join(this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            22 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val state = (capturedValue as SheetAnimator).animationState as AnimationRunState
                        // A spring with 400.0 as its second value and 0.5 as its third is used to
                        // animate the sheet's state to 0.0.
                        val spec = Animations.spring(0.0f, 400.0f, 0.5f, 1)
                        resumeLabel = 1
                        val animation = Animations.animateTo(state, 0.0f, spec, true, null, this, 8)
                        if (animation === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Any case number not listed above runs the captured RefreshTask once and waits
                // for it to finish.
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val task = capturedValue as RefreshTask
                        resumeLabel = 1
                        if (task.run(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
