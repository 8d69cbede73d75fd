/*
 * Renders a rewards information screen from a view model, observing its LiveData sources as
 * Compose state. A title bar with a close button sits on top. Below it a spinner shows until the
 * user profile arrives, and after that a wrapping, scrollable flow row lists the content. That
 * content is an optional full-width HTML card followed by one element per rewards block, each
 * sized from the screen width. Widget blocks become cards whose text has the point balance and
 * currency placeholders filled from the user profile, and button blocks pass their URL to the
 * caller's deeplink callback.
 */
package com.seldetra.core.android.profile.rewardsInfo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.common.network.model.main.RCRewardPointsBlock
import com.seldetra.core.android.profile.model.MagentoUser
import androidx.compose.material3.Surface
import com.seldetra.core.android.utils.composeUtils.HtmlTextExtended
import components.AppText
import app.compose.tooltip.LabeledButton

/**
 * Top-level page composable, which reads all of its data from the view model and reports user
 * actions only through the two callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RewardsInformationPage(
    modifier: Modifier = Modifier,
    viewModel: RewardsInformationViewModel,
    onClose: () -> Unit,
    onOpenDeeplink: (String) -> Unit,
) {
    val isLoading by viewModel.isLoading().observeAsState()
    val isConfigLoading by viewModel.isConfigLoading.observeAsState()

    // Both values are null until their LiveData first emits, so every use below copes with null.
    val rewardsInfo by viewModel.rewardsPointsInfo.observeAsState()
    val userProfile by viewModel.userProfileLiveData.observeAsState()

    val configuration = LocalConfiguration.current
    // The width in dp is taken as a float so that fractions of it can be computed for block
    // widths, and it is read from the current configuration so that it follows rotation.
    val screenWidth = configuration.screenWidthDp.toFloat()

    // This colour applies only to the title, and it follows the system dark setting rather than
    // the MaterialTheme colours.
    val tc = if (isSystemInDarkTheme()) Color.White else Color.Black
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The title fills the whole width and is centred across it, while the close button is
        // drawn at the end of the same Box on top of it.
        Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.CenterEnd)
                    .padding(end = 5.dp)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                text = rewardsInfo?.title ?: "",
                fontSize = 20.sp,
                color = tc,
                textAlign = TextAlign.Center
            )
        }
        // Only the profile gates the content: if rewardsInfo is still null, the flow row renders
        // empty. The spinner's top padding is a third of the screen height, for example 300 dp on
        // a 900 dp screen.
        if (userProfile == null) {
            // Spinner until the user profile has been loaded
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = (configuration.screenHeightDp.toFloat() / 3).dp)
                    .align(Alignment.CenterHorizontally)
                    .size(25.dp)
            )
        } else {
            // FlowRow starts a new line whenever the next child does not fit, which lets two
            // half-width widgets share a line. The vertical scroll lets the content grow beyond
            // the screen.
            FlowRow(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 5.dp)
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .wrapContentHeight()
            ) {
                // A null or blank additional text produces no card at all.
                rewardsInfo?.additionalText?.let {
                    if (it.isNotBlank()) {
                        // This card's width is nearly the full screen width, so it fills a line of
                        // the flow by itself.
                        RewardsWidgetBlockFullWidthUI(
                            modifier = Modifier
                                .width((screenWidth - 5f).dp)
                                .padding(5.dp),
                            title = null,
                            text = it,
                            contentWidth = (screenWidth - 5f).dp
                        )
                    }
                }
                // Blocks render in list order. A type other than "widget" or "button" renders
                // nothing because the when has no else branch, and a button whose url is null does
                // nothing when tapped.
                rewardsInfo?.blocks?.forEach { block ->
                    when (block.type) {
                        "widget" -> {
                            // Block width is a fraction of the screen width, half by default
                            val contentWidth = ((screenWidth * (block.width ?: 0.5)).toFloat() - 5f).dp
                            // As a worked width, a block with width 0.5 on a 400 dp screen gets
                            // 400 × 0.5 − 5 = 195 dp, and a missing width gives the same result.
                            RewardsWidgetBlockShortUI(
                                modifier = Modifier
                                    .width(contentWidth)
                                    .padding(5.dp),
                                block = block,
                                user = userProfile,
                                contentWidth = contentWidth
                            )
                        }
                        "button" ->
                            LabeledButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 16.dp),
                                text = block.title ?: "",
                                onClick = {
                                    block.url?.let { onOpenDeeplink(it) }
                                },
                                enabled = true
                            )
                    }
                }
            }
        }
    }
}

/**
 * Draws only an empty Surface and none of the page content.
 */
@Composable
fun RewardsInformationPreview() {
    Surface(content = {})
}

/**
 * Bordered white card with an optional single-line title and optional HTML text, each shown only
 * when it is non-null; taps on links inside the HTML do nothing because the link callback is
 * empty.
 */
@Composable
fun RewardsWidgetBlockFullWidthUI(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    contentWidth: Dp,
) {
    Card(
        modifier = modifier.wrapContentSize(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color(0xFFE0E0E0))
    ) {
        // The caller's modifier sizes the card, while contentWidth fixes the inner column, so both
        // should be given the same width to avoid clipping or gaps.
        Column(
            modifier = Modifier
                .background(Color.White)
                .width(contentWidth)
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 10.dp)
        ) {
            if (title != null) {
                AppText(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = title,
                    fontSize = 24.sp,
                    color = Color(0xFF252729),
                    maxLines = 1
                )
            }
            if (text != null) {
                HtmlTextExtended(
                    modifier = Modifier,
                    text = text,
                    textAlign = TextAlign.Left,
                    onLinkClicked = {}
                )
            }
        }
    }
}

@Composable
fun RewardsWidgetBlockShortUI(
    modifier: Modifier = Modifier,
    block: RCRewardPointsBlock,
    user: MagentoUser?,
    contentWidth: Dp,
) {
    // With no user, both values become empty strings, so the placeholders are removed instead of
    // being left visible in the text.
    val balanceText = user?.rewardPointBalanceText ?: ""
    val currencyText = user?.rewardCurrencyAmountText ?: ""
    // Matching is case-sensitive. For example, with a balance of "120", "You have {points_balance}
    // points" becomes "You have 120 points". A null block text stays null and is shown as an empty
    // string.
    val resultText = block.text
        ?.replace("{points_balance}", balanceText, false)
        ?.replace("{currency_amount}", currencyText, false)

    Card(
        modifier = modifier.wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, Color(0xFFE0E0E0))
    ) {
        // The 80 dp minimum height keeps widgets with short text from collapsing, so cards that
        // share a line in the flow stay a similar height.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 80.dp)
                .background(Color.White)
                .width(contentWidth)
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Row(modifier = Modifier.align(Alignment.Start)) {
                // The icon is requested at its original size and then cropped into a 30 dp square,
                // and a transparent placeholder keeps that space empty while the image loads.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(block.icon)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(0.dp),
                    placeholder = ColorPainter(Color.Transparent),
                    contentScale = ContentScale.Crop
                )
                // The title is limited to one line and centred vertically against the icon.
                AppText(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 5.dp),
                    text = block.title ?: "",
                    fontSize = 15.sp,
                    color = Color(0xFF252729),
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.align(Alignment.Start)) {
                AppText(
                    modifier = Modifier,
                    text = resultText ?: "",
                    fontSize = 16.sp,
                    color = Color(0xFF252729)
                )
            }
        }
    }
}
