/*
 * Composables for a login screen: styled text fields, social sign-in buttons and a logo header
 * with a close button. Both field composables wrap LabeledTextField in the same 45dp rounded,
 * bordered style with fixed colors, and the caller keeps the text through term and onValueChange.
 * The only state kept here is the password field's visibility flag. The Facebook LoginButton is a
 * classic Android view embedded through AndroidView or AndroidViewBinding, and the bound version
 * hands it to BaseAuthenticationPresenter for setup. The header chooses which logo to draw by
 * exact comparison of the app's internal name.
 */
package com.seldetra.core.android.auth

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.facebook.login.widget.LoginButton
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.presenter.BaseAuthenticationPresenter
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.ViewSocialButtonsBinding
import components.AppText
import textfields.LabeledTextField
import theme.AppTheme
import theme.appFontFamily

/**
 * Lays out a sample screen with fixed labels, empty values and no-op change handlers, so typed
 * text is dropped and the fields always show empty.
 */
@Composable
fun AuthComponentPreview() {
    // The color follows the system dark setting, not AppTheme's scheme: white text on a dark
    // system setting, black otherwise.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            AuthEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp),
                label = "Enter your email",
                term = "",
                onValueChange = {}
            )
            PasswordEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp),
                label = "Enter your password",
                term = "",
                onValueChange = {}
            )
            // The Box centers both children and draws them in order, so the label is painted over
            // the middle of the divider and its primary-colored background hides the line behind
            // the text.
            Box(contentAlignment = Alignment.Center) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    thickness = 5.dp,
                    color = Color(0xFFE8ECF4)
                )
                AppText(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .wrapContentSize(),
                    text = "Or Login with",
                    fontSize = 16.sp,
                    color = textColor
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These are empty 50dp squares with only a rounded border; nothing is drawn inside
                // them and they have no click handling.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .size(50.dp)
                        .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
                ) {}
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .size(50.dp)
                        .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
                ) {}
            }
            // Both texts are plain AppText with no click modifier, so "Register Now" does not
            // react to taps here.
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    modifier = Modifier,
                    text = "Don\u2019t have an account?",
                    fontSize = 17.sp,
                    color = textColor
                )
                AppText(
                    modifier = Modifier.padding(start = 5.dp),
                    text = "Register Now",
                    fontSize = 17.sp,
                    color = textColor
                )
            }
        }
    }
}

/**
 * Stateless field: the caller must pass each value from onValueChange back in as term, or typed
 * characters never appear. The default ImeAction.Next moves focus to the next field, and
 * visualTransformation lets callers mask the input.
 */
@Composable
fun AuthEditText(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions(),
    label: String,
    term: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true
) {
    // The caller's modifier comes first, then the fixed 45dp height. Border and clip use the same
    // 8dp shape, so the outline follows the clipped corners. Text color is the same gray whether
    // the field is focused, unfocused or disabled. The indicator colors are transparent, so the
    // border is the only outline.
    LabeledTextField(
        modifier = modifier
                .height(45.dp)
                .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
        label = label,
        value = term,
        isOutlined = true,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        fontSize = 16.sp,
        leadingIcon = null,
        trailingIcon = null,
        visualTransformation = visualTransformation,
        containerColor = Color(0xFFF7F8F9),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color(0xFF8391A1),
            unfocusedTextColor = Color(0xFF8391A1),
            disabledTextColor = Color(0xFF8391A1),
            focusedContainerColor = Color(0xFFF7F8F9),
            unfocusedContainerColor = Color(0xFFF7F8F9),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start
        ),
        enabled = enabled
    )
}

@Composable
fun PasswordEditText(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions(),
    label: String,
    term: String,
    onValueChange: (String) -> Unit
) {
    // The flag lives in plain remember, not rememberSaveable. It starts false, so the password is
    // masked, and it returns to false whenever the field leaves composition or the activity is
    // recreated.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // This is recomputed on every recomposition. Flipping the flag swaps between showing plain
    // text and masking each character.
    val visualTransformation =
        if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()

    LabeledTextField(
        modifier = modifier
                .height(45.dp)
                .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
        label = label,
        value = term,
        isOutlined = true,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        fontSize = 16.sp,
        leadingIcon = null,
        trailingIcon = {
            IconButton(
                onClick = { isPasswordVisible = !isPasswordVisible }
            ) {
                // The icon shows the current state: the visibility icon when the text is shown and
                // the crossed-out icon when it is masked. The content description names the action
                // a tap would perform.
                Icon(
                    painter = painterResource(
                        if (isPasswordVisible) R.drawable.visibility_24px
                        else R.drawable.visibility_off_24px
                    ),
                    contentDescription = if (isPasswordVisible) "Hide password" else "Show password"
                )
            }
        },
        visualTransformation = visualTransformation,
        containerColor = Color(0xFFF7F8F9),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color(0xFF8391A1),
            unfocusedTextColor = Color(0xFF8391A1),
            disabledTextColor = Color(0xFF8391A1),
            focusedContainerColor = Color(0xFFF7F8F9),
            unfocusedContainerColor = Color(0xFFF7F8F9),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start
        )
    )
}

