/*
 * Runs one of many suspend bodies chosen by the integer kind, reading its inputs from the captured
 * owner and argument and from the value passed to invoke. Most kinds collect a flow into a
 * collector, forward events, or drive scrolling, flinging, dragging and refresh animations; others
 * close a channel, open a link or turn an HTTP response into a source result. Every cast is
 * unchecked against kind, so a caller must pair each kind with the object types that its branch
 * expects, or invoke throws ClassCastException. Only kinds 9 and 25 return a value; every other
 * kind returns Unit.
 */
package app.coroutine

import actions.ActionNode
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import animation.Animated
import animation.MotionSpec
import category.CategoryCollector
import category.CategoryViewModel
import channels.EventChannel
import collectors.EmitterCollector
import com.seldetra.core.android.common.GlobalLayoutAction
import conditions.Condition
import conditions.StateCondition
import controllers.AnimationHolder
import app.checkout.SwitchableAction
import dragging.DragHandler
import events.InputEvent
import fetch.HttpFetcher
import fetch.Response
import fetchresults.SourceResult
import app.flow.ChannelCollector
import flowinternal.CountingFlow
import app.flow.DerivedFlow
import flowinternal.OperatorFlow
import flows.FlowBuilders
import flows.SharedEvents
import flows.StateSource
import flows.TransformedFlow
import androidx.compose.foundation.gestures.Orientation
import gestures.DragEvent
import gestures.DragThresholds
import gestures.FlingEvent
import gestures.ScrollAnimation
import gestures.ScrollController
import gestures.ScrollNode
import gestures.ScrollingNode
import handlers.FlowStepBlock
import holders.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lambdas.ChannelBlock
import lambdas.ForwardingCollector
import lambdas.LockedBlock
import lambdas.SuspendPairBlock
import lambdas.WrappedFlow
import links.LinkHandler
import pages.PageController
import pickupstore.PickupStoreCollector
import app.pickupstore.PickupStoreViewModel
import androidx.compose.foundation.MutatePriority
import refresh.RefreshController
import sessions.SessionManager
import sheets.InputLock
import sources.DataOrigin
import sources.ImageSource
import app.core3.LifecycleOwnerScope
import androidx.compose.runtime.MutableState
import state.SnapshotValueState
import androidx.compose.ui.unit.Density
import units.Velocities

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 * Some kinds use the captured [owner], others the value passed to [invoke].
 */
