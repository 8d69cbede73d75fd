/*
 * Renders the product page's rewards-points row in one of two layouts, chosen on each bind by
 * whether UserStore reports a signed-in user. Signed-in users see one line built from the item's
 * earn balance. Guests see a title and subtitle, and tapping the row asks the listener to open
 * login. Both branches set the visibility of all three text views and replace the click listener,
 * so a recycled holder shows nothing left over from its previous bind.
 */
package com.seldetra.core.android.product.ui

import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.View

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UserStore

import java.util.Locale

class SectionProductRewardsPointViewHolder(
    private val binding: ProductSectionRewardsPointBinding,
    private val listener: ProductPageListener
) : BaseViewHolder<ProductDetailRewardInfo>(binding.root) {
    override fun bind(item: ProductDetailRewardInfo) {
        // Fonts are loaded from assets on every bind; the medium face is used only for the guest
        // title.
        val titleTypeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "fonts/Grotesk-Medium.ttf"
        )

        // getDimensionPixelSize returns whole pixels, so the text sizes below are applied with
        // COMPLEX_UNIT_PX to avoid scaling them a second time.
        val rewardTextSizeSmall = binding.root.context.resources.getDimensionPixelSize(R.dimen.rewards_text_size_small).toFloat()
        val rewardTextSizeLarge = binding.root.context.resources.getDimensionPixelSize(R.dimen.rewards_text_size_large).toFloat()

        val regularTypeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "fonts/Grotesk-Regular.ttf"
        )

        if (UserStore.checkUser()) {
            val earnedPoints = item.earnBalance
            // The balance is placed in the sentence as it stands, without changing its case.
            val summaryText = "You ${earnedPoints} on this purchase"

            // Signed-in users get no action on click
            binding.root.setOnClickListener { }
            binding.rewardTitleCustomer.apply {
                typeface = regularTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, rewardTextSizeLarge)
                // Html.fromHtml interprets any markup in the balance string as formatting rather
                // than showing it as literal text.
                text = Html.fromHtml(summaryText, Html.FROM_HTML_MODE_COMPACT)
                visibility = View.VISIBLE
            }
            binding.rewardTitleGuest.visibility = View.GONE
            binding.rewardSubtitleGuest.visibility = View.GONE

            if (summaryText.isBlank()) {
                binding.rewardTitleCustomer.visibility = View.GONE
            }

        } else {
            val base = item.earnBalance
            // A null balance becomes an empty string. Locale.ROOT keeps the lowercasing the same
            // on every device locale, so "Earn 50 Points" gives "Buy and earn 50 points".
            val lowercaseBase = (base ?: "").lowercase(Locale.ROOT)
            val summaryText = "Buy and $lowercaseBase"
            val subtitleText = "Login to earn rewards and see your balance."

            // Guest taps go to the login screen through the page listener.
            binding.root.setOnClickListener { listener.actionOpenLoginActivity() }
            binding.rewardTitleGuest.apply {
                typeface = titleTypeface
            }
            binding.rewardSubtitleGuest.apply {
                typeface = regularTypeface
            }
            binding.rewardTitleGuest.setTextSize(TypedValue.COMPLEX_UNIT_PX, rewardTextSizeLarge)
            binding.rewardSubtitleGuest.setTextSize(TypedValue.COMPLEX_UNIT_PX, rewardTextSizeSmall)

            binding.rewardSubtitleGuest.text = subtitleText
            binding.rewardTitleGuest.text = Html.fromHtml(summaryText, Html.FROM_HTML_MODE_COMPACT)
            binding.rewardTitleCustomer.visibility = View.GONE
            binding.rewardTitleGuest.visibility = View.VISIBLE
            binding.rewardSubtitleGuest.visibility = View.VISIBLE

            if (summaryText.isBlank()) {
                binding.rewardTitleGuest.visibility = View.GONE
            }
            if (subtitleText.isBlank()) {
                binding.rewardSubtitleGuest.visibility = View.GONE
            }
        }
    }
}
