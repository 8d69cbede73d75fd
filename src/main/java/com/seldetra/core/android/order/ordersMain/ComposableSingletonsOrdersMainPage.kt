package com.seldetra.core.android.order.ordersMain

import androidx.compose.runtime.Composable
import app.checkout.SegmentLabel

/**
 * Shows a segment label, passing the text and selected flag straight through.
 */
internal val ordersSegmentLabel: @Composable (String, Boolean) -> Unit = { text: String, isSelected: Boolean ->
    SegmentLabel(text, isSelected)
}
