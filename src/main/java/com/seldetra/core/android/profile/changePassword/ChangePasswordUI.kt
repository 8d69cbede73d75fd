/*
 * Renders a change-password screen with a classic View toolbar on top and, beneath it, either a
 * progress spinner or a form, depending on the view model's loading LiveData. The three password
 * fields read their text from ChangePasswordViewModel properties and send every edit back through
 * its setter methods, so the view model holds all form state and this composable keeps none of its
 * own. The submit button clears focus and then calls submitPasswordChange. The screen shows the
 * spinner whenever isLoading emits true.
 */
package com.seldetra.core.android.profile.changePassword

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import components.AppText
import app.compose.tooltip.LabeledButton

/**
 * The caller supplies the view model and a callback that configures the toolbar, so the toolbar's
 * contents and behaviour are decided outside this screen.
 */
@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangePasswordViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit
) {
    // This holds the focus manager rather than a keyboard controller; calling clearFocus on it
    // drops focus from the active field.
    val keyboardController = LocalFocusManager.current

    // The LiveData is observed with false as the starting value, so the form is drawn before the
    // first emission arrives; the value is compared with == true below.
    val currentState by viewModel.isLoading().observeAsState(false)
    // Despite its name, this is the label text colour: white on a dark system theme and black
    // otherwise.
    val bgColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The factory builds the toolbar once with R.style.ToolbarStyle applied through a themed
        // context; update passes that same instance to the caller's callback.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // While loading, the whole form is removed from the composition rather than covered,
            // so the spinner replaces the fields and the button.
            if (currentState == true) {
                // Indicator sits a third of the screen height below the toolbar
                val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat() / 3
                // Worked example: on a screen 840dp tall the top padding is 840 / 3 = 280dp,
                // measured from the top of this Box, which sits below the toolbar.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = screenHeight.dp)
                        .size(25.dp)
                )
            } else {
                // The form uses 16dp side margins and fills the space left under the toolbar,
                // which lets the weighted spacer further down push the button to the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    AppText(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 4.dp),
                        text = "Current Password:",
                        fontSize = 16.sp,
                        color = bgColor
                    )
                    // The field shows viewModel.currentPassword and reports every change to
                    // onSetCurrentPassword, so what is displayed is whatever the view model holds
                    // after its setter runs.
                    PasswordEditText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController.clearFocus() }),
                        label = "",
                        term = viewModel.currentPassword,
                        onValueChange = viewModel::onSetCurrentPassword
                    )

                    AppText(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 4.dp),
                        text = "New Password:",
                        fontSize = 16.sp,
                        color = bgColor
                    )
                    // This field is bound the same way as the current-password field, to
                    // newPassword and onSetNewPassword.
                    PasswordEditText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController.clearFocus() }),
                        label = "",
                        term = viewModel.newPassword,
                        onValueChange = viewModel::onSetNewPassword
                    )

                    AppText(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 4.dp),
                        text = "Confirm New Password:",
                        fontSize = 16.sp,
                        color = bgColor
                    )
                    // This last field uses ImeAction.Done, and its onDone clears focus, which ends
                    // editing from the keyboard without submitting.
                    PasswordEditText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 5.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController.clearFocus() }),
                        label = "",
                        term = viewModel.confirmNewPassword,
                        onValueChange = viewModel::onSetConfirmNewPassword
                    )

                    // Pushes the submit button to the bottom
                    Spacer(modifier = Modifier.weight(1f))

                    // The onClick clears focus before calling submitPasswordChange, so no field is
                    // still being edited when the submission starts.
                    LabeledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp)
                            .height(55.dp),
                        text = "SUBMIT",
                        onClick = {
                            keyboardController.clearFocus()
                            viewModel.submitPasswordChange()
                        },
                        isLoading = currentState == true,
                        selected = true
                    )
                }
            }
        }
    }
}
