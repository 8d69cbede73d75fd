/*
 * Adapts three ReviewV2AddOrderReviewFragment handlers to a single Kotlin function type, picking
 * one by its action code.
 */
package com.seldetra.core.android.reviews.ui;

import com.seldetra.core.android.reviews.model.ReviewsOrderModelView;

import kotlin.jvm.functions.Function1;

/** Routes a value to one of the order review fragment's handlers, chosen by {@code actionId}. */
public final class OrderReviewCallback implements Function1 {
    public final int actionId;
    public final ReviewV2AddOrderReviewFragment fragment;

    public OrderReviewCallback(ReviewV2AddOrderReviewFragment reviewV2AddOrderReviewFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = reviewV2AddOrderReviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.actionId;
        // 0 treats obj as a String for onUnauthorized, and 1 as a ReviewsOrderModelView for
        // onReviewsLoaded. Anything else unboxes a Boolean for onBackRequested, where null throws
        // NullPointerException. The handler's result is returned.
        return action != 0 ? action != 1 ? ReviewV2AddOrderReviewFragment.onBackRequested(this.fragment, ((Boolean) obj).booleanValue()) : ReviewV2AddOrderReviewFragment.onReviewsLoaded(this.fragment, (ReviewsOrderModelView) obj) : ReviewV2AddOrderReviewFragment.onUnauthorized(this.fragment, (String) obj);
    }
}
