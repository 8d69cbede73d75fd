/*
 * Holds composable lambdas for the available-coupons page as single shared instances: a close icon
 * tinted white and a wrapper around SegmentLabel.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.checkout.SegmentLabel
import com.seldetra.core.android.R

object ComposableSingletonsLoyaltyAvailableCouponsPageKt {
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close_24px),
            contentDescription = "Close",
            tint = Color.White
        )
    }
    /**
     * Passes both arguments unchanged to SegmentLabel, where the Boolean is the selected state.
     */
    internal val segmentLabel: @Composable (String, Boolean) -> Unit = { text, selected ->
        SegmentLabel(text, selected)
    }
}
