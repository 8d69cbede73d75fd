/*
 * Wraps a source callback as a no-argument action for the Nextopia filter page. Kind 0 hands the
 * source to invokeOnClose, and any other kind hands it to invokeOnApply, so every value other than
 * 0 means apply.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import kotlin.jvm.functions.Function0;

public final class NextopiaPageAction implements Function0 {
    // Selects which page action wraps the source callback
    public final int kind;
    public final Function0 source;

    public NextopiaPageAction(int kind, Function0 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterNextopiaPageKt.invokeOnClose(this.source);
            default:
                return ProductCategoryFilterNextopiaPageKt.invokeOnApply(this.source);
        }
    }
}
