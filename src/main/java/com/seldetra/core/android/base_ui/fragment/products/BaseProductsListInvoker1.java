/*
 * Implements Kotlin's Function1 so one class can serve as four one-argument callbacks, chosen by
 * the type code. Three forward to BaseProductsListFragment handlers and the fourth to a
 * BaseProductDetailViewModel. The untyped target and argument are cast to what each branch
 * expects, and the handler's return value becomes the lambda's result.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.base_ui.model.ProductsFilterResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseProductsListInvoker1 implements Function1 {
    public final int type;
    public final Object target;

    public BaseProductsListInvoker1(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.type;
        Object owner = this.target;
        // Each branch casts the argument differently: a ProductsFilterResult for 0, a List of SKUs
        // for 1, an Integer count for 2 and a Unit otherwise.
        Object value = obj;
        // The target must match the branch. Types 0 to 2 need a BaseProductsListFragment and any
        // other type a BaseProductDetailViewModel; a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                BaseProductsListFragment listFragment = (BaseProductsListFragment) owner;
                ProductsFilterResult pFilters = (ProductsFilterResult) value;
                return BaseProductsListFragment.onFilterUpdated(listFragment, pFilters);
            case 1:
                BaseProductsListFragment listFragment2 = (BaseProductsListFragment) owner;
                List pSkus = (List) value;
                return BaseProductsListFragment.onWishListShortsChanged(listFragment2, pSkus);
            case 2:
                BaseProductsListFragment listFragment3 = (BaseProductsListFragment) owner;
                Integer it = (Integer) value;
                return BaseProductsListFragment.onFilterCountChanged(listFragment3, it);
            default:
                BaseProductDetailViewModel viewModel = (BaseProductDetailViewModel) owner;
                Unit unit = (Unit) value;
                return BaseProductDetailViewModel.loadRaffleEnrolledList(viewModel, unit);
        }
    }
}
