/*
 * Pushes a pair of range fractions into a RangeState. For either kind value, the start goes to
 * values.j and the end goes to values.k_2, and the start is also copied into floatHolder for the
 * caller to read.
 */
package app.sheet

import app.core3.MutableFloatStateImpl
import app.material.RangeState
import kotlin.jvm.internal.Ref

class RangeUpdater private constructor(
    val kind: Int,
    val state: RangeState,
    val floatHolder: Ref.FloatRef,
) : Function2<Float, Float, Unit> {

    constructor(state: RangeState, floatHolder: Ref.FloatRef, kind: Int) : this(kind, state, floatHolder)

    /**
     * If values.j or values.k_2 is not a MutableFloatStateImpl, the cast throws ClassCastException
     * before floatHolder is written, so a failed call leaves floatHolder at its previous value.
     */
    override fun invoke(startFraction: Float, endFraction: Float) {
        when (kind) {
            0 -> {
                val values = state.values
                (values.j as MutableFloatStateImpl).setFloatValue(startFraction)
                (values.k_2 as MutableFloatStateImpl).setFloatValue(endFraction)
                floatHolder.element = startFraction
            }
            else -> {
                val values = state.values
                (values.j as MutableFloatStateImpl).setFloatValue(startFraction)
                (values.k_2 as MutableFloatStateImpl).setFloatValue(endFraction)
                floatHolder.element = startFraction
            }
        }
    }
}
