/*
 * Draws a horizontal row of circular dots, one for each of count, centred in the available width.
 * The dot at the clamped selected index uses activeColor and every other dot uses inactiveColor.
 */
package com.seldetra.core.android.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp = 5.dp,
    spacing: Dp = 2.dp,
) {
    // Nothing to draw without dots
    if (count <= 0) {
        return
    }
    // Clamping keeps an out-of-range index on an end dot. For example, count 3 with selectedIndex
    // 7 highlights index 2, and -1 highlights index 0. The early return guarantees count - 1 >= 0,
    // which coerceIn needs for a valid range.
    val selected = selectedIndex.coerceIn(0, count - 1)
    Row(
        modifier = modifier.fillMaxWidth().wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until count) {
            // Each dot is a dotSize square clipped to a circle.
            Box(
                Modifier
                    .size(dotSize)
                    .clip(CircleShape)
                    .background(if (index == selected) activeColor else inactiveColor)
            )
        }
    }
}
