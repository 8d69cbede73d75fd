/*
 * Shows swatch images in a RecyclerView, loading each through Glide with a shared placeholder, and
 * forwards taps on an image to a SwatchProductClickListener. Replacing items redraws every row,
 * and each bind sets both the image and its click target from the bound SwatchItem.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.base_ui.model.product.SwatchItem
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowProductItemSwatchSliderBinding
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class SwatchesProductImageAdapter(private val uiConfig: UIConfig, private val listener: SwatchProductClickListener) :
    RecyclerView.Adapter<SwatchesProductImageAdapter.ProductSwatchViewHolder>() {

    /**
     * Built once and applied to every load, so the placeholder shows until an image arrives.
     */
    private val imageOptions = RequestOptions().placeholder(uiConfig.placeHolder)

    /**
     * Any assignment, even of an equal list, rebinds every row; there is no per-item diffing.
     */
    var items: List<SwatchItem> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductSwatchViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSwatchViewHolder {
        return ProductSwatchViewHolder(
            binding = RowProductItemSwatchSliderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            listener
        )
    }

    inner class ProductSwatchViewHolder(
        private val binding: RowProductItemSwatchSliderBinding,
        private val listener: SwatchProductClickListener
    ) : BaseViewHolder<SwatchItem>(binding.root) {

        override fun bind(item: SwatchItem) {
            // An empty image string cancels any earlier load and shows the placeholder directly.
            if (item.image != "") {
                // Any value not starting with http gets an https: prefix, so one beginning with //
                // becomes an https URL; values starting with http or https pass unchanged.
                val newImgUrl: String = if (!item.image.startsWith("http"))
                    "https:" + item.image
                else
                    item.image

                Glide.with(binding.root.context)
                    .load(newImgUrl)
                    .apply(imageOptions)
                    .into(binding.rowProductImage)
            } else {
                Glide.with(binding.root.context).clear(binding.rowProductImage)
                binding.rowProductImage.setImageResource(uiConfig.placeHolder)
            }

            // Set on every bind, replacing the listener from a previous item, so a recycled row
            // reports the item it now shows.
            binding.rowProductImage.setOnClickListener {
                listener.openProductBySku(item)
            }
        }
    }

}
