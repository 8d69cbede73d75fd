/*
 * Renders a Compose sign-in screen that reads loading state, tooltips and a statement text from
 * SignInViewModel LiveData, and writes typed or autofilled email and password back through the
 * view model's setters. The screen performs no sign-in, navigation or registration itself: each
 * button or link calls a caller-supplied lambda, so the caller decides what a tap does. A Box
 * stacks a logo header, a scrolling column of fields, buttons and legal text, and a progress
 * spinner that appears only while loading is true. Each LiveData change recomposes the page with
 * the new value.
 */
package com.seldetra.core.android.auth.signIn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.auth.AuthEditText
import com.seldetra.core.android.auth.AuthLogoUI
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.auth.SocialButtonCompose
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import com.seldetra.core.android.utils.composeUtils.autofill
import components.AppText
import app.compose.tooltip.InputFieldWithTooltip
import app.compose.tooltip.LabeledButton
import app.ui.theme.AppFonts

/**
 * The caller owns every action. Taps on close, sign in, create account, forgot password and Google
 * login go to the matching lambda, and the page keeps no state of its own except focus and scroll
 * position.
 */
@Composable
fun SignInPage(
    modifier: Modifier = Modifier,
    viewModel: SignInViewModel,
    onClose: () -> Unit,
    onSignIn: () -> Unit,
    onRegisterNow: () -> Unit,
    onForgotPassword: () -> Unit,
    uidConfig: UIConfig,
    selector: ((String) -> Unit) = {},
    onLoginGoogle: () -> Unit,
    baseAuthenticationPresenter: BaseAuthenticationPresenter,
    loginConfig: LoginConfig,
    ) {
    // observeAsState starts at null before the LiveData emits, so isLoading is a nullable Boolean
    // until the first value arrives.
    val isLoading = viewModel.isLoading().observeAsState().value
    val focusManager = LocalFocusManager.current
    // While tooltips is still null, both lookups below yield null through the safe call, and each
    // field is passed no tooltip.
    val tooltips = viewModel.tooltips.observeAsState().value
    // Takes the first entry whose tag matches and whose isEnabled is exactly true. An entry with
    // isEnabled null or false is skipped. For example, a disabled "signin_email" followed by an
    // enabled one selects the second.
    val emailTooltip = tooltips?.firstOrNull {
        it.tag == "signin_email" && it.isEnabled == true
    }
    val passwordTooltip = tooltips?.firstOrNull {
        it.tag == "signin_password" && it.isEnabled == true
    }
    // A null statement means the built-in text at the bottom of the form is used instead.
    val statementText = viewModel.statementText.observeAsState().value
    // Kept as a Float and converted with .dp at each use, so every horizontal inset is 16.dp.
    val padding = 16f
    // The forgot-password link is white in dark theme and black in light theme, so it contrasts
    // with the background.
    val linkColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Box(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        AuthLogoUI(
            Modifier.fillMaxWidth(),
            { onClose() },
            uidConfig,
            loginConfig
        )
        // Box children overlap, so the 150.dp top padding keeps the form below the logo header
        // drawn first. The scroll state keeps the lower controls reachable on short screens or
        // while the keyboard is open.
        Column(
            Modifier
                .padding(top = 150.dp)
                .verticalScroll(rememberScrollState())
        ) {
            InputFieldWithTooltip(
                Modifier.fillMaxWidth().padding(top = 0.dp),
                {
                    // The autofill modifier feeds a filled-in address to the same onSetEmail used
                    // for typing, so both input paths update the view model in one way.
                    // ImeAction.Next moves focus on to the password field.
                    AuthEditText(
                        modifier = Modifier
                            .padding(horizontal = padding.dp)
                            .autofill(
                                listOf(AutofillType.EmailAddress),
                                viewModel::onSetEmail
                            ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        label = "Email",
                        term = viewModel.email,
                        onValueChange = viewModel::onSetEmail
                    )
                },
                emailTooltip
            )
            InputFieldWithTooltip(
                Modifier.fillMaxWidth().padding(top = 10.dp),
                {
                    // ImeAction.Done paired with clearFocus closes the keyboard after the password
                    // is entered, without starting sign-in.
                    PasswordEditText(
                        modifier = Modifier
                            .padding(horizontal = padding.dp)
                            .autofill(
                                listOf(AutofillType.Password),
                                viewModel::onSetPassword
                            ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        label = "Password",
                        term = viewModel.password,
                        onValueChange = viewModel::onSetPassword
                    )
                },
                passwordTooltip
            )
            // The link is aligned to the end of the column and sized to its text, so only the
            // words themselves respond to a tap.
            AppText(
                Modifier
                    .align(Alignment.End)
                    .padding(horizontal = padding.dp)
                    .padding(top = 20.dp)
                    .wrapContentSize()
                    .clickable { onForgotPassword() },
                "Forgot Password?",
                16.sp,
                color = linkColor,
                textAlign = TextAlign.End
            )
            LabeledButton(
                Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = padding.dp),
                "Sign In",
                {
                    // Focus is cleared before the callback so the keyboard is dismissed before the
                    // caller acts on the email and password.
                    focusManager.clearFocus()
                    onSignIn()
                },
                true
            )
            HorizontalDivider(Modifier.height(10.dp))
            LabeledButton(
                Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = padding.dp),
                "Create Account",
                {
                    // The same focus clearing as for sign in applies before leaving for
                    // registration.
                    focusManager.clearFocus()
                    onRegisterNow()
                },
                true
            )
            HorizontalDivider(Modifier.height(10.dp))
            // Google login is delegated through onLoginGoogle, and the presenter is passed along
            // for the button to use.
            SocialButtonCompose(
                Modifier.fillMaxWidth(),
                onLoginGoogle,
                baseAuthenticationPresenter
            )
            // The fallback builds HTML anchors from the configured terms and privacy links.
            // SimpleHtmlCompose renders anchor text with the underlined SpanStyle and the rest
            // with textStyle, both in the primary color at 14.sp.
            val defaultText = statementText ?: "By sign in account, you agree to our <a href=\"${loginConfig.privacyConfig.termOfUseLink}\">Terms of Use</a> and <a href=\"${loginConfig.privacyConfig.privacyPolicyLink}\">Privacy Policy</a>."
            SimpleHtmlCompose(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 50.dp)
                    .padding(horizontal = padding.dp),
                defaultText,
                SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W800,
                    fontStyle = FontStyle.Normal,
                    fontFamily = AppFonts.arquitectaFamily,
                    textDecoration = TextDecoration.Underline
                ),
                textStyle = TextStyle.Default.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = AppFonts.arquitectaFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )
        }

        // The comparison is needed because isLoading is nullable, so both null and false hide the
        // spinner. The spinner is drawn last in the Box, which places it on top of the form,
        // centered.
        if (isLoading == true) {
            CircularProgressIndicator(
                Modifier
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        }
    }
}
