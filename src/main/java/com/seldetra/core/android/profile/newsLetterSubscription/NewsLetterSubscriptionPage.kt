/*
 * Renders a newsletter subscription screen from four LiveData streams on a view model: loading
 * state, subscribe status, the user profile and a remote newsletter config.
 * NewsLetterSubscriptionPage puts a native toolbar above a scrollable column. Once loading ends,
 * it shows a rewards banner (NewsLetterSubscriptionEarn) when a profile exists, then a title. A
 * config-gated checkbox row follows, and each toggle is sent back to the view model through two
 * calls in a fixed order.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cart.model.RewardsEarn
import com.seldetra.core.android.common.network.model.main.RCNewsletterAccount
import com.seldetra.core.android.profile.model.MagentoUser
import app.compose.tooltip.CheckboxWithLinkRow
import components.AppText
import theme.appFontFamily

/**
 * Draws nothing when either earn or user is null. The styles are built before that check, so a
 * null input still creates them but never reaches the layout.
 */
@Composable
fun NewsLetterSubscriptionEarn(
    modifier: Modifier = Modifier,
    earn: RewardsEarn?,
    user: MagentoUser?,
    onOpenLearnMore: () -> Unit
) {
    // These fixed greens do not use the dark-theme check from the page, so the banner looks the
    // same in both themes.
    val backgroundColor = Color(0xFFE7EFE5)
    val textColor = Color(0xFF386415)
    val iconBackgroundColor = Color(0xFF386415)
    val linkStyle = SpanStyle(
        color = textColor,
        textDecoration = TextDecoration.Underline,
        fontWeight = FontWeight.Bold
    )
    val normalStyle = SpanStyle(color = textColor)
    val mediumStyle = SpanStyle(color = textColor, fontWeight = FontWeight.Medium)

    // Early exit for null values
    if (earn == null || user == null) return

    val annotatedMessage = buildAnnotatedString {
        withStyle(style = normalStyle) {
            append("Subscribe to our newsletter now and earn ")
        }
        withStyle(style = mediumStyle) {
            // A null points value appends an empty string, leaving two spaces between "earn" and
            // "Reward points".
            append(earn.points ?: "")
        }
        withStyle(style = normalStyle) {
            append(" Reward points ")
        }
        withStyle(style = mediumStyle) {
            // The first $ is a literal dollar sign and the second starts the template. So an
            // amountText of "2.00" renders as "($2.00)", and a null one renders as "($)".
            append("($${earn.amountText ?: ""})")
        }
        withStyle(style = normalStyle) {
            append(". Your balance is ")
        }
        withStyle(style = mediumStyle) {
            append(user.rewardPointBalanceText)
        }
        withStyle(style = normalStyle) {
            append(" Reward points. ")
        }
        // The annotation is pushed just before "Learn more" and popped right after it. Only those
        // ten characters carry the LEARN_MORE tag that the click handler below looks up.
        pushStringAnnotation("LEARN_MORE", "LEARN_MORE")
        withStyle(style = linkStyle) {
            append("Learn more")
        }
        pop()
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tile is pinned to the top of the row rather than centered, so it stays level
        // with the first line when the message wraps.
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp, 20.dp, 20.dp, 8.dp))
                .background(iconBackgroundColor)
                .align(Alignment.Top),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.attach_money_24px),
                contentDescription = "Rewards Icon",
                tint = Color.White,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The tap offset is used as both start and end, so the lookup returns only annotations
        // covering the tapped character. Taps on any other text find none and do nothing.
        ClickableText(
            text = annotatedMessage,
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = 13.sp, fontFamily = appFontFamily, lineHeight = 18.sp),
            onClick = { offset ->
                annotatedMessage.getStringAnnotations(tag = "LEARN_MORE", start = offset, end = offset)
                    .firstOrNull()?.let { onOpenLearnMore() }
            }
        )
    }
}
/**
 * The toolbar is set up through a caller-supplied callback, and both link actions are delegated to
 * the caller.
 */
@Composable
fun NewsLetterSubscriptionPage(
    modifier: Modifier = Modifier,
    viewModel: NewsLetterSubscriptionViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    onOpenLearnMoreRewards: () -> Unit
) {
    // Loading starts as false, so content can show before the first emission. Subscribe status,
    // profile and config stay null until their LiveData emits.
    val isLoading by viewModel.profileLoading.observeAsState(false)
    val subscribeStatus by viewModel.subscribeStatus.observeAsState()
    val profile by viewModel.userProfileLiveData.observeAsState()
    val config: RCNewsletterAccount? by viewModel.newsLetterConfig.observeAsState()

    val isDark = isSystemInDarkTheme()
    // This color applies only to the title; the banner keeps its own palette.
    val textColor = if (isDark) Color.White else Color.Black

    Column(modifier = modifier.fillMaxSize()) {
        // The factory builds the SSToolbar once, inside a ContextThemeWrapper using ToolbarStyle.
        // The update block passes it to the caller to configure.
        AndroidView(
            factory = { context -> SSToolbar(androidx.appcompat.view.ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )
        // The weight gives this scrolling column all the height left below the toolbar.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
            // While loading, only the spinner shows; the banner, title and checkbox are all
            // hidden.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                // The earn object is always non-null here. A missing config or field falls back to
                // "2.00" and "25", so the banner appears whenever a profile exists.
                profile?.let { currentProfile ->
                    NewsLetterSubscriptionEarn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                        earn = RewardsEarn(
                            amount = config?.amount ?: "2.00",
                            points = config?.points ?: "25"
                        ),
                        user = currentProfile,
                        onOpenLearnMore = onOpenLearnMoreRewards
                    )
                }
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                    text = "NEWSLETTER SUBSCRIPTION",
                    fontSize = 26.sp,
                    color = textColor,
                    textAlign = TextAlign.Center
                )
                // A null or disabled config hides the row. It also stays hidden for any status
                // other than SUBSCRIBED, UNSUBSCRIBED or DEFAULT, including a null status before
                // the first emission.
                if (config?.isEnabled == true && (subscribeStatus == SubscribeStatus.SUBSCRIBED || subscribeStatus == SubscribeStatus.UNSUBSCRIBED || subscribeStatus == SubscribeStatus.DEFAULT)) {
                    val text = config?.text ?: "Newsletter subscription"
                    // Unlike the other values, checked is read straight from a view model
                    // property, not from an observed LiveData.
                    val checked = viewModel.isNewLetterSubscribe
                    val bottomText = config?.bottomText ?: ""
                    // The link shows only for a non-empty bottomText. The fallback above keeps
                    // linkText non-null even when the link is hidden.
                    val showBottomText = !config?.bottomText.isNullOrEmpty()
                    // Each toggle calls onSetSubscribe and then onChangeSubscribeToNewsLetter with
                    // the same boolean, in that order. Link taps are handed to the listener to
                    // open in an external browser.
                    CheckboxWithLinkRow(
                        text = text,
                        checked = checked,
                        onCheckedChange = {
                            viewModel.onSetSubscribe(it)
                            viewModel.onChangeSubscribeToNewsLetter(it)
                        },
                        modifier = Modifier.padding(horizontal = 5.dp),
                        linkText = bottomText,
                        showLink = showBottomText,
                        onOpenLink = { clickableHtmlTextViewListener.openUrlInExternalBrowser(it) }
                    )
                }
            }
        }
    }
}
