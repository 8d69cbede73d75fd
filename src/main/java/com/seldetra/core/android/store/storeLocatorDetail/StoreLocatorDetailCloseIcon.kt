/*
 * Supplies the close icon for the store locator detail screen as a stored composable lambda,
 * drawing the close_24px drawable at a fixed 22.dp size.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R

internal val storeLocatorDetailCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_24px),
        contentDescription = "",
        modifier = Modifier.size(22.dp)
    )
}
