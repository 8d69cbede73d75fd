/*
 * Chooses between Material 3 OutlinedTextField and TextField, with the same single-line settings
 * for both. It derives the trailing icon and the supporting line from the help flags and the error
 * state. Only the help toggle is kept as state here; the text value stays with the caller, which
 * must feed each change back through onValueChange.
 */
package textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import com.seldetra.core.android.R

/**
 * A one-line text field labelled inside, outlined or filled, on the given container
 * colour. With the remote-config tooltip flags the help icon toggles the tooltip text below the field, which the
 * bottom-line flag shows always; an error shows errorText there.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    label: String,
    value: String,
    isOutlined: Boolean = true,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    containerColor: Color = Color.Transparent,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    textStyle: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    isQuestionIconEnabled: Boolean = false,
    supportingText: String = "",
    isBottomLineEnabled: Boolean = false,
    errorText: String = "",
    isError: Boolean = false,
) {
    // Remembered across recompositions while the field stays composed; it starts hidden, and each
    // tap on the help icon flips it.
    var showHelp by remember { mutableStateOf(false) }
    val helpIcon: @Composable () -> Unit = {
        IconButton({ showHelp = !showHelp }) { Icon(painterResource(R.drawable.help_24px), "Question") }
    }
    // When isQuestionIconEnabled is true, the help icon takes the place of any trailingIcon passed
    // in.
    val icon = if (isQuestionIconEnabled) helpIcon else trailingIcon
    // An error takes priority over help: isError shows errorText even when help is open. Otherwise
    // supportingText shows if the bottom line is on or help was tapped. With isError true and an
    // empty errorText, nothing shows.
    val below = if (isError) errorText else if (isBottomLineEnabled || showHelp) supportingText else ""
    // An empty string passes null rather than an empty Text.
    val support: (@Composable () -> Unit)? = if (below.isNotEmpty()) ({ Text(below) }) else null
    val fieldLabel: @Composable () -> Unit = { Text(label, fontSize = fontSize) }
    // The background is added after the caller's modifier, so with a padded modifier the colour
    // fills only the area inside the padding.
    val m = modifier.background(containerColor)
    if (isOutlined) OutlinedTextField(value, onValueChange, m, enabled, textStyle = textStyle, label = fieldLabel, leadingIcon = leadingIcon,
        trailingIcon = icon, supportingText = support, isError = isError, visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true, colors = colors)
    else TextField(value, onValueChange, m, enabled, textStyle = textStyle, label = fieldLabel, leadingIcon = leadingIcon,
        trailingIcon = icon, supportingText = support, isError = isError, visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true, colors = colors)
}
