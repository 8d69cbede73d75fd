/*
 * Builds a full-screen Compose page from a view model's LiveData: optional CMS blocks, a row of up
 * to two bordered cards, an optional manage button and a reward history grouped by start date.
 * SunbitMainPage collects the streams with observeAsState, so each emission recomposes the page,
 * and every section checks for null before it draws. Card taps pass the configured linkUrl to the
 * ClickableHtmlTextViewListener, while the close icon and the manage button call the lambdas
 * passed in. SeldetraRewardsBalanceUI fills template placeholders from the user profile and shows
 * a spinner until a profile arrives. SeldetraRewardsCardUI shows one centred title.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cmslist.CMSBlockList
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.BalanceHistoryItemUI
import com.seldetra.core.android.profile.model.MagentoUser
import components.BodyText
import components.AppText
import app.compose.tooltip.FlatButton

/**
 * Lays out the page as a close button over a LazyColumn. The column's sections are shown or hidden
 * entirely by the observed config, the CMS list and the history list, and navigation is left to
 * the caller through onClose and onOpenSunbitApp.
 */
@Composable
fun SunbitMainPage(
    modifier: Modifier = Modifier,
    viewModel: SunbitMainViewModel,
    uiConfig: UIConfig,
    onClose: () -> Unit,
    onOpenSunbitApp: () -> Unit,
    onOpenSeldetraCreditCardInfo: () -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
) {
    // observeAsState starts each value at null until its LiveData first emits, so the sections
    // below treat null as "not loaded yet" and skip drawing rather than failing.
    val isLoading by viewModel.isLoading().observeAsState()
    val blockListItem by viewModel.blockListItem.observeAsState()
    val rewardsHistory by viewModel.rewardsHistoryLiveData.observeAsState()
    val userProfile by viewModel.userProfileLiveData.observeAsState()
    val sunbitConfig by viewModel.sunbitConfig.observeAsState()
    val focusManager = LocalFocusManager.current

    Surface {
        // The Box lets the close icon overlay the top-end corner of the list, and
        // statusBarsPadding keeps both below the status bar.
        Box(modifier = modifier.fillMaxSize().statusBarsPadding()) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 5.dp, end = 5.dp),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // The 40dp top padding leaves a strip for the 30dp close button, so the first list
            // item does not sit under it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 40.dp)
                    .background(MaterialTheme.colorScheme.background, RectangleShape),
            ) {
                // A null or empty CMS list adds no item. A non-empty one goes into a single lazy
                // item, so the whole block list is composed at once rather than item by item.
                blockListItem?.takeIf { it.isNotEmpty() }?.let { items ->
                    item {
                        CMSBlockList(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 10.dp)
                                .padding(horizontal = 10.dp),
                            items = items,
                            clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                            cmsPageInterface = null,
                            color = Color.Transparent,
                        )
                    }
                }

                item {
                    // Half of the screen width left after the row's padding and the spacing between the two cards
                    val halfWidth = ((LocalConfiguration.current.screenWidthDp - 20 - 5) * 0.5).dp
                    // fullWidth works out to the screen width minus the row's 20dp padding. On a
                    // 360dp screen, halfWidth is 167.5dp and fullWidth is 340dp.
                    val fullWidth = LocalConfiguration.current.screenWidthDp.dp - 20.dp
                    // IntrinsicSize.Min together with fillMaxHeight on each card makes both cards
                    // as tall as the taller card's content, so the pair lines up.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .padding(horizontal = 10.dp)
                            .height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The earn card is drawn only when earnButton exists and isEnabled is
                        // exactly true. A null isEnabled counts as disabled.
                        sunbitConfig?.earnButton?.let { earnButton ->
                            if (earnButton.isEnabled == true) {
                                // Each card takes half width only when the other card is also
                                // enabled. For example, with only the earn card enabled on a 360dp
                                // screen, it gets the full 340dp.
                                val width = if (sunbitConfig?.infoButton?.isEnabled == true) halfWidth else fullWidth
                                // Fallback title and template for when the config leaves them
                                // null. The {points_balance} placeholder is filled in by
                                // SeldetraRewardsBalanceUI.
                                val block = RCRewardPointsBlock(
                                    title = earnButton.title ?: "Lifetime Earned",
                                    width = 0.5,
                                    text = earnButton.template ?: "{points_balance} Points.",
                                    type = "widget",
                                )
                                // The card is clickable only when linkUrl is non-empty, so a card
                                // with no link ignores taps instead of opening an empty URL.
                                SeldetraRewardsBalanceUI(
                                    modifier = Modifier
                                        .width(width)
                                        .fillMaxHeight(1f)
                                        .clickable(enabled = !earnButton.linkUrl.isNullOrEmpty()) {
                                            clickableHtmlTextViewListener.openTextViewUrl(earnButton.linkUrl)
                                        },
                                    block = block,
                                    userProfile = userProfile,
                                    contentWidth = width,
                                )
                            }
                        }
                        // This mirrors the earn card's rules: the card needs a non-null infoButton
                        // with isEnabled true, its width depends on the earn card's state, and
                        // taps are ignored without a link.
                        sunbitConfig?.infoButton?.let { infoButton ->
                            if (infoButton.isEnabled == true) {
                                val width = if (sunbitConfig?.earnButton?.isEnabled == true) halfWidth else fullWidth
                                SeldetraRewardsCardUI(
                                    modifier = Modifier
                                        .width(width)
                                        .fillMaxHeight(1f)
                                        .clickable(enabled = !infoButton.linkUrl.isNullOrEmpty()) {
                                            clickableHtmlTextViewListener.openTextViewUrl(infoButton.linkUrl)
                                        },
                                    text = infoButton.title,
                                )
                            }
                        }
                    }
                }

                // When manageButton is null or not enabled, no lazy item is added at all, so no
                // empty gap is left.
                if (sunbitConfig?.manageButton?.isEnabled == true) {
                    item {
                        // Because height(60.dp) comes before the vertical padding, the 60dp
                        // includes the 10dp top and bottom padding, which leaves about 40dp for
                        // the button itself.
                        FlatButton(
                            modifier = Modifier
                                .height(60.dp)
                                .padding(top = 10.dp, bottom = 10.dp)
                                .align(Alignment.Center)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp),
                            text = sunbitConfig?.manageButton?.title ?: "MANAGE CARD",
                            onClick = onOpenSunbitApp,
                            enabled = true,
                        )
                    }
                }

                // groupBy keeps the groups in the order their keys first appear, so the history's
                // own order decides the order of the sections. Entries with a null startDateText
                // share one group, whose header is blank.
                rewardsHistory?.groupBy { it.startDateText }?.forEach { (startDateText, items) ->
                    item {
                        AppText(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .padding(top = 10.dp, bottom = 10.dp)
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            text = startDateText ?: "",
                            fontSize = 16.sp,
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }
                    // Each history entry is its own lazy item with no key, so items are matched by
                    // position when the list changes.
                    items.forEach { balanceHistoryItem ->
                        item {
                            BalanceHistoryItemUI(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                                item = balanceHistoryItem,
                                uiConfig = uiConfig,
                                color = Color(0xFFF2F2F2),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the points card. It substitutes the user's Sunbit values into the block's text template
 * and falls back to a spinner until a profile is available.
 */
@Composable
fun SeldetraRewardsBalanceUI(
    modifier: Modifier = Modifier,
    block: RCRewardPointsBlock,
    userProfile: MagentoUser?,
    contentWidth: Dp
) {
    // orEmpty turns a missing sunbitInfo or a missing value into an empty string, so a placeholder
    // is replaced with nothing rather than the text "null".
    val pointBalance = userProfile?.sunbitInfo?.pointBalanceText.orEmpty()
    val earnText = userProfile?.sunbitInfo?.earnText.orEmpty()
    // For example, the template "{points_balance} Points." with a pointBalanceText of "1,200"
    // becomes "1,200 Points.", and any {currency_amount} is replaced with earnText. A null
    // template gives null, which is shown as an empty string.
    val text = block.text?.replace("{points_balance}", pointBalance)
        ?.replace("{currency_amount}", earnText)

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(5),
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .width(contentWidth)
        ) {
            // Only a null profile shows the spinner. Once the profile arrives, the title and the
            // text are each limited to one line, so long values are cut off instead of growing the
            // card.
            when {
                userProfile != null -> {
                    AppText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Start)
                            .padding(start = 0.dp),
                        text = block.title ?: "",
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                    AppText(
                        modifier = Modifier.fillMaxWidth(),
                        text = text ?: "",
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
                else -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(25.dp),
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
    }
}

/**
 * Shows a bordered card with one centred line of text. The caller sets its size and click
 * behaviour through the modifier.
 */
@Composable
fun SeldetraRewardsCardUI(
    modifier: Modifier = Modifier,
    text: String?
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(5),
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ) {
        // fillMaxSize fills the size the caller gave the card, which lets the text be centred both
        // across and down.
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .fillMaxSize()
        ) {
            // A null text falls back to a fixed label, so the card never shows an empty body.
            BodyText(
                modifier = Modifier.align(Alignment.Center),
                text = text ?: "Store Credit Card information",
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
