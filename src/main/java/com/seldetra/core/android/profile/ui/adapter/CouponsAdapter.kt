/*
 * Shows a list of coupons in a RecyclerView, one row per CouponResponse. The whole adapter is in
 * one of two modes, fixed by canRedeem: a redeem mode with an action button, or a status mode with
 * a status label. Assigning items replaces the list and rebinds every row. Each bind first resets
 * the views a recycled row may have changed, meaning visibility, click listeners and colors, and
 * then applies the state for its mode. Taps are forwarded to the CouponsClickListener.
 */
package com.seldetra.core.android.profile.ui.adapter

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

@Suppress("DEPRECATION")
@SuppressLint("NotifyDataSetChanged")
class CouponsAdapter(
    val couponClickListener: CouponsClickListener,
    private val uiConfig: UIConfig,
    private val canRedeem: Boolean,
) :
    RecyclerView.Adapter<CouponsAdapter.ViewHolderCoupon>() {

    /**
     * Built once and reused by every row, so Glide shows the same uiConfig placeholder while each
     * image loads.
     */
    private val imageOptions: RequestOptions =
        RequestOptions().placeholder(uiConfig.placeHolderImage)

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged. There is no diffing.
     */
    var items: List<CouponResponse> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolderCoupon, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCoupon {
        val binding = RowCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCoupon(
            binding
        )
    }

    inner class ViewHolderCoupon(
        private val binding: RowCouponBinding
    ) : BaseViewHolder<CouponResponse>(binding.root) {

        override fun bind(item: CouponResponse) {
            // A coupon without a reward gets an empty title.
            val itemName = item.reward?.name.orEmpty()
            // A missing reward or pointsToRedeem shows "0,0 points"; for example, pointsToRedeem
            // 150 shows "150 points".
            val pointsToRedeem = "${item.reward?.pointsToRedeem ?: "0,0"} points"
            binding.title.text = itemName
            binding.cost.text = pointsToRedeem

            Glide.with(binding.root.context).load(item.marketing?.imageUrl.orEmpty())
                .apply(imageOptions)
                .into(binding.icon)

            // Rows are recycled, so this state left by a previous coupon must be cleared before
            // this coupon's state is applied.
            binding.tvSectionTitle.visibility = View.GONE
            binding.icChevron.visibility = View.GONE
            binding.btnAction.setOnClickListener(null)
            binding.rowBg.setOnClickListener(null)

            // Grey is used for the status text, and in status mode it also dims rows that are
            // neither reissued nor redeemed.
            val baseColor = binding.root.context.getColor(R.color.seldetra_ss_grey)
            val iconColor = binding.root.context.getColor(R.color.black)
            val backgroundColor = binding.root.context.getColor(R.color.white)

            // SRC_IN paints the loaded image in solid black within its own alpha, so only its
            // shape shows.
            binding.icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            binding.icChevron.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

            binding.rowBg.setBackgroundColor(backgroundColor)
            binding.tvStatus.setTextColor(baseColor)
            binding.title.setTextColor(iconColor)
            binding.cost.setTextColor(iconColor)
            binding.titleCost.setTextColor(iconColor)

            if (canRedeem) {
                binding.btnAction.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE
                binding.btnAction.text = "Redeem"
                // The listener captures this item. The reset above keeps a recycled row from
                // firing for its previous coupon.
                binding.btnAction.setOnClickListener {
                    couponClickListener.redeemCoupon(item)
                }
                // Redeemable rows never show a section title
                return
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                binding.btnAction.visibility = View.INVISIBLE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = item.statusLabel.orEmpty()
                // Only these two exact status values make the row tappable and show the chevron.
                // Any other status, including null, dims the title and cost to grey.
                if (item.status == "reissued" || item.status == "redeemed") {
                    binding.rowBg.setOnClickListener {
                        couponClickListener.openCouponDetail(item)
                    }
                    binding.icChevron.visibility = View.VISIBLE
                } else {
                    binding.title.setTextColor(baseColor)
                    binding.cost.setTextColor(baseColor)
                    binding.titleCost.setTextColor(baseColor)
                }
            }

            // Reached only in status mode. A null groupTitle leaves the section title hidden by
            // the reset.
            if (item.groupTitle != null) {
                binding.tvSectionTitle.visibility = View.VISIBLE
                binding.tvSectionTitle.text = item.groupTitle.orEmpty()
            }
        }
    }
}
