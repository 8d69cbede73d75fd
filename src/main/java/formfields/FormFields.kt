package formfields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem

/**
 * A labelled one-line form field with its remote-config tooltip: the help icon toggles the tooltip
 * text below the field, which the bottom-line flag shows always; an error shows errorText there.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isQuestionIconEnabled: Boolean,
    supportingText: String,
    isBottomLineEnabled: Boolean,
    errorText: String = "",
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    var showHelp by remember { mutableStateOf(false) }
    val helpIcon: @Composable () -> Unit = {
        IconButton({ showHelp = !showHelp }) { Icon(painterResource(R.drawable.help_24px), "Question") }
    }
    val below = if (isError) errorText else if (isBottomLineEnabled || showHelp) supportingText else ""
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        label = { Text(label) }, trailingIcon = if (isQuestionIconEnabled) helpIcon else null,
        supportingText = if (below.isNotEmpty()) ({ Text(below) }) else null, isError = isError,
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true
    )
}

/** The street field with the address suggestions listed under it; a tap on one hands it to onSuggestionSelected. */
@Composable
fun AddressSuggestionField(
    value: String,
    onValueChange: (String) -> Unit,
    isQuestionIconEnabled: Boolean,
    supportingText: String,
    isBottomLineEnabled: Boolean,
    suggestions: List<AddressAutocompleteItem>,
    onSuggestionSelected: (AddressAutocompleteItem) -> Unit,
    errorText: String,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    label: String = "Street Address *",
) {
    Column {
        LabeledTextField(value, onValueChange, label, isQuestionIconEnabled, supportingText, isBottomLineEnabled, errorText, isError, keyboardOptions)
        suggestions.forEach {
            Text(it.text, Modifier.fillMaxWidth().clickable { onSuggestionSelected(it) }.padding(horizontal = 24.dp, vertical = 8.dp))
        }
    }
}
