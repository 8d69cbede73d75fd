/*
 * Holds the state for a screen that asks the shopper to review the items of one order. It can be
 * built three ways: as an empty error state, from order data plus a review response, or as a copy
 * of an earlier state with one item marked reviewed. Every field is read-only, so each review
 * submission produces a new view.
 */
package com.seldetra.core.android.reviews.model

import com.seldetra.core.android.common.network.model.turnto.OrderReviewResponse

data class ReviewsOrderModelView(
    val errorView: Boolean,
    val title: String,
    val productReviews: List<ReviewsOrderItem>,
    val orderTurnToData: OrderReviewResponse?
) {

    /**
     * Error state: errorView is true, and the title, item list and response are empty.
     */
    constructor() : this(
        true,
        "",
        listOf(),
        null
    )

    constructor(
        orderData: OrderData,
        orderTurnToData: OrderReviewResponse
    ) : this(
        false,
        "${orderData.firstName}, to help other shoppers make good choices, would you say a few words about why you picked these items? Thank you!",
        orderData.items.map {
            // Each item starts with empty review text and reviewSubmitted false. The order item is
            // kept so later copies can rebuild the row, and skuParent is the key the copy
            // constructor matches on.
            ReviewsOrderItem(
                it.itemImageUrl,
                it.name,
                "",
                false,
                it,
                it.skuParent
            )
        },
        orderTurnToData
    ) {
    }

    // Copies the old view, marking the item with the given parent SKU as reviewed
    constructor(
        oldView: ReviewsOrderModelView,
        skuParentWithReview: String,
        reviewText: String
    ) : this(
        oldView.errorView,
        oldView.title,
        oldView.productReviews.map {
            // Every item with a matching skuParent gets the text, so duplicate parent SKUs all
            // change. If nothing matches, the copy holds the same data as the old view.
            if (it.skuParent == skuParentWithReview) {
                ReviewsOrderItem(
                    it.productImage,
                    it.productTitle,
                    reviewText,
                    true,
                    it.orderDataItem,
                    it.skuParent
                )
            } else {
                ReviewsOrderItem(
                    it.productImage,
                    it.productTitle,
                    it.productReview,
                    it.reviewSubmitted,
                    it.orderDataItem,
                    it.skuParent
                )
            }
        },
        oldView.orderTurnToData
    ) {
    }

    data class ReviewsOrderItem(
        val productImage: String,
        val productTitle: String,
        val productReview: String,
        val reviewSubmitted: Boolean,
        val orderDataItem: OrderDataItem,
        val skuParent: String
    )
}
