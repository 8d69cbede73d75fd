/*
 * Draws a full-width horizontal separator made of two 1dp lines with the word OR between them, all
 * in one colour.
 */
package app.compose.tooltip

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.Unit
import components.AppText

/**
 * OrSeparator
 */

@Composable
fun OrSeparatorRow(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // One colour is shared by both lines and the label so they match.
        val lineColor = Color(0xFF878787)
        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = lineColor
        )

        AppText(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = "OR",
            color = lineColor
        )

        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = lineColor
        )
    }
}
