/*
 * Fills or hides the customer-photo section of the product page. Each bind builds a fresh adapter
 * and layout manager, so a recycled holder does not keep the previous list's adapter. Taps are
 * forwarded to the page listener.
 */
package com.seldetra.core.android.product.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding
import com.seldetra.core.android.product.adapter.CustomerPhotosAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

/** Horizontal strip of customer photos; a tap opens the photo. An empty list hides the section (as in ProductCustomerPhotosUI). */
class SectionCustomerReviewPhotosViewHolder(
    private val binding: ProductSectionCustomerPhotosBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<List<CustomerPhoto>?>(binding.root) {

    override fun bind(item: List<CustomerPhoto>?) {
        // Null and empty both hide the label and the list, and returning here skips building an
        // adapter.
        if (item.isNullOrEmpty()) {
            binding.label.visibility = View.GONE
            binding.rvCustomerPhotos.visibility = View.GONE
            return
        }
        // Visibility is set back explicitly because a recycled holder may have been hidden by an
        // earlier empty bind.
        binding.label.visibility = View.VISIBLE
        binding.rvCustomerPhotos.visibility = View.VISIBLE
        val adapter = CustomerPhotosAdapter(object : CustomerPhotosAdapter.CustomerPhotoListener {
            override fun selectCustomerPhoto(position: Int, item: CustomerPhoto) {
                // A photo whose row is no longer bound is not opened.
                if (position != RecyclerView.NO_POSITION) listener.actionOpenCustomerPhoto(item)
            }
        })
        binding.rvCustomerPhotos.layoutManager =
            LinearLayoutManagerWrapContent(binding.rvCustomerPhotos, LinearLayoutManager.HORIZONTAL, false)
        // With nested scrolling off, scrolling the strip does not dispatch nested scroll events to
        // an enclosing scrolling parent.
        binding.rvCustomerPhotos.isNestedScrollingEnabled = false
        binding.rvCustomerPhotos.adapter = adapter
        // The adapter is attached to the view first and given the list last.
        adapter.mList = item
    }
}
