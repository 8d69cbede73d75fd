/*
 * Stacks the labelled street field and one plain clickable text row per suggestion in a single
 * column, passing the help, error and keyboard settings straight on to LabeledTextField. The
 * caller owns both the text and the suggestion list, so the rows change only when it supplies a
 * new list.
 */
package formfields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import textfields.LabeledTextField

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
        LabeledTextField(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), label, value, onValueChange = onValueChange, keyboardOptions = keyboardOptions,
            isQuestionIconEnabled = isQuestionIconEnabled, supportingText = supportingText, isBottomLineEnabled = isBottomLineEnabled, errorText = errorText, isError = isError)
        // Draws every suggestion in list order with no limit; an empty list leaves only the field.
        suggestions.forEach {
            // Because clickable comes before padding, the tap area covers the full row width
            // including the padding.
            Text(it.text, Modifier.fillMaxWidth().clickable { onSuggestionSelected(it) }.padding(horizontal = 24.dp, vertical = 8.dp))
        }
    }
}
