/*
 * Shows product sizes as rows in a RecyclerView and tracks which one is selected. setSizes first
 * measures every label to work out a shared row width, then assigns the list, which redraws all
 * rows. Selection lives in each ProductSize's isSelected flag and in selectedSize. The setSelected
 * variants and clearSizes change these flags in place and then refresh the rows. Row clicks go to
 * the listener, with an extra bundle callback only for available sizes.
 */
package com.seldetra.core.android.product.ui.adapter

import com.google.android.flexbox.AlignSelf
import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.RowProductSizeBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UtilFunction
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.Delegates

class BaseProductSizeAdapter(
    private var productSizeListener: ProductSizeClickListener
) : RecyclerView.Adapter<BaseProductSizeAdapter.ViewHolderProductSizeItem>() {
    /**
     * Any reassignment redraws all rows, even to an equal list. Changing items in place does not,
     * so the selection methods call notifyDataSetChanged themselves.
     */
    var mSizes: List<ProductSize> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Set only by the setSelected variants when an available size matches. clearSizes leaves it
     * unchanged.
     */
    var selectedSize: ProductSize? = null

    /**
     * Row width in pixels, applied during bind. It stays 0 until setSizes runs, so rows keep their
     * inflated width until then.
     */
    var maxItemWidth: Int = 0

    override fun getItemCount(): Int {
        return mSizes.size
    }

    fun getSize(position: Int): ProductSize {
        return mSizes[position]
    }

    /**
     * An unavailable position is ignored, so the previous selection stays as it was.
     */
    fun setSelected(position: Int) {
        if (mSizes[position].isAvailable) {
            mSizes.forEach { it.isSelected = false }
            mSizes[position].isSelected = true
            selectedSize = mSizes[position]
            notifyDataSetChanged()
        }
    }

    /**
     * Matches sizeId ignoring case, and a null argument does nothing. If nothing available
     * matches, every flag is cleared but selectedSize keeps its old value. If several sizes match,
     * all are flagged and the last one becomes selectedSize.
     */
    fun setSelected(size: ProductSize?) {
        size?.let {
            mSizes.forEach {
                if (it.isAvailable && it.sizeId.equals(size.sizeId, true)) {
                    it.isSelected = true
                    selectedSize = it
                } else {
                    it.isSelected = false
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Same pass as setSelected(size), but it matches on sku instead of sizeId.
     */
    fun setSelectedRelatedBundle(size: ProductSize?) {
        size?.let {
            mSizes.forEach {
                if (it.isAvailable && it.sku.equals(size.sku, true)) {
                    it.isSelected = true
                    selectedSize = it
                } else {
                    it.isSelected = false
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Labels are measured at 13sp in grotesk_medium, and 20dp is added to each. The result is
     * never below 65dp. For example, a label 50dp wide gives 70dp, which then replaces the 65dp
     * floor.
     */
    fun setSizes(newValues: List<ProductSize>, context: Context) {
        val textView = TextPaint()
        textView.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            13f, context.resources.displayMetrics
        )
        textView.typeface = ResourcesCompat.getFont(context, R.font.grotesk_medium)

        val gap = UtilFunction.dpToPx(20f, context)
        maxItemWidth = UtilFunction.dpToPx(65f, context)

        // Widest label plus padding decides the common item width
        newValues.forEach {
            // A null label measures as empty, so it adds only the 20dp gap and stays under the
            // floor.
            val desiredWidth = Layout.getDesiredWidth(it.sizeLabel ?: "", textView) + gap
            if (desiredWidth > maxItemWidth)
                maxItemWidth = desiredWidth.toInt()
        }

        // Assigned last so the redraw it triggers already sees the final maxItemWidth.
        mSizes = newValues
    }

    override fun onBindViewHolder(holder: ViewHolderProductSizeItem, position: Int) {
        holder.bind(mSizes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProductSizeItem {
        val binding =
            RowProductSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderProductSizeItem(binding, productSizeListener)
    }

    inner class ViewHolderProductSizeItem(
        val binding: RowProductSizeBinding,
        val listener: ProductSizeClickListener
    ) :
        BaseViewHolder<ProductSize>(binding.root) {
        /**
         * These are copied from the item on every bind, so after recycling a click reports the
         * currently bound item.
         */
        var bundleSectionId: String? = null
        var productOptionId: String? = null
        var sizeOptionId: String? = null
        var availableForSelect: Boolean = false
        var sectionPosition: Int = 0

        /**
         * selectSize fires on every click. The bundle callback fires only when the bound size was
         * available.
         */
        private fun handleClick() {
            listener.selectSize(bindingAdapterPosition)

            if (availableForSelect) {
                listener.selectBundleSizeOption(
                    bundleSectionId,
                    productOptionId,
                    sizeOptionId,
                    sectionPosition,
                    bindingAdapterPosition
                )
            }
        }

        override fun bind(item: ProductSize) {
            binding.rowProductSizeValue.setOnClickListener { handleClick() }
            this.bundleSectionId = item.bundleSectionId
            this.productOptionId = item.productOptionId
            this.sizeOptionId = item.sizeId
            this.availableForSelect = item.isAvailable
            this.sectionPosition = item.bundleSectionPosition

            // Selection is checked before availability, so a selected row always gets the gray
            // circle style.
            when {
                item.isSelected -> {
                    binding.rowProductSizeValue.setBackgroundResource(R.drawable.size_circle_gray)
                    binding.rowProductSizeValue.setTextColor(
                        binding.root.context.getColor(R.color.colorAccent)
                    )
                }
                item.isAvailable -> {
                    binding.rowProductSizeValue.setBackgroundResource(R.drawable.size_circle)
                    binding.rowProductSizeValue.setTextColor(
                        binding.root.context.getColor(R.color.size_text_color)
                    )
                }
                else -> {
                    binding.rowProductSizeValue.setBackgroundResource(R.drawable.seldetra_crossed_circle_gray)
                    binding.rowProductSizeValue.setTextColor(
                        binding.root.context.getColor(R.color.size_not_available)
                    )
                }
            }
            if (item.sizeLabel != null) {
                binding.rowProductSizeValue.text = item.sizeLabel
            } else {
                binding.rowProductSizeValue.text = ""
            }

            // The width is forced only under FlexboxLayoutManager and only after setSizes has
            // computed it.
            val layoutParams = binding.root.layoutParams
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                if (maxItemWidth > 0) {
                    layoutParams.width = maxItemWidth
                }
                layoutParams.alignSelf = AlignSelf.BASELINE // decompiled as an obfuscated int field set to 3 (AlignSelf.BASELINE)
            }
        }
    }

    /**
     * Clears only the flags and redraws; the list itself is unchanged.
     */
    fun clearSizes() {
        mSizes.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

}
