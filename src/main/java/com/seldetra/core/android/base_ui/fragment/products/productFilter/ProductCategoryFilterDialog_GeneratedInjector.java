/*
 * Hilt_ProductCategoryFilterDialog.inject casts the generated component to this type and calls its
 * single method with the dialog.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

public interface ProductCategoryFilterDialog_GeneratedInjector {
    void injectProductCategoryFilterDialog(ProductCategoryFilterDialog productCategoryFilterDialog);
}
