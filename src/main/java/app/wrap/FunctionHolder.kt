/*
 * A Compose modifier element that carries a no-argument function into an OnlineProductTask node,
 * creating that node once and afterwards replacing only its function on update.
 */
package app.wrap

import androidx.compose.ui.node.ModifierNodeElement

import androidx.compose.ui.Modifier.Node

import kotlin.jvm.functions.Function0

internal class FunctionHolder(@JvmField val function: Function0<*>) :
    ModifierNodeElement<Node>() {
    override fun createNode(): Node {
        return OnlineProductTask(function)
    }

    override fun updateNode(node: Node) {
        (node as OnlineProductTask).function = function
    }

    /**
     * Equality is by identity of the function, so a new lambda instance makes Compose see a
     * changed element and call updateNode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionHolder) return false

        val that: Function0<*> = other.function
        return function === that
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
