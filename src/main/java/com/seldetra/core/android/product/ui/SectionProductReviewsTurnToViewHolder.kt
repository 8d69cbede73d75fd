/*
 * Binds the reviews section of a product page: a horizontal list of reviews, rating summary texts,
 * a star bar and two actions handled by the page listener. bind creates a new layout manager and
 * adapter on each call and shows or hides all section views together based on errorView. It sets
 * the texts and click listeners whatever that flag is.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewAdapter
import com.seldetra.core.android.utils.BaseViewHolder

class SectionProductReviewsTurnToViewHolder(
    private val binding: SectionProductReviewsTurntoBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ReviewsModelView>(binding.root) {

    /**
     * This holds the adapter from the most recent bind.
     */
    var adapter: ReviewAdapter? = null

    override fun bind(item: ReviewsModelView) {
        binding.rvProductPage.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ReviewAdapter(null, false)
        binding.rvProductPage.adapter = adapter

        // Items are given after the adapter is attached, so the list fills from this assignment.
        adapter?.apply {
            items = item.reviewsList
        }

        // On error all seven section views are hidden; the else branch shows them again because a
        // holder may be reused after an error.
        if (item.errorView) {
            binding.btnAddNewReview.visibility = View.GONE
            binding.tvRatingTitle.visibility = View.GONE
            binding.rvProductPage.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.tvRatingDescription.visibility = View.GONE
            binding.ivChevronRatings.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
        } else {
            binding.btnAddNewReview.visibility = View.VISIBLE
            binding.tvRatingTitle.visibility = View.VISIBLE
            binding.rvProductPage.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatingDescription.visibility = View.VISIBLE
            binding.ivChevronRatings.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE
        }

        // The texts are set even when the views are hidden by errorView.
        binding.tvRatingTitle.text = item.ratingsSummaryTitle
        binding.tvRatingDescription.text = item.ratingsSummarySubtitle
        // starCount is converted to Float because RatingBar takes a float rating.
        binding.ratingBar.rating = item.starCount.toFloat()
        // The listeners are set again on every bind and replace any set earlier.
        binding.tvRatingTitle.setOnClickListener { listener.actionOpenReviewListLarge() }
        binding.btnAddNewReview.setOnClickListener { listener.actionOpenAddReviewDialog() }
    }
}
