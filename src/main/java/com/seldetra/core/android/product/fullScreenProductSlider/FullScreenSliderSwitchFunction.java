/*
 * Zero-argument callback that acts on target according to mode. Mode 0 treats target as a
 * FullScreenSliderFragment and returns dismissFragment's result. Every other mode treats target as
 * a PagerState and returns currentPage's result.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class FullScreenSliderSwitchFunction implements Function0 {
    public final int mode;
    public final Object target;

    public FullScreenSliderSwitchFunction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must have the type that mode implies. A mismatch is not caught at construction
        // and only throws ClassCastException when invoke runs.
        switch (mode) {
            case 0:
                return FullScreenSliderFragment$onCreateView$1$1$1.dismissFragment(
                        (FullScreenSliderFragment) target);
            default:
                return FullScreenSliderPageKt$ProductVideoSliderFullScreen$2$1.currentPage(
                        (PagerState) target);
        }
    }
}
