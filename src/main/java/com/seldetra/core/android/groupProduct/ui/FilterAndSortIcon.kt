/*
 * Draws the filter icon through Material3 Icon, building its vector path on the first call and
 * storing it in filterAltIcon so later compositions reuse it.
 */
package com.seldetra.core.android.groupProduct.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

internal object FilterAndSortIcon {
    // The filter icon is built on first use and reused afterwards
    private var filterAltIcon: ImageVector? = null

    @Composable
    operator fun invoke() {
        // Read into a local so the null check smart-casts it; the mutable property itself cannot
        // be smart-cast.
        var icon = filterAltIcon
        if (icon == null) {
            // The 24-unit viewport matches the 24dp default size, so each path coordinate is one
            // dp at default size.
            val builder = ImageVector.Builder(
                name = "Filled.FilterAlt",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            )
            // Material3 Icon applies its tint, by default the current content color, over this
            // fill, so the black does not show as is.
            val fill = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(4.25f, 5.61f)
            pathBuilder.curveTo(6.27f, 8.2f, 10.0f, 13.0f, 10.0f, 13.0f)
            pathBuilder.verticalLineToRelative(6.0f)
            pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            pathBuilder.verticalLineToRelative(-6.0f)
            pathBuilder.curveToRelative(0.0f, 0.0f, 3.72f, -4.8f, 5.74f, -7.39f)
            pathBuilder.curveTo(20.25f, 4.95f, 19.78f, 4.0f, 18.95f, 4.0f)
            pathBuilder.horizontalLineTo(5.04f)
            pathBuilder.curveTo(4.21f, 4.0f, 3.74f, 4.95f, 4.25f, 5.61f)
            pathBuilder.close()
            builder.addPath(pathBuilder.nodes, fill = fill)
            icon = builder.build()
            filterAltIcon = icon
        }
        // Accessibility services read out this content description for the icon.
        Icon(imageVector = icon, contentDescription = "Filter and Sort")
    }
}
