/*
 * Shows a text prompt in a modal bottom sheet. PromptDialog owns the sheet state and the entered
 * text and hands both to the stateless InputDialog, which draws a title, optional message and
 * supporting text, an optional single-line field and a button. Edits flow back up through
 * onInputChange into PromptDialog's state. The Done key and the button both report that text
 * through onResult, while dismissing the sheet reports null.
 */
package app.compose.tooltip

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import components.BodyText
import components.HeadingText

/**
 * Bottom sheet that shows an [InputDialog] and keeps the entered text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromptDialog(
    title: String,
    message: String?,
    buttonText: String,
    placeholder: String? = null,
    supportingText: String?,
    isRequired: Boolean = true,
    onDismissRequest: () -> Unit,
    onResult: (String?) -> Unit,
    isEnabled: Boolean = true,
) {
    val inputSheetState = rememberModalBottomSheetState()
    // The text is remembered without keys, so it survives recomposition and starts empty. If the
    // field is hidden, pressing the button reports "" rather than null.
    val textState =
        remember {
            mutableStateOf("")
        }
    // Dismissal by swipe or outside tap calls onDismissRequest first and then onResult(null), so
    // callers can tell a cancel from a submitted empty string.
    val onSheetDismiss =
        remember(onResult) {
            {
                onDismissRequest()
                onResult(null)
            }
        }
    // The empty dragHandle lambda means no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = onSheetDismiss,
        sheetState = inputSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {},
    ) {
        // The close icon only calls onDismissRequest, not onResult(null). Done and the button
        // report the text but leave closing the sheet to the caller.
        InputDialog(
            title = title,
            message = message,
            buttonText = buttonText,
            placeholder = placeholder,
            supportingText = supportingText,
            isRequired = isRequired,
            inputText = textState.value,
            onInputChange = { textState.value = it },
            onCloseClick = onDismissRequest,
            onDoneAction = { onResult(textState.value) },
            onButtonClick = { onResult(textState.value) },
            isEnabled = isEnabled,
        )
    }
}

/**
 * The dialog holds no state of its own: the shown text comes from inputText and each edit is
 * passed to onInputChange.
 */
@Composable
fun InputDialog(
    title: String,
    message: String?,
    buttonText: String,
    placeholder: String?,
    supportingText: String?,
    isRequired: Boolean = true,
    inputText: String,
    onInputChange: (String) -> Unit,
    onCloseClick: () -> Unit,
    onDoneAction: () -> Unit,
    onButtonClick: () -> Unit,
    isEnabled: Boolean = true,
) {
    // The text colour follows the system dark-mode setting, not the MaterialTheme colour scheme.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Box(modifier = Modifier.fillMaxWidth()) {
        // Aligned to TopEnd inside the Box, the close button sits over the top-right corner of the
        // Column.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            HeadingText(text = title, fontSize = 20.sp, color = textColor)
            if (message != null) {
                // Each spacer is added only together with its optional text, so absent texts leave
                // no gaps.
                Spacer(modifier = Modifier.height(8.dp))
                BodyText(text = message, fontSize = 16.sp, color = textColor)
            }
            if (supportingText != null) {
                Spacer(modifier = Modifier.height(8.dp))
                // Supporting text uses a fixed colour that stays the same in light and dark mode.
                BodyText(text = supportingText, fontSize = 16.sp, color = Color(0xFF009557))
            }
            // The input field is only shown when it is required and has a placeholder
            if (isRequired && placeholder != null) {
                Spacer(modifier = Modifier.height(16.dp))
                // Wraps the plain callback in the KeyboardActionScope receiver type that
                // KeyboardActions expects. It is rebuilt only when onDoneAction changes.
                val onDone: KeyboardActionScope.() -> Unit =
                    remember(onDoneAction) {
                        { onDoneAction() }
                    }
                // With singleLine and ImeAction.Done, the keyboard's Done key calls onDone, which
                // gives the same result as the button. isEnabled affects only this field.
                OutlinedTextField(
                    inputText,
                    onInputChange,
                    Modifier.fillMaxWidth().padding(horizontal = 0.dp),
                    enabled = isEnabled,
                    placeholder = { Text(placeholder) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = onDone),
                    singleLine = true,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The last argument is always the literal true and does not follow isEnabled.
            LabeledButton(Modifier.fillMaxWidth(), buttonText, onButtonClick, true)
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
