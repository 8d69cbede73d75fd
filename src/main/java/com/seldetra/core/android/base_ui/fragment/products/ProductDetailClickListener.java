/*
 * One click listener class serves six views of the product detail screen. The type code set at
 * construction picks which static handler on BaseProductDetailFragment receives the fragment and
 * the clicked view.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.view.View;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final BaseProductDetailFragment fragment;
    public final int type;

    public ProductDetailClickListener(BaseProductDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 go to the init view, raffle option, successful add, Google Pay and sales
        // token handlers. Any other value, not only 5, falls through to refreshing the page.
        switch (this.type) {
            case 0:
                BaseProductDetailFragment.onInitViewClick(this.fragment, view);
                return;
            case 1:
                BaseProductDetailFragment.onRaffleOptionClick(this.fragment, view);
                return;
            case 2:
                BaseProductDetailFragment.onSuccessfulAddClicked(this.fragment, view);
                return;
            case 3:
                BaseProductDetailFragment.onGooglePayClick(this.fragment, view);
                return;
            case 4:
                BaseProductDetailFragment.onSalesTokenClicked(this.fragment, view);
                return;
            default:
                BaseProductDetailFragment.onRefreshPageClicked(this.fragment, view);
                return;
        }
    }
}
