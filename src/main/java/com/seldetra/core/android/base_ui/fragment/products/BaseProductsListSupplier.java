package com.seldetra.core.android.base_ui.fragment.products;

import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's Function0 so one class can act as three no-argument actions on a products
 * list fragment. Each forwards to a static helper on the onCreateView lambda classes. Type 0 opens
 * autocomplete search, 1 removes the store availability filter, and any other value opens the
 * store locator filter. The helper's return value becomes the lambda result.
 */
public final class BaseProductsListSupplier implements Function0 {
    public final int type;
    public final BaseProductsListFragment fragment;

    public BaseProductsListSupplier(BaseProductsListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.type;
        BaseProductsListFragment target = this.fragment;
        switch (kind) {
            case 0:
                return BaseProductsListFragment$onCreateView$1$1$1.openAutoCompleteSearch(target);
            case 1:
                return BaseProductsListFragment$onCreateView$2$1$1.removeStoreAvailabilityFilter(target);
            default:
                return BaseProductsListFragment$onCreateView$2$1$1.openStoreLocatorFilter(target);
        }
    }
}
