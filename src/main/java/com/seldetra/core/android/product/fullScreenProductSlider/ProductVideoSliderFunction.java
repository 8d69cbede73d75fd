/*
 * Stateless zero-argument callback that returns whatever
 * FullScreenSliderPageKt$ProductVideoSliderFullScreen$1.noOpAction returns.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import kotlin.jvm.functions.Function0;

public final class ProductVideoSliderFunction implements Function0 {
    @Override
    public final Object invoke() {
        return FullScreenSliderPageKt$ProductVideoSliderFullScreen$1.noOpAction();
    }
}
