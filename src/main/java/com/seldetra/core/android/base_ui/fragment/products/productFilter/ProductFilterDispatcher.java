/*
 * One-argument lambda with no captured state. Kinds 0 and 1 unbox a Boolean for two preview
 * callbacks. Kind 2 and any other value pass a String to the dialog's static handlers for a result
 * key and a category id.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function1;

public final class ProductFilterDispatcher implements Function1 {

    // Selects which lambda body the invocation is forwarded to.
    public final int kind;

    public ProductFilterDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument for kind 0 or 1 throws NullPointerException when it is unboxed.
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnCheckedChange(((Boolean) obj).booleanValue());
            case 1:
                return ComposableSingletons$ProductCategoryFilterPageKt$1.previewOnToggle(((Boolean) obj).booleanValue());
            case 2:
                return ProductCategoryFilterDialog.onResultKeyChanged((String) obj);
            default:
                return ProductCategoryFilterDialog.onCategoryIdChanged((String) obj);
        }
    }
}
