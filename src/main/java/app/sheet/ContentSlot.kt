/*
 * Composable body that runs in one of two modes. Mode 0 is used by the shared INSTANCE and only
 * skips its group when the composer reports nothing to run. Mode 1 remembers a nullable composable
 * lambda in a MutableState and emits a layout node. It creates or reuses the node, pushes the
 * measure policy, locals, key hash and modifier into it, then invokes the lambda if one is set.
 * Groups must stay balanced: the content replace group is closed before the node's group.
 */
package app.sheet

import app.core3.ComposeOps
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.core3.Slots
import foundation.BoxPolicies
import functions.ChannelFlowSource
import node.NodeOps
import nodeupdate.HashUpdates
import ui.Anchor
import ui.ModifierOps
import ui.Modifiers

class ContentSlot private constructor(private val mode: Int) : ChannelFlowSource<Any?, Composer, Int, Unit> {

    /**
     * The argument is ignored; this constructor always builds mode 1.
     */
    constructor(unused: Long) : this(1)

    override fun invoke(scope: Any?, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        when (mode) {
            0 -> {
                // 参数没有变化时跳过本组
                if (!composerImpl.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // 触发 SlotDefaults 的初始化
                SlotDefaults.size
                composerImpl.startReplaceGroup(1575618259)
                composerImpl.endGroup(false)
                var remembered = composerImpl.rememberedValue()
                // On first composition the slot holds Slots.EMPTY, so the state is created once
                // and later recompositions reuse it.
                if (remembered === Slots.EMPTY) {
                    remembered = androidx.compose.runtime.d_2.h(null)
                    composerImpl.updateRememberedValue(remembered)
                }
                val content = remembered as MutableState<((Composer, Int) -> Unit)?>
                val measurePolicy = BoxPolicies.policyFor(Anchor.DEFAULT, false)
                val keyHash = ComposeOps.currentKeyHash(composerImpl)
                val locals = composerImpl.currentLocals()
                val modifier = ModifierOps.materialize(Modifiers.NONE, composerImpl)
                val factory = NodeOps.CREATE
                composerImpl.startNode()
                // inserting is true when this node has no existing counterpart, so a new one is
                // built; otherwise the current node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeOps.update(measurePolicy, NodeOps.SET_POLICY, composerImpl)
                ComposeOps.update(locals, NodeOps.SET_LOCALS, composerImpl)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // Writes the key hash only on insertion or when it differs from the remembered
                // value, so an unchanged hash causes no node update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    HashUpdates.store(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeOps.update(modifier, NodeOps.SET_MODIFIER, composerImpl)
                val value = content.value
                // Distinct group keys for the empty and non-empty cases make a switch between them
                // replace the group instead of mismatching slots.
                if (value == null) {
                    composerImpl.startReplaceGroup(-1538103400)
                } else {
                    composerImpl.startReplaceGroup(-326710903)
                    value.invoke(composerImpl, 0)
                }
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ContentSlot(0)
    }
}