/**
 * The button is a Material Button 40dp tall, with the surface color as background and the primary
 * color for content. It forwards clicks to onClick and is given empty content.
 */
@Composable
fun GoogleButtonCompose(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary
        ),
        content = {}
    )
}

@Composable
fun SocialButtonCompose(
    modifier: Modifier = Modifier,
    onGoogleButtonClick: () -> Unit,
    baseAuthenticationPresenter: BaseAuthenticationPresenter
) {
    // The factory inflates the layout once. The update block runs after inflation and again on
    // later recompositions, so the click listener is replaced and setupFacebookButton can be
    // called more than once for the same button.
    AndroidViewBinding(
        factory = ViewSocialButtonsBinding::inflate,
        modifier = modifier,
        update = {
            signInButtonGooglePlus.setOnClickListener { onGoogleButtonClick() }
            baseAuthenticationPresenter.setupFacebookButton(signInButtonFacebook)
        }
    )
}

@Composable
fun FacebookButtonCompose(
    width: Int
) {
    // The LoginButton is created once in the factory. Its width is an Int passed straight to
    // FrameLayout.LayoutParams, so it is in pixels, not dp, and the height fills the parent. The
    // update block is empty, so a later change to width does not reach an existing view.
    AndroidView(
        factory = { context ->
            LoginButton(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    width,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        },
        update = { loginButton ->
        }
    )
}

/**
 * Draws two 60dp bordered squares in a centered row. The first is empty, and the second hosts a
 * Facebook LoginButton that is given no setup in this function.
 */
@Composable
fun SocialLoginButtonsBlock() {
    Row(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(60.dp, 60.dp)
                .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
        ) {}
        Box(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(60.dp, 60.dp)
                .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
        ) {
            // The LoginButton is measured within the 60dp box's constraints, because nothing here
            // sets its layout params.
            AndroidView(
                factory = { context -> LoginButton(context) },
                update = { loginButton ->
                }
            )
        }
    }
}

/**
 * A Box stacks a centered logo column with a close button placed over its top-right corner. The
 * close button is drawn last, so it sits on top of the logo area and receives taps there.
 */
@Composable
fun AuthLogoUI(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    uiConfig: UIConfig,
    loginConfig: LoginConfig
) {
    // The theme's primary color tints the two-image logos in the first branch and the close icon.
    val colorInverted = MaterialTheme.colorScheme.primary

    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branch depends on an exact, case-sensitive string match. The first name shows
            // two logos from uiConfig, 100dp and 150dp wide, both tinted. The second name shows
            // loginConfig's logo 200dp wide without a tint. Any other name shows the same logo
            // 100dp wide without a tint. With FillWidth and the padding applied after the width, a
            // 2:1 image in the 100dp case is drawn 90dp wide and 45dp tall.
            if (uiConfig.appInternalName == "Seldetra") {
                Image(
                    painter = painterResource(uiConfig.appLogoSmall),
                    contentDescription = null,
                    modifier = Modifier.width(100.dp).padding(5.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(colorInverted)
                )
                Image(
                    painter = painterResource(uiConfig.appLogoLarge),
                    contentDescription = null,
                    modifier = Modifier.width(150.dp).padding(5.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(colorInverted)
                )
            } else if (uiConfig.appInternalName == "Karmaloop") {
                Image(
                    painter = painterResource(loginConfig.logoResId),
                    contentDescription = null,
                    modifier = Modifier.width(200.dp).padding(5.dp),
                    contentScale = ContentScale.FillWidth
                )
            } else {
                Image(
                    painter = painterResource(loginConfig.logoResId),
                    contentDescription = null,
                    modifier = Modifier.width(100.dp).padding(5.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 5.dp, end = 5.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.close_24px),
                contentDescription = "Close",
                tint = colorInverted
            )
        }
    }
}
