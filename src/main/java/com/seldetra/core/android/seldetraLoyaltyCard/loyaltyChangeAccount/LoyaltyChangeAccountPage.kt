/*
 * Shows the screen for a card that failed to link: a close button, a title, the message from the
 * view model's validate response, the email in a red-bordered box, a red explanation and a Change
 * Account button. validateStatus is read as Compose state, so each new response set on the view
 * model redraws the page with its message and email. Fixed text and the stored user email stand in
 * when the response or those fields are missing. The caller handles closing and changing account
 * through onClose and onChangeAccount.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import app.compose.tooltip.LabeledButton
import components.AppText
import theme.appFontFamily

@Composable
fun LoyaltyChangeAccountPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyChangeAccountViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig,
    onChangeAccount: (() -> Unit)
) {
    val isLoading by viewModel.isLoading().observeAsState()
    val validateResponse by viewModel.validateStatus.observeAsState()
    val focusManager = LocalFocusManager.current
    // Follows the system dark setting: white text in dark mode, black in light mode.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // A null response or a null message both give the fixed text, but an empty message from the
    // response is shown as is.
    val message = validateResponse?.message ?: "Email Should be associated with your Card"
    // Falls back to the signed-in user's email when the response has none
    val cardUsername = if (!validateResponse?.email.isNullOrBlank()) {
        validateResponse?.email ?: ""
    } else {
        UserStore.getUserEmail()
    }
    // The caller's modifier comes first, so its size and placement apply before the column wraps
    // its content height and pads above the system navigation bar.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .navigationBarsPadding()
    ) {
        IconButton(
            onClick = { onClose() },
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 5.dp, end = 5.dp)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        AppText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 0.dp)
                .wrapContentHeight(),
            text = "Issue with link your card!",
            fontSize = 24.sp,
            color = textColor,
            textAlign = TextAlign.Start
        )
        AppText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp)
                .fillMaxWidth(),
            text = message,
            fontSize = 17.sp,
            color = Color(0xFF8391A1),
            textAlign = TextAlign.Start
        )
        // Padding comes after height and before border and background, so only 40dp of the 50dp is
        // boxed. The top 10dp and 16dp on each side stay outside the red border and grey fill.
        AppText(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp)
                .border(1.dp, Color.Red, RoundedCornerShape(8.dp))
                .background(Color(0xFFF7F8F9)),
            text = cardUsername!!,
            fontSize = 16.sp
        )
        AppText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp, bottom = 10.dp),
            text = "This email is not associated with the Seldetra Credit Card.\n" +
                    "Please try again with a different email.",
            fontSize = 17.sp,
            color = Color.Red,
            textAlign = TextAlign.Start
        )
        // The 20dp height, not the line thickness, sets how much space the divider takes, leaving
        // a gap above the button.
        HorizontalDivider(modifier = Modifier.height(20.dp))
        LabeledButton(
            modifier = Modifier
                .height(60.dp)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            text = "Change Account",
            selected = !isSystemInDarkTheme(),
            onClick = {
                focusManager.clearFocus()
                onChangeAccount.invoke()
            }
        )
        HorizontalDivider(modifier = Modifier.height(20.dp))
    }


}
