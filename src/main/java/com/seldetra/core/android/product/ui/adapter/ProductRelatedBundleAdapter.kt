/*
 * Binds related bundle products into cards showing name, price, image and a chosen size. Each view
 * holder copies the bound product into its own currentProductItem and hands that object, not the
 * bound item, to the ProductPageListener on a card tap, an add tap or a close tap. The bound
 * item's selectedSize decides whether a card draws as selected, with a blue border, close icon and
 * size label, or as unselected with a gray border and add button. Assigning items redraws every
 * card.
 */
package com.seldetra.core.android.product.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionRelatedBundleBinding
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class ProductRelatedBundleAdapter(
    private var productPageListener: ProductPageListener
) : RecyclerView.Adapter<ProductRelatedBundleAdapter.RelatedBundleProductViewHolder>() {

    /**
     * Shown in the image view while Glide loads a remote picture.
     */
    private val imageOptions = RequestOptions().placeholder(R.color.colorPrimary) as RequestOptions

    var items: List<RelatedProductMV> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedBundleProductViewHolder {
        return RelatedBundleProductViewHolder(
            ProductSectionRelatedBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = productPageListener
        )
    }

    override fun onBindViewHolder(holder: RelatedBundleProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class RelatedBundleProductViewHolder(
        private val binding: ProductSectionRelatedBundleBinding,
        private val listener: ProductPageListener
    ) : BaseViewHolder<RelatedProductMV>(binding.root) {

        /**
         * Reused across binds; only productItem is copied into it, so its selectedSize is never
         * taken from the bound item.
         */
        var currentProductItem = RelatedProductMV(null, null)

        /**
         * Reads currentProductItem at click time, so this one listener follows whatever product
         * was bound last.
         */
        private val openSkuListener = View.OnClickListener {
            listener.actionOpenProductDetailBySku(currentProductItem.productItem?.sku)
        }

        override fun bind(item: RelatedProductMV) {
            // Requires a non-null productItem; the !! throws a NullPointerException for a null
            // one.
            currentProductItem.productItem  =  item.productItem!!
            binding.mainView.setOnClickListener(openSkuListener)
            binding.normalPrice.setOnClickListener(openSkuListener)
            binding.specialPrice.setOnClickListener(openSkuListener)
            binding.productName.setOnClickListener(openSkuListener)
            binding.rowProductImage.setOnClickListener(openSkuListener)
            // A null or empty name hides the view and clears its text, so a recycled card shows no
            // stale name.
            if (item.productItem?.name == null || item.productItem?.name.equals("")) {
                binding.productName.text = ""
                binding.productName.visibility = View.GONE
            } else {
                binding.productName.visibility = View.VISIBLE
                binding.productName.text = item.productItem?.name
            }
            if (item.productItem?.priceText != null) {
                // Only a dollar prefix is added, so "12.50" shows as "$12.50".
                binding.normalPrice.text = '$'.toString() + item.productItem?.priceText
            } else {
                binding.normalPrice.text = ""
            }
            // The sale layout needs minPriceText non-null, not "0.00" and different from priceText
            // ignoring case. With priceText "40.00" and minPriceText "30.00", specialPrice shows
            // "$40.00" struck through and normalPrice becomes "$30.00"; with minPriceText "40.00"
            // or "0.00", specialPrice is hidden and normalPrice keeps "$40.00".
            if (item.productItem?.minPriceText?.equals("0.00", true) == false
                && item.productItem?.minPriceText?.equals(item.productItem?.priceText, true) == false
                && item.productItem?.minPriceText != null) {
                binding.specialPrice.visibility = View.VISIBLE
                val priceToShow = '$'.toString() + item.productItem?.priceText
                val minPriceToShow = '$'.toString() + item.productItem?.minPriceText
                val spannableString = SpannableString(priceToShow)
                // The strike covers the whole string, dollar sign included.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    priceToShow.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.specialPrice.text = spannableString
                binding.normalPrice.text = minPriceToShow
            } else {
                binding.specialPrice.text = ""
                binding.specialPrice.visibility = View.GONE
            }
            if (item.productItem?.imageMedium != null && item.productItem?.imageMedium != "") {
                val urlImage: String = if (!item.productItem?.imageMedium!!.contains("http")) {
                    "https:" + item.productItem?.imageMedium!!
                } else {
                    item.productItem?.imageMedium!!
                }
                Glide.with(binding.root.context)
                    .load(urlImage)
                    .apply(imageOptions)
                    .into(binding.rowProductImage)
            } else {
                // Without an image URL the view is filled with the same color as the loading
                // placeholder.
                binding.rowProductImage.setImageResource(R.color.colorPrimary)
            }
            // A bound size swaps the add button for the close icon and size label; a null
            // sizeLabel shows as empty text.
            if (item.selectedSize != null) {
                binding.mainView.setBackgroundResource(R.drawable.size_border_blue)
                binding.ivClose.visibility = View.VISIBLE
                binding.availableSizeLabel.visibility = View.VISIBLE
                binding.rowProductSizeValue.visibility = View.VISIBLE
                binding.btnAdd.visibility = View.GONE
                binding.rowProductSizeValue.text = item.selectedSize?.sizeLabel.orEmpty()
            } else {
                binding.mainView.setBackgroundResource(R.drawable.size_border_gray)
                binding.ivClose.visibility = View.GONE
                binding.availableSizeLabel.visibility = View.GONE
                binding.rowProductSizeValue.visibility = View.GONE
                binding.btnAdd.visibility = View.VISIBLE
            }
            // Clears the holder's copy before reporting, so the listener receives it with no size.
            binding.ivClose.setOnClickListener {
                currentProductItem.selectedSize = null
                productPageListener.actionDeselectRelatedBundleSize(currentProductItem)
            }
            binding.btnAdd.setOnClickListener {
                productPageListener.actionSelectRelatedBundleSize(currentProductItem)
            }
        }
    }
}
