/*
 * Configures the release timer view for a product by choosing one of four states in priority
 * order: coming soon, a drawing countdown, a plain release countdown, or hidden. Each visible
 * state also attaches the timer listener. A product already in the notify list has its notify
 * action turned off whichever state was chosen.
 */
package com.seldetra.core.android.product.ui

import android.view.View

import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionNewReleaseTimerBinding
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.BaseViewHolder

class SectionNewReleaseTimerViewHolder(
    private val binding: ProductSectionNewReleaseTimerBinding,
    private val listener: ProductPageListener,
    private val releaseTimerListener: ReleaseTimerListener
) : BaseViewHolder<ProductItem>(binding.root) {

    override fun bind(item: ProductItem) {
        // A null release time becomes empty, so it ends in the final hidden branch.
        val releaseTime = item.releaseTime ?: ""
        val comingSoon = item.isComingSoon
        // Checked against true, so a null flag counts as not coming soon. This branch wins even
        // for drawing products or products with a release time.
        if (comingSoon == true) {
            binding.productReleaseTimer.setComingSoonState(item.comingSoonLabel)
            binding.productReleaseTimer.listener = releaseTimerListener
            binding.productReleaseTimer.setVisibility(View.VISIBLE)
        } else if (item.productViewType == ProductViewType.DRAWING) {
            // A drawing product without a current valid step is hidden rather than falling through
            // to the release time branch.
            val drawingStep = item.currentValidDrawingStep
            if (drawingStep != null) {
                // The countdown for a drawing comes from the step's countdownTime, not from the
                // product's release time.
                binding.productReleaseTimer.setReleaseTime(
                    date = drawingStep.countdownTime,
                    productViewType = item.productViewType,
                    drawingStep = drawingStep
                )
                binding.productReleaseTimer.listener = releaseTimerListener
                binding.productReleaseTimer.setVisibility(View.VISIBLE)
            } else {
                binding.productReleaseTimer.setVisibility(View.GONE)
            }
        } else if (!releaseTime.equals("", ignoreCase = true)) {
            binding.productReleaseTimer.setReleaseTime(
                date = releaseTime,
                productViewType = item.productViewType,
                drawingStep = null
            )
            binding.productReleaseTimer.listener = releaseTimerListener
            binding.productReleaseTimer.setVisibility(View.VISIBLE)
        } else {
            binding.productReleaseTimer.setVisibility(View.GONE)
        }
        // Runs after every branch, including the hidden ones.
        if (item.isInNotifyList()) {
            binding.productReleaseTimer.disableNotifyMe()
        }
    }
}
