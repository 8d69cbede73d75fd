/*
 * Wraps the checkout SegmentLabel as a composable lambda taking label text and selection state.
 */
package com.seldetra.core.android.shopCatalog

import androidx.compose.runtime.Composable
import app.checkout.SegmentLabel

internal val catalogSegmentLabel: @Composable (String, Boolean) -> Unit = { text, isSelected ->
    SegmentLabel(text, isSelected)
}
