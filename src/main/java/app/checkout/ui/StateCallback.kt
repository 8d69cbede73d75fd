/*
 * Routes one callback argument into a MutableState, with kind choosing the cast and the action.
 * Most kinds store the cast argument, kinds 2 and 6 call a function held in the state, and kinds
 * 9, 12 and 13 flip a stored Boolean. If the argument's type does not fit the kind, the cast
 * throws.
 */
package app.checkout.ui

import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.checkout.ShippingType

class StateCallback(
    val state: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {

        val shoppingTypeChange = p0
        when (kind) {
            0 -> {
                val lang = shoppingTypeChange as l2.h_2
                // When lang.c is true, b is stored, and otherwise a is stored.
                val languageName = if (lang.c) lang.b else lang.a
                state.value = languageName
                return Unit
            }

            1 -> {
                val list = shoppingTypeChange as List<*>?
                state?.value = list
                return Unit
            }
            2 -> {
                val action = shoppingTypeChange as p3.b_2
                // The state must already hold a function taking p3.b_2, and the argument is passed
                // to it while the state itself stays unchanged.
                val kinds = state.value as (p3.b_2) -> Unit
                kinds.invoke(action)
                return Unit
            }


            3 -> {
                state.value = shoppingTypeChange as h4.w_2?
                return Unit
            }

            4 -> {
                state.value = shoppingTypeChange as h4.w_2?
                return Unit
            }

            5 -> {
                state.value = shoppingTypeChange as h4.w_2?
                return Unit
            }

            6 -> {
                val value = shoppingTypeChange as Float
                val transform = state.value as (Float) -> Number
                // This is the only branch that does not return Unit: it returns the function's
                // Number result converted to Float.
                return transform.invoke(value).toFloat()
            }


            7 -> {
                state.value = shoppingTypeChange as CardFormData
                return Unit
            }

            8 -> {
                val text = shoppingTypeChange as String
                state.value = text
                return Unit
            }
            9 -> {
                // The state must hold a non-null Boolean, so that true becomes false and false
                // becomes true.
                state.value = !(state.value as Boolean)
                return Unit
            }

            10 -> {
                state.value = shoppingTypeChange as h4.w_2?
                return Unit
            }

            11 -> {
                state.value = shoppingTypeChange as ShippingType
                return Unit
            }

            12 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }

            13 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }


            else -> {
                // Any kind outside 0 to 13, such as 14, sets the state to true and ignores the
                // argument.
                state.value = true
                return Unit
            }
        }
    }

}
