/*
 * Builds a Compose screen for registering a loyalty account. The first name, last name and email
 * are read-only text taken from the view model's validateStatus, and the password and confirmation
 * fields are editable. Data flows in one direction: LiveData from the view model is observed as
 * Compose state, and each keystroke goes back through onSetPassword or onSetConfirmPassword. Those
 * same view model fields are then read back as each field's displayed term. Closing and account
 * creation are both handed to the caller's callbacks, and the screen itself never submits
 * anything.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import com.seldetra.core.android.auth.PasswordEditText
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import app.compose.tooltip.LabeledButton
import components.AppText
import app.ui.theme.AppFonts

/**
 * Stateless apart from the focus manager and scroll state, so all form values live in viewModel
 * and survive recomposition there.
 */
@Composable
fun LoyaltyRegisterPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyRegisterViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig,
    loginConfig: LoginConfig,
    onCreateAccount: () -> Unit
) {
    val isLoading by viewModel.isLoading().observeAsState()
    // Stays null until the LiveData emits, so each name and email row falls back to an empty
    // string rather than failing.
    val validateResponse by viewModel.validateStatus.observeAsState()
    // Shared by the Done key action and the button, which both clear focus to dismiss the
    // keyboard.
    val focusManager = LocalFocusManager.current

    // Box stacks its children, so the header, the scrolling form and the bottom-aligned button
    // overlap and are separated only by padding and alignment.
    Box(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // The header receives onClose wrapped in a lambda, so its close action goes straight to
        // the caller.
        AuthLogoUI(
            Modifier.fillMaxWidth(),
            { onClose() },
            uidConfig,
            loginConfig
        )

        // Scrollable form; the bottom padding leaves room for the button below
        Column(
            modifier = Modifier
                .padding(top = 150.dp, bottom = 60.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // These rows display values only, and the user cannot edit them here.
            AppText(
                Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp)
                    .background(Color(0xFFF7F8F9)),
                validateResponse?.firstName ?: "",
                16.sp
            )
            AppText(
                Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp)
                    .background(Color(0xFFF7F8F9)),
                validateResponse?.lastName ?: "",
                16.sp
            )
            AppText(
                Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp)
                    .background(Color(0xFFF7F8F9)),
                validateResponse?.email ?: "",
                16.sp
            )
            // ImeAction.Next moves the keyboard's action to the confirmation field instead of
            // closing the keyboard.
            PasswordEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                label = "Password",
                term = viewModel.password,
                onValueChange = {
                    viewModel.onSetPassword(it)
                }
            )
            // As the last field, it uses ImeAction.Done and clears focus on that action, which
            // hides the keyboard.
            PasswordEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                label = "Confirm password",
                term = viewModel.confirmPassword,
                onValueChange = {
                    viewModel.onSetConfirmPassword(it)
                }
            )
        }

        // The button is 60.dp tall and pinned to the bottom, matching the Column's 60.dp bottom
        // padding, so the last password field can scroll clear of it.
        LabeledButton(
            Modifier
                .align(Alignment.BottomCenter)
                .height(60.dp)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            "CREATE AN ACCOUNT",
            {
                // Clearing focus first dismisses the keyboard before control passes to
                // onCreateAccount.
                focusManager.clearFocus()
                onCreateAccount()
            },
            true
        )
    }
}
