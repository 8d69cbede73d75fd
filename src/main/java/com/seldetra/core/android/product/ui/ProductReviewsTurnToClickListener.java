/*
 * Turns clicks on the TurnTo reviews section into calls to static handlers on
 * SectionProductReviewsTurnToViewHolder, passing the captured holder and the clicked view.
 */
package com.seldetra.core.android.product.ui;

import android.view.View;

public final class ProductReviewsTurnToClickListener implements View.OnClickListener {
    // Selects which handler onClick() calls.
    public final int lambdaId;
    public final SectionProductReviewsTurnToViewHolder holder;

    public ProductReviewsTurnToClickListener(SectionProductReviewsTurnToViewHolder sectionProductReviewsTurnToViewHolder, int i) {
        this.lambdaId = i;
        this.holder = sectionProductReviewsTurnToViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SectionProductReviewsTurnToViewHolder sectionProductReviewsTurnToViewHolder = this.holder;
        // Id 0 calls onPrimaryClick; any other value, not only 1, calls onSecondaryClick.
        switch (this.lambdaId) {
            case 0:
                SectionProductReviewsTurnToViewHolder.onPrimaryClick(sectionProductReviewsTurnToViewHolder, view);
                return;
            default:
                SectionProductReviewsTurnToViewHolder.onSecondaryClick(sectionProductReviewsTurnToViewHolder, view);
                return;
        }
    }
}
