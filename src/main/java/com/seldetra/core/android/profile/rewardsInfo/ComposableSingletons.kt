/*
 * Preview and icon composables kept as top-level lambdas. The preview draws the short rewards
 * widget on a white full-size column with a fixed sample block, a null third argument and a 300.dp
 * size. The icon draws the close drawable with a "Close" content description.
 */
package com.seldetra.core.android.profile.rewardsInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R
import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock

internal val rewardsWidgetShortPreview: @Composable () -> Unit = {
  Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
    // The sample block is built inline, so the preview needs no network or view model.
    RewardsWidgetBlockShortUI(
        Modifier.fillMaxWidth(),
        RCRewardPointsBlock("Your Balance", 0.5, "100 Points (\$10.00)", null, "widget", null),
        null,
        300.dp
    )
  }
}

internal val closeIcon: @Composable () -> Unit = {
  Icon(painter =
      painterResource(id = R.drawable.close_24px), contentDescription = "Close")
}
