/*
 * Lets a list adapter diff coupon lists, so only changed coupons are rebound.
 */
package com.seldetra.core.android.profile.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.seldetra.core.android.profile.model.CouponResponse

/** Coupons are the same item when their codes match. */
class MovieDiffCallBack : DiffUtil.ItemCallback<CouponResponse>() {
    /**
     * Two coupons whose codes are both null also match, since == compares null safely.
     */
    override fun areItemsTheSame(oldItem: CouponResponse, newItem: CouponResponse) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: CouponResponse, newItem: CouponResponse) = oldItem == newItem
}
