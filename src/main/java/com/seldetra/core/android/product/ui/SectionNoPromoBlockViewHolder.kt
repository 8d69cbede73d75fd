package com.seldetra.core.android.product.ui

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding
import com.seldetra.core.android.utils.BaseViewHolder

/** The no-promo block is a fixed layout; binding changes nothing (as in ProductNoPromoBlockUI). */
class SectionNoPromoBlockViewHolder(binding: ProductSectionNoBlockBinding) :
    BaseViewHolder<ProductItem?>(binding.root) {

    override fun bind(item: ProductItem?) {
    }
}
