/*
 * Draws a 56dp toolbar with optional back and menu icons, a clickable logo, an options icon and
 * bottom dividers, and can swap the logo for a logo-plus-text column when the host activity
 * reports a sales token. A LaunchedEffect reads the banner state from the activity once per
 * activity instance and fills local Compose state. A DisposableEffect keyed on the derived
 * salesTokenVisible flag starts a CountDownTimer through showSalesTokenBanner, and each tick
 * writes formatted text back into that state. The timer sits in one remembered MutableState shared
 * by the effect, the column's click handler and stopSalesTokenTimer, so each path that hides the
 * banner also cancels it and clears the holder. getSalesTokenTimeText turns the remaining
 * milliseconds into day, hh:mm or mm:ss text.
 */
package com.seldetra.core.android.base_ui.customView.toolbar

import android.os.CountDownTimer
import android.view.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.utils.UserStore
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * backgroundColor is used only as the color of the bottom dividers; the row and icon colors come
 * from the system dark-theme check further down.
 */
@Composable
fun ToolbarCompose(
    modifier: Modifier = Modifier,
    activity: BaseActivity? = null,
    needToShowBackButton: Boolean = false,
    onBackClick: () -> Unit = { },
    needToShowMenuButton: Boolean = false,
    onMenuClick: () -> Unit = { },
    uiConfig: UIConfig,
    onLogoClick: () -> Unit = { },
    menuRes: Int? = null,
    onMenuItemClick: (MenuItem) -> Unit = { },
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    contentColor: Color = Color.Transparent,
    showLoginButton: Boolean = false,
    showSearchButton: Boolean = false,
    showCartButton: Boolean = false,

    ) {
    val toolbarHeight = 56.dp
    val logoHeight = 30.dp
    val logoWithTimerHeight = 25.dp
    val iconSize = 24.dp

    // Holds the text under the logo: either the countdown line written by onTick or the plain
    // short message in the online-product case.
    var timeText by remember { mutableStateOf<String?>(null) }
    // true shows the plain logo, false shows the logo with the timer text below it
    var needToShowBanner by remember { mutableStateOf(true) }
    // True only when the activity reported SHOW_SMALL_BANNER.
    var needToShowSalesTokenTimer by remember { mutableStateOf(false) }
    // Raw expiration string; showSalesTokenBanner parses it when the timer starts.
    var expeditedSalesTokenBannerTime by remember { mutableStateOf<String?>(null) }
    var salesTokenShortText by remember { mutableStateOf<String?>(null) }
    // When false, the formatted text drops the remaining-time part and shows only the short
    // message.
    var needToShowTimerValueText by remember { mutableStateOf(true) }
    // Recomputed only when one of its two keys changes, so the timer effect fires only when a
    // small banner is wanted and an expiry string exists.
    val salesTokenVisible by remember(needToShowSalesTokenTimer, expeditedSalesTokenBannerTime) {
        mutableStateOf(needToShowSalesTokenTimer && expeditedSalesTokenBannerTime != null)
    }

    // CountDownTimer instance, managed inside effect
    val countDownTimer = remember {
        mutableStateOf<CountDownTimer?>(null)
    }

    // Both colors follow the system dark theme.
    val toolbarBackgroundColor = if (isSystemInDarkTheme()) Color(0xFF333333) else Color.White
    val toolbarContentColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    /*try getting sales token information from activity and update related banner values
    * it receives values just 1 time when activityState update*/
    LaunchedEffect(activity) {
        // With no activity, none of the banner state is set and the plain logo stays.
        if (activity != null) {
            val salesTokenState = activity.salesTokenBannerState
            val salesTokenPushList = activity.rafflePushSalesTokens
            val activeOnlineProductList = activity.activeOnlineProductList
            // Push tokens take priority over online products, and only the first push entry
            // supplies the expiry and the message.
            if (salesTokenState != null && !salesTokenPushList.isNullOrEmpty()) {
                needToShowSalesTokenTimer =
                    salesTokenState == SalesTokenBannerState.SHOW_SMALL_BANNER
                expeditedSalesTokenBannerTime = salesTokenPushList[0].expirationDate
                salesTokenShortText = salesTokenPushList[0].salesTokenPushMessageShort
            } else if (salesTokenState != null && !activeOnlineProductList.isNullOrEmpty()) {
                // The online-product branch never sets an expiry, so salesTokenVisible stays false
                // here.
                needToShowTimerValueText = false
                salesTokenShortText = UserStore.getBubbleShortMessage()
                needToShowSalesTokenTimer =
                    salesTokenState == SalesTokenBannerState.SHOW_SMALL_BANNER
                // Online products have no expiry, so no timer runs: the short message shows under
                // the logo without a countdown.
                timeText = salesTokenShortText
                // In the push case needToShowBanner stays true until the first timer tick sets it
                // to false.
                needToShowBanner = !needToShowSalesTokenTimer
            }
        }
    }

    // The Box stacks the row and the dividers, so the dividers can align to the bottom edge over
    // the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(toolbarHeight)
            .background(contentColor)
    ) {
        val horizontalPadding = 16.dp
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(toolbarBackgroundColor)
                .padding(start = horizontalPadding, end = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each optional icon is followed by a 16dp spacer, which keeps the gap before the logo
            // constant.
            if (needToShowBackButton) {
                Icon(
                    painter = painterResource(uiConfig.backButtonIcon),
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(iconSize)
                        .clickable { onBackClick() },
                    tint = toolbarContentColor,
                )
                Spacer(modifier = Modifier.width(horizontalPadding))
            }
            if (needToShowMenuButton) {
                Icon(
                    painter = painterResource(uiConfig.menuButtonIcon),
                    contentDescription = "Menu",
                    modifier = Modifier
                        .size(iconSize)
                        .clickable { onMenuClick() },
                    tint = toolbarContentColor,
                )
                Spacer(modifier = Modifier.width(horizontalPadding))
            }
            // The plain logo is tinted only while the cart button is off.
            if (needToShowBanner) {
                Image(
                    painter = painterResource(uiConfig.appLogoLarge),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .height(logoHeight)
                        .clickable { activity?.openHomePage() },
                    colorFilter = if (!showCartButton) ColorFilter.tint(toolbarContentColor) else null,
                )
            } else {
                // A tap opens the large banner when the small-banner timer is active and otherwise
                // opens the home page; either way it restores the plain logo.
                Column(
                    modifier = Modifier.clickable {
                        if (needToShowSalesTokenTimer && activity != null) {
                            activity.handleSalesTokenBannerState(SalesTokenBannerState.SHOW_LARGE_BANNER, true)
                        } else {
                            activity?.openHomePage()
                        }
                        needToShowBanner = true
                        // Clearing this flag changes a key of salesTokenVisible, which re-runs the
                        // DisposableEffect and takes it to its stop branch.
                        needToShowSalesTokenTimer = false
                        // The timer is cancelled right away so that a pending tick cannot set
                        // needToShowBanner back to false.
                        stopSalesTokenTimer(countDownTimer)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(uiConfig.appLogoLarge),
                        contentDescription = "Logo",
                        modifier = Modifier.height(logoWithTimerHeight),
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(toolbarContentColor),
                    )
                    // A null timeText shows as an empty line.
                    Text(
                        text = timeText ?: "",
                        modifier = Modifier.height(logoWithTimerHeight),
                        color = Color.Gray,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            // The weighted spacer pushes the options icon to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            if (menuRes != null) {
                IconButton(onClick = { }) {
                    Icon(
                        painter = painterResource(menuRes),
                        contentDescription = "Options",
                        tint = toolbarContentColor,
                    )
                }
            }
        }
        // Both flags draw the same 1dp bottom divider; when both are on, the two dividers overlap
        // in one place.
        if (showLoginButton) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = backgroundColor,
            )
        }
        if (showSearchButton) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = backgroundColor,
            )
        }
    }

    // Side effect to show banner and start timer
    DisposableEffect(salesTokenVisible) {
        // When the key changes, the previous run's onDispose cancels the old timer before this
        // block runs, so at most one timer is held.
        if (salesTokenVisible) {
            // The let is still needed because a delegated var cannot be smart-cast; a finished
            // countdown cancels the timer and tells the activity to remove the token.
            expeditedSalesTokenBannerTime?.let { expiresAt ->
                showSalesTokenBanner(
                    salesTokenTimeText = expiresAt,
                    salesTokenShortText = salesTokenShortText,
                    shouldDisplayOnlineProductDate = needToShowTimerValueText,
                    countDownTimer = countDownTimer,
                    onTick = { formatted ->
                        timeText = formatted
                        needToShowBanner = false
                    },
                    onFinish = {
                        stopSalesTokenTimer(countDownTimer)
                        activity?.removeSalesToken(false)
                    }
                )
            }
        } else {
            // Keeps the holder empty whenever the banner is not visible.
            stopSalesTokenTimer(countDownTimer)
        }
        // Runs on a key change or when the toolbar leaves composition, so no timer outlives the
        // composable.
        onDispose {
            stopSalesTokenTimer(countDownTimer)
        }
    }

}

