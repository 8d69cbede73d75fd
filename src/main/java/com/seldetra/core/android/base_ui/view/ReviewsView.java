/*
 * Callbacks for product reviews: the full list of reviews, and a boolean result for adding a new
 * one.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

public abstract interface ReviewsView extends BaseLoadDataView {

    void showAllReviews(List<ReviewDTO> reviewList);


    void confirmAddNewReview(boolean result);
}
