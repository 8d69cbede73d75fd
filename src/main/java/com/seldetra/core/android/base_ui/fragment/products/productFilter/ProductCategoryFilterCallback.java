/*
 * One-argument callback bound to a ProductCategoryFilterDialog. invoke casts its argument to the
 * type the chosen handler takes and returns that handler's result. Kind 0 takes the loaded filter
 * list, 1 a StoreLocatorItems and 2 a ProductsFilterResult; other kinds take a String for an apply
 * request.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductCategoryFilterCallback implements Function1 {

    // Selects which lambda body the invocation is forwarded to.
    public final int kind;

    public final ProductCategoryFilterDialog dialog;

    public ProductCategoryFilterCallback(ProductCategoryFilterDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the kind throws ClassCastException at the cast, before
        // the handler is reached.
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onFiltersLoaded(this.dialog, (List) obj);
            case 1:
                return ProductCategoryFilterDialog$onCreateView$1$1$1.onStoreSelected(this.dialog, (StoreLocatorItems) obj);
            case 2:
                return ProductCategoryFilterDialog.onFilterResultLoaded(this.dialog, (ProductsFilterResult) obj);
            default:
                return ProductCategoryFilterDialog.onApplyFilterRequested(this.dialog, (String) obj);
        }
    }
}