/**
 * Parses the expiry, works out the milliseconds left against the current Los Angeles time, and
 * starts a one-second CountDownTimer stored in the shared holder; when no time is left it starts
 * nothing and onFinish never fires.
 */
private fun showSalesTokenBanner(
    salesTokenTimeText: String,
    salesTokenShortText: String?,
    shouldDisplayOnlineProductDate: Boolean,
    countDownTimer: MutableState<CountDownTimer?>,
    onTick: (String) -> Unit,
    onFinish: () -> Unit
) {
    // The pattern needs a trailing numeric offset such as -0700; a string that does not match
    // makes parse throw, and nothing here catches it.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    // LocalDateTime keeps only the wall-clock fields and discards the parsed offset.
    val expiration = LocalDateTime.parse(salesTokenTimeText, formatter)
    val now = LocalDateTime.now(ZoneId.of("America/Los_Angeles"))
    // Example: an expiry 3h 2m after now gives 10,920,000 ms.
    val timeLeft = ChronoUnit.MILLIS.between(now, expiration)

    // A token that has already expired leaves the holder untouched and the text unchanged.
    if (timeLeft > 0) {
        // The first onTick arrives right after start, so the text appears without waiting one
        // second.
        countDownTimer.value = object : android.os.CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val formatted = getSalesTokenTimeText(
                    millisUntilFinished,
                    salesTokenShortText,
                    shouldDisplayOnlineProductDate
                )
                onTick(formatted)
            }

            override fun onFinish() {
                onFinish()
            }
        }.also { it.start() }
    }
}

