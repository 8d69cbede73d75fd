/*
 * Declares the single injection call that the dialog base class makes on its first attach.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

public interface ProductCategoryFilterNextopiaDialog_GeneratedInjector {
    void injectProductCategoryFilterNextopiaDialog(ProductCategoryFilterNextopiaDialog productCategoryFilterNextopiaDialog);
}
