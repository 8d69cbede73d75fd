/*
 * Shows a product's selectable sizes as wrapping rows of chips. bind first decides from typeId
 * whether the product is a bundle. For a non-bundle that has a size list, it builds a fresh
 * BaseProductSizeAdapter, lays it out with a flexbox manager, and shows the "SELECT SIZE" heading
 * and the list only when some size has stock. Taps reach productSizeClickListener, which marks the
 * tapped position in the adapter and passes the adapter's selectedSize to the page listener. Any
 * selection the item already holds is reapplied at the end of bind.
 */
package com.seldetra.core.android.product.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter
import com.seldetra.core.android.utils.BaseViewHolder

class SectionSizeViewHolder(
    private val binding: ProductSectionSizeBinding,
    private val productPageListener: ProductPageListener,
) : BaseViewHolder<ProductItemMV>(binding.root){


    /**
     * Replaced on every non-bundle bind that has sizes and set to null otherwise. The click
     * listener reads it at tap time, so a tap acts on the adapter from the latest bind.
     */
    var productSizeAdapter: BaseProductSizeAdapter? = null
    var sizeForShoose = arrayListOf<ProductSize>()

    override fun bind(item: ProductItemMV) {
        val productItem = item.productItem!!



        // typeId is matched against "bundle" ignoring case, so "Bundle" also counts. A null typeId
        // counts as not a bundle.
        val isBundle =
            productItem.typeId?.equals("bundle", true) ?: false
        val bundleSections = productItem.bundleSections
        // Both branches hide the heading, so any bundle hides it whatever its sections or stock.
        if (isBundle && !bundleSections.isNullOrEmpty() && productItem.stockStatus == true) {
            binding.availableSizeLabel.visibility = View.GONE
        } else if (isBundle) {
            binding.availableSizeLabel.visibility = View.GONE
        }

        val productSize = productItem.size
        // Bundles never get a size adapter. The list, adapter and visibility are rebuilt on every
        // bind so a recycled holder shows the current product.
        if (!isBundle && productSize != null) {
            val productSizeList = arrayListOf<ProductSize>()
            var hasInStock = false
            sizeForShoose = arrayListOf()
            productSize.forEach { v ->
                if (v.qty != null) {
                    // qty is non-null here, so the -1 fallback never applies. Only a quantity of 1
                    // or more marks the product as having stock.
                    if (v.qty ?: -1 > 0) {
                        sizeForShoose.add(v)
                        hasInStock = true
                    }
                }

                // Every size is added whether or not it is in stock, so out-of-stock sizes still
                // appear in the adapter.
                productSizeList.add(v)
            }


            // productSizeClickListener is a property initialised when the holder is constructed,
            // so it exists before any bind runs.
            productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener)
            productSizeAdapter?.setSizes(productSizeList, binding.root.context)

            val layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
            layoutManager.apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            binding.rvSizes.layoutManager = layoutManager
            binding.rvSizes.isNestedScrollingEnabled = false
            binding.rvSizes.adapter = productSizeAdapter

            val releaseTime = productItem.releaseTime
            if (!isBundle || productItem.inStock) {
                // When no size is in stock, the heading and list are hidden whether or not
                // releaseTime is set.
                if (hasInStock) {
                    binding.availableSizeLabel.visibility = View.VISIBLE
                    binding.availableSizeLabel.text = "SELECT SIZE"
                    binding.rvSizes.visibility = View.VISIBLE
                } else if (releaseTime.isNullOrEmpty().not()) {
                    binding.availableSizeLabel.visibility = View.GONE
                    binding.rvSizes.visibility = View.GONE
                } else {
                    binding.availableSizeLabel.visibility = View.GONE
                    binding.rvSizes.visibility = View.GONE
                }
            } else {
                binding.availableSizeLabel.visibility = View.GONE
                binding.rvSizes.visibility = View.GONE
            }
        } else {
            productSizeAdapter = null
            binding.rvSizes.adapter = null
        }
        item.selectedSize?.apply {
            if (!isBundle) productSizeAdapter?.setSelected(this)
        }

        // This runs last, so for gift cards it overrides "SELECT SIZE". It does not change
        // visibility, so a hidden heading stays hidden.
        if (productItem.productViewType == ProductViewType.GIFT_CARD) {

            binding.availableSizeLabel.text = "AMOUNT *"

        }
    }


    private var productSizeClickListener: ProductSizeClickListener = object : ProductSizeClickListener {
        override fun selectBundleSizeOption(
            sizeId: String?,
            optionId: String?,
            qty: String?,
            bundleKey: Int,
            qtyKey: Int
        ) {

        }

        override fun selectSize(position: Int) {
            // A holder that is no longer bound to a position reports NO_POSITION (-1). Such taps
            // are dropped before they touch the adapter or the page listener.
            if (position != RecyclerView.NO_POSITION) {
                productSizeAdapter?.setSelected(position)
                productPageListener.actionSelectProductSize(productSizeAdapter?.selectedSize)
            }
        }
    }
}