/**
 * Cancels any running timer and then clears the holder; with an empty holder it only sets null
 * again.
 */
private fun stopSalesTokenTimer(countDownTimer: MutableState<CountDownTimer?>) {
    countDownTimer.value?.cancel()
    countDownTimer.value = null
}

/**
 * Builds the text under the logo; only the true branch uses the millisecond count.
 */
private fun getSalesTokenTimeText(
    millis: Long,
    salesTokenPushMessageShort: String?,
    shouldDisplayOnlineProductDate: Boolean,
): String {
    val seconds = 1000L
    val minutes = seconds * 60
    val hours = minutes * 60
    val days = hours * 24

    // Each unit takes the remainder left after the larger unit: 93,784,000 ms gives 1 day, 2 h, 3
    // min and 4 s.
    val nextDays = millis / days
    val nextHours = (millis % days) / hours
    val nextMinutes = (millis % hours) / minutes
    val nextSeconds = (millis % minutes) / seconds

    var dateLeftText = ""
    if (shouldDisplayOnlineProductDate) {
        // From the example above, one day or more shows only the day count, "1 day"; 3,723,000 ms
        // shows "01h:02m", and 59,000 ms shows "00m:59s".
        dateLeftText = if (nextDays > 0) {
            if (nextDays == 1L) "1 day" else "$nextDays days"
        } else if (nextHours > 0) {
            String.format(Locale.ENGLISH, "%02dh:%02dm", nextHours, nextMinutes)
        } else {
            String.format(Locale.ENGLISH, "%02dm:%02ds", nextMinutes, nextSeconds)
        }
        // The message comes first and the remaining time follows after a space.
        return "$salesTokenPushMessageShort $dateLeftText"

    } else {
        // Without the time part, a null message gives an empty string.
        return salesTokenPushMessageShort ?: ""
    }

}
