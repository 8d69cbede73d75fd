/*
 * Shows a product's size picker on the product page by hosting an XML view-binding layout inside
 * Compose. The update block of AndroidViewBinding reads item.productItem, hides the label for
 * bundles, and for other products fills a BaseProductSizeAdapter inside a wrapping flexbox list.
 * When the user taps a size, the click listener marks it in the adapter and reports the adapter's
 * selected size to ProductPageListener. After setup, the block reapplies item.selectedSize and
 * renames the label for gift cards.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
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

import theme.AppTheme

/**
 * Sizes picker: hosts product_section_size.xml through view binding.
 */
@Composable
fun ProductSizesUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    productPageListener: ProductPageListener,
) {
    var productSizeAdapter: BaseProductSizeAdapter? = null
    var selectedSizes = arrayListOf<ProductSize>()
    // Ignores NO_POSITION taps, marks the tapped position in the adapter, then passes the
    // adapter's selectedSize, not pos, to the page listener.
    var sizeClickListener = object : ProductSizeClickListener {
        override fun selectSize(pos: Int) {
            if (pos != RecyclerView.NO_POSITION) {
                productSizeAdapter?.setSelected(pos)
                productPageListener.actionSelectProductSize(productSizeAdapter?.selectedSize)
            }
        }

        override fun selectBundleSizeOption(
            id: String?,
            optionId: String?,
            optionValue: String?,
            sectionPosition: Int,
            optionPosition: Int,
        ) {
            // Not applicable for regular products
        }
    }

    AndroidViewBinding(ProductSectionSizeBinding::inflate) {
        // Requires item.productItem to be non-null; the !! throws otherwise.
        val product = item.productItem!!
        // The match ignores case, and a null typeId counts as not a bundle.
        val isBundle = product.typeId?.equals("bundle", true) == true

        // Bundles hide the size label
        if (isBundle && product.bundleSections != null && !product.bundleSections.isNullOrEmpty() && product.stockStatus == true) {
            availableSizeLabel.visibility = View.GONE
        } else if (isBundle) {
            availableSizeLabel.visibility = View.GONE
        }

        // Regular product sizes, set up only while no adapter exists yet
        if (!isBundle && product.size != null && productSizeAdapter == null) {
            val sizes = arrayListOf<ProductSize>()
            var hasAvailableSize = false
            selectedSizes = arrayListOf()

            // Every size is listed, but only sizes with qty above zero count as available; for
            // quantities [0, 3, null], all three are shown, selectedSizes holds one and
            // hasAvailableSize is true.
            for (i in product.size ?: emptyList()) {
                if (i.qty != null && (i.qty ?: -1) > 0) {
                    selectedSizes.add(i)
                    hasAvailableSize = true
                }
                sizes.add(i)
            }

            productSizeAdapter = BaseProductSizeAdapter(sizeClickListener).apply {
                mSizes = sizes
            }
            // The flexbox layout wraps size chips into rows from the start edge, and turning off
            // nested scrolling lets the page scroll instead of the list.
            val layoutManager = FlexboxLayoutManager(root.context, FlexDirection.ROW)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.alignItems = AlignItems.FLEX_START
            rvSizes.layoutManager = layoutManager
            rvSizes.isNestedScrollingEnabled = false
            rvSizes.adapter = productSizeAdapter

            // isBundle is false inside this branch, so the result equals hasAvailableSize.
            val canDisplaySizes = if (isBundle && !product.inStock) false else hasAvailableSize

            if (canDisplaySizes) {
                availableSizeLabel.visibility = View.VISIBLE
                availableSizeLabel.text = "SELECT SIZE"
                rvSizes.visibility = View.VISIBLE
            } else {
                // Both outcomes hide the label and the list, so when no size has stock neither is
                // shown, whether or not releaseTime is set.
                val hasReleaseTime = product.releaseTime != null &&
                    !product.releaseTime.equals("", true)
                if (hasReleaseTime) {
                    availableSizeLabel.visibility = View.GONE
                    rvSizes.visibility = View.GONE
                } else {
                    availableSizeLabel.visibility = View.GONE
                    rvSizes.visibility = View.GONE
                }
            }
        }

        // Runs on every update, so a size already held in item.selectedSize is shown as selected;
        // with no adapter this does nothing.
        if (!isBundle && item.selectedSize != null) {
            productSizeAdapter?.setSelected(item.selectedSize)
        }

        val productViewType = product.productViewType
        // Comes last so the gift-card text replaces the "SELECT SIZE" set above.
        if (productViewType == ProductViewType.GIFT_CARD) {
            availableSizeLabel.text = "AMOUNT *"
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ProductSizesUIPreview() {
    AppTheme {
        ProductSizesUI(
            item = ProductItemMV(),
            productPageListener = object : ProductPageListener {},
        )
    }
}
