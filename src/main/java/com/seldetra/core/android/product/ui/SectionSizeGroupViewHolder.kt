/*
 * Shows a product's size groups in a vertical list under the heading "SIZES". bind creates a
 * GroupSizeAdapter wired to the page listener once, then on each bind passes it the current
 * product's sizeGroups. If the item carries a selected size, bind also marks that size as selected
 * in the adapter.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.ui.adapter.GroupSizeAdapter
import com.seldetra.core.android.utils.BaseViewHolder

class SectionSizeGroupViewHolder(
    private val binding: ProductSectionSizeBinding,
    private val productPageListener: ProductPageListener
) : BaseViewHolder<ProductItemMV>(binding.root){


    var productSizeAdapter: GroupSizeAdapter? = null
    var sizeForShoose = arrayListOf<ProductSize>()

    override fun bind(item: ProductItemMV) {
        // Every item bound here must carry a productItem; otherwise the !! throws a
        // NullPointerException.
        val productItem = item.productItem!!

        binding.availableSizeLabel.visibility = View.VISIBLE
        binding.availableSizeLabel.text = "SIZES"
        binding.rvSizes.visibility = View.VISIBLE
        val sizeGroup = productItem.sizeGroups
        // The adapter is created only on the first bind that has size groups; later
        // binds reuse it and refill it with the current product's size groups.
        if (sizeGroup != null && productSizeAdapter == null) {
            productSizeAdapter = GroupSizeAdapter(productPageListener)
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.rvSizes.layoutManager = layoutManager
            // Nested scrolling is switched off for the inner list, which sits inside the page's
            // own scrolling list.
            binding.rvSizes.isNestedScrollingEnabled = false
            binding.rvSizes.adapter = productSizeAdapter
        }
        if (sizeGroup != null) {
            productSizeAdapter?.mSizes = sizeGroup

        }
        // Selection is applied after mSizes is assigned, so it refers to the current groups. If no
        // product with size groups has been bound yet, there is no adapter and the safe call does
        // nothing.
        item.selectedSize?.apply {
            productSizeAdapter?.setSelected(this)
        }
    }


}
