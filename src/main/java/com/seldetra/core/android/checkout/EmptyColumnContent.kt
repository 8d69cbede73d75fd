package com.seldetra.core.android.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

// Renders an empty column.
internal val emptyColumnContent: @Composable () -> Unit = {
    Column {}
}
