/*
 * Shows a list of reviews in a RecyclerView, one row per item with date, rating, text and vote
 * counts. Assigning items redraws every row. onCreateViewHolder gives each holder the adapter's
 * listener and showVote flag, and onBindViewHolder fills the holder from items. Tapping a vote
 * count reports the bound review's id to the listener.
 */
package com.seldetra.core.android.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.databinding.RowReviewV2ItemBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class ReviewAdapter(private val listener: ReviewsAdapterClickListener?,
                    private val showVote: Boolean) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    inner class ReviewViewHolder(val binding: RowReviewV2ItemBinding,
                                 val listener: ReviewsAdapterClickListener?,
                                 val showVote: Boolean) : BaseViewHolder<ReviewsModelView.ReviewsModelItem>(binding.root) {

        /**
         * Holds the id of the item last bound, and the vote click handlers read it when tapped; it
         * stays 0 until the first bind.
         */
        var reviewId: Int = 0

        override fun bind(item: ReviewsModelView.ReviewsModelItem) {
            // Visibility is set on every bind from the constructor flag. When showVote is false
            // the vote views are GONE, so they take no space and cannot be tapped.
            if (showVote) {
                binding.tvVoteWasHelpful.visibility = View.VISIBLE
                binding.tvVoteLikeValue.visibility = View.VISIBLE
                binding.tvVoteDislikeValue.visibility = View.VISIBLE
            } else {
                binding.tvVoteWasHelpful.visibility = View.GONE
                binding.tvVoteLikeValue.visibility = View.GONE
                binding.tvVoteDislikeValue.visibility = View.GONE
            }

            reviewId = item.id
            // The reviewer name is hidden for every row, whatever the item contains.
            binding.tvReviewerName.visibility = View.GONE
            binding.tvReviewDate.text = item.date
            // The rating is assigned as progress, so what it shows depends on the bar's configured
            // maximum.
            binding.ratingBar.progress = item.rating
            binding.tvReviewText.text = item.reviewText

            binding.tvVoteLikeValue.text = item.upVoted
            binding.tvVoteDislikeValue.text = item.downVoted

            // With a null listener, taps do nothing. Each bind replaces the handlers the recycled
            // row had before.
            binding.tvVoteLikeValue.setOnClickListener { listener?.actionVoteUp(reviewId) }
            binding.tvVoteDislikeValue.setOnClickListener { listener?.actionVoteDown(reviewId) }
        }

    }

    /**
     * Every reassignment, even with an equal list, calls notifyDataSetChanged and rebinds all
     * rows. Changes made inside the same list object do not trigger it.
     */
    var items: List<ReviewsModelView.ReviewsModelItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so indexing items directly stays
        // in range.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches row views itself.
        return ReviewViewHolder(RowReviewV2ItemBinding.inflate(layoutInflater, parent, false), listener, showVote)
    }

}
