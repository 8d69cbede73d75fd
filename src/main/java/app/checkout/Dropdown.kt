/*
 * Renders a single-choice selector made of a tappable field that shows the current value or a
 * hint, an optional help icon with a popup tooltip, optional helper text and a menu of the items.
 * The menu and tooltip keep their open or closed flags locally, but the chosen value belongs to
 * the caller. The caller receives each pick through onItemSelected and must pass it back as
 * selected before the field shows it. DropdownLabel draws standalone label text at the same 13 sp
 * size the selector uses.
 */
package app.checkout

import com.seldetra.core.android.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import components.AppText as TextPrimary

@Composable
fun DropdownLabel(text: String, color: Color) {
    TextPrimary(text = text, fontSize = 13.sp, color = color)
}

/**
 * Stateless about the selection. It only reads selected and reports picks, so nothing changes on
 * screen until the caller recomposes with the new value.
 */
@Composable
fun DropdownSelector(
    items: List<String>,
    selected: String?,
    onItemSelected: (String?) -> Unit,
    modifier: Modifier,
    hint: String,
    showHelp: Boolean,
    helper: String,
    showHelper: Boolean
) {
    val background = MaterialTheme.colorScheme.surface
    val textColor = MaterialTheme.colorScheme.primary
    val iconColor = MaterialTheme.colorScheme.primary
    // Both flags are remembered per call site, so they reset to closed whenever the selector
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    var showTooltip by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // True when selected is null or "", meaning nothing is chosen. The hint then appears only
    // once, as a faded placeholder in the value row; otherwise it moves up as a caption.
    val isExpanded = selected.isNullOrEmpty()
    val arrowSize = 24.dp

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 12.dp, vertical = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The whole field area opens the menu. weight(1f) gives it all the row width the help
            // icon leaves over.
            Box(modifier = Modifier.weight(1f).clickable { expanded = true }) {
                Column {
                    // Hint moves above the value once something is selected
                    if (!isExpanded) {
                        TextPrimary(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = hint,
                            fontSize = 13.sp,
                            color = textColor
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextPrimary(
                            modifier = Modifier.weight(1f),
                            text = if (!selected.isNullOrEmpty()) selected else hint,
                            fontSize = 13.sp,
                            color = if (!selected.isNullOrEmpty()) textColor else textColor.copy(alpha = 0.5f)
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_drop_down_24px),
                            contentDescription = "Dropdown Arrow",
                            modifier = Modifier.size(arrowSize),
                            tint = textColor
                        )
                    }
                }
                // Aligned inside the Box, so the divider overlays the bottom of the field rather
                // than adding height below it.
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = textColor.copy(alpha = 0.5f)
                )
            }
            // The help icon and its tooltip are composed only when showHelp is set; showTooltip is
            // still remembered while hidden.
            if (showHelp) {
                val helpPadding = 8.dp
                Box(modifier = Modifier.padding(start = helpPadding).clickable { showTooltip = true }) {
                    Icon(
                        painter = painterResource(id = R.drawable.help_24px),
                        contentDescription = "Question",
                        tint = iconColor
                    )
                    if (showTooltip) {
                        // The offset pushes the popup below the icon by arrowSize plus
                        // helpPadding, which is 32 dp; at a density of 2 that is 64 px.
                        Popup(
                            offset = IntOffset(0, with(density) { (arrowSize + helpPadding).roundToPx() }),
                            onDismissRequest = { showTooltip = false }
                        ) {
                            // Tapping the tooltip itself, or anywhere that triggers
                            // onDismissRequest, clears showTooltip and removes the popup.
                            Surface(
                                modifier = Modifier.clickable { showTooltip = false },
                                shape = RoundedCornerShape(8.dp),
                                shadowElevation = 4.dp
                            ) {
                                Text(text = helper, modifier = Modifier.padding(8.dp))
                            }
                        }
                    }
                }
            }
        }
        // Independent of the tooltip: the same helper string can show inline, in the popup, or in
        // both.
        if (showHelper) {
            TextPrimary(
                modifier = Modifier.padding(top = 4.dp),
                text = helper,
                fontSize = 12.sp,
                color = textColor
            )
        }
        // Menu visibility follows expanded, which only the field click sets and only dismissal or
        // a pick clears.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth().background(background)
        ) {
            // Each string becomes one entry. Picking closes the menu first and then reports the
            // item, so duplicate strings are indistinguishable to the caller.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { TextPrimary(text = item, fontSize = 13.sp, color = textColor) },
                    onClick = {
                        expanded = false
                        onItemSelected(item)
                    }
                )
            }
        }
    }
}
