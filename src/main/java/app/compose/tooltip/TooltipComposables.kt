/*
 * Lays out an input field with optional tooltip text under it and an optional help icon that opens
 * a dialog, plus a small tappable banner that reports taps to its caller. The field and its
 * under-text share a weighted column so the icon sits at the row's end. One remembered boolean
 * tracks whether the help dialog is open: the icon's click callback sets it true and onCancel sets
 * it false.
 */
package app.compose.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import app.checkout.FormFieldComponents
import com.seldetra.core.android.common.network.model.main.RCTooltip
import components.AppText

@Composable
fun InputFieldWithTooltip(
    modifier: Modifier,
    inputField: @Composable () -> Unit,
    tooltip: RCTooltip?,
) {
    val inputFieldBackgroundColor =
        MaterialTheme.colorScheme.surface
    val inputFieldTextColor =
        MaterialTheme.colorScheme.primary
    val tooltipTextColor =
        MaterialTheme.colorScheme.primary

    // remember keeps this flag across recompositions, so the dialog stays open until onCancel
    // runs; it resets if the composable leaves the composition.
    val showTooltip = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(inputFieldBackgroundColor),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column all width the icon leaves, so the icon stays at the
            // right edge; with no icon the column fills the row.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .background(inputFieldBackgroundColor),
            ) {
                inputField()

                val hasTooltip = (tooltip?.isEnabled == true)

                // The text under the field needs a non-null tooltip with both isEnabled and
                // isBottomLineEnabled true; a null tooltip shows nothing here.
                if (hasTooltip && tooltip?.isBottomLineEnabled == true) {
                    AppText(text = tooltip?.text ?: "", fontSize = 12.sp, color = inputFieldTextColor)
                }
            }
            // The icon has its own flag, isQuestionIconEnabled, so the under-text and the icon can
            // show together, alone, or not at all.
            if (tooltip?.isEnabled == true && tooltip?.isQuestionIconEnabled == true) {
                FormFieldComponents.HelpIconWithDialog(
                    Modifier.padding(end = 12.dp),
                    tooltipTextColor,
                    showTooltip.value,
                    { showTooltip.value = true },
                    tooltip?.text ?: "",
                    density,
                    onCancel = { showTooltip.value = false },
                )
            }
        }
    }
}

@Composable
fun DismissibleBanner(
    text: String,
    onDismissRequest: () -> Unit,
) {
    // A fixed colour not taken from MaterialTheme, so the banner keeps it whatever the theme.
    val bannerColor = Color(0xFFF2F2F2)
    // clickable comes after padding, so only the area inside the 8dp padding reacts; the banner
    // never hides itself, the caller must remove it in onDismissRequest.
    Box(
        modifier =
            Modifier
                .background(bannerColor)
                .padding(8.dp)
                .clickable { onDismissRequest() },
    ) {
        AppText(text = text, fontSize = 12.sp)
    }
}
