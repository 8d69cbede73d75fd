/*
 * Bundles many unrelated no-argument callbacks into one function class. Here kind picks the action
 * to run on the stored dispatcher, and each branch casts dispatcher to the type it expects. Kind 0
 * returns a held value. Other kinds return a cast dispatcher, delegate to another instance,
 * refresh or schedule layout, report unsupported credential operations, or create input objects. A
 * dispatcher that does not match its kind fails with a ClassCastException.
 */
package app.ui

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.credentials.exceptions.ClearCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.lifecycle.q1_2

import auth.FailureHandler

import category.CategoryBottomSheet

import app.cms.block.CmsBlockBottomSheet

import common.ErrorSink
import common.ValueSlot

import app.consent.ConsentDialogFragment

import containers.BufferedSink

import androidx.compose.runtime.MutableState

import app.coroutines.CoroutineLauncher

import editing.InputHost

import errors.RuntimeErrors

import graphics.RectF2

import holders.ValueBox

import input.InputTarget

import layout.LayoutStateHolder
import layout.Registration

import managed.ManagedValuesStore

import paging.EventQueue
import paging.LoadEvent
import androidx.paging.LoadType
import paging.PageController
import androidx.paging.PageEvent

import platform.StoreHost
import platform.ViewHolderBinder

import popup.PopupLayout

import positioning.PositionDispatcher

import refresh.RefreshController

import app.pickupstore.PickupStoreShippingSheet

import storage.DataStore

import transitions.ScrollStateProvider

import tree.LayoutNode

import updates.Refreshable

import vectors.ItemVector

import kotlin.Unit
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.m_2

