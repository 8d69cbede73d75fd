/*
 * Adapts two static helpers on ReviewV2LargeFragment to Kotlin's Function1. invoke returns the
 * result of whichever helper the stored case selects.
 */
package com.seldetra.core.android.reviews.ui;

import com.seldetra.core.android.reviews.model.ReviewsModelView;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's lambdas, selected by caseId.
public final class ReviewV2LargeFragmentFunction implements Function1 {
    public final int caseId;
    public final ReviewV2LargeFragment fragment;

    public ReviewV2LargeFragmentFunction(ReviewV2LargeFragment reviewV2LargeFragment, int i) {
        this.caseId = i;
        this.fragment = reviewV2LargeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // caseId 0 expects a String. Any other value expects a ReviewsModelView, and an argument
        // of the wrong type throws ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                return ReviewV2LargeFragment._get_viewModel_$lambda$7(this.fragment, (String) obj);
            default:
                return ReviewV2LargeFragment._get_viewModel_$lambda$6(this.fragment, (ReviewsModelView) obj);
        }
    }
}