class CoroutineTask(
    private val owner: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves owner null, so it only suits kinds whose branch reads argument or input; a kind that
     * casts owner to a non-null type fails at that cast.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    /**
     * Fixes kind 5: invoke runs the block in a child scope with the channel and then closes that
     * channel.
     */
    constructor(channel: EventChannel, block: Function2<Any?, Any?, Any?>) : this(channel, block, 5)

    /**
     * Branches fall through to the shared Unit return, except kinds 9 and 25, which return early.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = input as FlowCollector<Any?>
                // This holder is set to Int.MIN_VALUE before any value is collected, so the first
                // tracked value is compared against that starting value.
                val last = kotlin.jvm.internal.a0_2(0)
                last.a = Int.MIN_VALUE
                val source = (argument as StateHolder).source as StateSource
                val step = SuspendPairBlock(2, 2, null)
                val transformed = TransformedFlow(source, step, 3)
                // Collection suspends until the transformed source completes or is cancelled.
                transformed.collect(TrackingCollector(last, collector))
            }
            1 -> {
                val flow = owner as Flow<Any?>
                val forwarder = ForwardingCollector(5, argument as StateHolder)
                val last = kotlin.jvm.internal.a0_2(0)
                // TrackingCollector gets its two arguments in the opposite order from kind 0: the
                // forwarder first, then the holder.
                flow.collect(TrackingCollector(forwarder, last))
            }
            2 -> {
                val holder = argument as FlowHolder
                val emitter = input as Emitter
                val stream = holder.config.stream as WrappedFlow
                // The wrapped stream is first combined with a merged block, then scanned with a
                // step that holds the holder, then mapped and chained to a second step before it
                // reaches the emitter.
                val combined = TransformedFlow(MergedBlock(2, 0, null), stream)
                val step = FlowStepBlock(holder, null, 2)
                val scanned = WrappedFlow(androidx.lifecycle.w0_2(combined, step, null, 10))
                val flow = FlowChains.attach(MappedFlow(scanned, 1), FlowStepBlock(null, holder, 3))
                flow.collect(EmitterCollector(1, emitter))
            }
            3 -> FlowBuilders.readOnly((owner as FlowStore).state).collect(ForwardingCollector(7, argument as Emitter))
            4 -> (owner as FlowStore).updates.collect(ForwardingCollector(8, argument as EventChannel))
            5 -> {
                val channel = owner as EventChannel
                // Closes the channel normally only when the block's child scope finishes without
                // throwing. Any Throwable, cancellation included, is handed to closeOrCancel and
                // not rethrown, so invoke then returns Unit.
                try {
                    coroutineScope(ChannelBlock(channel, argument as Function2<Any?, Any?, Any?>, null))
                    channel.close(null)
                } catch (e: Throwable) {
                    channel.closeOrCancel(e, false)
                }
            }
            6 -> {
                val viewModel = owner as CategoryViewModel
                viewModel.repository.getCMSBlockByIdentifier(argument as String).collect(CategoryCollector(viewModel))
            }
            7 -> {
                val scope = input as WorkScope
                val store = (argument as SessionManager).store
                // The locked block is submitted to the store's executor together with the caller's
                // scope.
                store.executor.submit(0, LockedBlock(store, scope, null, 4))
            }
            8 -> {
                val node = owner as ScrollNode
                val velocity = (argument as FlingEvent).velocity
                // A reversed node negates the velocity, and a normal node scales it by 1. For
                // example, a vertical velocity of 300 on a reversed node settles with -300.
                val adjusted = if (node.isReversed()) {
                    Velocities.scale(velocity, -1.0f)
                } else {
                    Velocities.scale(velocity, 1.0f)
                }
                // Only the component along the node's axis is used. Vertical takes y, and any
                // other orientation takes x.
                val amount = if (node.orientation == Orientation.Vertical) Velocities.yOf(adjusted) else Velocities.xOf(adjusted)
                ScrollNode.settle(node, amount)
            }
            9 -> {
                // A helper job runs alongside the receive. The finally block cancels it whether a
                // DragEvent arrives or the receive throws.
                val job = (input as CoroutineScope).launch(block = MergedBlock(2, 1, null))
                try {
                    val channel: ReceiveChannel<Any?> = argument as Channel<Any?>
                    return channel.receive() as DragEvent
                } finally {
                    job.cancel(null)
                }
            }
            10 -> {
                val handler = argument as DragHandler
                val scope = input as CoroutineScope
                try {
                    // Handles drag events one at a time until the scope is no longer active. The
                    // start and end thresholds are converted to pixels again for each event, using
                    // the handler's current density.
                    while (scope.coroutineContext.isActive) {
                        val event = (handler.events as EventChannel).receive() as DragEvent
                        val start = (handler.density as Density).toPixels(DragThresholds.start)
                        val end = (handler.density as Density).toPixels(DragThresholds.end)
                        val controller = handler.controller as ScrollController
                        DragHandler.process(handler, controller, event, start, end)
                    }
                } finally {
                    // Clears activeJob on every exit, including cancellation while the loop waits
                    // in receive.
                    handler.activeJob = null
                }
            }
            // Runs the block at UserInput priority.
            11 -> (owner as ScrollController).scroll(MutatePriority.UserInput, argument as Function2<Any?, Any?, Any?>)
            12 -> {
                val event = owner as FlingEvent
                // Reverse gives -1, so the fling goes against the event's velocity; otherwise the
                // velocity passes through unchanged.
                val sign = if (event.reverse) -1.0f else 1.0f
                val controller = (argument as ScrollingNode).controller
                val velocity = Velocities.scale(event.velocity, sign)
                controller.fling(velocity, false)
            }
            13 -> {
                (owner as Job).join()
                (argument as ScrollAnimation).finish()
            }
            14 -> {
                val viewModel = owner as PickupStoreViewModel
                viewModel.categoryRepository.getCMSBlockContentByIdentifier(argument as String).collect(PickupStoreCollector(viewModel))
            }
            15 -> {
                val handler = (owner as ActionNode).onEvent
                // A node without an onEvent handler does nothing with the event.
                if (handler != null) {
                    handler.invoke(argument as InputEvent)
                }
            }
            16 -> {
                val scope = input as CoroutineScope
                val pager = argument as PageController
                val shared = pager.updates.events
                shared.collect(androidx.room.p_2(5, pager, scope))
            }
            17 -> {
                val animated = (owner as AnimationHolder).animatable as Animated
                animated.animateTo(0.0f, argument as MotionSpec)
            }
            18 -> {
                val view = argument as View
                val scope = input as LifecycleOwnerScope
                val observer: ViewTreeObserver = view.viewTreeObserver
                // The listener stays attached while the scope is alive, and its removal is handed
                // to awaitDisposal along with the observer.
                val listener = GlobalLayoutAction(scope, view)
                observer.addOnGlobalLayoutListener(listener)
                scope.awaitDisposal(SwitchableAction(0, observer, listener))
            }
            19 -> {
                val controller = owner as RefreshController
                val indicator = controller.indicator
                // Animates by the negative of the current offset, so the indicator returns to
                // zero. An offset of 120 gives animateBy(-120).
                indicator.animateBy(0.0f - indicator.offset)
                // The refreshing flag is cleared only after animateBy returns, and the runnable
                // runs last.
                val refreshing = controller.status.refreshing as MutableState<Boolean>
                (refreshing as SnapshotValueState<Boolean>).setValue(false)
                (argument as Runnable).run()
            }
            20 -> (owner as LinkHandler).navigator.open(argument as Uri)
            21 -> {
                // delay can be cancelled, so if the task is cancelled during the second, the state
                // keeps its old value.
                delay(1000L)
                (argument as MutableState<String?>).setValue(owner as String?)
            }
            22 -> {
                val condition = owner as Condition
                val lock = argument as InputLock
                // Asks for PreventUserInput priority whenever the condition is enabled.
                if ((condition as StateCondition).isEnabled()) {
                    lock.acquire(MutatePriority.PreventUserInput)
                }
                // The condition is checked again here, and a held lock is released only if the
                // condition is no longer enabled.
                if (lock.isHeld() && !(condition as StateCondition).isEnabled()) {
                    lock.release()
                }
            }
            23 -> (argument as androidx.room.q_2).collect(ForwardingCollector(10, input as ProducerScope<Any?>))
            24 -> {
                val collector = input as FlowCollector<Any?>
                val ref = kotlin.jvm.internal.y_2(0)
                val shared: SharedEvents = argument as CountingFlow
                shared.collect(androidx.room.p_2(ref, collector))
            }
            25 -> {
                val fetcher = argument as HttpFetcher
                val response = input as Response
                // A response without a body fails with IllegalStateException before anything is
                // read.
                val body = response.body ?: throw IllegalStateException("body == null")
                val source = HttpFetcher.readBody(fetcher, body) as ImageSource
                val mimeType = HttpFetcher.resolveMimeType(fetcher.config, response.details.read())
                // Every result from this branch is marked as coming from the network, with the
                // mime type worked out from the fetcher's config and the response details.
                return SourceResult(source, mimeType, DataOrigin.NETWORK)
            }
            26 -> (argument as DerivedFlow).sendTo(input as ProducerScope<Any?>)
            27 -> (argument as OperatorFlow).collectInto(input as FlowCollector<Any?>)
            // Suspends until the owner flow completes.
            28 -> (owner as Flow<Any?>).collect(argument as ChannelCollector)
            else -> (argument as FlowCollector<Any?>).emit(input)
        }
        // All branches that do not return early end here with Unit, including the default branch,
        // which emits the input to the collector passed as argument whenever kind is outside 0 to
        // 28.
        return Unit
    }
}
