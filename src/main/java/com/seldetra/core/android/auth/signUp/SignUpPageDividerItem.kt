/*
 * Holds a reusable lazy-list item that draws a horizontal divider.
 */
package com.seldetra.core.android.auth.signUp

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared as a lambda with LazyItemScope as receiver, so it can be passed directly as item
 * content.
 */
internal val dividerItem: @Composable LazyItemScope.() -> Unit =
    {
        HorizontalDivider(
            modifier = Modifier.height(height = 30.dp),
        )
    }
