package textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit

/** A one-line text field labelled inside, outlined or filled, on the given container colour. */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    label: String,
    term: String,
    isOutlined: Boolean,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    fontSize: TextUnit,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation,
    containerColor: Color,
    colors: TextFieldColors,
    textStyle: TextStyle,
    enabled: Boolean = true,
) {
    val fieldLabel: @Composable () -> Unit = { Text(label, fontSize = fontSize) }
    val m = modifier.background(containerColor)
    if (isOutlined) OutlinedTextField(term, onValueChange, m, enabled, textStyle = textStyle, label = fieldLabel, leadingIcon = leadingIcon,
        trailingIcon = trailingIcon, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true, colors = colors)
    else TextField(term, onValueChange, m, enabled, textStyle = textStyle, label = fieldLabel, leadingIcon = leadingIcon,
        trailingIcon = trailingIcon, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true, colors = colors)
}
