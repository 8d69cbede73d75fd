/*
 * Shows a product's info messages followed by its description in an inner RecyclerView. bind turns
 * each info string into a type 0 ProductDetailInfoModel and appends one type 1 entry for the
 * description. It then attaches a new adapter that gets the HTML text click listener.
 */
package com.seldetra.core.android.product.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.adapter.BaseProductDetailInformationAdapter
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.model.ProductDetailInfoModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionDetailBinding
import com.seldetra.core.android.utils.BaseViewHolder

class SectionProductDetailViewHolder(
    private val binding: ProductSectionDetailBinding,
    private val htmlTextViewListener: ClickableHtmlTextViewListener
) : BaseViewHolder<ProductItem>(binding.root) {

    /**
     * These hold the values from the last bind and are overwritten on every call.
     */
    var description: String? = null
    var infoMessages: List<String>? = null
    var adapter: BaseProductDetailInformationAdapter? = null

    override fun bind(item: ProductItem) {
        description = item.description
        infoMessages = item.infoList
        val items: ArrayList<ProductDetailInfoModel> = ArrayList<ProductDetailInfoModel>()
        if (infoMessages != null) {
            infoMessages?.forEach {
                val productDetailInfoModel = ProductDetailInfoModel()
                productDetailInfoModel.info = it
                productDetailInfoModel.type = 0
                items.add(productDetailInfoModel)
            }
        }
        // The description entry is always added, with "" in place of null, so the list never ends
        // up empty; two info messages give three rows.
        val productDetailInfoModel = ProductDetailInfoModel()
        productDetailInfoModel.info = description ?: ""
        productDetailInfoModel.type = 1
        items.add(productDetailInfoModel)

        adapter = BaseProductDetailInformationAdapter(items, htmlTextViewListener)

        // A new layout manager and adapter are created on every bind, so nothing from a previous
        // item remains.
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        binding.rvInfos.layoutManager = linearLayoutManager
        binding.rvInfos.isNestedScrollingEnabled = false
        binding.rvInfos.setHasFixedSize(true)
        binding.rvInfos.adapter = adapter
    }
}
