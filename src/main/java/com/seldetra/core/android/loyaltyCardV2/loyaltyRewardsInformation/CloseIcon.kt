/*
 * Draws the close drawable as an icon, with "Close" as its accessibility description.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

@Composable
fun CloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.close_24px),
        contentDescription = "Close")
}
