/*
 * Zero-argument lambda that wraps another Function0. On invoke it hands that function to one of
 * six helpers in ProductCategoryFilterPageKt, chosen by kind, and returns the helper's result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function0;

public final class ProductCategoryFilterPageSupplier implements Function0 {

    // Selects which lambda body the invocation is forwarded to.
    public final int kind;

    /**
     * Passed unchanged to the selected helper; this class never invokes it itself.
     */
    public final Function0 callback;

    public ProductCategoryFilterPageSupplier(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 map to the product filter, show-more, store item, change-store and
        // title-line action helpers. Any other value, negatives included, reaches
        // invokeTitleLineCallback.
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterPageKt.invokeProductFilterCallback(this.callback);
            case 1:
                return ProductCategoryFilterPageKt.invokeShowMoreCallback(this.callback);
            case 2:
                return ProductCategoryFilterPageKt.invokeStoreItemCallback(this.callback);
            case 3:
                return ProductCategoryFilterPageKt.invokeChangeStoreCallback(this.callback);
            case 4:
                return ProductCategoryFilterPageKt.invokeTitleLineAction(this.callback);
            default:
                return ProductCategoryFilterPageKt.invokeTitleLineCallback(this.callback);
        }
    }
}
