/*
 * Click listener bound to one ProductItem on the product detail screen. On click it passes the
 * fragment, that item and the clicked view to a static handler chosen by the type code. Type 0
 * uses the item-clicked handler and any other value the show-product-detail handler.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.view.View;

import com.seldetra.core.android.base_ui.model.ProductItem;

public final class ProductItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a view reused for a different item needs a new listener to report
     * the right one.
     */
    public final ProductItem productItem;
    public final int type;
    public final BaseProductDetailFragment fragment;

    public ProductItemClickListener(BaseProductDetailFragment fragment, ProductItem productItem, int type) {
        this.type = type;
        this.fragment = fragment;
        this.productItem = productItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        BaseProductDetailFragment target = this.fragment;
        ProductItem item = this.productItem;
        switch (kind) {
            case 0:
                BaseProductDetailFragment.onProductDetailItemClicked(target, item, view);
                return;
            default:
                BaseProductDetailFragment.onShowProductDetailClick(target, item, view);
                return;
        }
    }
}
