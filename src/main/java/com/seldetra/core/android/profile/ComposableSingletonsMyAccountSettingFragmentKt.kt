package com.seldetra.core.android.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Empty body renders nothing.
 */
internal val lambda1: @Composable () -> Unit = {}
/**
 * RowScope receiver lets these fill Row-based slots, such as button content.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text("OK")
}
internal val lambda3: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
internal val lambda4: @Composable () -> Unit = {
    Text("Select server")
}
