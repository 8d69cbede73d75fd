/*
 * Builds the password-reset screen as one composable. A full-size Box holds the AuthLogoUI header,
 * and over it a scrolling Column holds the title, the instructions, the email field and the reset
 * button. The email text lives in RestorePasswordViewModel: the field reads viewModel.email and
 * writes each keystroke back through onSetEmail, so what the field shows comes from the view
 * model's Compose state. Tooltips come as LiveData from the same view model and decide which
 * tooltip, if any, the email field shows. The page does not send the request itself: the button
 * clears focus and then hands control to the onRestorePassword callback.
 */
package com.seldetra.core.android.auth.restorePassword

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import app.compose.tooltip.InputFieldWithTooltip
import app.compose.tooltip.LabeledButton

/**
 * onClose is wired only to the header's close action and onRestorePassword only to the button;
 * uiConfig and loginConfig are passed straight to AuthLogoUI.
 */
@Composable
fun RestorePasswordPage(
    modifier: Modifier = Modifier,
    viewModel: RestorePasswordViewModel,
    onClose: () -> Unit,
    onRestorePassword: () -> Unit,
    uiConfig: UIConfig,
    loginConfig: LoginConfig
) {
    val isLoading = viewModel.isLoading().observeAsState()
    val horizontalPadding = 16.dp
    // Read once per composition so that both the keyboard's Done action and the button click can
    // clear focus from the email field.
    val focusManager = LocalFocusManager.current
    // Observed as state, so a new list set through onSetTooltips recomposes the page and the email
    // tooltip is picked again; until a list is set the value is null and no tooltip is chosen.
    val tooltips = viewModel.tooltips.observeAsState()

    // Only an enabled tooltip tagged for the email field is shown
    val emailTooltip = tooltips.value
        ?.firstOrNull { it.tag == "restore_email" && it.isEnabled == true }

    // Picked from the system dark-mode setting, not from uiConfig, and used by both text blocks.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // A Box stacks its children, so the header and the Column overlap, and the Column's 150dp top
    // padding is what moves the form below the top of the screen.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        AuthLogoUI(
            modifier = Modifier.fillMaxWidth(),
            onCloseClicked = onClose,
            uiConfig = uiConfig,
            loginConfig = loginConfig
        )
        // The padding comes before verticalScroll, so the 150dp gap stays fixed and only the
        // content under it scrolls.
        Column(
            modifier = Modifier
                .padding(top = 150.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Forgot Your Password?",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 0.dp)
                    .wrapContentHeight(),
                fontSize = 32.sp,
                color = textColor,
                textAlign = TextAlign.Start
            )
            Text(
                text = "Please enter your email address below to receive a password reset link.",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = horizontalPadding)
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                fontSize = 18.sp,
                color = textColor,
                textAlign = TextAlign.Start
            )
            // Typing calls onSetEmail, which updates the view model's mutableStateOf email and
            // recomposes the field with the new text; emailTooltip may be null and is passed on as
            // it is.
            InputFieldWithTooltip(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                inputField = {
                    AuthEditText(
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        label = "Email",
                        term = viewModel.email,
                        onValueChange = { viewModel.onSetEmail(it) }
                    )
                },
                tooltip = emailTooltip
            )
            // The button is always enabled, so it can be pressed with an empty field; any check on
            // the email has to happen in whatever onRestorePassword runs.
            LabeledButton(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = horizontalPadding),
                text = "Reset Password",
                onClick = {
                    focusManager.clearFocus()
                    onRestorePassword()
                },
                enabled = true,
                selected = true
            )
        }
    }
}
