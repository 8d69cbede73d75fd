/*
 * Implements one FlowCollector whose emit switches on the integer code a, casting the untyped
 * fields c and d to whatever that branch needs. Some branches filter or pass through values to a
 * downstream collector held in c. Other branches fold incoming Resource events into a collection
 * or counter and push a derived mask or flag into a node held in d. The branches that stop on a
 * predicate throw AbortFlowException carrying this instance. The q_2 flow in this package builds
 * instances with codes 0 and 10.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.os.Build
import android.util.Log
import animation.AnimateLambda
import animation.AnimatedValues
import animation.Curves
import animation.Mask
import animation.TimedSpec
import bindings.Binding
import bindings.Manager
import collection.Collector
import app.datastore.StateMachineLambda
import dispatch.ContextHolder
import geometry.Region
import interaction.Action
import interaction.Action2
import interaction.Action5
import interaction.Action7
import interaction.Ancestor
import interaction.Descendant
import interaction.Output
import interaction.Output2
import interaction.Resource
import interaction.Resource2
import interaction.Result2
import interaction.Result4
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layer.ZipTransition
import node.NodeChainUtil
import pages.Event
import pages.EventProcessor
import pages.Handler
import pages.Page
import pages.ReleaseLambda
import pages.Sink
import surface.AlphaSet
import surface.LayerSpecs
import surface.Left
import tracking.Match
import transport.Sender
import widget.ListenerNode
import widget.Right

/**
 * Flow collector whose behaviour is selected by [a]; [c] and [d] hold the values that behaviour works on.
 */
