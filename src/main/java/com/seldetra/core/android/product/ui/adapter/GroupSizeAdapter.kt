/*
 * Shows product sizes as rows of groups, each row holding a caption and a horizontal inner list
 * driven by its own BaseProductSizeAdapter. Assigning mSizes redraws every row. Each bind builds a
 * fresh inner adapter from the group's sizes and passes any stored selectedSize down to it. A tap
 * on an available size selects it in that inner adapter and reports the inner adapter's
 * selectedSize to the ProductPageListener.
 */
package com.seldetra.core.android.product.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.base_ui.model.ProductSizeGroup
import com.seldetra.core.android.databinding.ProductSectionGroupSizeBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class GroupSizeAdapter(private val productPageListener: ProductPageListener)  : RecyclerView.Adapter<GroupSizeAdapter.SectionSizeForGroupViewHolder>() {

    /**
     * Set only by setSelected when an available size matches; each later bind re-applies it to the
     * row's inner adapter.
     */
    var selectedSize: ProductSize? = null

    /**
     * Every assignment, even of an equal list, triggers a full redraw, so every row rebuilds its
     * inner adapter.
     */
    var mSizes: List<ProductSizeGroup> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    // Resets the selection flag of every size in all groups.
    private fun clearSizes() {
        mSizes.forEach { group ->
            group.sizeList?.forEach {
                it.isSelected = false
            }
        }
    }

    /**
     * Searches only groups whose groupId equals idGroup, skips a null sizeList and returns the
     * first size whose id matches ignoring case, else null; "m" finds id "M" in group 2 but not in
     * group 3.
     */
    fun getSize(sizeID: String, idGroup: Int): ProductSize? {
        mSizes.forEach {
            if (it.groupId == idGroup) {
                it.sizeList?.forEach {
                    if (sizeID.equals(it.sizeId, true)) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * A null argument does nothing, not even a redraw. Otherwise a size is marked only if it is
     * available and its id matches ignoring case, and every other size is cleared; selectedSize
     * keeps its old value when nothing available matches.
     */
    fun setSelected(selectedSize: ProductSize?){
        if (selectedSize != null){
            for (group in mSizes){
             group.sizeList?.forEach {
                 if (it.isAvailable && it.sizeId.equals(selectedSize.sizeId, true)) {
                     it.isSelected = true
                     this.selectedSize = selectedSize
                 } else {
                     it.isSelected = false
                 }
             }
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mSizes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionSizeForGroupViewHolder {
        return SectionSizeForGroupViewHolder(
            ProductSectionGroupSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            productPageListener
        )
    }

    override fun onBindViewHolder(holder: SectionSizeForGroupViewHolder, position: Int) {
        holder.bind(mSizes[position])
    }

    inner class SectionSizeForGroupViewHolder (
        private val binding: ProductSectionGroupSizeBinding,
        private val productPageListener: ProductPageListener
    ) : BaseViewHolder<ProductSizeGroup>(binding.root) {

        /**
         * Replaced on each bind with a non-null sizeList; the click listener reads it at tap time.
         */
        var productSizeAdapter: BaseProductSizeAdapter? = null
        var sizeForShoose : ArrayList<ProductSize> = arrayListOf()

        private val productSizeClickListener = object : ProductSizeClickListener {
            override fun selectSize(position: Int) {
                // Ignores taps that arrive while the item has no adapter position.
                if (position == RecyclerView.NO_POSITION) return
                val size = productSizeAdapter?.getSize(position)
                // Missing or unavailable sizes produce no selection and no listener call.
                if (size == null || !size.isAvailable) {
                    return
                }

                productSizeAdapter?.setSelected(size)
                productPageListener.actionSelectProductSize(productSizeAdapter?.selectedSize)
            }

            override fun selectBundleSizeOption(
                valueOption1: String?,
                valueOption2: String?,
                valueSizeOption: String?,
                itemId: Int,
                itemPosition: Int
            ) {

            }

        }

        override fun bind(item: ProductSizeGroup) {
            binding.availableSizeLabel.text = item.groupName
            // Groups named "No Map" in any letter case get no caption, but their sizes still show.
            if ("No Map".equals(item.groupName, true)){
                binding.availableSizeLabel.visibility = View.GONE
            } else {
                binding.availableSizeLabel.visibility = View.VISIBLE
            }
            binding.rvSizes.visibility = View.VISIBLE
            // The inner adapter and layout are rebuilt on every bind with a non-null
            // sizeList, so the row shows the sizes of the group it is bound to.
            if (item.sizeList != null) {
                val sizes: ArrayList<ProductSize> = arrayListOf()
                sizeForShoose = arrayListOf()
                item.sizeList?.forEach {
                    // Keeps only sizes with qty above zero: a null qty falls to -1 and is dropped,
                    // as is qty 0, while qty 3 is kept; sizes keeps every entry.
                    if (it.qty != null && (it.qty ?: -1) > 0) {
                        sizeForShoose.add(it)
                    }
                    sizes.add(it)
                }
                productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener).apply {
                    this.mSizes = sizes
                }
                // A single non-wrapping row with items packed to the start and top.
                val layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW).apply {
                        this.flexWrap = FlexWrap.NOWRAP
                        this.justifyContent = JustifyContent.FLEX_START
                        this.alignItems = AlignItems.FLEX_START
                    }
                binding.rvSizes.layoutManager = layoutManager
                binding.rvSizes.isNestedScrollingEnabled = false
                binding.rvSizes.adapter = productSizeAdapter
            }
            // Runs after the inner adapter is rebuilt, so the stored selection marks the new inner
            // list.
            selectedSize?.run {
                productSizeAdapter?.setSelected(this)
            }
        }
    }
}
