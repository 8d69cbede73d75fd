/*
 * Returns a composable lambda with a RowScope receiver that captures its arguments, so a caller
 * can pass the result directly as button content and swap the label for a spinner by changing
 * loading.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import app.compose.tooltip.TextInteractive

// Button content: a progress spinner while loading, the label otherwise
fun buttonContent(
    loading: Boolean,
    label: String,
    fontSize: TextUnit,
    color: Color
): @Composable RowScope.() -> Unit = {
    if (loading) {
        // The spinner has a fixed 25 dp size; fontSize and color only affect the label branch.
        CircularProgressIndicator(modifier = Modifier.size(25.dp))
    } else {
        TextInteractive(text = label, fontSize = fontSize, color = color)
    }
}
