/*
 * Wraps a call into ProductsUIKt$ProductVideoSlider$1$1 as a Function0 that takes no arguments. It
 * captures a callback, a video list and an index when it is created. On invoke(), id 0 calls
 * videoSliderAction and every other id calls videoSliderSecondaryAction. Both get the same three
 * captured values, and their result is returned unchanged.
 */
package com.seldetra.core.android.product.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductVideoSliderLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Function2 callback;
    public final List videos;
    public final int index;

    public ProductVideoSliderLambda(Function2 callback, List videos, int index, int lambdaId) {
        this.lambdaId = lambdaId;
        this.callback = callback;
        this.videos = videos;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Function2 function2 = this.callback;
        switch (this.lambdaId) {
            case 0:
                return ProductsUIKt$ProductVideoSlider$1$1.videoSliderAction(function2, this.videos, i);
            default:
                return ProductsUIKt$ProductVideoSlider$1$1.videoSliderSecondaryAction(function2, this.videos, i);
        }
    }
}
