/*
 * Adapts fragment-result and swipe-to-refresh callbacks into static handlers on one
 * BaseProductsListFragment. Fragment results go through b, which picks the sort, category-filter
 * or store-filter handler by the type code fixed at construction. Refresh ignores the type and
 * always calls onRefreshRequested.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class BaseProductsListCallbacks implements OnRefreshListener, FragmentResultListener {
    public final BaseProductsListFragment fragment;
    public final int type;

    public BaseProductsListCallbacks(BaseProductsListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // The arguments are swapped here because b takes the bundle first and the request key
        // second.
        b(result, requestKey);
    }

    public final void b(Bundle result, String requestKey) {
        int kind = this.type;
        BaseProductsListFragment target = this.fragment;
        // Type 1 handles sort results and 2 category filters. Every other value, including 0, goes
        // to the store-filter handler.
        switch (kind) {
            case 1:
                BaseProductsListFragment.onSortOptionResult(target, requestKey, result);
                return;
            case 2:
                BaseProductsListFragment.onCategoryFilterBundle(target, requestKey, result);
                return;
            default:
                BaseProductsListFragment.onStoreFilterResult(target, requestKey, result);
                return;
        }
    }

    @Override
    public void onRefresh() {
        BaseProductsListFragment.onRefreshRequested(this.fragment);
    }
}
