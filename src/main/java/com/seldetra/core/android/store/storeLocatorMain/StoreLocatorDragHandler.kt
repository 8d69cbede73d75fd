/*
 * Reacts to pointer input on the store locator page: invoke passes T0_2.b this scope and an E_2
 * that wraps a callback taking a pointer change and a float amount. Each call of that callback
 * runs onDrag. onDrag adds the amount to the offset, which is read through
 * `StoreLocatorMainPage$lambda$34` and written through `StoreLocatorMainPage$lambda$35`. Once the
 * total is below -50, onDrag writes false to the loyalty-card delegate.
 */
package com.seldetra.core.android.store.storeLocatorMain

import I0.d0_2

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import h0.B_2
import h0.E_2
import h0.T0_2

import o1.s_2
import o1.v_2

internal class StoreLocatorDragHandler(
    private val dragOffsetDelegate: d0_2,
    private val isLoyaltyCardVisibleDelegate: d0_2
): PointerInputEventHandler {
    override suspend fun v_2.invoke() {
        val dragOffset = dragOffsetDelegate
        val isLoyaltyCardVisible = isLoyaltyCardVisibleDelegate
        val onVerticalDrag = { change: s_2, dragAmount: Float ->
            onDrag(dragOffset, isLoyaltyCardVisible, change, dragAmount)
        }
        T0_2.b(this, E_2(h0.e_2.i, onVerticalDrag, B_2.i, B_2.v, null))
    }

    companion object {
        fun onDrag(
            dragOffsetDelegate: d0_2,
            isLoyaltyCardVisibleDelegate: d0_2,
            change: s_2,
            dragAmount: Float
        ) {
            change.a()
            // The new offset is the current one plus dragAmount, so amounts add up across calls:
            // from -45, a drag of -10 gives -55 and trips the check below, while -3 gives -48.
            `StoreLocatorMainPage$lambda$35`(
                dragOffsetDelegate,
                `StoreLocatorMainPage$lambda$34`(dragOffsetDelegate) + dragAmount
            )
            // Hide the loyalty card once the accumulated offset passes -50 and reset it
            if (`StoreLocatorMainPage$lambda$34`(dragOffsetDelegate) < -50f) {
                `StoreLocatorMainPage$lambda$32`(isLoyaltyCardVisibleDelegate, false)
                // Resetting to zero means another full -50 of drag is needed before the check
                // fires again.
                `StoreLocatorMainPage$lambda$35`(dragOffsetDelegate, 0f)
            }
        }
    }
}
