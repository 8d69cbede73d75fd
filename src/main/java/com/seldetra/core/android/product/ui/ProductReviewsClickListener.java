/*
 * Click listener for the reviews fragment: classId 0 runs the new-review handler, and every other
 * value opens the review list.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

public final class ProductReviewsClickListener
        implements View.OnClickListener {
    /**
     * The fragment comes first and the id second here, so argument order differs from field order.
     */
    public ProductReviewsClickListener(ProductDetailPageReviewsFragment productDetailPageReviewsFragment, int n) {
        this.classId = n;
        this.fragment = productDetailPageReviewsFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                ProductDetailPageReviewsFragment.onNewReviewClick(this.fragment, v);
                return;
        }
        ProductDetailPageReviewsFragment.onOpenReviewListClick(this.fragment, v);
    }

    public final int classId;
    public final ProductDetailPageReviewsFragment fragment;
}
