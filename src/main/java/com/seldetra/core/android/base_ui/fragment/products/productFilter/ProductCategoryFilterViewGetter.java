/*
 * Zero-argument action bound to a ProductCategoryFilterDialog. Kind 0 applies the filter, 1 resets
 * it and any other value closes the dialog, each through a static helper that receives the dialog.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.jvm.functions.Function0;

public final class ProductCategoryFilterViewGetter implements Function0 {

    // Selects which lambda body the invocation is forwarded to.
    public final int kind;

    public final ProductCategoryFilterDialog dialog;

    public ProductCategoryFilterViewGetter(ProductCategoryFilterDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterDialog$onCreateView$1$1$1.applyFilter(this.dialog);
            case 1:
                return ProductCategoryFilterDialog$onCreateView$1$1$1.resetFilter(this.dialog);
            default:
                return ProductCategoryFilterDialog$onCreateView$1$1$1.closeDialog(this.dialog);
        }
    }
}