class p_2(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : FlowCollector<Any?> {

    /**
     * Pairs code 11 with the downstream collector in c and the shared started flag in d, which is
     * what a reads.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<*>) : this(11, collector, started)

    /**
     * Pairs code 8 with the downstream collector in c and the predicate in d, so emit stops the
     * flow at the first value the predicate rejects.
     */
    constructor(predicate: suspend (Any?) -> Boolean, collector: FlowCollector<*>) : this(8, collector, predicate)

    override suspend fun emit(value: Any?) {
        // Each branch fixes which types it expects in c and d, so an instance built with
        // mismatched fields fails with ClassCastException on its first emit.
        when (a) {
            0 -> {
                val arguments = value as Set<String>
                // Keeps each name from d that equals some incoming name ignoring case, in d's
                // order. For d = ["Users"] and value {"users", "USERS"}, the result is {"Users"}
                // because the set drops the duplicate.
                val result = buildSet {
                    for (e in (d as Array<String>)) {
                        for (o in arguments) {
                            if (e.equals(o, true)) {
                                add(e)
                            }
                        }
                    }
                }
                // An empty match emits nothing, so downstream only sees sets with at least one
                // name.
                if (result.isNotEmpty()) {
                    (c as FlowCollector<Any?>).emit(result)
                }
            }
            1 -> {
                val result = value as Resource
                val d = this.d as Match
                val bundle = c as Collector
                // Ancestor, Descendant and Resource2 events are stored, and the other four types
                // remove the stored event they reference.
                when (result) {
                    is Ancestor, is Descendant, is Resource2 -> bundle.add(result)
                    is Output -> bundle.remove(result.output)
                    is Result2 -> bundle.remove(result.result)
                    is Output2 -> bundle.remove(result.output2)
                    is Result4 -> bundle.remove(result.result)
                }
                // The mask is rebuilt from the whole collection on each event, so a removal also
                // clears its bit. For example, one Ancestor and one Resource2 left give 2 or 4 =
                // 6.
                var mask = 0
                val content = bundle.content
                for (i in 0 until bundle.size) {
                    val result = content[i]
                    if (result is Ancestor) mask = mask or 2
                    else if (result is Descendant) mask = mask or 1
                    else if (result is Resource2) mask = mask or 4
                }
                d.state.update(mask)
            }
            2 -> {
                val size = (value as Region).size
                val size2 = c as Mask
                // Only when both sizes are specified (not the NaN sentinel) and their heights differ.
                if ((size2.currentRegion().size and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (size and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((size2.currentRegion().size and 0xffffffffL).toInt()) != Float.fromBits((size and 0xffffffffL).toInt())
                ) {
                    (d as CoroutineScope).launch { size2.applyRegion(Region(size)) }
                } else {
                    // When either size is the sentinel or the compared halves match, the region is
                    // applied directly inside emit rather than launched on the scope in d.
                    size2.applyRegion(Region(size))
                }
            }
            3 -> {
                val event = value as Event
                EventProcessor.process(c as EventProcessor, d as Handler, event)
            }
            4 -> {
                val r = value as Page
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    // The message is built but never written.
                    "Collected $r"
                }
                val state = c as ContextHolder
                // Each page is handled in the context held by c, and emit suspends until the
                // StateMachineLambda using the sink in d completes, so pages are processed one at
                // a time.
                withContext(state.context, StateMachineLambda(r, state, d as Sink, null, 18))
            }
            5 -> {
                val v = value as Resource
                val left = c as Left
                // Action events bypass the transition. They are applied at once when left is ready
                // and are otherwise queued in left.scale.
                if (v is Action) {
                    if (left.ready) {
                        left.applyDirect(v)
                    } else {
                        left.scale.add(v)
                    }
                } else {
                    val d = this.d as CoroutineScope
                    var transition = left.isScaleAnimating
                    // The first non-Action event lazily creates the transition, invalidates the
                    // node and stores it in isScaleAnimating, so later events share the same
                    // resource list.
                    if (transition == null) {
                        val selected = left.selectedItem
                        val function = left.lastClickedItem
                        val zipTransition = ZipTransition()
                        zipTransition.selected = selected
                        zipTransition.provider = function
                        zipTransition.animated = AnimatedValues.create(0.0f)
                        zipTransition.resources = ArrayList<Resource>()
                        NodeChainUtil.invalidateNode(left)
                        left.isScaleAnimating = zipTransition
                        transition = zipTransition
                    }
                    val resources = transition.resources as ArrayList<Resource>
                    // Any other Resource type returns from emit without touching the animation.
                    when (v) {
                        is Ancestor -> resources.add(v)
                        is Output -> resources.remove(v.output)
                        is Descendant -> resources.add(v)
                        is Result2 -> resources.remove(v.result)
                        is Action7 -> resources.add(v)
                        is Action2 -> resources.remove(v.value)
                        is Action5 -> resources.remove(v.value)
                        else -> return
                    }
                    // The most recently added event still present decides the target. Removing it
                    // falls back to the one before, and an empty list leads to a release.
                    val object2 = resources.lastOrNull()
                    val alpha = transition.current
                    // An animation is launched only when the top event changes, so repeated events
                    // for the same target start nothing.
                    if (alpha != object2) {
                        if (object2 != null) {
                            val zipAnimationSpec = (transition.provider as () -> AlphaSet).invoke()
                            val f = if (object2 is Ancestor) zipAnimationSpec.ancestorAlpha
                                else if (object2 is Descendant) zipAnimationSpec.descendantAlpha
                                else if (object2 is Action7) zipAnimationSpec.action7Alpha
                                else 0f
                            var spec = LayerSpecs.defaultSpec
                            // Ancestor keeps the default spec, while Descendant and Action7 both
                            // switch to a TimedSpec of 45 on the standard curve.
                            if (object2 !is Ancestor) {
                                if (object2 is Descendant) {
                                    spec = TimedSpec(45, Curves.standard, 2)
                                } else if (object2 is Action7) {
                                    spec = TimedSpec(45, Curves.standard, 2)
                                }
                            }
                            // The animation runs on the scope in d, and transition.current is
                            // updated right after launch, before the animation ends.
                            d.launch(block = AnimateLambda(transition, f, spec, null, 3))
                        } else {
                            val transition2 = transition.current
                            var spec = LayerSpecs.defaultSpec
                            // The condition reduces to the previous top event being an Action7,
                            // the only case that uses the 150 spec.
                            if (transition2 !is Ancestor && transition2 !is Descendant && transition2 is Action7) {
                                spec = TimedSpec(150, Curves.standard, 2)
                            }
                            d.launch(block = ReleaseLambda(transition, spec, null, 17))
                        }
                        transition.current = object2
                    }
                }
            }
            6 -> {
                val value = value as Resource
                val references = c as ArrayList<Any?>
                // Only Descendant adds and only Result2 removes its referenced entry; any other
                // resource just re-checks the flag.
                if (value is Descendant) {
                    references.add(value)
                } else if (value is Result2) {
                    references.remove(value.result)
                }
                val hasListeners = references.isNotEmpty()
                val d = this.d as ListenerNode
                // Collectors are relaunched only when the list flips between empty and non-empty,
                // not on every change.
                if (hasListeners != d.hasRegisteredGestureListeners) {
                    d.hasRegisteredGestureListeners = hasListeners
                    d.launchCollectors()
                }
            }
            7 -> {
                val e = value as Resource
                val reference = c as Ref.IntRef
                // Resource2 adds one and Output2 or Result4 subtract one. For example, two
                // Resource2 then one Output2 leave 1, so the overlay stays shown.
                if (e is Resource2) {
                    reference.element++
                } else if (e is Output2) {
                    reference.element += -1
                } else if (e is Result4) {
                    reference.element += -1
                }
                val shown = reference.element > 0
                val node = d as Right
                // The node is updated only when the shown state actually changes.
                if (node.isOverlayShowing != shown) {
                    node.isOverlayShowing = shown
                    NodeChainUtil.updateNode(node)
                }
            }
            8 -> {
                val value = value
                if ((d as suspend (Any?) -> Boolean).invoke(value)) {
                    (c as FlowCollector<Any?>).emit(value)
                } else {
                    // The rejected value is not forwarded. The exception carries this instance so
                    // the collecting code can tell its own abort from others.
                    throw AbortFlowException(this)
                }
            }
            9 -> {
                val start = this
                // The first value accepted by the predicate in c is stored in the ObjectRef in d
                // and ends collection, while rejected values are skipped and collection continues.
                if ((c as suspend (Any?) -> Boolean).invoke(value)) {
                    (d as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(start)
                } else {
                    return
                }
            }
            // Runs the action in d for its effect and then forwards the same value unchanged, so
            // an exception from the action prevents forwarding.
            10 -> {
                (d as suspend (Any?) -> Any?).invoke(value)
                (c as FlowCollector<Any?>).emit(value)
            }
            // The value is read as a count and passed to a.
            11 -> a((value as Number).toInt())
            else -> {
                // Any other code treats the value as a Binding and dispatches it through the
                // manager in c to the sender in d.
                val it = value as Binding
                (c as Manager).dispatch(d as Sender, it)
            }
        }
    }

    /** Emits [SharingCommand.START] once, on the first positive [count]. */
    suspend fun a(count: Int) {
        val collector = c as FlowCollector<SharingCommand>
        val shouldEmit = d as Ref.BooleanRef
        if (count <= 0) {
            return
        } else if (shouldEmit.element) {
            return
        } else {
            // The flag is set before emitting, so START is not sent again even if this emit
            // suspends or throws.
            shouldEmit.element = true
            collector.emit(SharingCommand.START)
            return
        }
    }
}
