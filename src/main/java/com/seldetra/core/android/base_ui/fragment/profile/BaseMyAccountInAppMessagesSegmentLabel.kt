/*
 * Composable that renders a segment label by passing the name and selection state straight through
 * to SegmentLabel.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import androidx.compose.runtime.Composable
import app.checkout.SegmentLabel

@Composable
fun BaseMyAccountInAppMessagesSegmentLabel(name: String, isSelected: Boolean) {
    SegmentLabel(name, isSelected)
}
