/*
 * Holds a composable lambda that draws the close_24px drawable as an icon described as "Close".
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.close_24px),
        "Close"
    )
}
