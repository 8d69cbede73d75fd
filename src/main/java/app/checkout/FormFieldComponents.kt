/*
 * Provides a help icon whose dialog is shown and hidden by the caller. Tapping the icon calls
 * onSelect, and the caller sets isSelected. While isSelected is true, an AlertDialog shows
 * helpText. Both the OK button and an outside dismissal call onCancel, so the caller must clear
 * isSelected there or the dialog stays open.
 */
package app.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Form-field helpers of the checkout and account forms. */
object FormFieldComponents {
    /** A help icon; tapping it (onSelect) shows the help text in a dialog while isSelected, closed through onCancel. */
    @Composable
    fun HelpIconWithDialog(
        modifier: Modifier,
        color: Color,
        isSelected: Boolean,
        onSelect: () -> Unit,
        helpText: String,
        dialogWrapper: Density,
        showBottomTooltip: Boolean = false,
        onCancel: () -> Unit,
    ) {
        Box(modifier) {
            // The button is fixed at 24 by 24 inside the Box that carries the caller's modifier.
            IconButton(onClick = onSelect, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Info, contentDescription = "Help", tint = color)
            }
        }
        if (isSelected) {
            // The dialog is laid out with the dialogWrapper density instead of the screen's, so a
            // caller can scale the dialog apart from the icon.
            CompositionLocalProvider(LocalDensity provides dialogWrapper) {
                AlertDialog(
                    onDismissRequest = onCancel,
                    confirmButton = { TextButton(onClick = onCancel) { Text("OK") } },
                    text = { Text(helpText) }
                )
            }
        }
    }
}
