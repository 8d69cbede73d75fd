/*
 * Renders a scrollable balance history screen from a view model's loading flag and reward history
 * list, both observed from LiveData as Compose state. While loading, only a spinner appears below
 * the title; otherwise items are grouped by their start date text, each group getting a sticky
 * date header followed by one card per item. Each card is drawn by BalanceHistoryItemUI, which
 * picks its background from the sign of the points text and an icon from the pending flag. Taps on
 * a card and on the close button are passed back through the page's callbacks.
 */
@file:JvmName("LoyaltyBalanceHistoryPageKt")

package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.config.UIConfig
import components.AppText

/**
 * Draws one history entry as a rounded card; a non-null color overrides the sign-based default,
 * and hideExpire suppresses the expiry line.
 */
@Composable
fun BalanceHistoryItemUI(
    modifier: Modifier,
    item: RewardsHistoryItem?,
    uiConfig: UIConfig,
    color: Color? = null,
    hideExpire: Boolean = false
) {
    // Negative point changes get a reddish card, everything else a greenish one
    val cardColor = color ?: (if (item?.pointsText?.startsWith("-") == true) {
        Color(0xFFEFE2E1)
    } else {
        Color(0xFFDBE7D6)
    })
    // Pending items show the pending icon; all others show the app's small logo from uiConfig.
    val pendingLogo = if (item?.isPending == true) R.drawable.icon_pending else uiConfig.appLogoSmall
    // An int passed to RoundedCornerShape is a percentage, so corners round at 10 percent of the
    // card's smaller side.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10),
        color = cardColor
    ) {
        Box(modifier = Modifier) {
            // When the app's internal name matches this value, the icon is clipped to a circle and
            // tinted white; otherwise it stays a square with its own colors.
            if (uiConfig.appInternalName == "Seldetra") {
                Image(
                    painter = painterResource(pendingLogo),
                    contentDescription = "icon",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(8.dp)
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.Black, RectangleShape)
                        .padding(8.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            } else {
                Image(
                    painter = painterResource(pendingLogo),
                    contentDescription = "icon",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(8.dp)
                        .size(40.dp)
                        .background(Color.Black, RectangleShape)
                        .padding(8.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // The side padding reserves room for the overlaid icon and points text: 8dp padding
            // plus a 40dp icon is 48dp, under the 60dp start, and a 100dp points label plus 8dp
            // end padding is exactly 108dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 60.dp, end = 108.dp)
            ) {
                // A null item or reason renders an empty title rather than failing.
                AppText(Modifier, text = item?.reason ?: "", fontSize = 17.sp, color = Color.Black)
                if (item?.isPending == true) {
                    AppText(
                        Modifier,
                        text = "Pending until: ${item?.pendingDateText ?: ""}",
                        fontSize = 15.sp,
                        color = Color(0xFF939393)
                    )
                }
                // The expiry line needs three things: hiding is off, the text is non-blank, and it
                // does not start with "-". A null text counts as blank and is skipped, and a value
                // such as "-3 days" is hidden as well.
                if (!hideExpire && !item?.expiresDateText.isNullOrBlank() && item?.expiresDateText?.startsWith("-") == false) {
                    AppText(
                        Modifier,
                        text = "Expire: ${item?.expiresDateText ?: ""}",
                        fontSize = 15.sp,
                        color = Color(0xFF939393)
                    )
                }
            }
            // The points value sits on the first line and the word Points on the second; with no
            // points text only the label line remains.
            AppText(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .width(100.dp)
                    .align(Alignment.CenterEnd),
                text = (item?.pointsText ?: "") + "\nPoints",
                fontSize = 15.sp,
                color = Color.Black,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * The opt-in is needed because stickyHeader in the list below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyBalanceHistoryPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyBalanceHistoryViewModel,
    onClose: () -> Unit,
    uiConfig: UIConfig,
    onOpenBalanceHistoryItem: (RewardsHistoryItem) -> Unit
) {
    // Before the first LiveData emission this state is null, and the equality check below treats
    // null as not loading.
    val isLoading by viewModel.isLoading().observeAsState()
    val pageBackground = if (isSystemInDarkTheme()) Color(0xFF222222) else Color.White
    val historyItems by viewModel.rewardsHistoryLiveData.observeAsState()
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Column(modifier = modifier.fillMaxSize().background(pageBackground)) {
        // The close button and the title share a Box, so the full-width centered title sits under
        // the button at the top end.
        Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 5.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                text = "Balance History",
                fontSize = 26.sp,
                color = textColor,
                textAlign = TextAlign.Center
            )
        }
        if (isLoading == true) {
            // The spinner is pushed down a third of the screen height; on an 840dp tall screen it
            // starts 280dp below the header.
            val screenHeight = LocalConfiguration.current.screenHeightDp / 3
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = screenHeight.dp)
                    .align(Alignment.CenterHorizontally)
                    .size(25.dp)
            )
        } else {
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // groupBy keeps groups in order of each date's first appearance and items in list
            // order; entries with a null start date form one group whose header shows an empty
            // string.
            val grouped = historyItems?.groupBy { it.startDateText }
            // The empty message shows for both a missing list and an empty one, and the LazyColumn
            // after it is still emitted with no rows.
            if (grouped == null || grouped.isEmpty()) {
                AppText(modifier = Modifier.fillMaxSize(), text = "No Balance History Found", color = textColor)
            }
            LazyColumn(modifier = Modifier) {
                if (grouped != null) {
                    // One sticky date header per group, followed by that date's items
                    for ((date, items) in grouped) {
                        // The header gets an opaque theme background so rows scrolling beneath it
                        // do not show through while it is pinned.
                        stickyHeader {
                            AppText(
                                modifier = Modifier
                                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                                    .padding(horizontal = 10.dp)
                                    .padding(top = 10.dp, bottom = 10.dp)
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                text = date ?: "",
                                fontSize = 16.sp,
                                color = textColor
                            )
                        }
                        for (balanceHistoryItem in items) {
                            item {
                                // Keying remember on the callback and the item keeps the same
                                // lambda across recompositions, and a new one is made only when
                                // either changes.
                                val onClickItem = remember(onOpenBalanceHistoryItem, balanceHistoryItem) {
                                    {
                                        onOpenBalanceHistoryItem(balanceHistoryItem)
                                    }
                                }
                                // Because clickable comes before padding in the chain, the tap
                                // area covers the padding around the card as well as the card
                                // itself.
                                BalanceHistoryItemUI(
                                    modifier = Modifier
                                        .clickable(onClick = onClickItem)
                                        .padding(horizontal = 10.dp, vertical = 15.dp),
                                    item = balanceHistoryItem,
                                    uiConfig = uiConfig
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
