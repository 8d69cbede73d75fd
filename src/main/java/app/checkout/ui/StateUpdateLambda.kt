/*
 * Routes one-argument callbacks to a shared b2.q1_2 object. The selector decides whether the
 * argument becomes layout coordinates, a flag in q, a new z4.v_2 value, or input to state.r.b.
 */
package app.checkout.ui

@Suppress("UNCHECKED_CAST")
class StateUpdateLambda(val state: b2.q1_2, val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val coordinates = p1 as h4.w_2
            val layoutResult = state.d()
            if (layoutResult != null) {
                layoutResult.c = coordinates
            }
            Unit
        }
        1 -> {
            (state.q as u2.j2_2<Any?>).value = p1 as Boolean
            Unit
        }
        2 -> {
            val value = p1 as z4.v_2
            val newText = value.a.c
            val currentText = state.j
            // When the text changes, k is reset to None. Then t is cleared if it was set;
            // otherwise s is cleared.
            if (newText != currentText?.c) {
                (state.k as u2.j2_2<Any?>).value = b2.d1_2.None
                if ((state.t as u2.j2_2<*>).value as Boolean) {
                    (state.t as u2.j2_2<Any?>).value = false
                } else {
                    (state.s as u2.j2_2<Any?>).value = false
                }
            }
            // f and e both receive u4.t0_2.b before the value reaches state.u and the scope's
            // owner, which is skipped when null.
            val range = u4.t0_2.b
            state.f(range)
            state.e(range)
            state.u.invoke(value)
            val scope = state.b
            val owner = scope.a
            owner?.s(scope, null)
            Unit
        }
        3 -> {
            state.r.b((p1 as z4.i_2).a)
            Unit
        }
        else -> state.r.b((p1 as z4.i_2).a)
    }
}
