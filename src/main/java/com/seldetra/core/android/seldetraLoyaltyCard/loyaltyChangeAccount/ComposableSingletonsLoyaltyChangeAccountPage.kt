/*
 * Provides the close icon for the change-account page as a shared top-level composable lambda.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

/**
 * Internal, so it is visible only within this module; the tint stays black in both themes.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_24px),
        contentDescription = "Close",
        tint = Color.Black
    )
}
