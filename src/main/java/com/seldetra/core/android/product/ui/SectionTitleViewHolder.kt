/*
 * Fills the product page title block from a ProductItem: name, color, brand, gender and a review
 * summary. Several texts depend on the application name read from UserStore. Clicks on the brand
 * and the review links go to lambdas in the companion object, plus one member method, that take
 * the holder as a parameter and call its ProductPageListener. This way one shared set of handlers
 * serves every holder.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.extenstion.underline
import com.seldetra.core.android.databinding.ProductSectionTitleBinding
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.TextViewUtils

/**
 * Handler shape for the companion's click lambdas. The holder is passed in as self because
 * companion members cannot reach an instance's listener on their own.
 */
private typealias SectionTitleClickListener = (SectionTitleViewHolder, View) -> Unit

class SectionTitleViewHolder(
    private val binding: ProductSectionTitleBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItem>(binding.root){

    override fun bind(item: ProductItem) {
        val name = item.name
        // Null and "" are treated alike. The else branch clears the text but leaves the view
        // visible, which replaces any text left from an earlier bind of this holder.
        if (name.isNullOrEmpty().not()) {
            binding.productName.visibility = View.VISIBLE
            binding.productName.text = item.name

            TextViewUtils.setupCopyWithFeedback(
                binding.productName,
                binding.root.context,
                item.name,
                true
            )
        } else {
            binding.productName.text = ""
            binding.productName.visibility = View.VISIBLE
        }

        val color = item.color
        // Dalvomex is matched ignoring case and never shows a color.
        if (UserStore.getInternalApplicationName().equals("Dalvomex", true)
            || color.isNullOrEmpty()
        ) {
            binding.productColor.text = ""
            binding.productColor.visibility = View.VISIBLE
        } else {
            binding.productColor.visibility = View.VISIBLE
            // Only "Seldetra" in exact case shows the bare color; other names prefix " - ", so
            // "Red" becomes " - Red". Null and empty colors were handled above, so the blank check
            // here only catches whitespace-only colors.
            binding.productColor.text = if (UserStore.getInternalApplicationName() == "Seldetra") {
                color
            } else {
                if (color.isNullOrBlank()) "" else " - $color"
            }
        }

        val brand = item.brand
        // The brand text is shown only when there is both a brand name and a brandId. Otherwise
        // the view is visible but empty.
        if (brand.isNullOrEmpty().not() &&
            item.brandId != null
        ) {
            binding.brand.text = brand
            binding.brand.visibility = View.VISIBLE
        } else {
            binding.brand.text = ""
            binding.brand.visibility = View.VISIBLE
        }

        binding.brand.setOnClickListener { onBrandClick(item, this, it) }

        val gender = item.gender
        if (gender.isNullOrEmpty().not()) {
            // Here "Seldetra" is matched ignoring case, unlike the exact match in the color check.
            // In that case a gender such as "Men" is shown as "Men - ".
            if (UserStore.getInternalApplicationName().equals("Seldetra", true)
            ) {
                binding.productGender.text = "$gender - "
            } else {
                binding.productGender.text = gender
            }
            binding.productGender.visibility = View.VISIBLE
        } else {
            binding.productGender.text = ""
            binding.productGender.visibility = View.VISIBLE
        }

        val reviewModel: ReviewsModelView? = item.reviewsModelView
        if (reviewModel != null) {
            // A star count of 0 counts as no reviews: the rating widgets are hidden and only the
            // underlined no-reviews text is shown, which opens the add-review dialog.
            if (reviewModel.starCount == 0) {
                binding.tvRatingReadReview.visibility = View.GONE
                binding.tvRatingOr.visibility = View.GONE
                binding.tvRatingDescription.visibility = View.GONE
                binding.ratingBar.visibility = View.GONE
                binding.tvNoReviewsDescription.visibility = View.VISIBLE

                binding.tvNoReviewsDescription.underline()
               binding.tvNoReviewsDescription.setOnClickListener {
                    onOpenReviewDialogClick(this, it)
                }
            } else {
                binding.tvRatingReadReview.visibility = View.VISIBLE
                binding.tvRatingOr.visibility = View.VISIBLE
                binding.tvRatingDescription.visibility = View.VISIBLE
                binding.ratingBar.visibility = View.VISIBLE
                binding.tvNoReviewsDescription.visibility = View.GONE

                binding.tvRatingDescription.underline()
                binding.tvRatingReadReview.underline()
                // The star count becomes the bar's rating directly, so 4 shows as 4.0 stars.
                binding.ratingBar.rating = reviewModel.starCount.toFloat()

                // A null reviewsList is counted as zero, which gives "Read 0 reviews".
                binding.tvRatingReadReview.text = "Read ${reviewModel.reviewsList?.size ?: 0} reviews"
                binding.tvRatingReadReview.setOnClickListener {
                    onScrollToReviewsClick(this, it)
                }

                binding.tvRatingDescription.text = "WRITE REVIEW"
                binding.tvRatingDescription.setOnClickListener {
                    onWriteReviewClick(this, it)
                }
            }
        } else {
            // With no review model, every rating view is hidden, including the no-reviews text.
            binding.tvRatingReadReview.visibility = View.GONE
            binding.tvRatingOr.visibility = View.GONE
            binding.tvRatingDescription.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.tvNoReviewsDescription.visibility = View.GONE
        }


    }

    /**
     * Makes the same listener call as onOpenReviewDialogClick, but as a member method that is
     * passed the holder explicitly.
     */
    private fun onWriteReviewClick(self: SectionTitleViewHolder, view: View){
        self.listener.actionOpenAddReviewDialog()
    }

    companion object {

        private val onScrollToReviewsClick: SectionTitleClickListener = { self, _ ->
            self.listener.actionScrollToReviewPage()
        }
        /**
         * The listener is attached to the brand view even when the brand text is empty, so this
         * brandId check at click time makes a tap on a product without a brandId do nothing.
         */
        private val onBrandClick: (ProductItem, SectionTitleViewHolder, View) -> Unit = { item, self, _ ->
            if (item.brandId != null) {
                self.listener.actionOpenBrandPage()
            }
        }

        private val onOpenReviewDialogClick: SectionTitleClickListener = { self, _ ->
            self.listener.actionOpenAddReviewDialog()
        }
    }
}
