/*
 * Wraps one of several deferred calls in a single two-argument function object: three captured
 * values plus a kind tag are stored, and invoke casts them, together with its two arguments, to
 * the types that kind expects before calling one composable or running one scroll step. Every kind
 * except 4 treats the first argument as the Composer and the second as the changed-flags Int.
 * Kinds 1 and 2 decide for themselves whether to run or skip their group, while the others hand
 * fixed flags to the composable they call. Each kind only works if the object was built with
 * values of the matching types in the matching slots; otherwise a cast fails with
 * ClassCastException.
 */
package app.checkout.ui

import androidx.compose.ui.tooling.PreviewActivity
import androidx.lifecycle.d0_2

import arrangement.Boxes

import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.store.model.StoreLocatorItems

import composition.ComposableContent

import functions.Callback

import gestures.ScrollHandler
import androidx.compose.foundation.gestures.ScrollingLogic

import java.util.Arrays

import kotlin.jvm.internal.Ref

import layout.PositionModifiers

import node.NodeSetters
import node.UiNode

import observers.LifecycleEffects

import androidx.compose.ui.tooling.ComposableInvoker

import runtime.Composables
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState

import selection.SelectionManager

import shared.ActionButtons
import app.compose.tooltip.TooltipComposables

import stores.StoreLocatorList

import androidx.compose.ui.Alignment
import ui.ComposedModifiers
import androidx.compose.ui.Modifier

import widgets.Contents

/**
 * The kind value picks the branch in invoke, and that branch fixes which types the first, second
 * and third slots must hold.
 */
public class ComposableLambda2(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the tooltip in the second slot and the content in the third, with kind 6, which
     * matches the order in which branch 6 reads them back.
     */
    constructor(modifier: Modifier, content: ComposableContent, tooltip: RCTooltip, flags: Int) : this(modifier, tooltip, content, 6)

    /**
     * Keeps the given kind, so the callback lands in the third slot for whichever branch that kind
     * selects.
     */
    constructor(firstValue: Any?, secondValue: Any?, callback: Callback, flags: Int, kind: Int) : this(firstValue, secondValue, callback, kind)

    /**
     * Puts the modifier first, the click callback second and the label third, with kind 5,
     * matching the casts in branch 5.
     */
    public constructor(onClick: Function0<*>, label: String, modifier: Modifier, flags: Int) : this(modifier, onClick, label, 5)

    /**
     * Returns Unit for every kind; the work is done through side effects on the composer or the
     * scroll state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val manager = second as SelectionManager
                val content = third as ComposableContent
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // The incoming Int is only cast, so a wrong type still throws; the changed bits
                // passed on come from the constant run through updateChangedFlags.
                TextFieldHelpers.SelectionContainer(modifier, manager, content, composer, Composables.updateChangedFlags(385))
                return Unit
            }

            1 -> {
                val modifier = first as Modifier
                val state = second as MutableState
                val content = third as ComposableContent
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits matter: changed = 6 has low bits 2, so mustCompose is
                // false and skipping is allowed, while changed = 1 gives mustCompose true and
                // forceBit 1.
                val mustCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(mustCompose, forceBit)) {
                    // The position callback is created once, on first composition, and stored in
                    // the slot table, so later recompositions hand onGloballyPositioned the same
                    // StateLambda instance.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === Composers.empty) {
                        remembered = StateLambda(state, 3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val positioned = PositionModifiers.onGloballyPositioned(modifier, remembered as Function1<Any?, Any?>)
                    // Children are laid out with top-start alignment inside the emitted node.
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignment.TopStart, true)
                    // The 64-bit compound key hash is folded into an Int before it is stored on
                    // the node.
                    val hashCode = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(positioned, composerImpl)
                    UiNode.companion.javaClass
                    val factory = NodeSetters.factory
                    // Emit the layout node and apply its policy, locals, key hash and modifier
                    composerImpl.startReusableNode()
                    // While inserting, a fresh node is built from the factory; on recomposition
                    // the existing node is reused and only the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.set(measurePolicy, NodeSetters.setMeasurePolicy, composerImpl)
                    Composables.set(locals, NodeSetters.setLocals, composerImpl)
                    Composables.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash)
                    Composables.applyNode(composerImpl, NodeSetters.initNode)
                    Composables.set(materialized, NodeSetters.setModifier, composerImpl)
                    // The content is composed after the node's setters run, so it becomes the
                    // child of the node emitted above.
                    Contents.render(0, content, composerImpl, true)
                } else {
                    // When nothing changed, the whole group is skipped and the previous output
                    // stays in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val s = first as String
                val s2 = second as String
                val os = third as Array<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val previewFlag = PreviewActivity.a
                val mustCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(mustCompose, forceBit)) {
                    // The composable named by the two strings is called with a copy of the
                    // argument array, so the invoker never shares the captured array.
                    ComposableInvoker.invokeComposable(s, s2, composerImpl, Arrays.copyOf(os, os.size))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val modifier = first as Modifier
                val items = second as StoreLocatorItems
                val function = third as Function1<Any?, Any?>
                val composer = p1 as Composer
                (p2 as Int).javaClass
                StoreLocatorList.StoreItem(
                    modifier,
                    items,
                    function,
                    composer,
                    Composables.updateChangedFlags(7)
                )
                return Unit
            }

            4 -> {
                val offsetRef = first as Ref.FloatRef
                val logic = second as ScrollingLogic
                val handler = third as ScrollHandler
                val floatValue = p1 as Float
                (p2 as Float).javaClass
                // Scroll by the part of the new value not applied yet and record what was consumed
                val offset = logic.toOffset(logic.reverseIfNeeded(floatValue - offsetRef.element))
                val handlerLogic = handler.logic
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat(handlerLogic.dispatchScroll(handlerLogic.scrollScope, offset, 1))
                )
                // Adding only what was consumed means that if the handler takes 12 of the 15, the
                // reference becomes 22 and a later value of 25 asks for the remaining 3.
                offsetRef.element += consumed
                return Unit
            }

            5 -> {
                val function = second as Function0<*>
                val s = third as String
                val modifier = first as Modifier
                val composer = p1 as Composer
                (p2 as Int).javaClass
                ActionButtons.ActionButton(
                    function,
                    s,
                    modifier,
                    composer,
                    Composables.updateChangedFlags(1)
                )
                return Unit
            }

            6 -> {
                val modifier = first as Modifier
                val content = third as ComposableContent
                val tooltip = second as RCTooltip
                val composer = p1 as Composer
                (p2 as Int).javaClass
                TooltipComposables.Tooltip(
                    modifier,
                    content,
                    tooltip,
                    composer,
                    Composables.updateChangedFlags(55)
                )
                return Unit
            }

            else -> {
                // The fallback kind observes the given lifecycle owner with the two callbacks.
                val owner = first as d0_2
                val function = second as Function1<Any?, Any?>
                val function1 = third as Function0<*>
                val composer = p1 as Composer
                (p2 as Int).javaClass
                LifecycleEffects.ObserveLifecycle(
                    owner,
                    function,
                    function1,
                    composer,
                    Composables.updateChangedFlags(1)
                )
                return Unit
            }
        }
    }
}
