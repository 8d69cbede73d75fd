/*
 * Routes View clicks to one of two static helpers on ReviewAdapter.ReviewViewHolder. It passes the
 * stored holder and the clicked view.
 */
package com.seldetra.core.android.reviews.ui.adapter;

import android.view.View;

// Dispatches a click to one of the view holder's lambdas, selected by caseId.
public final class ReviewViewHolderClickListener implements View.OnClickListener {
    public final int caseId;
    public final ReviewAdapter.ReviewViewHolder holder;

    public ReviewViewHolderClickListener(ReviewAdapter.ReviewViewHolder reviewViewHolder, int i) {
        this.caseId = i;
        this.holder = reviewViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId 0 runs binding$lambda$5, and any other value runs binding$lambda$6.
        switch (this.caseId) {
            case 0:
                ReviewAdapter.ReviewViewHolder.binding$lambda$5(this.holder, view);
                return;
            default:
                ReviewAdapter.ReviewViewHolder.binding$lambda$6(this.holder, view);
                return;
        }
    }
}
