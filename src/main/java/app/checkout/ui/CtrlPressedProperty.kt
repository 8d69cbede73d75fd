/*
 * A reflective property reference whose get reads isCtrlPressed from the key event held in the
 * receiver's field a; get does not use VARIANT.
 */
package app.checkout.ui

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedProperty : PropertyReference1Impl(
    CallableReference.NO_RECEIVER,
    b4.c_2::class.java,
    "isCtrlPressed",
    "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
    1
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as b4.b_2).a.isCtrlPressed
    }

    companion object {
        const val VARIANT = 0
    }
}
