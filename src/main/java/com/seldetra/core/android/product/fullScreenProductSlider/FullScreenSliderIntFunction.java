/*
 * Zero-argument callback that yields an int worked out from the stored value, with mode choosing
 * the route. Mode 0 calls FullScreenSliderPageKt.passThroughPosition, mode 1 calls
 * StoreLocatorDetailPageKt.passThroughInt, and any other mode returns value as is.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;

import kotlin.jvm.functions.Function0;

public final class FullScreenSliderIntFunction implements Function0 {
    public final int mode;
    public final int value;

    /**
     * The constructor takes value before mode, the reverse of the field order. For example, new
     * FullScreenSliderIntFunction(3, 1) calls passThroughInt(3).
     */
    public FullScreenSliderIntFunction(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int result;
        switch (mode) {
            case 0:
                result = FullScreenSliderPageKt.passThroughPosition(value);
                break;
            case 1:
                result = StoreLocatorDetailPageKt.passThroughInt(value);
                break;
            default:
                result = value;
                break;
        }
        // The int is autoboxed to Integer to fit Function0's Object return.
        return result;
    }
}
