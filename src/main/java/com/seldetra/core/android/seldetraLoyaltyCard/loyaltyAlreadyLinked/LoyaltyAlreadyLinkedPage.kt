/*
 * Shows the confirmation screen after a loyalty account link succeeds, as one column of heading,
 * explanation, success image and Done button. The loading indicator is emitted before the column,
 * as its sibling in the caller's layout, and takes its state from the view model on each
 * recomposition. The heading colour and the button's selected flag follow the system dark theme.
 * Pressing Done clears keyboard focus and then calls onClose, so the caller decides what closing
 * means.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import components.LoadingIndicator
import app.compose.tooltip.LabeledButton
import components.AppText

@Composable
fun LoyaltyAlreadyLinkedPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyAlreadyLinkedViewModel,
    onClose: () -> Unit,
    uidConfig: UIConfig
) {
    // Loading state
    LoadingIndicator(viewModel.isLoading())

    val focusManager = LocalFocusManager.current
    // Only the heading uses this theme-dependent colour; the body text below keeps a fixed grey in
    // both themes.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier
            .wrapContentSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider is forced to 30dp tall, so it also acts as the gap above the heading; the
        // dividers at 89 and 110 do the same with 20dp.
        HorizontalDivider(modifier = Modifier.height(30.dp))

        AppText(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 0.dp)
                .wrapContentSize(),
            text = "Success!",
            fontSize = 24.sp,
            color = textColor,
            textAlign = TextAlign.Start
        )

        AppText(
            text = "Your Acme account has been successfully associated with your Acme Credit Card",
            modifier = Modifier
                .align(Alignment.Start)
                .padding(horizontal = 16.dp)
                .padding(top = 10.dp)
                .fillMaxWidth(),
            fontSize = 17.sp,
            color = Color(0xFF8391A1),
            textAlign = TextAlign.Start
        )

        // Centred on its own even though the column aligns children to the start. Padding comes
        // before size, so the slot is 50 + 100 + 50 = 200dp tall and the image itself is 100dp
        // square.
        Image(
            painter = painterResource(R.drawable.loyalty_success),
            contentDescription = "success",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 50.dp, bottom = 50.dp)
                .size(100.dp)
                .padding(0.dp),
            contentScale = ContentScale.Crop
        )

        HorizontalDivider(modifier = Modifier.height(20.dp))

        // Keyed on focusManager and onClose, so a new onClose from the caller yields a fresh
        // lambda instead of a stale one.
        val onDone = remember(focusManager, onClose) {
            {
                // Focus is dropped before closing so no input keeps focus while the screen goes
                // away.
                focusManager.clearFocus()
                onClose()
            }
        }

        // The 60dp height includes the 10dp bottom padding, and the 16dp side padding comes after
        // fillMaxWidth, so it insets the button inside the full width.
        LabeledButton(
            text = "Done",
            onClick = onDone,
            modifier = Modifier
                .height(60.dp)
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .padding(horizontal = 16.dp),
            selected = !isSystemInDarkTheme()
        )

        HorizontalDivider(modifier = Modifier.height(20.dp))

    }

}
