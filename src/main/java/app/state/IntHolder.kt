/*
 * Mutable box around one Int, initially zero, whose text form shows the value and its identity
 * hash in hex.
 */
package app.state

class IntHolder {
    var element: Int = 0

    override fun toString(): String {
        return "IntRef(element = $element)@${hashCode().toString(16)}"
    }
}
