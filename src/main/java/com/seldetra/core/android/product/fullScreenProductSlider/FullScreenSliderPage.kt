package com.seldetra.core.android.product.fullScreenProductSlider

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

// Close icon shown on the full-screen slider page
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_24px),
        contentDescription = "Close",
        tint = Color.Black
    )
}
