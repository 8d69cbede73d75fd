/*
 * Declares the call that fills in the injected members of a ReviewV2LargeFragment.
 */
package com.seldetra.core.android.reviews.ui;

public interface ReviewV2LargeFragment_GeneratedInjector {
    void injectReviewV2LargeFragment(ReviewV2LargeFragment reviewV2LargeFragment);
}
