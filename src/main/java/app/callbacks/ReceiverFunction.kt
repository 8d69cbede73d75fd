/*
 * Implements a bound function reference whose no-argument invoke dispatches on kind to one of
 * several small actions on the captured receiver. These include thread-name and main-thread
 * checks, refresh and visibility updates, a content-capture session lookup and focus-target
 * resolution. Any unlisted kind runs a full focus invalidation pass. Arity, receiver, owner, name,
 * signature and flags go straight to the superclass, and only kind is kept here. Branches that
 * only cause side effects return Unit, and the rest return a computed value or null.
 */
package app.callbacks

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.core.view.l_2
import androidx.room.n0_2
import app.backpress.OnBackDispatcher
import androidx.core.view.ViewCompat
import app.capture.CaptureSessionWrapper
import app.chips.ChipItem
import app.coroutine.ErrorHandler2
import app.errors.InternalErrors
import app.focus.FocusInvalidator
import app.focus.FocusState
import app.focus.FocusStateListener
import app.focus.FocusTarget
import app.layout.LayoutNode
import app.layout.NodeChainUtil
import app.layout.TailNode
import app.modifier.ModifierNode
import app.ui.FocusHost
import kotlin.jvm.internal.j
import kotlin.text.StringsKt

/**
 * Bound function reference whose behaviour is selected by [kind].
 */
class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 pass the current thread's name, a fixed prefix and false to
                // StringsKt.C and return its result. They differ only in the prefix.
                val name = Thread.currentThread().name
                return StringsKt.C(name, "Firebase Background Thread #", false)
            }

            1 -> {
                val name = Thread.currentThread().name
                return StringsKt.C(name, "Firebase Blocking Thread #", false)
            }

            2 -> {
                // Returns true on any thread other than the main looper's thread.
                return !Looper.getMainLooper().isCurrentThread
            }

            3 -> {
                n0_2.`_access$onClosed`(this.receiver as n0_2)
                return Unit
            }

            // Kinds 4 and 5 run the same refresh on the receiver.
            4 -> {
                (this.receiver as OnBackDispatcher).refresh()
                return Unit
            }

            5 -> {
                (this.receiver as OnBackDispatcher).refresh()
                return Unit
            }

            6 -> {
                return (this.receiver as ChipItem).currentValue()
            }

            7 -> {
                val view = this.receiver as View
                // On API 30 and above the view is first passed to l_2.h. From API 29, the view's
                // content capture session, when present, is wrapped together with the view. Below
                // 29, or with no session, the result is null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    l_2.h(view)
                }
                if (sdk >= 29) {
                    val session = ViewCompat.getContentCaptureSession(view)
                    if (session != null) {
                        return CaptureSessionWrapper(session, view)
                    }
                }
                return null
            }

            8 -> {
                return FocusTarget.resolve((this.receiver as FocusHost).focusTarget)
            }

            // Kind 9 sets visible to true, while kinds 10 and 11 set it to false.
            9 -> {
                (this.receiver as ErrorHandler2).visible.update(true)
                return Unit
            }

            10 -> {
                (this.receiver as ErrorHandler2).visible.update(false)
                return Unit
            }

            11 -> {
                (this.receiver as ErrorHandler2).visible.update(false)
                return Unit
            }

            else -> {
                // Every other kind runs the focus invalidation pass. Each pending focus-state
                // listener is notified at most once: ancestors of the active target get a state,
                // and the rest get Inactive. Afterwards both pending sets are emptied.
                val invalidator = this.receiver as FocusInvalidator
                val focusTargets = invalidator.focusTargets
                val focusStateListeners = invalidator.focusStateListeners
                val owner = invalidator.owner
                // The active target decides the path. If it exists but is detached, neither
                // notification path runs, and the pending listeners are cleared below without
                // being notified.
                val activeTarget = owner.activeFocusTarget()
                if (activeTarget == null) {
                    // Without a focused target every pending listener becomes inactive.
                    val elements = focusStateListeners.elements
                    val metadata = focusStateListeners.metadata
                    // Metadata holds one long per group of eight slots, and element index is group
                    // times 8 plus offset. lastIndex is size minus 2, so a metadata array of 3
                    // longs scans groups 0 and 1.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // Skip metadata groups that hold no occupied slot.
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // slotCount is 8 before lastIndex and 7 at lastIndex. With
                                // lastIndex 1 and index 0, 0 minus 1 is -1, its inverse is 0 and 0
                                // ushr 31 is 0, giving 8. At index 1 the difference is 0, its
                                // inverse is -1 and -1 ushr 31 is 1, giving 7.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    // A slot whose low byte is below 128 holds a listener.
                                    // Shifting right by 8 brings the next slot's byte into place.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as FocusStateListener).onFocusStateChanged(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Invalidates the target only if it was itself queued. Its state is read
                    // afterwards, so ancestors receive the updated state.
                    if (focusTargets.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val state = activeTarget.focusState()
                    if (!activeTarget.node.isAttached) {
                        // Fails before the walk when the target's own node is detached.
                        InternalErrors.fail("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors of the focused target; only the nearest focus target gets its own state.
                    var node: ModifierNode? = activeTarget.node
                    var layoutNode: LayoutNode? = NodeChainUtil.requireLayoutNode(activeTarget)
                    // Counts nodes carrying the 0x400 kind bit, starting with the active target's
                    // own node. Listeners met while the count is at most 1 get the target's state,
                    // and later ones get ActiveParent. Example: for target A inside focus target
                    // P, a listener on A gets A's state, P raises the count to 2, and P's
                    // listeners get ActiveParent.
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // Skips a layout node's modifier chain entirely when its head reports none
                        // of the 0x1400 kinds in childKindSet.
                        if (((layoutNode.nodes.head as ModifierNode).childKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusStateListener && focusStateListeners.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.onFocusStateChanged(state)
                                        } else {
                                            node.onFocusStateChanged(FocusState.ActiveParent)
                                        }
                                        // Removes the listener so the final sweep does not also
                                        // mark it Inactive.
                                        focusStateListeners.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        // Moves up to the parent layout node and restarts at its tail node;
                        // without a parent the walk ends.
                        layoutNode = layoutNode.parentLayoutNode()
                        if (layoutNode != null) {
                            val nodes = layoutNode.nodes
                            if (nodes != null) {
                                node = nodes.tail as TailNode
                                continue
                            }
                        }
                        node = null
                    }
                    // Listeners not reached above become inactive.
                    val elements = focusStateListeners.elements
                    val metadata = focusStateListeners.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as FocusStateListener).onFocusStateChanged(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // Resets focus when nothing is focused or the root target ended up Inactive.
                if (owner.activeFocusTarget() == null || owner.rootFocusTarget.focusState() == FocusState.Inactive) {
                    owner.resetFocus()
                }
                // Clears both pending sets and drops the scheduled flag, so a later change
                // schedules a fresh pass.
                focusTargets.clear()
                focusStateListeners.clear()
                invalidator.invalidationScheduled = false
                return Unit
            }
        }
    }
}
