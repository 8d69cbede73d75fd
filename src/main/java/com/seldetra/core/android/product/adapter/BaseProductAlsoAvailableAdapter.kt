/*
 * Shows a row of alternative products, each an image in a bordered box, and reports taps back to
 * the host through ProductAlsoAvailableClickListener. Assigning mList redraws the whole list. Each
 * holder caches the section and product ids of the item it last bound so that its click handlers
 * can report them. A selected item gets a black border, and an item without an image shows the
 * placeholder resource given to the constructor.
 */
package com.seldetra.core.android.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ProductLink
import com.seldetra.core.android.databinding.RowProductAlsoAvailableBinding
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class BaseProductAlsoAvailableAdapter(
    private val productAlsoAvailableClickListener: ProductAlsoAvailableClickListener,
    private val imagePlaceholder: Int
) : RecyclerView.Adapter<BaseProductAlsoAvailableAdapter.ViewHolderAlsoAvailableItem>() {

    /**
     * Both option sets show a white placeholder while Glide loads. The normal set is applied to
     * item URLs and the other to the fallback placeholder resource.
     */
    private val imageOptionsNormal = RequestOptions().placeholder(R.color.white)

    private val imageOptionsSelected = RequestOptions().placeholder(R.color.white)

    /**
     * Only reassigning the property triggers notifyDataSetChanged, so changed contents must arrive
     * as a new list rather than through in-place mutation.
     */
    var mList: List<ProductLink> by Delegates.observable(listOf()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns null instead of throwing when position is outside 0 until mList.size, for example
     * -1, or 5 when there are five items.
     */
    fun getProductLink(position: Int): ProductLink? {
        return mList.getOrNull(position)
    }

    override fun onBindViewHolder(holder: ViewHolderAlsoAvailableItem, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderAlsoAvailableItem {
        val binding = RowProductAlsoAvailableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolderAlsoAvailableItem(binding, productAlsoAvailableClickListener, imagePlaceholder)
    }

    inner class ViewHolderAlsoAvailableItem(
        val binding: RowProductAlsoAvailableBinding,
        val listener: ProductAlsoAvailableClickListener,
        val imagePlaceholder: Int
    ) : BaseViewHolder<ProductLink>(binding.root) {

        /**
         * These are overwritten on every bind, so a recycled holder's click handlers report the
         * current item's values.
         */
        var sectionId: String? = null
        var productId: String? = null
        var sectionPosition: Int = 0

        override fun bind(item: ProductLink) {
            // Both views call both listener methods in the same order. bindingAdapterPosition is
            // read at tap time, so it reflects the holder's current position.
            binding.mainView.setOnClickListener{
                listener.selectAvailableProduct(bindingAdapterPosition)
                listener.selectBundleProductOption(sectionId, productId, sectionPosition, bindingAdapterPosition)
            }
            binding.ivProductImage.setOnClickListener{
                listener.selectAvailableProduct(bindingAdapterPosition)
                listener.selectBundleProductOption(sectionId, productId, sectionPosition, bindingAdapterPosition)
            }
            sectionId = item.sectionId
            productId = item.productId
            // A missing bundle section position is reported as 0.
            sectionPosition = item.bundleSectionPosition ?: 0
            // Only selected == true gives the black border; false and null both give gray.
            binding.mainView.setBackgroundResource(
                if (item.selected == true) R.drawable.rect_border_black else R.drawable.rect_border_gray
            )
            if (!item.image.isNullOrEmpty()) {
                Glide.with(binding.root.context)
                    .load(item.image ?: "")
                    .apply(imageOptionsNormal)
                    .into(binding.ivProductImage)
            } else {
                Glide.with(binding.root.context)
                    .load(imagePlaceholder)
                    .apply(imageOptionsSelected)
                    .into(binding.ivProductImage)
            }
        }
    }

    interface ProductAlsoAvailableClickListener {
        fun selectAvailableProduct(position: Int)

        fun selectBundleProductOption(
            sectionId: String?,
            productId: String?,
            sectionPosition: Int,
            position: Int
        )
    }
}
