/*
 * A two-argument function object whose behaviour is fixed by `type`, which each constructor sets.
 * Type 0 renders StateComposables.stateToggleContent with the stored resolver and flag, then
 * returns Unit. Type 1 takes a measured size, builds swipe-to-dismiss anchors from its width, and
 * returns them paired with the state's current value.
 */
package app.checkout.ui

import app.sheet.d6_2
import androidx.compose.material3.SwipeToDismissBoxValue

@Suppress("UNCHECKED_CAST")
class AnchorsFunction2 : (Any?, Any?) -> Any? {
    @JvmField
    val type: Int

    @JvmField
    val requestIdResolver: Any?

    @JvmField
    val isStacked: Boolean

    /**
     * Selects type 0; the trailing Int is not stored.
     */
    constructor(requestIdResolver: m2.v0_2, isStacked: Boolean, ignored: Int) {
        type = 0
        this.requestIdResolver = requestIdResolver
        this.isStacked = isStacked
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                StateComposables.stateToggleContent(
                    requestIdResolver as m2.v0_2,
                    isStacked,
                    p1 as androidx.compose.runtime.Composer,
                    u2.j.A(1)
                )
                return Unit
            }
            else -> {
                val state = requestIdResolver as d6_2
                val size = p1 as h5.l_2
                val builder = io.q_2(16)
                // Width sits in the upper 32 bits of the packed size. For width 300 the anchors
                // are Settled 0, StartToEnd 300 (only when isStacked) and EndToStart -300.
                val width = (size.a shr 32).toInt().toFloat()
                builder.h(SwipeToDismissBoxValue.Settled, 0.0f)
                if (isStacked) {
                    builder.h(SwipeToDismissBoxValue.StartToEnd, width)
                }
                builder.h(SwipeToDismissBoxValue.EndToStart, -width)
                val keys = builder.c as ArrayList<Any?>
                val positions = builder.d as FloatArray
                // Positions are cut to keys.size so that each key gets exactly one position.
                val anchors = o1.e0_2(keys, positions.copyOfRange(0, keys.size))
                val current = state.a.i.value as SwipeToDismissBoxValue
                return Pair(anchors, current)
            }
        }
    }

    constructor(requestIdResolver: d6_2, isStacked: Boolean) {
        type = 1
        this.requestIdResolver = requestIdResolver
        this.isStacked = isStacked
    }
}
