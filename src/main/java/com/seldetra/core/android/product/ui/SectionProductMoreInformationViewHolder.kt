/*
 * Lists four label and value rows, for color, brand, category and gender, for a product in an
 * inner RecyclerView. bind builds a new list on every call, turns null attributes into empty
 * strings and attaches a new adapter with a wrap-content layout manager.
 */
package com.seldetra.core.android.product.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.adapter.BaseProductMoreInformationAdapter
import com.seldetra.core.android.base_ui.model.MoreInformationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class SectionProductMoreInformationViewHolder(
    private val binding: SectionProductMoreInformationBinding
) : BaseViewHolder<ProductItem>(binding.root) {

    /**
     * This is replaced with a new list on every bind and is not reused between items.
     */
    var moreInformations: ArrayList<MoreInformationModel>? = null

    var baseProductMoreInformationAdapter: BaseProductMoreInformationAdapter? = null

    override fun bind(productItem: ProductItem) {
        moreInformations = ArrayList<MoreInformationModel>()
        // Rows appear in the order they are added below: color, brand, category, gender.
        val colors = MoreInformationModel()
        colors.field = "Color: "
        colors.value = productItem.color ?: ""

        val brands = MoreInformationModel()
        brands.field = "Brand: "
        brands.value = productItem.brand ?: ""

        val categories = MoreInformationModel()
        categories.field = "Category: "
        categories.value = productItem.lastCategory ?: ""

        val genders = MoreInformationModel()
        genders.field = "Gender: "
        genders.value = productItem.gender ?: ""

        // The list was assigned just above, so every safe call here adds its row.
        moreInformations.also {
            it?.add(colors)
            it?.add(brands)
            it?.add(categories)
            it?.add(genders)
        }
        // This is never null here, because moreInformations was just set to a non-null list.
        baseProductMoreInformationAdapter = moreInformations?.let {
            BaseProductMoreInformationAdapter(it)
        }
        // The wrap-content manager takes the RecyclerView itself and lays rows out vertically, not
        // reversed.
        val linearLayoutManager =
            LinearLayoutManagerWrapContent(binding.rvMoreInformation, LinearLayoutManager.VERTICAL, false)
        binding.rvMoreInformation.layoutManager = linearLayoutManager
        binding.rvMoreInformation.adapter = baseProductMoreInformationAdapter
    }
}
