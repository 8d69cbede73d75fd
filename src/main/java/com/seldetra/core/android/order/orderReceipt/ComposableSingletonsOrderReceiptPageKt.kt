/*
 * Holds one shared composable that draws the 24 px close drawable as an icon, announced as
 * "Close".
 */
package com.seldetra.core.android.order.orderReceipt

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close_24px),
        contentDescription = "Close"
    )
}
