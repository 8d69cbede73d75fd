/*
 * Renders an exposed dropdown in which a read-only text field showing fieldIndex anchors a menu
 * with one entry per string in reducer. Whether the menu is open is held in mutableState, which
 * the caller owns. This code only ever sets that flag to false, on dismiss or after a pick.
 * Picking an option passes it to value and then to valueFactory before the menu closes. The field
 * ignores typing through a no-op onValueChange, so its text changes only when the caller passes a
 * new fieldIndex.
 */
package shipping.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import shipping.theme.textSizeSp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.ShippingDropdownContent(
    fieldIndex: String,
    fieldState: TextFieldColors,
    mutableState: MutableState<Boolean>,
    reducer: List<String>,
    value: (String) -> Unit,
    valueFactory: (String) -> Unit,
) {
    // Read-only field that anchors the dropdown menu
    TextField(
        value = fieldIndex,
        onValueChange = remember { { _: String -> } },
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
        readOnly = true,
        textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = textSizeSp(14)),
        label = shippingDropdownLabel,
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(
                expanded = mutableState.value,
            )
        },
        singleLine = true,
        colors = fieldState
    )

    // The menu's visibility follows mutableState.value on each recomposition, and a dismiss
    // request such as a tap outside sets that flag to false.
    ExposedDropdownMenu(
        expanded = mutableState.value,
        onDismissRequest = remember {
            { mutableState.value = false }
        }
    ) {
        // Entries appear in list order, and an empty reducer gives an empty menu. Both callbacks
        // run before the flag is cleared, so each sees the chosen option while the menu is still
        // marked open.
        reducer.forEach { option ->
            DropdownMenuItem(
                text = { Text(option) },
                onClick = {
                    value(option)
                    valueFactory(option)
                    mutableState.value = false
                }
            )
        }
    }
}
