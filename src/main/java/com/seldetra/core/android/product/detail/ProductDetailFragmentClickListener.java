/*
 * Turns a view click into a call to one of six static handlers on the product detail fragment,
 * chosen by the id fixed at construction.
 */
package com.seldetra.core.android.product.detail;

import android.view.View;

public final class ProductDetailFragmentClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final ProductDetailFragment fragment;

    public ProductDetailFragmentClickListener(ProductDetailFragment productDetailFragment, int i) {
        this.lambdaId = i;
        this.fragment = productDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.lambdaId;
        ProductDetailFragment productDetailFragment = this.fragment;
        // Ids 0 to 4 each name a handler; id 5 and any unlisted value end at the back handler, so
        // a wrong id navigates back instead of failing.
        switch (i) {
            case 0:
                ProductDetailFragment.onLoadRecommendationsClick(productDetailFragment, view);
                return;
            case 1:
                ProductDetailFragment.onAddFavoriteClick(productDetailFragment, view);
                return;
            case 2:
                ProductDetailFragment.onLoyaltyClick(productDetailFragment, view);
                return;
            case 3:
                ProductDetailFragment.onAddToWishListClick(productDetailFragment, view);
                return;
            case 4:
                ProductDetailFragment.onRemoveFavoriteClick(productDetailFragment, view);
                return;
            default:
                ProductDetailFragment.onBackClick(productDetailFragment, view);
                return;
        }
    }
}
