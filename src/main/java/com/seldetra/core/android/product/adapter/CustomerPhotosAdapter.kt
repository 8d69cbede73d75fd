/*
 * Shows customer photo thumbnails in a RecyclerView and reports taps to a CustomerPhotoListener.
 * Reassigning mList redraws every row, and each row loads item.photo.thumbnailUrl with a white
 * placeholder.
 */
package com.seldetra.core.android.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.RowProductCustomerPhotoBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.utils.BaseViewHolder

import kotlin.properties.Delegates

class CustomerPhotosAdapter(
    private val customerPhotoListener: CustomerPhotoListener
) : RecyclerView.Adapter<CustomerPhotosAdapter.CustomerPhotoViewHolder>() {

    private val imageOptions = RequestOptions().placeholder(R.color.white)

    /**
     * The observer fires only on reassignment and calls notifyDataSetChanged, so every visible row
     * rebinds.
     */
    var mList: List<CustomerPhoto> by Delegates.observable(listOf()) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Gives null for a position outside the list, where mList[position] in onBindViewHolder would
     * throw.
     */
    fun getCustomerPhoto(position: Int): CustomerPhoto? {
        return mList.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CustomerPhotoViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerPhotoViewHolder {
        val binding = RowProductCustomerPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomerPhotoViewHolder(binding, customerPhotoListener)
    }

    inner class CustomerPhotoViewHolder(
        val binding: RowProductCustomerPhotoBinding,
        val listener: CustomerPhotoListener
    ) : BaseViewHolder<CustomerPhoto>(binding.root) {

        override fun bind(item: CustomerPhoto) {
            Glide.with(binding.root.context)
                .load(item.photo.thumbnailUrl)
                .apply(imageOptions)
                .into(binding.ivProductImage)
            // The tap reports bindingAdapterPosition, read when tapped, together with the item
            // captured at bind. Each bind replaces the listener, so the two still match after the
            // holder is recycled.
            binding.ivProductImage.setOnClickListener {
                listener.selectCustomerPhoto(bindingAdapterPosition, item)
            }
        }
    }

    interface CustomerPhotoListener {
        fun selectCustomerPhoto(position: Int, item: CustomerPhoto)
    }
}
