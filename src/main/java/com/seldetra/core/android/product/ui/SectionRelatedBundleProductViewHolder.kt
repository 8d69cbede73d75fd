/*
 * Shows a labelled, vertical list of related bundle products with a classic RecyclerView. The
 * adapter and layout manager are built once, on the first bind, and kept on the holder. Each later
 * bind only updates the label and replaces the adapter's items.
 */
package com.seldetra.core.android.product.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.ProductRelatedBundleAdapter
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class SectionRelatedBundleProductViewHolder(
    private val binding: ProductSectionRelatedProductBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(binding.root) {
    /**
     * Null until the first bind; its non-null value is how bind knows the list has already been
     * set up.
     */
    var productRelatedBundleAdapter: ProductRelatedBundleAdapter? = null
    var horizontalRelativeProductsManager: LinearLayoutManagerWrapContent? = null
    override fun bind(item: ProductItemMV) {
        binding.relatedProductsLabel.apply {
            isVisible = true
            // If the item has no section title, the label falls back to "Add to Bundle".
            text = item.relatedSectionTitle ?: "Add to Bundle"
        }
        if (productRelatedBundleAdapter == null) {
            binding.rvRelatedProducts.isVisible = true
            productRelatedBundleAdapter = ProductRelatedBundleAdapter(listener)
            // Despite the property name, this manager lays out items vertically and not in reverse
            // order.
            horizontalRelativeProductsManager = LinearLayoutManagerWrapContent(
                binding.rvRelatedProducts,
                LinearLayoutManager.VERTICAL, false
            )
            binding.rvRelatedProducts.apply {
                layoutManager = horizontalRelativeProductsManager
                // Nested scrolling is turned off so the inner list does not scroll separately
                // inside the scrolling page.
                isNestedScrollingEnabled = false
                adapter = productRelatedBundleAdapter
            }
        }

        // A null product list clears the rows instead of leaving the previous item's products on
        // screen.
        productRelatedBundleAdapter?.items = item.relatedBundleProducts ?: emptyList()
    }
}
