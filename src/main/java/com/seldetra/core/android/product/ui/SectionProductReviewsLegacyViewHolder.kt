package com.seldetra.core.android.product.ui

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding
import com.seldetra.core.android.utils.BaseViewHolder

/** The legacy reviews section is a fixed layout; binding changes nothing (as in ProductReviewsLegacyUI). */
class SectionProductReviewsLegacyViewHolder(binding: FragmentProductPageReviewsBinding) :
    BaseViewHolder<ProductItem?>(binding.root) {

    override fun bind(item: ProductItem?) {
    }
}
