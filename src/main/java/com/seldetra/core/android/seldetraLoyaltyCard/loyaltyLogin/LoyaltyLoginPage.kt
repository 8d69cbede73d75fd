/*
 * Builds the loyalty-card login screen: a logo header with a close action, a scrolling column with
 * the validate message, the account email and a password field, and a login button pinned to the
 * bottom. State comes from LoyaltyLoginViewModel. The validate response is observed as LiveData,
 * while email and password are Compose state read from the view model and written back through
 * onSetEmail and onSetPassword. The page never calls the view model's login itself. Both the
 * button and the keyboard Done action clear focus and then hand off to the onLogin callback. The
 * email shown is chosen with the same precedence login() uses, so the address on screen is the one
 * that will be submitted.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import app.compose.tooltip.LabeledButton
import components.AppText
import app.ui.theme.AppFonts

/**
 * uiConfig and loginConfig are only passed through to AuthLogoUI, and onClose fires from that
 * header.
 */
@Composable
fun LoyaltyLoginPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyLoginViewModel,
    onClose: () -> Unit,
    onLogin: () -> Unit,
    uiConfig: UIConfig,
    loginConfig: LoginConfig
) {
    val isLoading by viewModel.isLoading().observeAsState()
    val horizontalPadding = 16
    val focusManager = LocalFocusManager.current
    // status.value stays null until the view model's init has stored a validate response, so every
    // read below is null-safe.
    val status = viewModel.getValidateStatus().observeAsState()

    // imePadding shrinks the Box while the keyboard is open, which keeps the bottom-aligned login
    // button above the keyboard.
    Box(
        modifier.fillMaxSize().imePadding(),
    ) {
        AuthLogoUI(Modifier.fillMaxWidth(), { onClose() }, uiConfig, loginConfig)
        // Box stacks its children, so the 150dp top padding keeps the form clear of the logo
        // header. The 60dp bottom padding matches the button height so the last field is not
        // hidden under the button.
        Column(
            Modifier
                .padding(top = 150.dp, bottom = 60.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Use email from validate call if available, otherwise from UserStore
            val email = if (!status.value?.email.isNullOrBlank()) {
                // The isNullOrBlank check above already guarantees a value here; orEmpty only
                // turns the nullable type into a String.
                status.value?.email.orEmpty()
            } else {
                // A null or blank stored email is handled by the isNullOrBlank check below, which
                // switches to the editable field.
                UserStore.getUserEmail()
            }

            // The message is rendered whenever it is non-null, including an empty string, and is
            // never shown while status is null.
            status.value?.message?.let { validateStatus ->
                AppText(
                    text = validateStatus,
                    fontSize = 17.sp,
                    color = Color(0xFF8391A1),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = horizontalPadding.dp)
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                )
            }

            if (!email.isNullOrBlank()) {
                // Shown as plain text rather than a field, because login() resolves this same
                // email and ignores anything typed while it exists.
                AppText(
                    text = email,  // Pass the email as the title
                    fontSize = 16.sp,
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding.dp)
                        .padding(top = 10.dp)
                        .background(Color(0xFFF7F8F9))
                )
            } else {
                // Fallback to showing the email text field when no valid email is found
                val email = viewModel.email
                // Each keystroke goes to onSetEmail, and the changed mutableState recomposes this
                // field with the new term. ImeAction.Next moves focus on to the password field.
                AuthEditText(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding.dp)
                        .padding(top = 0.dp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    label = "Enter your email",
                    term = email,
                    onValueChange = viewModel::onSetEmail
                )
            }

            // Reading the mutableStateOf-backed property here subscribes this composable to
            // password changes.
            val password = viewModel.password
            // The Done action repeats the button's behaviour, so pressing Done on the keyboard
            // submits without touching the button.
            PasswordEditText(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp)
                    .padding(top = 10.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onLogin.invoke()
                    }
                ),
                label = "Password",
                term = password,
                onValueChange = viewModel::onSetPassword
            )
        }

        // Enabled unconditionally, so blank input is caught only by the check in login(). As a Box
        // child aligned BottomCenter, the button overlays the scrolling column.
        LabeledButton(
            text = "LOGIN",
            enabled = true,
            onClick = {
                focusManager.clearFocus()
                onLogin.invoke()
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(60.dp)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = horizontalPadding.dp)
        )
    }
}