class DispatchLambda(val kind: Int, val dispatcher: Any?) : m_2(0), Function0<Any?> {
    override fun invoke(): Any? {
        if (kind != 0) {
            when (kind) {
                1 -> return (dispatcher as ServiceConnectorFactory).create()
                2 -> {
                    val slot = dispatcher as ValueSlot
                    // True only when both the slot's current value and its stored state are
                    // PostExit. If either has moved on, the result is false.
                    return slot.current() === ScrollStateProvider.PostExit && (slot.state as MutableState<Any?>).value === ScrollStateProvider.PostExit
                }
                3 -> {
                    val registration = dispatcher as Registration
                    // A registration that has already finished is left alone. Only unfinished ones
                    // ask their scope owner to refresh.
                    if (!((registration.finished as MutableState<Any?>).value as Boolean)) {
                        registration.scopeOwner?.refresh()
                    }
                    return Unit
                }
                4 -> {
                    val layoutState = (dispatcher as LayoutStateHolder).state()
                    val node = layoutState.node
                    val size = ((node.childList() as BufferedSink).content as ItemVector).size
                    // Work happens only when the cached child count no longer matches the node's
                    // actual child list.
                    if (layoutState.childCount != size) {
                        val map = layoutState.registrations
                        val keys = map.keys
                        val metadata = map.metadata
                        // The last group index is size minus 2. For example, 3 metadata words give
                        // groups 0 and 1.
                        val lastGroup = metadata.size - 2
                        // Walk the packed metadata words and mark every occupied slot's registration
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                val word = metadata[group]
                                // Groups that fail this mask test are skipped without scanning
                                // their slots.
                                if ((word.inv().shl(7).and(word).and(-9187201950435737472L) != -9187201950435737472L)) {
                                    // The unsigned shift yields 0 for groups before lastGroup and
                                    // 1 for lastGroup itself. Earlier groups therefore scan 8
                                    // slots and the last scans 7.
                                    val slotCount = 8 - ((group - lastGroup).inv().ushr(31))
                                    for (slotIndex in 0 until slotCount) {
                                        // Each slot uses one byte of the word. A byte below 128,
                                        // meaning its top bit is clear, marks an occupied slot,
                                        // and slot i of group g maps to key index g*8+i (group 1,
                                        // slot 2 is key 10).
                                        if ((word.shr(slotIndex * 8).and(255L)) < 128) {
                                            (keys[(group shl 3) + slotIndex] as Registration).invalid = true
                                        }
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // scan there.
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                        // Nodes in a lookahead scope are scheduled for lookahead, and other nodes
                        // for a normal pass. Each is scheduled only if it is not already pending,
                        // so repeated calls do not queue duplicates.
                        if (node.lookaheadScope != null) {
                            if (!node.delegate.lookaheadPending) {
                                LayoutNode.scheduleLookahead(node, false, 7)
                            }
                        } else if (!node.isPending()) {
                            LayoutNode.schedule(node, false, 7)
                        }
                    }
                    return Unit
                }
                5 -> {
                    val delegate = (dispatcher as LayoutNode).delegate
                    // The lookahead pass may be absent, in which case only the primary pass is
                    // flagged.
                    delegate.primaryPass.needsUpdate = true
                    delegate.lookaheadPass?.requiresUpdate = true
                    return Unit
                }
                6 -> {
                    CoroutineLauncher.cancel((dispatcher as ViewHolderBinder).scope, null)
                    return Unit
                }
                7 -> return Unit
                8 -> {
                    val store = (dispatcher as StoreHost).holder.store as ManagedValuesStore
                    // A disposed store is never installed. Installing the same store twice is
                    // reported as an error before install is reached again.
                    if (!store.disposed) {
                        if (store.entered) {
                            RuntimeErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                        }
                        store.install()
                        // The flag is set only after install returns, so a failing install leaves
                        // the store not entered.
                        store.entered = true
                    }
                    return Unit
                }
                9 -> {
                    ((dispatcher as c0_2).a as Function0<*>).invoke()
                    return Unit
                }
                10 -> return dispatcher as RectF2
                11 -> return dispatcher as CmsBlockBottomSheet
                12 -> return (dispatcher as DispatchLambda).invoke() as q1_2
                13 -> {
                    val popup = dispatcher as PopupLayout
                    val finder = PopupLayout.findState(popup)
                    val isChild = finder != null && finder.isVisible
                    // True only when the popup's state is found, visible, and its content size has
                    // been measured.
                    return isChild && popup.popupContentSize != null
                }
                14 -> {
                    // Only the first queued event is inspected. An empty queue yields null.
                    val event = ((((dispatcher as PageController).state.value as ValueBox).content as EventQueue).events().firstOrNull() as PageEvent?)
                    return (event as? LoadEvent)?.let {
                        // Load events of any type other than REFRESH, and events that are not load
                        // events, give null.
                        if (it.type == LoadType.REFRESH) it else null
                    }
                }
                15 -> {
                    val events = (dispatcher as RefreshController).events
                    val unit = Unit
                    // Unit is offered as a bare signal. The same value is returned.
                    events.offer(unit)
                    return unit
                }
                16 -> return dispatcher as CategoryBottomSheet
                17 -> return (dispatcher as DispatchLambda).invoke() as q1_2
                18 -> {
                    (dispatcher as Refreshable).refresh()
                    return Unit
                }
                19 -> return dispatcher as PickupStoreShippingSheet
                20 -> return (dispatcher as DispatchLambda).invoke() as q1_2
                21 -> {
                    (dispatcher as FailureHandler).onFailure(ClearCredentialUnsupportedException("Your device doesn't support credential manager"))
                    return Unit
                }
                22 -> {
                    (dispatcher as ErrorSink).onError(GetCredentialUnsupportedException("Your device doesn't support credential manager"))
                    return Unit
                }
                23 -> {
                    val positionDispatcher = dispatcher as PositionDispatcher
                    // The pending marker is cleared before dispatching, so a dispatch that
                    // schedules more work can set a new one.
                    positionDispatcher.pending = null
                    Trace.beginSection("OnPositionedDispatch")
                    try {
                        positionDispatcher.dispatch()
                    } finally {
                        // The trace section is closed even when dispatch throws, keeping begin and
                        // end calls paired.
                        Trace.endSection()
                    }
                    return Unit
                }
                24 -> return dispatcher as ConsentDialogFragment
                25 -> return (dispatcher as DispatchLambda).invoke() as q1_2
                26 -> {
                    val dataStore = dispatcher as DataStore
                    val unit = Unit
                    (dataStore.trigger as MutableState<Any?>).value = unit
                    return unit
                }
                27 -> {
                    // The service is looked up from the target view's context by the input method
                    // service name and cast to InputMethodManager.
                    val systemService = ((dispatcher as InputTarget).view as View).context.getSystemService("input_method")
                    return systemService as InputMethodManager
                }
                else -> return BaseInputConnection((dispatcher as InputHost).hostView, false)
            }
        }
        // Kind 0 returns the current value of a ValueHolder dispatcher.
        return (dispatcher as ValueHolder).value
    }
}
