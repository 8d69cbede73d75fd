/*
 * Exposes a reusable composable lambda that draws the 24px close drawable as an icon announced as
 * "Close" to accessibility services.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_24px),
        contentDescription = "Close"
    )
}
