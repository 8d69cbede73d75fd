/*
 * Shows an account information screen in Compose: a classic View toolbar hosted through
 * AndroidView, then a ConstraintLayout with a scrollable form and a save button pinned to the
 * bottom. The email and the loading and saving flags come from the view model's LiveData, observed
 * as Compose state. The name fields read viewModel.firstName and viewModel.lastName and send each
 * edit back through onSetFirstName and onSetLastName. While either loading flag is true, the form
 * and the save button are replaced by a spinner. A local focus-driven state hides the change
 * password button while a text field has focus.
 */
package com.seldetra.core.android.profile.accountInformation

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.Keyboard
import textfields.LabeledTextField
import components.AppText
import app.compose.tooltip.LabeledButton

/**
 * Wraps the context in a ContextThemeWrapper so the toolbar is built with R.style.ToolbarStyle
 * rather than the inherited theme.
 */
private fun createToolbar(context: Context): SSToolbar {
    return SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
}

/**
 * Applies the caller-supplied setup to the toolbar; it is called from the AndroidView update
 * block, which runs after the factory has created the view.
 */
private fun invokeToolbarSetup(
    function: (SSToolbar) -> Unit,
    toolbar: SSToolbar
) {
    function(toolbar)
}

/**
 * The caller owns the toolbar configuration and both actions; this page only clears focus before
 * invoking onSaveProfile or onOpenResetPassword.
 */
@Composable
fun AccountInformationPage(
    modifier: Modifier = Modifier,
    viewModel: AccountInformationViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onSaveProfile: () -> Unit,
    onOpenResetPassword: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Null until the profile LiveData emits, or when the profile has no email; the field then
    // shows an empty string.
    val email = viewModel.userProfileLiveData.observeAsState().value?.email
    // observeAsState(false) starts the flags at false, so until the LiveData emits, the page
    // treats loading as finished and shows the form.
    val isLoading = viewModel.profileLoading.observeAsState(false)
    val sellerProfileLoading = viewModel.sellerProfileLoading.observeAsState(false)
    val isSaving = viewModel.profileSaving.observeAsState(false)
    val isDarkTheme = isSystemInDarkTheme()
    // Chosen from the system dark theme setting, not from MaterialTheme, and used only for the
    // field labels.
    val highlightedTextColor = if (isDarkTheme) Color.White else Color.Black

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        AndroidView(factory = { context ->
            createToolbar(context)
        }, update = {
            invokeToolbarSetup(setupBackToolbarDefaults, it)
        })

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // saveBtn is constrained only when the button is composed, so every link to it
                // must sit behind the same loaded condition.
                val (content, saveBtn) = createRefs()
                // Tracks whether one of the text fields is focused, to hide the change password button
                val keyboardState = remember { mutableStateOf(Keyboard.Closed) }

                Box(modifier = Modifier
                    .constrainAs(content) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // This condition must match the ones guarding the form and the save
                        // button; otherwise the content would link to a reference that has no
                        // composable constrained to it.
                        bottom.linkTo(if (!isLoading.value && !sellerProfileLoading.value) saveBtn.top else parent.bottom)
                        // fillToConstraints gives the content box the height between the parent
                        // top and the save button (the parent bottom while loading leaves the
                        // button out) instead of its own measured height.
                        height = Dimension.fillToConstraints
                    }
                ) {
                    if (!isLoading.value && !sellerProfileLoading.value) {
                        // The scroll state is remembered inside the loaded branch, so the scroll
                        // position is lost whenever loading starts again and this branch leaves
                        // the composition.
                        val verticalScrollState = rememberScrollState()

                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(verticalScrollState, enabled = true)
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                            AppText(
                                Modifier
                                    .align(Alignment.Start)
                                    .padding(start = 16.dp, top = 4.dp),
                                "Email:",
                                16.sp,
                                highlightedTextColor
                            )
                            // Read-only display of the email: it is disabled and its value change
                            // handler ignores input.
                            LabeledTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 5.dp)
                                    .onFocusChanged {
                                        // The keyboard state follows the last focus event received
                                        // from any of the three fields.
                                        keyboardState.value =
                                            if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                    },
                                label = "",
                                value = email ?: "",
                                onValueChange = {},
                                enabled = false
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            AppText(
                                Modifier
                                    .align(Alignment.Start)
                                    .padding(start = 16.dp, top = 4.dp),
                                "First name:",
                                16.sp,
                                highlightedTextColor
                            )
                            // Controlled field: it shows viewModel.firstName and passes each
                            // keystroke to onSetFirstName, so typed text appears only once the
                            // view model updates firstName. Pressing Done clears focus, which sets
                            // the state back to Closed.
                            LabeledTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 5.dp)
                                    .onFocusChanged {
                                        keyboardState.value =
                                            if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                    },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = {
                                    focusManager.clearFocus()
                                }),
                                label = "",
                                value = viewModel.firstName,
                                onValueChange = viewModel::onSetFirstName,
                                enabled = true
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            AppText(
                                Modifier
                                    .align(Alignment.Start)
                                    .padding(start = 16.dp, top = 4.dp),
                                "Last Name:",
                                16.sp,
                                highlightedTextColor
                            )
                            // Same controlled pattern as the first name, backed by
                            // viewModel.lastName and onSetLastName.
                            LabeledTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 5.dp)
                                    .onFocusChanged {
                                        keyboardState.value =
                                            if (it.isFocused) Keyboard.Opened else Keyboard.Closed
                                    },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = {
                                    focusManager.clearFocus()
                                }),
                                label = "",
                                value = viewModel.lastName,
                                onValueChange = viewModel::onSetLastName,
                                enabled = true
                            )
                            // Example: tapping the first name field sets Opened and removes this
                            // button; pressing Done clears focus, sets Closed, and the button
                            // returns.
                            if (keyboardState.value == Keyboard.Closed)
                                // Takes the saving flag as isLoading, so this button reflects an
                                // ongoing save as well.
                                LabeledButton(
                                    Modifier
                                        .height(80.dp)
                                        .padding(horizontal = 8.dp)
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp, vertical = 16.dp),
                                    "Change password",
                                    {
                                        // Focus is cleared before navigating, so no field keeps
                                        // focus while the reset password screen opens.
                                        focusManager.clearFocus()
                                        onOpenResetPassword()
                                    },
                                    true,
                                    isLoading = isSaving.value
                                )
                        }
                    } else {
                        // The spinner is offset to about a third of the screen height; for
                        // example, an 800 dp screen gives roughly 266.7 dp of top padding.
                        val configuration = LocalConfiguration.current
                        val screenHeight = configuration.screenHeightDp
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = (screenHeight.toFloat() / 3).dp)
                                .size(25.dp)
                        )
                    }
                }
                // Shown only when both profiles have loaded, which keeps it in step with the
                // content box's bottom constraint.
                if (!isLoading.value && !sellerProfileLoading.value) {
                    // The height of 80 dp includes 16 dp vertical padding on each side. The
                    // horizontal padding of 16 dp before fillMaxWidth and 8 dp after it gives 24
                    // dp margins on each side.
                    LabeledButton(
                        Modifier
                            .constrainAs(saveBtn) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // Anchored to the parent bottom; the content box above it ends at
                                // this button's top.
                                bottom.linkTo(parent.bottom)
                            }
                            .height(80.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 16.dp),
                        "SAVE",
                        {
                            // Clearing focus first ends text editing before onSaveProfile runs.
                            focusManager.clearFocus()
                            onSaveProfile()
                        },
                        true,
                        isLoading = isSaving.value
                    )
                }
            }
        }
    }
}
