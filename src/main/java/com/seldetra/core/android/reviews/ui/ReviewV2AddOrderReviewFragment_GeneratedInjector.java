/*
 * Declares the call that fills in the injected members of a ReviewV2AddOrderReviewFragment.
 */
package com.seldetra.core.android.reviews.ui;

public interface ReviewV2AddOrderReviewFragment_GeneratedInjector {
    void injectReviewV2AddOrderReviewFragment(ReviewV2AddOrderReviewFragment reviewV2AddOrderReviewFragment);
}
