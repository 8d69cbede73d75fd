/*
 * Serves as a composable content block with two variants, chosen by which constructor is used. The
 * list constructor (variant 0) emits one menu item per string. The state constructor (variant 1)
 * emits a single box layout node whose content gets a color and a text style. The shared fields
 * change meaning by variant: data holds the items or the animated state, callback holds onSelect
 * or the text style, and selection holds the selection state or the content lambda. invoke reads
 * these fields with unchecked casts, so each field must hold the type that its variant's
 * constructor put there.
 */
package app.checkout

import app.animation.AnimatedState
import app.arrange.BoxPolicies
import androidx.compose.foundation.layout.ColumnScope
import app.flow.ChannelFlowSource
import app.graphics.LayerModifiers
import app.core3.ComposeHelpers
import app.material.MenuItems
import app.material.StateLayerBlock
import app.node.UiNodeOps
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.runtime.updateNode
import app.state.StateUtils
import app.styling.StyleProviders
import androidx.compose.ui.text.TextStyle
import app.ui.Alignments
import androidx.compose.ui.Modifier
import app.ui.ModifierMaterializer
import kotlin.Unit

class MenuContentLambda private constructor(
    private val variant: Int,
    private val data: Any?,
    private val color: Long,
    private val callback: Any?,
    private val selection: Any?
) : ChannelFlowSource {

    constructor(
        items: List<String>,
        onSelect: Function1<String, Unit>,
        color: Long,
        selectionState: MutableState<String?>
    ) : this(0, items, color, onSelect, selectionState)

    constructor(
        state: AnimatedState<*>,
        color: Long,
        style: TextStyle,
        content: Function2<Composer, Int, Unit>
    ) : this(1, state, color, style, content)

    // Variant 0 emits one menu item per entry; any other variant emits a box whose content gets the text style.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = (flags as Number).toInt()

                // Skips the whole body only when flags masked with 0x11 equal 16 and the composer
                // reports skipping. For example, flags 16 may skip, while flags 17 masks to 17 and
                // always runs.
                if ((intValue and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = data as List<String>
                    val onSelect = callback as Function1<String, Unit>
                    val selectionState = selection as MutableState<String?>

                    // Each iteration builds a label lambda and a remembered click action for that
                    // item; an empty list emits no items.
                    for (item in items) {
                        val label = StateUtils.rememberComposableLambda(
                            -1709410457,
                            ItemLabelContent(item, color, 0),
                            composer
                        )
                        val composerImpl = composer as Composer
                        // The replace group brackets the remembered click action and is closed by
                        // end(false) before the menu item is emitted, so each item's remember slot
                        // stays inside its own group.
                        composerImpl.startReplaceGroup(1664940659)
                        // The action is rebuilt when onSelect or the item changed, or on first
                        // composition when rememberedValue returns Composer.Empty; otherwise the
                        // stored ItemSelectAction is reused.
                        val invalid = composerImpl.changed(onSelect) or composerImpl.changed(item)
                        var action = composerImpl.rememberedValue()
                        if (invalid || action === Composer.Empty) {
                            action = ItemSelectAction(onSelect, item, selectionState, 0)
                            composerImpl.updateRememberedValue(action)
                        }
                        val onClick = action as Function0<Unit>
                        composerImpl.end(false)
                        MenuItems.menuItem(label, onClick, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }

            else -> {
                val modifier = scopeArg as Modifier
                val composer = composerArg as Composer
                var intValue = (flags as Number).toInt()
                val state = data as State<*>

                // When neither bit of 6 is set, the modifier is checked here: 4 is added if it
                // changed and 2 if not. Example: flags 16 with an unchanged modifier becomes 18,
                // and 18 and 0x13 is 18, so shouldRun is false and shouldExecute decides with
                // forceFlag 0. Flags 0 becomes 2, and 2 and 0x13 is 2, so shouldRun is true.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as Composer).changed(modifier)) 4 else 2
                }
                val shouldRun = (intValue and 0x13) != 18
                val forceFlag = intValue and 1
                val composerImpl = composer as Composer

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    val stateChanged = composerImpl.changed(state)
                    // The layer block is remembered against the state and is replaced only when
                    // the state changed or nothing was stored yet.
                    var layerBlock = composerImpl.rememberedValue()
                    if (stateChanged || layerBlock === Composer.Empty) {
                        layerBlock = StateLayerBlock(state, 1)
                        composerImpl.updateRememberedValue(layerBlock)
                    }
                    val layeredModifier = LayerModifiers.layer(modifier, layerBlock as Function1<Any?, Unit>)
                    val style = callback as TextStyle
                    val content = selection as Function2<Composer, Int, Unit>

                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val locals = composerImpl.currentLocals()
                    val materializedModifier = ModifierMaterializer.materialize(layeredModifier, composerImpl)
                    val factory = UiNodeOps.constructor
                    // Emits the box node: a new node is created while inserting, otherwise the
                    // existing one is reused, and end(true) closes it after the content has run.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }

                    updateNode(measurePolicy, UiNodeOps.setMeasurePolicy, composerImpl)
                    updateNode(locals, UiNodeOps.setLocals, composerImpl)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written to the node on insert, or when the remembered value
                    // differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    updateNode(materializedModifier, UiNodeOps.setModifier, composerImpl)

                    // Runs the content with the stored color and text style inside the box node,
                    // before the node is closed.
                    StyleProviders.provideStyle(color, style, content, composerImpl, 0)

                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
