package com.seldetra.core.android.product.ui

import com.seldetra.core.android.databinding.ProductSectionErrorBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.BaseViewHolder

/** Shows the product's error message; a null message keeps the text the view has. */
class SectionProductErrorViewHolder(private val binding: ProductSectionErrorBinding) :
    BaseViewHolder<ProductItemMV>(binding.root) {

    override fun bind(item: ProductItemMV) {
        item.errorMessageForProduct?.let { binding.text.text = it }
    }
}
