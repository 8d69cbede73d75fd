/*
 * Shows search-autocomplete product suggestions in a RecyclerView, one row per NextopiaRProductDTO
 * in items. Each bind renders the HTML-decoded name, a price line and a Glide-loaded image with a
 * shared placeholder. A tap on the row or its shop-now button reports the row's current position
 * to the optional listener, which can read the product back through getProducts.
 */
package com.seldetra.core.android.base_ui.adapter

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.base_ui.listener.SearchAutocompleteListener
import com.seldetra.core.android.databinding.RowAutocompletePopularProductRlBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaRProductDTO
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class BaseAutoCompleteSearchPopularProductsAdapter(
    private val searchAutocompleteListener: SearchAutocompleteListener?,
    private val placeholder: Int
) : RecyclerView.Adapter<BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder>() {

    /**
     * Built once from the placeholder resource and reused for every image load, so binds don't
     * rebuild options.
     */
    private val imageOptions = RequestOptions().placeholder(placeholder) as RequestOptions

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged and rebinds every visible
     * row; there is no diffing.
     */
    var items: List<NextopiaRProductDTO> by Delegates.observable(emptyList<NextopiaRProductDTO>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up the product for a position such as the one passed to actionOpenProductDetail; an
     * out-of-range position throws.
     */
    fun getProducts(position: Int): NextopiaRProductDTO {
        return items[position]
    }

    override fun onBindViewHolder(holder: PopularProductsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularProductsViewHolder {
        return PopularProductsViewHolder(
            RowAutocompletePopularProductRlBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            searchAutocompleteListener
        )
    }

    inner class PopularProductsViewHolder(
        private val binding: RowAutocompletePopularProductRlBinding,
        private val listener: SearchAutocompleteListener?
    ) : BaseViewHolder<NextopiaRProductDTO>(binding.root) {

        override fun bind(prod: NextopiaRProductDTO) {
            // The position is read when the click happens, not captured at bind time, and both
            // handlers are replaced on each bind so a recycled row never keeps an old one.
            binding.rowButtonShopNow.setOnClickListener { listener?.actionOpenProductDetail(bindingAdapterPosition) }
            binding.root.setOnClickListener { listener?.actionOpenProductDetail(bindingAdapterPosition) }

            val prodName = prod.name
            val prodPrice = prod.saleprice

            // A null name renders as empty text; HTML tags and entities in the name become styled
            // text.
            val htmlName = Html.fromHtml(prodName ?: "", Html.FROM_HTML_MODE_COMPACT)

            // Uses the two-price layout only when a non-zero sale price is below the price, a null
            // price counting as 0.00; e.g. price 20.00 with saleprice 15.00 qualifies, while
            // saleprice 20.00 or "0.00" falls to the plain branch.
            if (prodPrice != null && !prodPrice.equals("0.00", true) && (prod.price ?: "0.00").toDouble() > (prod.saleprice ?: "0.00").toDouble()) {
                // Sale price followed by the struck-through regular price
                val textPrice = "$" + prod.price
                val textSalePrice = "$" + prod.saleprice + " "
                val allText = textSalePrice + textPrice
                val styledText = SpannableString(allText)
                // All three spans cover only the regular price: for "$15.00 " plus "$20.00" they
                // run from index 7 to 13, leaving the sale price unstyled.
                styledText.setSpan(StrikethroughSpan(), textSalePrice.length, allText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                styledText.setSpan(RelativeSizeSpan(0.9f), textSalePrice.length, allText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                styledText.setSpan(ForegroundColorSpan(Color.GRAY), textSalePrice.length, allText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.rowProductPrice.text = styledText
            } else {
                binding.rowProductPrice.text = "$" + prod.price
            }

            binding.rowProductName.text = htmlName

            Glide.with(binding.root.context)
                .load(prod.image)
                .apply(imageOptions)
                .into(binding.rowProductImage)
        }
    }
}
