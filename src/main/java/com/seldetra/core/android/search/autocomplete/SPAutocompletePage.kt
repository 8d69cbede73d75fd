package com.seldetra.core.android.search.autocomplete

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R

internal val emptyContent: @Composable () -> Unit = {}

internal val clearIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.cancel_24px),
        contentDescription = ""
    )
}

internal val searchIconContent: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.search_24px)
    // 黑色
    val tint = Color.Black

    Icon(
        painter,
        "",
        tint = tint
    )
}
