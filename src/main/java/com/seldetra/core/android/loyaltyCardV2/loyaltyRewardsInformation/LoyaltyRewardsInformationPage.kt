/*
 * Shows the loyalty rules as HTML text in a vertically scrollable column filling a full-screen
 * box, with a close button pinned to the top-end corner. The page only observes the view model's
 * rules text and loading flag and starts no load itself, so the text appears only after a load is
 * run on the view model. While the loading flag is true, a centered spinner replaces the text.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.utils.composeUtils.HtmlTextExtended

@Composable
fun LoyaltyRewardsInformationPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyRewardsInformationViewModel,
    onClose: () -> Unit
) {
    val rulesText by viewModel.rulesText.observeAsState()
    val isLoading by viewModel.isLoading().observeAsState()
    // The background follows the system dark setting, not the MaterialTheme, while the icon and
    // text take their color from the theme's onSurface.
    val isDark = isSystemInDarkTheme()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(if (isDark) Color(0xFF222222) else Color.White)
    ) {
        IconButton(onClick = onClose, modifier = Modifier.size(35.dp).align(Alignment.TopEnd).padding(end = 5.dp)){
            Icon(imageVector = Icons.Filled.Close, contentDescription = "Close", tint = MaterialTheme.colorScheme.onSurface)
        }

        // observeAsState yields null before the first emission, so the comparison with true treats
        // null as not loading and shows the text branch.
        if (isLoading == true) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)
                .size(25.dp)
            )
        } else {
            // The 40dp top padding keeps the text below the 35dp close button.
            Column(modifier = Modifier.padding(top = 40.dp).verticalScroll(rememberScrollState()),) {
                // A null rules text renders as an empty string, and link taps are ignored.
                HtmlTextExtended(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).align(Alignment.CenterHorizontally) ,text = rulesText ?: "", fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurface, onLinkClicked = {})
            }
        }

    }
}
