/*
 * Lists the products of an order, each row showing an image, a title and an editable review box.
 * Assigning items redraws all rows. Submit passes the row's skuParent and the typed text to the
 * listener, and cancel notifies it with no arguments. Rows whose item has reviewSubmitted set lock
 * the text box and hide both buttons; a row only reaches that state when items is reassigned.
 */
package com.seldetra.core.android.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.databinding.RowReviewV2OrderItemBinding
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class ReviewsInOrderAdapter(private val listener: ReviewsInOrderListener?) : RecyclerView.Adapter<ReviewsInOrderAdapter.ReviewInOrderViewHolder>() {

    inner class ReviewInOrderViewHolder(private val binding: RowReviewV2OrderItemBinding,
                                        private val listener: ReviewsInOrderListener?) : BaseViewHolder<ReviewsOrderModelView.ReviewsOrderItem>(binding.root) {

        /**
         * Copied from the item on each bind, and read by the submit handler at tap time.
         */
        private var skuParent: String = ""

        override fun bind(item: ReviewsOrderModelView.ReviewsOrderItem) {
            skuParent = item.skuParent
            binding.tvProductLabel.text = item.productTitle
            // Rebinding overwrites anything typed but not sent with item.productReview, for
            // example after items is reassigned.
            binding.etReviewText.setText(item.productReview)
            Glide.with(binding.root.context).load(item.productImage).into(binding.ivProduct)
            binding.btnAddSubmit.setOnClickListener {
                // Reads the field's current text at tap time, not item.productReview.
                val reviewText = binding.etReviewText.text.toString()
                // Blank input is ignored without feedback. Other text is sent untrimmed, so " good
                // " keeps its spaces.
                if (reviewText.isNotBlank()) {
                    listener?.actionSubmit(skuParent, reviewText)
                }
            }
            // Cancel does not say which row it came from.
            binding.btnCancel.setOnClickListener { listener?.actionCancel() }
            // Both branches set the label, enabled state and both buttons, because a recycled
            // holder keeps the state of its previous item.
            if (item.reviewSubmitted) {
                // show thank you
                binding.tvReviewLabel.text = "Thank you!"
                // Locking the field and hiding the buttons stops a submitted row from being sent
                // again.
                binding.etReviewText.isEnabled = false
                binding.btnAddSubmit.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
            } else {
                // show regular options & text
                binding.tvReviewLabel.text = "Why did you choose this?"
                binding.etReviewText.isEnabled = true
                binding.btnAddSubmit.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Any reassignment calls notifyDataSetChanged, which rebinds every row.
     */
    var items: List<ReviewsOrderModelView.ReviewsOrderItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReviewInOrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewInOrderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ReviewInOrderViewHolder(RowReviewV2OrderItemBinding.inflate(layoutInflater, parent, false), listener)
    }

}
