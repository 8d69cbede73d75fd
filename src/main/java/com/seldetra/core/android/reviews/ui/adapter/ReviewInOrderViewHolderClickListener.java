/*
 * Routes View clicks to one of two static helpers on
 * ReviewsInOrderAdapter.ReviewInOrderViewHolder. It passes the holder fixed at construction along
 * with the clicked view.
 */
package com.seldetra.core.android.reviews.ui.adapter;

import android.view.View;

// Dispatches a click to one of the view holder's lambdas, selected by caseId.
public final class ReviewInOrderViewHolderClickListener implements View.OnClickListener {
    public final int caseId;
    public final ReviewsInOrderAdapter.ReviewInOrderViewHolder holder;

    public ReviewInOrderViewHolderClickListener(ReviewsInOrderAdapter.ReviewInOrderViewHolder reviewInOrderViewHolder, int i) {
        this.caseId = i;
        this.holder = reviewInOrderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId 0 runs binding$lambda$2, and every other value, such as 1 or -5, runs
        // binding$lambda$3.
        switch (this.caseId) {
            case 0:
                ReviewsInOrderAdapter.ReviewInOrderViewHolder.binding$lambda$2(this.holder, view);
                return;
            default:
                ReviewsInOrderAdapter.ReviewInOrderViewHolder.binding$lambda$3(this.holder, view);
                return;
        }
    }
}
