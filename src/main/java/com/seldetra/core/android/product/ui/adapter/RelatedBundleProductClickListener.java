/*
 * Handles clicks in a related bundle product row. It passes the row's view holder, the
 * ProductRelatedBundleAdapter and the clicked view to one of two static handlers on
 * RelatedBundleProductViewHolder.
 */
package com.seldetra.core.android.product.ui.adapter;

import android.view.View;

public final class RelatedBundleProductClickListener implements View.OnClickListener {
    // Selects which handler onClick() calls; set by the constructor used.
    public final int lambdaId;
    public final ProductRelatedBundleAdapter.RelatedBundleProductViewHolder holder;
    public final ProductRelatedBundleAdapter adapter;

    /**
     * Putting the holder first yields lambdaId 0, so clicks go to onItemClick.
     */
    public RelatedBundleProductClickListener(ProductRelatedBundleAdapter.RelatedBundleProductViewHolder relatedBundleProductViewHolder, ProductRelatedBundleAdapter productRelatedBundleAdapter) {
        this.lambdaId = 0;
        this.holder = relatedBundleProductViewHolder;
        this.adapter = productRelatedBundleAdapter;
    }

    /**
     * Putting the adapter first yields lambdaId 1, so clicks go to onActionClick. Swapping the
     * arguments at a call site therefore swaps which handler runs, and the compiler gives no
     * warning.
     */
    public RelatedBundleProductClickListener(ProductRelatedBundleAdapter productRelatedBundleAdapter, ProductRelatedBundleAdapter.RelatedBundleProductViewHolder relatedBundleProductViewHolder) {
        this.lambdaId = 1;
        this.adapter = productRelatedBundleAdapter;
        this.holder = relatedBundleProductViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductRelatedBundleAdapter productRelatedBundleAdapter = this.adapter;
        ProductRelatedBundleAdapter.RelatedBundleProductViewHolder relatedBundleProductViewHolder = this.holder;
        // Only 0 and 1 are ever assigned, so the default branch covers exactly the instances made
        // by the adapter-first constructor.
        switch (this.lambdaId) {
            case 0:
                ProductRelatedBundleAdapter.RelatedBundleProductViewHolder.onItemClick(relatedBundleProductViewHolder, productRelatedBundleAdapter, view);
                return;
            default:
                ProductRelatedBundleAdapter.RelatedBundleProductViewHolder.onActionClick(relatedBundleProductViewHolder, productRelatedBundleAdapter, view);
                return;
        }
    }
}
