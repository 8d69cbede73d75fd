/*
 * Shows a product's size as one text label instead of a list. bind keeps each size whose quantity
 * is non-null and above zero in sizeForShoose, writes the label of the last such size, and hides
 * the size list.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder

class SectionSizeForSimpleViewHolder(
    private val binding: ProductSectionSizeBinding
) : BaseViewHolder<ProductItemMV>(binding.root) {


    var sizeForShoose = arrayListOf<ProductSize>()

    override fun bind(item: ProductItemMV) {
        val productItem = item.productItem!!
        sizeForShoose = arrayListOf()
        // Label of the last size that is in stock
        var sizeLabel = ""
        val productSizeList = productItem.size.orEmpty().mapNotNull { v ->
            if (v.qty != null) {
                // With sizes S, M and L at quantities 0, 3 and 2, sizeForShoose gets M and L and
                // the label reads "SIZE: L". If no size is in stock, it reads "SIZE: ".
                if (v.qty ?: -1 > 0) {
                    sizeForShoose.add(v)
                    sizeLabel = v.sizeLabel ?: ""
                }
            }

            return@mapNotNull v
        }

        binding.rvSizes.visibility = View.GONE
        binding.availableSizeLabel.visibility = View.VISIBLE
        binding.availableSizeLabel.text = "SIZE: $sizeLabel"
    }
}
