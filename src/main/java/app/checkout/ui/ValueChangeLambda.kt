/*
 * Two one-argument callbacks, each writing into one MutableState and possibly notifying a
 * callback. Selector 0 mirrors a z4.v_2 value and its text into two states. Selector 1 stores a
 * Boolean flag and reports card form data. The two constructors differ only in parameter order,
 * and that order is what sets the selector.
 */
package app.checkout.ui

import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.model.checkout.CardFormData

@Suppress("UNCHECKED_CAST")
class ValueChangeLambda : Function1<Any?, Any?> {

    val selector: Int

    val callback: Function1<*, *>

    val inputState: androidx.compose.runtime.MutableState<*>
    val relatedState: androidx.compose.runtime.MutableState<*>

    constructor(
        callback: Function1<*, *>,
        inputState: androidx.compose.runtime.MutableState<*>,
        relatedState: androidx.compose.runtime.MutableState<*>
    ) {
        this.selector = 0
        this.callback = callback
        this.inputState = inputState
        this.relatedState = relatedState
    }

    constructor(
        inputState: androidx.compose.runtime.MutableState<*>, relatedState: androidx.compose.runtime.MutableState<*>,
        callback: Function1<*, *>
    ) {
        this.selector = 1
        this.inputState = inputState
        this.relatedState = relatedState
        this.callback = callback
    }

    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val value = p1 as z4.v_2
            (inputState as androidx.compose.runtime.MutableState<Any?>).value = value
            val textState = relatedState as androidx.compose.runtime.MutableState<Any?>
            // isUnchanged is read before textState is overwritten, so the callback fires only when
            // the text actually changed. A null stored text counts as a change.
            val isUnchanged = (textState.value as String?) == value.a.c
            val text = value.a
            textState.value = text.c
            if (!isUnchanged) {
                (callback as Function1<Any?, Any?>).invoke(text.c)
            }
            Unit
        }
        else -> {
            val enabled = p1 as Boolean
            val enabledState = inputState as androidx.compose.runtime.MutableState<Any?>
            enabledState.value = enabled
            // The callback runs only for a non-null, valid form. The copied data takes its flag
            // back from the state that was just written.
            val form = relatedState.value as ExtendCardForm?
            if (form != null && form.isValid()) {
                val cardFormData = CardFormData.Companion.fromCardForm(form)
                    .copy(oneClickCheckoutEnabled = enabledState.value as Boolean)
                (callback as Function1<Any?, Any?>).invoke(cardFormData)
            }
            Unit
        }
    }
}
