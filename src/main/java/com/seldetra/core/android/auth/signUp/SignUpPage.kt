/*
 * Renders the sign-up form as a Compose screen: a header from AuthLogoUI sits in a Box, with a
 * scrolling LazyColumn of fields, buttons and a legal statement laid over it from 150dp down.
 * Every input reads its value from the view model and sends each edit back through the matching
 * onSet method, so the view model holds the form state. Tooltips, the newsletter config and the
 * signup statement come from LiveData observed as Compose state. While one of these is null the
 * page shows no tooltip, hides the newsletter row, or uses a built-in terms statement.
 */
package com.seldetra.core.android.auth.signUp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import components.AppText
import app.compose.tooltip.CheckboxWithLinkRow
import app.compose.tooltip.InputFieldWithTooltip
import theme.appFontFamily
import app.compose.tooltip.LabeledButton

/**
 * Stateless apart from the view model: onSignUp, onLoginNow and onClose are only invoked, and the
 * page does no checking of the entered values itself. onLinkClicked receives link strings from
 * both the newsletter row and the HTML statement, and its default ignores them. loginConfig is
 * used by the header and also supplies the privacy links for the fallback statement.
 */
@Composable
fun SignUpPage(
    modifier: Modifier = Modifier,
    viewModel: SignUpViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig,
    onSignUp: () -> Unit,
    onLoginNow: () -> Unit,
    onLinkClicked: (String) -> Unit = {},
    loginConfig : LoginConfig
) {
    // One inset shared by the fields, button, sign-in row and statement, so all of them line up on
    // the same left and right edges.
    val horizontalPadding = 16.dp

    // observeAsState with no initial value yields null until the LiveData emits. The tooltip
    // lookups below therefore give null at first, and the newsletter row stays hidden until a
    // config with isEnabled true arrives.
    val tooltips by viewModel.tooltips.observeAsState()
    val newsletterConfig by viewModel.newsletterConfig.observeAsState()

    // find returns the first tooltip whose tag matches and whose isEnabled is exactly true, so a
    // null or false flag counts as disabled and duplicate tags resolve to the earliest one. A null
    // list or no match gives null, which each field receives as having no tooltip.
    val firstNameTooltip = tooltips?.find { rcTooltip -> rcTooltip.tag == "signup_first_name" && rcTooltip.isEnabled == true }
    val lastNameTooltip = tooltips?.find { rcTooltip -> rcTooltip.tag == "signup_last_name" && rcTooltip.isEnabled == true }
    val emailTooltip = tooltips?.find { rcTooltip -> rcTooltip.tag == "signup_email" && rcTooltip.isEnabled == true }
    val confirmEmailTooltip = tooltips?.find { rcTooltip -> rcTooltip.tag == "signup_confirm_email" && rcTooltip.isEnabled == true }
    val passwordTooltip = tooltips?.find { rcTooltip -> rcTooltip.tag == "signup_password" && rcTooltip.isEnabled == true }
    val confirmPasswordTooltip = tooltips?.find { rcTooltip -> rcTooltip.tag == "signup_confirm_password" && rcTooltip.isEnabled == true }

    // When this is null, the statement item falls back to an HTML sentence built from
    // loginConfig's privacy links.
    val signupStatement by viewModel.signUpStatement.observeAsState()
    val darkMode = isSystemInDarkTheme()
    // Chosen from the system dark-theme setting rather than from MaterialTheme. It is used only by
    // the two texts in the sign-in row.
    val textColor = if (darkMode) Color.White else Color.Black

    // Captured once here so that both the Done key on the last field and the create-account button
    // can drop focus, which dismisses the keyboard.
    val localFocusManager = LocalFocusManager.current

    // Box draws its children in order, so the list lies above the header in z-order. The list's
    // 150dp top padding leaves that band of the screen to the header.
    Box(modifier = modifier.fillMaxSize()) {
        AuthLogoUI(modifier = Modifier.fillMaxWidth(), onCloseClicked = { onClose() }, uiConfig = uidConfig,loginConfig = loginConfig)

        // navigationBarsPadding and imePadding shrink the list while the system bar or keyboard
        // takes space, so the lower fields can still be scrolled into view. The 24dp content
        // padding adds room after the last item.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(top = 150.dp)
            .navigationBarsPadding()
            .imePadding(),
            contentPadding = PaddingValues(bottom = 24.dp)){
            item {
                // A controlled field: term shows the view model's current value and onValueChange
                // forwards each keystroke, so the text changes only if the view model updates
                // firstName. ImeAction.Next moves focus on to the following field.
                InputFieldWithTooltip(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 0.dp),
                    inputField = {
                        AuthEditText(modifier = Modifier.padding(horizontal = horizontalPadding).padding(top = 0.dp), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next), label = "First Name", term = viewModel.firstName, onValueChange = {
                            viewModel.onSetFirstName(it)
                        })
                    },
                    tooltip = firstNameTooltip)

            }

            item {
                InputFieldWithTooltip(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                    inputField = {
                        AuthEditText(modifier = Modifier.padding(horizontal = horizontalPadding), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next), label = "Last Name", term = viewModel.lastName, onValueChange = {
                            viewModel.onSetLastName(it)
                        })
                    },
                    tooltip = lastNameTooltip)

            }

            // The newsletter option is only offered when it is enabled in the config
            if (newsletterConfig?.isEnabled == true) {
                // newsletterConfig is read again with ?. because a delegated state property cannot
                // be smart-cast after the check above. The label falls back to a fixed text when
                // the config has none, and the link is shown only when bottomText is present and
                // not empty.
                item {
                    CheckboxWithLinkRow(
                        text = newsletterConfig?.text ?: "Sign up for newsletter",
                        checked = viewModel.isNewLetterSubscribe,
                        onCheckedChange = {
                            viewModel.onSetSubscribe(it)
                        },
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .padding(horizontal = 5.dp),
                        linkText = newsletterConfig?.bottomText ?: "",
                        showLink = newsletterConfig?.bottomText?.isNotEmpty() ?: false,
                        onOpenLink = onLinkClicked
                    )
                }
            }

            item {
                // Uses the email keyboard type. Like the other fields, any comparison with the
                // confirm-email value is left to the view model.
                InputFieldWithTooltip(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                    inputField = {
                        AuthEditText(modifier = Modifier.padding(horizontal = horizontalPadding), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), label = "Email", term = viewModel.email, onValueChange = {
                            viewModel.onSetEmail(it)
                        })
                    },
                    tooltip = emailTooltip)

            }

            item {
                InputFieldWithTooltip(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                    inputField = {
                        AuthEditText(modifier = Modifier.padding(horizontal = horizontalPadding), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), label = "Confirm Email", term = viewModel.confirmEmail, onValueChange = {
                            viewModel.onSetConfirmEmail(it)
                        })
                    },
                    tooltip = confirmEmailTooltip)
            }

            item {
                // PasswordEditText is used for both password entries in place of AuthEditText.
                InputFieldWithTooltip(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                    inputField = {
                        PasswordEditText(modifier = Modifier.padding(horizontal = horizontalPadding), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next), label = "Password", term = viewModel.password, onValueChange = {
                            viewModel.onSetPassword(it)
                        })
                    },
                    tooltip = passwordTooltip)

            }

            item {
                // As the last field it uses ImeAction.Done, and onDone clears focus to close the
                // keyboard instead of moving on to another field.
                InputFieldWithTooltip(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                    inputField = {
                        PasswordEditText(modifier = Modifier.padding(horizontal = horizontalPadding), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = {
                            localFocusManager.clearFocus()
                        }), label = "Confirm password", term = viewModel.confirmPassword, onValueChange = {
                            viewModel.onSetConfirmPassword(it)
                        })
                    },
                    tooltip = confirmPasswordTooltip)

            }

            item {
                // height comes before the top padding in the chain, so the 70dp total includes the
                // 20dp padding and the button itself is 50dp tall. The button is always enabled;
                // the click clears focus first so the keyboard is closed before onSignUp runs.
                LabeledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(top = 20.dp)
                        .padding(
                            PaddingValues(
                                horizontal = horizontalPadding,
                                vertical = 0.dp
                            )
                        ),
                    text = "Create an account",
                    onClick = {
                        localFocusManager.clearFocus()
                        onSignUp()
                    },
                    enabled = true,
                    selected = true)
            }

            item {
                // Centres the prompt and the link text on one line. Only the "Sign in" text is
                // clickable, and tapping it calls onLoginNow.
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .padding(
                            PaddingValues(
                                horizontal = horizontalPadding,
                                vertical = 0.dp
                            )
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {


                    AppText(
                        modifier = Modifier,
                        text = "Already have an account?",
                        fontSize = 17.sp,
                        color = textColor
                    )
                    AppText(
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .clickable { onLoginNow() },
                        text = "Sign in",
                        fontSize = 17.sp,
                        color = textColor
                    )


                }
            }

            // Together with the statement's 50dp top padding, this leaves a 70dp gap below the
            // sign-in row.
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }

            item {
                // The statement is rendered as HTML, and its anchors are passed to onLinkClicked.
                // style applies to the link spans (underlined), while textStyle sets the centred
                // body text; both use the primary colour at 14sp. In the fallback, termOfUseLink
                // and privacyPolicyLink are inserted as the href values.
                SimpleHtmlCompose(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 50.dp)
                        .padding(
                            PaddingValues(
                                horizontal = horizontalPadding,
                                vertical = 0.dp
                            )
                        ),
                    text = signupStatement
                        ?: "By creating an account, you agree to our <a href=\"${loginConfig.privacyConfig.termOfUseLink}\">Terms of Use</a> and <a href=\"${loginConfig.privacyConfig.privacyPolicyLink}\">Privacy Policy</a>.",
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W800,
                        fontStyle = FontStyle.Normal,
                        fontFamily = appFontFamily,
                        textDecoration = TextDecoration.Underline
                    ),
                    textStyle = TextStyle.Default.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    ),
                    onLinkClicked = onLinkClicked
                )
            }
        }
    }
}
