/*
 * Lists product reviews, binding each ReviewDTO's nickname, title and detail text into one row
 * layout. It has a single view type. updateReviews swaps in a new list and redraws everything.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.databinding.BaseRowReviewItemBinding;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseReviewsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before the first updateReviews call.
     */
    protected List<ReviewDTO> reviewDTOs = new ArrayList<>();
    private int reviewViewViewId2 = R.layout.base_row_review_item;

    @Override
    public int getItemCount() {
        return reviewDTOs.size();
    }


    public void onBindReviewItemViewHolder(final ReviewItemViewHolder holder, int position) {
        ReviewDTO reviewDTO = reviewDTOs.get(position);
        holder.binding.nicknameText.setText(reviewDTO.getNickname());
        holder.binding.summaryText.setText(reviewDTO.getTitle());
        holder.binding.reviewLabel.setText(reviewDTO.getDetail());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is a ReviewItemViewHolder, because onCreateViewHolder builds no other kind.
        onBindReviewItemViewHolder((ReviewItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowReviewItemBinding binding = BaseRowReviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewItemViewHolder(binding);
    }

    public class ReviewItemViewHolder extends RecyclerView.ViewHolder {

        BaseRowReviewItemBinding binding;

        public ReviewItemViewHolder(BaseRowReviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the given list itself rather than a copy. Any later change the caller makes to it
     * shows up only after another notify call.
     */
    public void updateReviews(List<ReviewDTO> reviewDTOs) {
        this.reviewDTOs = reviewDTOs;
        notifyDataSetChanged();
    }
}
