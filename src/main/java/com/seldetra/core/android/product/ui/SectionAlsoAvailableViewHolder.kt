/*
 * Row holder for the also-available section. bind passes the item, a shared adapter reference and
 * a click callback to bindAlsoAvailable. The callback later reads the adapter back through that
 * reference, so a tap acts only once something has put an adapter in it.
 */
package com.seldetra.core.android.product.ui

import androidx.recyclerview.widget.RecyclerView

import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindAlsoAvailable
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionAlsoAvailableBinding
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.jvm.internal.Ref

/** Lists the product's other colours; a tap opens that product by sku (as in ProductAlsoAvailableUI). */
class SectionAlsoAvailableViewHolder(
    private val binding: ProductSectionAlsoAvailableBinding,
    private val listener: ProductPageListener,
    private val placeHolder: Int
) : BaseViewHolder<ProductItem?>(binding.root) {

    /**
     * A mutable holder lets the adapter be set from outside this class and read by the callback;
     * element is null until set.
     */
    private val adapter = Ref.ObjectRef<BaseProductAlsoAvailableAdapter>()

    private val adapterCallback = object : BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener {
        override fun selectAvailableProduct(position: Int) {
            // NO_POSITION is reported for a row that is no longer bound, and such taps are
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                // Nothing opens when the adapter is unset, or the link or its sku is null.
                adapter.element?.getProductLink(position)?.sku?.let { listener.actionOpenProductDetailBySku(it) }
            }
        }

        // Bundle option choices do nothing in this section.
        override fun selectBundleProductOption(sectionId: String?, optionLabel: String?, optionId: Int, position: Int) {
        }
    }

    override fun bind(item: ProductItem?) {
        // A null item leaves the views as they were last bound.
        item ?: return
        bindAlsoAvailable(item, adapter, adapterCallback, placeHolder, binding)
    }
}
