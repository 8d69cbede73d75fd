/*
 * Shows media attached to a review, one row per item with a caption and a preview image loaded
 * through Glide. Assigning items redraws all rows. Each row's close button hands its item to the
 * listener for removal. Videos show a YouTube thumbnail built from an id parsed from the media
 * URL, while photos load the URL directly.
 */
package com.seldetra.core.android.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.databinding.RowReviewV2MediaItemBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.seldetra.core.android.reviews.ui.ReviewV2AddCaptionDialog
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class ReviewMediaAdapter(private val listener: ReviewMediaAdapterListener) : RecyclerView.Adapter<ReviewMediaAdapter.ReviewMediaViewHolder>() {

    inner class ReviewMediaViewHolder(val binding: RowReviewV2MediaItemBinding,
                                      val listener: ReviewMediaAdapterListener) : BaseViewHolder<ProductForReviewMedia>(binding.root) {

        /**
         * The close handler reads this at tap time, so it reports the item bound to the row at
         * that moment.
         */
        var reviewItem : ProductForReviewMedia? = null

        override fun bind(item: ProductForReviewMedia) {
            reviewItem = item
            // The adapter does not change items itself. The row only disappears once the listener
            // assigns a new list.
            binding.ivClose.setOnClickListener { reviewItem?.let { listener.actionRemoveMedia(it) } }
            // A null, empty or whitespace-only caption such as "  " shows the placeholder label
            // instead.
            if (item.mediaCaption.isNullOrBlank()) {
                binding.tvCaptionLabel.text = "No Caption"
            } else {
                binding.tvCaptionLabel.text = item.mediaCaption
            }
            when (item.mediaReviewType) {
                MediaReviewType.VIDEO -> {
                    // If no video id can be taken from mediaUrl, no thumbnail load is started and the image is cleared.
                    val videoId = ReviewV2AddCaptionDialog.getVideoIdFromYoutubeUrl(item.mediaUrl)
                    videoId?.let {
                        // The parsed id is placed into the thumbnail path; for example, id abc123
                        // gives .../vi/abc123/0.jpg.
                        val thumbnailUrl = "http://img.youtube.com/vi/$videoId/0.jpg"
                        // Glide loads asynchronously, and starting a new load into the same view
                        // replaces the request a recycled row had before.
                        Glide.with(binding.root.context).load(thumbnailUrl).into(binding.ivProduct)
                    } ?: Glide.with(binding.root.context).clear(binding.ivProduct)
                }
                MediaReviewType.PHOTO -> {
                    // The photo URL is passed to Glide unchanged.
                    Glide.with(binding.root.context).load(item.mediaUrl).into(binding.ivProduct)
                }
            }
        }

    }

    /**
     * Any reassignment calls notifyDataSetChanged, which rebinds every row.
     */
    var items: List<ProductForReviewMedia> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReviewMediaViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewMediaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ReviewMediaViewHolder(RowReviewV2MediaItemBinding.inflate(layoutInflater, parent, false), listener)
    }

}
