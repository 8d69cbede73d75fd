/*
 * Draws a checkbox row whose label is either HTML text with tappable links or plain text,
 * optionally followed by a help icon that opens a dialog, plus an optional line of supporting HTML
 * text below. Checked state is not held here: the caller passes checked and receives each toggle
 * through onCheckedChange, so the box changes only when the caller recomposes with a new value.
 * The only local state is showDialog, which the help icon's open and cancel callbacks flip. Link
 * taps in both the label and the supporting text are handed to onOpenLink.
 */
package app.compose.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.FormFieldComponents
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import theme.appFontFamily
import kotlin.Boolean
import kotlin.String
import kotlin.Unit
import components.AppText

/**
 * Checkbox with link text
 */

@Composable
fun CheckboxWithLinkRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showCheckbox:Boolean = false,
    linkText: String?,
    showLink: Boolean,
    onOpenLink: (String) -> Unit,
    enabled: Boolean = true
) {

    // Theme colours are read once per composition, and the primary colour is reused for the box,
    // the label, the link styling and the help icon.
    val checkmarkColor = MaterialTheme.colorScheme.surface
    val primaryColor = MaterialTheme.colorScheme.primary

    // Dialog visibility survives recomposition through remember but goes back to hidden if this
    // row leaves composition.
    var showDialog by remember { mutableStateOf(false) }
    // The current density is passed to the help dialog as its dialogWrapper argument.
    val density = LocalDensity.current

    // Use a Column to provide vertical arrangement
    Column(modifier = modifier.fillMaxWidth().background(Color.Transparent)) {
        // Render the Checkbox first
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox takes no enabled argument here, so it accepts taps whatever enabled is
            // set to; its unchecked border is the primary colour at half alpha.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = primaryColor,
                    uncheckedColor = primaryColor.copy(alpha = 0.5f),
                    checkmarkColor = checkmarkColor
                )
            )

            // HTML text with clickable links when enabled, plain text otherwise
            if (enabled) {
                // Inline links are drawn underlined in the primary colour, and each tap is
                // forwarded unchanged to onOpenLink.
                SimpleHtmlCompose(
                    modifier = Modifier,
                    text = text,
                    style = SpanStyle(
                        color = primaryColor,
                        fontStyle = FontStyle.Normal,
                        textDecoration = TextDecoration.Underline
                    ),
                    textStyle = TextStyle.Default.copy(
                        color = primaryColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W900,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 15.sp
                    ),
                    onLinkClicked = onOpenLink
                )
            } else {
                // The plain label fills the remaining row width through weight, is 1sp smaller
                // than the 14sp HTML version, and has no link handling.
                AppText(
                    modifier = Modifier.weight(1f).padding(start = 8.dp),
                    text = text,
                    fontSize = 13.sp,
                    color = primaryColor
                )
            }

            // showCheckbox controls only the help icon, since the checkbox above is drawn in every
            // case; the icon's help text is linkText, or an empty string when linkText is null.
            if(showCheckbox){
                FormFieldComponents.HelpIconWithDialog(modifier = Modifier.padding(start=5.dp, end= 12.dp), primaryColor, showDialog,
                    { showDialog = true },
                    helpText = linkText ?: "", dialogWrapper = density,
                    onCancel = { showDialog = false })

            }
        }

        // This text is drawn below the row whatever showCheckbox and enabled are; a null linkText
        // becomes an empty string rather than hiding it.
        if (showLink) {
            // The supporting text's links go to the same onOpenLink as the inline links.
            SimpleHtmlCompose(
                modifier = Modifier.padding(start = 12.dp),
                text = linkText ?: "",
                textStyle = TextStyle.Default.copy(color = primaryColor, fontSize = 12.sp, fontFamily = appFontFamily),
                onLinkClicked = onOpenLink
            )
        }
    }


}
