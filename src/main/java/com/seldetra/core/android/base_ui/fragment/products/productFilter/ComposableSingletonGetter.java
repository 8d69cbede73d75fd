/*
 * Zero-argument function that returns the result of one of five preview callbacks in
 * ComposableSingletons$ProductCategoryFilterPageKt$1, so one class can stand for several
 * no-argument lambdas.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter implements Function0 {

    // Selects which lambda body the invocation is forwarded to.
    public final int kind;

    public ComposableSingletonGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 select the close, apply, reset and show-more previews. Any other value,
        // including a negative one, selects the change-store preview.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnClose();
            case 1:
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnApply();
            case 2:
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnReset();
            case 3:
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnShowMore();
            default:
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnChangeStore();
        }
    }
}
