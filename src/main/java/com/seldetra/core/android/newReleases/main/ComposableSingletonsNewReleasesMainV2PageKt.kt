/*
 * Holds one shared composable lambda that draws a segment label from its text and a selected flag.
 */
package com.seldetra.core.android.newReleases.main

import androidx.compose.runtime.Composable
import app.checkout.SegmentLabel

object ComposableSingletonsNewReleasesMainV2PageKt {
    internal val segmentLabel: @Composable (String, Boolean) -> Unit = { text, isSelected ->
        SegmentLabel(text, isSelected)
    }
}
