/*
 * Compares owner.content with a.a of the value held in the owner's layout state; kinds 0 and 1
 * return false for a null owner.
 */
package app.checkout.ui

class ConditionCheck(
    @JvmField val owner: ComposeTextState?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> owner != null && ConditionCheck(owner, 2).invoke() as Boolean
        1 -> owner != null && ConditionCheck(owner, 2).invoke() as Boolean
        else -> owner!!.content == ((owner.layoutState as u2.j2_2).getValue() as u4.r0_2?)?.a?.a
    }
}
