/*
 * Declares the call that fills in the injected members of a ReviewV2AddReviewDialogFragment.
 */
package com.seldetra.core.android.reviews.ui;

public interface ReviewV2AddReviewDialogFragment_GeneratedInjector {
    void injectReviewV2AddReviewDialogFragment(ReviewV2AddReviewDialogFragment reviewV2AddReviewDialogFragment);
}
