/*
 * Holds one recommended product along with the fragment, and forwards a click either to the item
 * handler or to the item-image handler, chosen by the construction id.
 */
package com.seldetra.core.android.product.detail;

import android.view.View;

import com.seldetra.core.android.base_ui.model.ProductItem;

public final class ProductDetailItemClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final ProductDetailFragment fragment;
    public final ProductItem productItem;

    public ProductDetailItemClickListener(ProductDetailFragment productDetailFragment, ProductItem productItem, int i) {
        this.lambdaId = i;
        this.fragment = productDetailFragment;
        this.productItem = productItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.lambdaId;
        ProductItem productItem = this.productItem;
        ProductDetailFragment productDetailFragment = this.fragment;
        // Id 0 is a click on the whole item, and any other id counts as an image click. The
        // handler receives the product captured at construction, not one read from the clicked
        // view.
        switch (i) {
            case 0:
                ProductDetailFragment.onRecommendedItemClick(productDetailFragment, productItem, view);
                return;
            default:
                ProductDetailFragment.onRecommendedItemImageClick(productDetailFragment, productItem, view);
                return;
        }
    }
}
