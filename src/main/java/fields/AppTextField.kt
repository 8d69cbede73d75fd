package fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line outlined text field; an empty label shows none. */
@Composable
fun AppTextField(
    modifier: Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    OutlinedTextField(value, onValueChange, modifier, enabled, label = if (label.isEmpty()) null else ({ Text(label) }),
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true)
}
