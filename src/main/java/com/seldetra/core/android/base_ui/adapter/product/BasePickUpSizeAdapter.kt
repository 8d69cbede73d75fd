/*
 * Lists product sizes as tappable circles styled by whether each is selected, available for this
 * store or neither. Selection is held in each ProductSize's isSelected flag and in selectedSize,
 * and only the two setSelected methods change it, then redraw every row; a tap merely passes the
 * row's position to selectSize.
 */
package com.seldetra.core.android.base_ui.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.BaseRowPickupSizeBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class BasePickUpSizeAdapter(private val productSizeListener: ProductSizeClickListener) :
    RecyclerView.Adapter<BasePickUpSizeAdapter.ViewHolderProductSizeItem>() {

    /**
     * Last size chosen through setSelected; it keeps its value when mSizes is replaced or no size
     * matches.
     */
    var selectedSize: ProductSize? = null
    var mSizes : List<ProductSize> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mSizes.size
    }

    fun getSize(index: Int): ProductSize {
        return mSizes[index]
    }

    override fun onBindViewHolder(holder: ViewHolderProductSizeItem, position: Int) {
        holder.bind(mSizes[position])
    }

    /**
     * With [S available, M unavailable], setSelected(1) leaves every flag as it was; an index
     * outside mSizes throws.
     */
    fun setSelected(index: Int) {
        if (mSizes[index].isAvailableForThisStore) {
            for (i in mSizes) {
                i.isSelected = false
            }
            mSizes[index].isSelected = true
            selectedSize = mSizes[index]
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProductSizeItem {
        return ViewHolderProductSizeItem(BaseRowPickupSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false), productSizeListener)
    }

    /**
     * Matches sizeId ignoring case and clears all other flags even without a match, so an unknown
     * or unavailable size leaves none selected; if m and M both match, both are flagged and
     * selectedSize is the later one.
     */
    fun setSelected(productSize: ProductSize) {
        mSizes.forEach { i ->
            if (i.isAvailableForThisStore && i.sizeId.equals(productSize.sizeId, ignoreCase = true)) {
                i.isSelected = true
                selectedSize = i
            } else {
                i.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    inner class ViewHolderProductSizeItem(
        private val binding: BaseRowPickupSizeBinding,
        private val listener: ProductSizeClickListener
    ) : BaseViewHolder<ProductSize>(binding.root) {

        var productOptionId: String? = null
        var sizeOptionId: String? = null
        var availableForSelect: Boolean = false
        var sectionPosition: Int = 0

        override fun bind(productSize: ProductSize) {
            productOptionId = productSize.productOptionId
            sizeOptionId = productSize.sizeId
            availableForSelect = productSize.isAvailableForThisStore
            sectionPosition = productSize.bundleSectionPosition
            // Selected is checked first, so it wins over availability; only the background differs
            // between branches.
            when {
                productSize.isSelected -> {
                    binding.rowProductSizeLl.setBackgroundResource(R.drawable.size_circle_gray)
                    binding.rowProductSizeValue.setTextColor(binding.root.context.getColor(R.color.colorAccent))
                }
                productSize.isAvailableForThisStore -> {
                    binding.rowProductSizeLl.setBackgroundResource(R.drawable.size_circle)
                    binding.rowProductSizeValue.setTextColor(binding.root.context.getColor(R.color.colorAccent))
                }
                else -> {
                    binding.rowProductSizeLl.setBackgroundResource(R.drawable.seldetra_crossed_circle_gray)
                    binding.rowProductSizeValue.setTextColor(binding.root.context.getColor(R.color.colorAccent))
                }
            }
            // A null label becomes empty text so a recycled row doesn't keep the previous label.
            binding.rowProductSizeValue.text = if(productSize.sizeLabel != null) productSize.sizeLabel else  ""
            binding.rowProductSizeLl.setOnClickListener {
                // Read at tap time, so it gives the row's current position, or
                // RecyclerView.NO_POSITION (-1) while the row has no adapter position.
                listener.selectSize(bindingAdapterPosition)
            }
        }
    }
}
