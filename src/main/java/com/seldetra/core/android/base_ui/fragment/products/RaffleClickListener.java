/*
 * Click listener for raffle-related views that holds only a type code, with no fragment or item.
 * Handlers receive just the clicked view and must find any context from it. Type 1 calls the
 * product detail companion's raffle option handler; types 2 and 3 call the adapter's online raffle
 * and sales token delete handlers.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.view.View;

import com.seldetra.core.android.product.detail.ProductDetailFragment;
import com.seldetra.core.android.raffle.adapter.BaseRaffleItemsAdapter;

public final class RaffleClickListener implements View.OnClickListener {
    public final int type;

    public RaffleClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Negative or otherwise unmatched codes also fall to the default branch and do nothing.
        switch (this.type) {
            case 1:
                ProductDetailFragment.Companion.onRaffleOptionNoOp(view);
                return;
            case 2:
                BaseRaffleItemsAdapter.onOnlineRaffleDeleteClick(view);
                return;
            case 3:
                BaseRaffleItemsAdapter.onSalesTokenDeleteClick(view);
                return;
            // 0 (the product page's raffle no-op) and the empty tracking click do nothing
            default:
                return;
        }
    }
}
