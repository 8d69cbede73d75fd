/*
 * Top-level composable lambdas for UI slots: an empty slot, OK and Cancel text labels, and a
 * server-selection title, each created once and shared wherever referenced.
 */
package com.seldetra.core.android.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val emptyContent: @Composable () -> Unit = {}
/**
 * The RowScope receiver matches the content slot type of Material3 buttons.
 */
internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text("OK")
}
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
internal val selectServerTitle: @Composable () -> Unit = {
    Text("Select server")
}
