/*
 * Fills the price, stock status and SKU views of a product page from a ProductItem. bind runs a
 * fixed sequence of steps, and each step may overwrite the text or visibility set by an earlier
 * one, so the last matching rule wins. It chooses between the map price and the regular price
 * first, then applies gift card and bundle overrides to the price, then a chain of stock status
 * rules keyed on productViewType, and last sets the SKU label with copy feedback.
 */
package com.seldetra.core.android.product.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionPriceBinding
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.composeUtils.TextViewUtils

class SectionPriceViewHolder(
    private val binding: ProductSectionPriceBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductItem>(binding.root) {

    override fun bind(item: ProductItem) {
        // A map price hides both price views and shows only mapPriceText.
        if (item.isShowMapPrice) {
            binding.normalPrice.visibility = View.GONE
            binding.specialPrice.visibility = View.GONE
            binding.rowMapText.visibility = View.VISIBLE
            binding.rowMapText.text = item.mapPriceText
        } else {
            binding.normalPrice.visibility = View.VISIBLE
            binding.specialPrice.visibility = View.VISIBLE
            binding.rowMapText.visibility = View.GONE

            // A null priceText leaves the normal price empty instead of showing "$null".
            if (item.priceText != null)
                binding.normalPrice.text = "$" + item.priceText
            else
                binding.normalPrice.text = ""

            // A discount is shown only when minPriceText is present, is not "0.00" and differs
            // from priceText. For example, priceText "120.00" and minPriceText "90.00" put a
            // struck "$120.00" in specialPrice and "$90.00" in normalPrice, so normalPrice holds
            // the price to pay.
            if (item.minPriceText != null
                    && (!item.minPriceText.equals("0.00", ignoreCase = true))
                    && (!item.minPriceText.equals(item.priceText, ignoreCase = true))) {
                binding.specialPrice.visibility = View.VISIBLE
                val finalPrice = "$" + item.priceText
                val discountPriceString = "$" + item.minPriceText
                val spannableFinalPrice = SpannableString(finalPrice)
                // The strikethrough covers the whole string, the "$" included.
                spannableFinalPrice.setSpan(StrikethroughSpan(), 0, finalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.specialPrice.text = spannableFinalPrice
                binding.normalPrice.text = discountPriceString
            } else {
                binding.specialPrice.text = ""
                binding.specialPrice.visibility = View.GONE
            }
        }

        when {
            // Gift cards clear both price texts but keep the visibility set above.
            item.productViewType == ProductViewType.GIFT_CARD -> {
                binding.normalPrice.text = ""
                binding.specialPrice.text = ""
            }
        }

        // This is an exact, case-sensitive match, and for bundles it replaces any price set above
        // with estimatedBundlePrice.
        if (item.typeId == "bundle") {
            binding.normalPrice.text = item.estimatedBundlePrice
            binding.specialPrice.visibility = View.GONE
        }

        // First guess from inStock; ONLINE items that are out of stock get a blank status here.
        if (item.inStock) {
            binding.stockStatus.text = "IN STOCK"
        } else if (item.productViewType == ProductViewType.ONLINE) {
            binding.stockStatus.text = ""
        } else {
            binding.stockStatus.text = "OUT OF STOCK"
        }

        // For non-bundle types other than ONLINE and SIMPLE, the size stock check fully replaces
        // the status set above.
        if (item.typeId != "bundle" &&
                item.productViewType != ProductViewType.ONLINE &&
                item.productViewType != ProductViewType.SIMPLE
        ) {
            if (item.hasUsualSizeInStock()) {
                binding.stockStatus.text = "IN STOCK"
            } else {
                binding.stockStatus.text = "OUT OF STOCK"
            }
        }

        if (item.productViewType == ProductViewType.SIMPLE) {
            // For SIMPLE items this can only raise the status to IN STOCK, never lower it.
            if (item.inStock.not() && item.hasUsualSizeInStock()) {
                binding.stockStatus.text = "IN STOCK"
            }
        }

        if (item.productViewType == ProductViewType.RELEASE_TIMER) {
            binding.stockStatus.visibility = View.GONE
        } else {
            // Visibility is reset for every other type because a recycled holder may have been
            // hidden by a RELEASE_TIMER item.
            binding.stockStatus.visibility = View.VISIBLE
        }
        if (item.productViewType == ProductViewType.ONLINE) {
            // For ONLINE items showOutOfStockMessage decides the status in the end; null counts as
            // false and gives a blank status.
            if (item.showOutOfStockMessage == true) {
                binding.stockStatus.text = "OUT OF STOCK"
            } else {
                binding.stockStatus.text = ""
            }
        }
        // Drawing labels come last, so they override every earlier stock status.
        if (item.productViewType == ProductViewType.RAFFLE_INTERNAL)
            binding.stockStatus.text = "DRAWING AVAILABLE"

        if (item.productViewType == ProductViewType.DRAWING) {
            binding.stockStatus.text = "DRAWING ONLY"
        }

        // Copy feedback is set up only when a SKU exists.
        if (item.sku != null) {
            binding.skuLabel.text = "SKU#: " + item.sku
            TextViewUtils.setupCopyWithFeedbackForSku(binding.skuLabel, binding.root.context, item.sku)
        } else
            binding.skuLabel.text = ""
    }
}
