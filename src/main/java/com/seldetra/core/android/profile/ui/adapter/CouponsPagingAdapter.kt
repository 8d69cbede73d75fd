/*
 * Binds paged coupon responses to coupon rows in a RecyclerView. Each holder's bind fills the
 * title, cost, image and status, then chooses a layout from the two flags fixed at construction: a
 * Redeem button when redeeming is allowed, otherwise a status label with an optional tap-to-detail
 * and section header. Taps pass the tapped response to the listener given at construction, and
 * null items blank the row.
 */
package com.seldetra.core.android.profile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse

class CouponsPagingAdapter(
    private val couponClickListener: CouponsClickListener,
    private val uiConfig: UIConfig,
    private val canRedeem: Boolean,
    private val canOpenDetail: Boolean
) : PagingDataAdapter<CouponResponse, CouponsPagingAdapter.ViewHolderCoupon>(MovieDiffCallBack()) {

    /**
     * Shared by every row's image load, so each row shows the configured placeholder while its
     * image loads.
     */
    private val imageOptions = RequestOptions()
        .placeholder(uiConfig.placeHolderImage)

    override fun onBindViewHolder(holder: ViewHolderCoupon, position: Int) {
        // With paging placeholders in use, getItem returns null for a position whose page is not
        // loaded yet, and bind handles that case.
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCoupon {
        val rowBinding: RowCouponBinding = RowCouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolderCoupon(rowBinding)
    }

    inner class ViewHolderCoupon(itemView: RowCouponBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView

        fun bind(item: CouponResponse?) {
            if (item != null) {
                val title = item.reward?.name ?: ""
                // A missing reward or points value gives the text "0,0 points".
                val cost = item.reward?.pointsToRedeem ?: "0,0"

                binding.title.text = title
                binding.cost.text = "$cost points"

                val image = item.marketing?.imageUrl ?: ""
                Glide.with(binding.root.context).load(image).apply(imageOptions)
                    .into(binding.icon)

                // Holders are reused, so the visibility, listeners and colors left by the previous
                // item are reset here before the flags decide what to show.
                binding.tvSectionTitle.visibility = View.GONE
                binding.icChevron.visibility = View.GONE
                binding.btnAction.setOnClickListener(null)
                binding.rowBg.setOnClickListener(null)

                val secondaryText = ContextCompat.getColor(binding.root.context, R.color.colorNotActive)
                val primaryText = ContextCompat.getColor(binding.root.context, R.color.colorAccent)
                binding.tvStatus.setTextColor(secondaryText)
                binding.title.setTextColor(primaryText)
                binding.cost.setTextColor(primaryText)
                binding.titleCost.setTextColor(primaryText)

                // canRedeem takes precedence: when it is set, canOpenDetail and the group title
                // are ignored.
                if (canRedeem) {
                    binding.btnAction.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.GONE
                    binding.btnAction.text = "Redeem"
                    binding.btnAction.setOnClickListener { onRedeemClick(this@CouponsPagingAdapter, item, it) }
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    binding.btnAction.visibility = View.INVISIBLE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = item.statusLabel ?: ""
                    if (canOpenDetail) {
                        binding.rowBg.setOnClickListener { onOpenDetailClick(this@CouponsPagingAdapter, item, it) }
                        binding.icChevron.visibility = View.VISIBLE
                    } else {
                        // Rows that can be neither redeemed nor opened show all their text in the
                        // muted color.
                        binding.title.setTextColor(secondaryText)
                        binding.cost.setTextColor(secondaryText)
                        binding.titleCost.setTextColor(secondaryText)
                    }
                    // The section header shows only on rows that carry a group title; otherwise it
                    // stays hidden from the reset above.
                    if(item.groupTitle != null) {
                        binding.tvSectionTitle.visibility = View.VISIBLE
                        binding.tvSectionTitle.text = item.groupTitle ?: ""
                    }
                }
            } else {
                // For a null item, drop the listeners and any pending image load and blank the
                // texts so that no earlier coupon's data remains.
                binding.btnAction.setOnClickListener(null)
                binding.rowBg.setOnClickListener(null)
                binding.icChevron.visibility = View.GONE
                Glide.with(binding.root.context).clear(binding.icon)
                binding.tvSectionTitle.text = ""
                binding.tvStatus.text = ""
                binding.cost.text = ""
                binding.title.text = ""
                binding.titleCost.text = ""
            }
        }

        private fun onOpenDetailClick(
            adaptor: CouponsPagingAdapter,
            response: CouponResponse,
            view: View
        ) {
            // Forwards the tapped response to the listener's detail callback.
            adaptor.couponClickListener.openCouponDetail(response)
        }

        private fun onRedeemClick(
            adaptor: CouponsPagingAdapter,
            response: CouponResponse,
            view: View
        ) {
            // Forwards the tapped response to the listener's redeem callback.
            adaptor.couponClickListener.redeemCoupon(response)
        }
    }
}
