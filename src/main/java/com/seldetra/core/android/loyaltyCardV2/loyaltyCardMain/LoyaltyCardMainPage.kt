/*
 * Builds the loyalty main screen and the card and tile composables it is made of.
 * LoyaltyCardMainPage collects LiveData from two view models, the page's own and a shared one, as
 * Compose state. It turns nulls into fallbacks and passes plain values down to LoyaltyCardUI and
 * the tiles, so those composables never touch a view model. Every tap is sent out through a
 * callback parameter, so navigation belongs to the caller. LoyaltyCardUI picks its dot colour,
 * barcode dimming, overlay text and spinner from the single status value, and enableSmallUI
 * chooses between two sets of sizes.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.utils.UserStore
import app.compose.tooltip.LabeledButton

/**
 * This is the full loyalty page: a close button, the large card, a retry action when activation
 * failed, then a flowing grid of half-width tiles. Some tiles appear only when their LiveData flag
 * is true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoyaltyCardMainPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyCardMainViewModel,
    loyaltyCardViewModel: LoyaltyCardSharedView,
    onClose: () -> Unit,
    onOpenLoyaltyCartDetail: () -> Unit,
    onOpenRewardsInformation: () -> Unit,
    onOpenLoyaltyBalanceHistory: () -> Unit,
    onOpenAvailableCoupons: () -> Unit,
    onOpenGreenRewards: () -> Unit,
    onOpenGreenRewardsRestore: () -> Unit,
    onOpenGreenRewardsBanner: () -> Unit,
    uiConfig: UIConfig,
    onLoyaltyRefresh:() -> Unit,
    onOpenSunbitMain: () -> Unit
) {
    // The same value sets each tile's outer padding and is subtracted twice in widgetWidth, so
    // changing it keeps two tiles per row.
    val widgetPadding = 10.dp
    // Each tile takes half the screen less both side paddings, so two tiles plus their 10.dp
    // padding exactly fill one row. On a 360dp-wide screen, 180 - 20 = 160dp per tile, and 160 + 2
    // × 10 = 180dp per slot.
    val widgetWidth = (LocalConfiguration.current.screenWidthDp.dp / 2) - (widgetPadding * 2)

    // Read only for the credit-card tile below. It stays null until the shared view model emits,
    // and until then that tile is hidden.
    val user by loyaltyCardViewModel.userProfileLiveData.observeAsState()

    // These three are given an initial false, so they are never null and can be combined with ||
    // below without null checks, unlike isRewardsTester.
    val greenRewardsCanActive by viewModel.rewardsCanOpenActive.observeAsState(false)
    val greenRewardsCanRestore by viewModel.restoreGreenRewards.observeAsState(false)
    val showGreenRewardsBanner by viewModel.showGreenRewardsBanner.observeAsState(false)

    // Null until the first emission. LoyaltyCardUI then receives IN_ACTIVATING, so a fresh page
    // shows "Activating..." with a spinner rather than an empty card.
    val loyaltyCardStatus by loyaltyCardViewModel.loyaltyCardStatus.observeAsState()
    // Null text values become empty strings at the call site, so the card's text lines are always
    // composed.
    val rewardsBalanceText by loyaltyCardViewModel.rewardsBalanceText.observeAsState()
    val isRewardsTester by viewModel.isCanUseCoupons.observeAsState()
    val barcodeTextValue by loyaltyCardViewModel.barcodeTextValue.observeAsState()
    // Passed on as is. While it is null the card draws no barcode strip and its status overlay
    // switches to white.
    val barcodeImage by loyaltyCardViewModel.barcodeImage.observeAsState()

    UserStore.getAccountCouponsIsEnabled()

    // The page background follows the system dark setting. The card itself is black in both
    // themes.
    val pageBackgroundColor = if(isSystemInDarkTheme()) Color(0xFF222222) else Color(0xFFEBEBEB)

    // The whole page, card and tiles together, scrolls as one, so a grid that wraps to extra rows
    // on a short screen stays reachable.
    Column(
        modifier
            .fillMaxSize()
            .background(pageBackgroundColor)
            .verticalScroll(rememberScrollState())
    ) {
        // align(Alignment.End) pins the button to the right edge of the Column. The end padding
        // sits inside the 35dp size, which shrinks the tap target rather than moving it.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.End)
                .padding(end = 5.dp)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
        }

        // enableSmallUI is false here, so the card shows the large logo, the taller barcode area
        // and the larger text.
        LoyaltyCardUI(
            modifier =  Modifier.padding(8.dp),
            onOpenDetail = onOpenLoyaltyCartDetail,
            appLogoSmall = uiConfig.appLogoSmall,
            appLogoLarge = uiConfig.appLogoLarge,
            balanceText = rewardsBalanceText ?: "",
            barcodeText = barcodeTextValue ?: "",
            barcodeImage = barcodeImage,
            status = loyaltyCardStatus ?: LoyaltyCardStatus.IN_ACTIVATING,
            enableSmallUI = false,
        )
        // Retry is offered only after activation has failed. Every other status, including a
        // missing one, hides it.
        if (loyaltyCardStatus == LoyaltyCardStatus.NOT_ACTIVATED){
            // The arguments are positional: modifier, label and click callback. Tapping only calls
            // onLoyaltyRefresh, and the button goes away once loyaltyCardStatus is no longer
            // NOT_ACTIVATED.
            LabeledButton(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(5.dp),
                "Retry Activation",
                onLoyaltyRefresh,
                selected = true
            )
        }

        // FlowRow moves a tile to the next line when the row's width is used up. With widgetWidth
        // that means two per row, so five visible tiles make rows of 2, 2 and 1, with the last
        // tile on the left.
        FlowRow(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // fillMaxRowHeight stretches each tile to the tallest tile in its row, so a one-line
            // label tile matches a wrapped neighbour. The first two tiles are unconditional, so
            // the first row is always full.
            LoyaltyCartButton(
                modifier = Modifier
                    .padding(widgetPadding)
                    .width(widgetWidth)
                    .fillMaxRowHeight(),
                text = "Rewards Points \nInformation",
                icon = R.drawable.ic_loyalty_info,
                onOpenDetail = onOpenRewardsInformation,
                textColor = Color.Black,
                iconColor = Color.Black,
                backgroundColor = Color.White
            )

            LoyaltyCartButton(
                modifier = Modifier
                    .padding(widgetPadding)
                    .width(widgetWidth)
                    .fillMaxRowHeight(),
                text = "Balance History",
                icon = R.drawable.ic_loyalty_history,
                onOpenDetail = onOpenLoyaltyBalanceHistory,
                textColor = Color.Black,
                iconColor = Color.Black,
                backgroundColor = Color.White
            )

            // A null value counts as false, so the coupons tile stays hidden until the flag is
            // known to be true.
            if (isRewardsTester == true) {
                // A hidden conditional tile leaves no gap. Every later tile moves back one slot,
                // which can change which tiles share a row.
                LoyaltyCartButton(
                    modifier = Modifier
                        .padding(widgetPadding)
                        .width(widgetWidth)
                        .fillMaxRowHeight(),
                    text = "Store Coupons",
                    icon = R.drawable.ic_loyalty_coupons,
                    onOpenDetail = onOpenAvailableCoupons,
                    textColor = Color.Black,
                    iconColor = Color.Black,
                    backgroundColor = Color.White
                )
            }

            // One tile serves three flags and appears if any of them is true.
            if (greenRewardsCanActive || greenRewardsCanRestore || showGreenRewardsBanner) {
                // The click handler checks the flags in a fixed priority. For example, with
                // canActive false, canRestore true and the banner flag true, the restore screen
                // opens and the banner does not.
                LoyaltyCartButton(
                    modifier = Modifier
                        .padding(widgetPadding)
                        .width(widgetWidth)
                        .fillMaxRowHeight(),
                    text = "Brightstep Green Rewards",
                    icon = R.drawable.ic_seldetra_small,
                    onOpenDetail = {
                        if (greenRewardsCanActive) {
                            // Activation wins whenever it is available, whatever the other two
                            // flags are.
                            onOpenGreenRewards()
                        } else if (greenRewardsCanRestore) {
                            onOpenGreenRewardsRestore()
                        } else if(showGreenRewardsBanner){
                            // The tile is composed only when at least one flag is true, so one of
                            // these three branches runs for the values captured in this
                            // composition.
                            onOpenGreenRewardsBanner()
                        }
                    },
                    textColor = Color.White,
                    iconColor = Color.White,
                    backgroundColor = Color(0xFF058421)
                )
            }

            // A null user or a null flag hides the tile, the same as false.
            if (user?.sunbitEnabled == true) {
                // When sunbitInfo or its text is null, the fallback is the number 0, so the label
                // reads "0 earned".
                val pointBalanceText = user?.sunbitInfo?.pointBalanceText?:0
                // It gets the same padding, width and row-height modifiers as the other tiles, so
                // the artwork tile lines up in the grid.
                SeldetraCreditCartButton(
                    modifier = Modifier
                        .padding(widgetPadding)
                        .width(widgetWidth)
                        .fillMaxRowHeight(),
                    text = "Brightstep Credit Card \n$pointBalanceText earned",
                    icon = R.drawable.ic_loyalty_info,
                    onOpenDetail = onOpenSunbitMain
                )
            }

        }
    }
}

/**
 * This draws the loyalty card. The enableSmallUI flag switches to a compact layout that drops the
 * large logo and shrinks the barcode, text sizes and spacing.
 */
@Composable
public fun LoyaltyCardUI(
    modifier: Modifier = Modifier,
    onOpenDetail: () -> Unit,
    appLogoSmall: Int,
    appLogoLarge: Int,
    balanceText: String,
    barcodeText: String,
    barcodeImage: Bitmap?,
    status: LoyaltyCardStatus,
    enableSmallUI: Boolean
) {
    val inactiveCardColor = Color(1f, 1f, 1f, 0.5f)

    // The dimming applies only to the barcode image. Any status other than ACTIVATED draws it at
    // half opacity.
    val cardAlpha = when(status) {
        // This alpha is passed only to the barcode AsyncImage calls. The logo, title and text stay
        // fully opaque in every status.
        LoyaltyCardStatus.ACTIVATED -> 1f
        else -> 0.5f
    }

    // CHECKING, IN_ACTIVATING and any status not listed all share the same yellow. Only ACTIVATED
    // is green and only NOT_ACTIVATED is red.
    val indicatorDotsColor = when (status) {
        LoyaltyCardStatus.CHECKING -> Color(0xFFFCC419)
        LoyaltyCardStatus.NOT_ACTIVATED -> Color(0xFFF03E3E)
        LoyaltyCardStatus.IN_ACTIVATING -> Color(0xFFFCC419)
        LoyaltyCardStatus.ACTIVATED -> Color(0xFF37B24D)
        else -> Color(0xFFFCC419)
    }

    // Card's onClick makes the whole card, barcode area included, one tap target for onOpenDetail.
    Card(
        onClick = onOpenDetail,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Black),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        border = BorderStroke(1.dp, Color.Transparent)
    ){
        Column(Modifier.fillMaxWidth()) {
            // The logo, title and status dot each align on their own inside one Box, so they are
            // placed independently rather than laid out in sequence.
            Box(Modifier.fillMaxWidth()) {
                // size comes before padding, so the padding eats into the 35dp box: the logo is
                // drawn in 25dp by 30dp (35 − 10 and 35 − 5).
                Image(
                    painter = painterResource(appLogoSmall),
                    contentDescription = "logo",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(35.dp)
                        .padding(start = 10.dp, top = 5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // The 10dp top padding pushes the title slightly below the Box's vertical centre,
                // in line with the padded logo and dot.
                Text(
                    text = "BRIGHTSTEP LOYALTY CARD",
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                    fontSize = 18.sp
                )
                // Dot showing the card status
                Canvas(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(top = 5.dp, end = 8.dp)
                        .size(15.dp)
                ) {
                    // With no radius given, the circle fills the smaller side of the canvas. Here
                    // padding comes before size, so the canvas is a full 15dp and the dot is 15dp
                    // across.
                    drawCircle(color = indicatorDotsColor)
                }
            }

            if (!enableSmallUI) {
                // height 50dp with 10dp top and 5dp bottom padding leaves 35dp for the large logo,
                // and Fit keeps its aspect ratio inside that.
                Image(
                    painter = painterResource(appLogoLarge),
                    contentDescription = "logo",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(50.dp)
                        .padding(top = 10.dp, bottom = 5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }

            // The barcode area keeps a fixed height even when there is no barcode bitmap. This
            // gives the status text and spinner a place to sit, and the card does not change size
            // when the image arrives.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(if (enableSmallUI) 70.dp else 90.dp)
            ) {
                // The barcode is scaled with FillBounds to the box width, so it stretches to fit
                // rather than keeping its own aspect ratio.
                if (barcodeImage != null) {
                    // The white strip spans the Box width, and its height includes the vertical
                    // padding. The compact strip is 50dp with no vertical inset, inside a 70dp
                    // area. The full strip is 70dp with the barcode in the middle 50dp, inside a
                    // 90dp area.
                    if (enableSmallUI) {
                        // Size.ORIGINAL asks the image loader to keep the bitmap at its own pixel
                        // size rather than scale it to the view. FillBounds then stretches it to
                        // the strip.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(barcodeImage)
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(50.dp)
                                .padding(horizontal = 15.dp)
                                .padding(top = 0.dp, bottom = 0.dp),
                            placeholder = ColorPainter(Color.Transparent),
                            contentScale = ContentScale.FillBounds,
                            alpha = cardAlpha
                        )
                    } else {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(barcodeImage)
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(70.dp)
                                .padding(horizontal = 15.dp)
                                .padding(top = 10.dp, bottom = 10.dp),
                            placeholder = ColorPainter(Color.Transparent),
                            contentScale = ContentScale.FillBounds,
                            alpha = cardAlpha
                        )
                    }
                }

                // The Row is declared after the barcode inside the same Box, so the status text
                // and spinner are drawn on top of the barcode, centred.
                Row(
                    Modifier
                        .wrapContentWidth()
                        .align(Alignment.Center)
                ) {
                    // IN_ACTIVATING shows both text and spinner. CHECKING shows only the spinner,
                    // and NOT_ACTIVATED shows only the red text.
                    if (status == LoyaltyCardStatus.IN_ACTIVATING || status == LoyaltyCardStatus.NOT_ACTIVATED) {
                        // Only these two statuses show text. The overlay is centred in the same
                        // Box as the barcode, so it covers the barcode's middle.
                        Text(
                            text = when (status) {
                                LoyaltyCardStatus.IN_ACTIVATING -> "Activating..."
                                LoyaltyCardStatus.NOT_ACTIVATED -> "Activation failed"
                                else -> ""
                            },
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(horizontal = 15.dp, vertical = 5.dp),
                            color = when (status) {
                                // The failure text is red in every case. Other text, here only
                                // "Activating...", uses black when the white barcode strip is
                                // behind it and white when it sits on the black card.
                                LoyaltyCardStatus.NOT_ACTIVATED -> Color(0xFFF03E3E)
                                else -> if (barcodeImage != null) Color.Black else Color.White
                            },
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    if (status == LoyaltyCardStatus.CHECKING || status == LoyaltyCardStatus.IN_ACTIVATING){
                        // The spinner uses the same contrast rule as the text: black over the
                        // barcode strip, white on the bare black card.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .size(25.dp),
                            color = if (barcodeImage != null) Color.Black else Color.White
                        )
                    }
                }
            }

            // The card number line loses its top gap and drops from 24sp to 18sp in compact mode.
            Text(
                text = barcodeText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = if (enableSmallUI) 0.dp else 5.dp),
                color = Color.White,
                fontSize = if (enableSmallUI) 18.sp else 24.sp,
                textAlign = TextAlign.Center
            )
            // The bottom padding is the card's last spacing: 5dp compact, 10dp full.
            Text(
                text = balanceText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 0.dp, bottom = if (enableSmallUI) 5.dp else 10.dp),
                color = Color.White,
                fontSize = if (enableSmallUI) 14.sp else 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * This is a tile with an icon above a label of up to two lines. The whole tile surface opens the
 * given detail.
 */
@Composable
fun LoyaltyCartButton(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Int,
    onOpenDetail: () -> Unit,
    textColor: Color,
    iconColor: Color,
    backgroundColor: Color
) {
    // clickable is added after the caller's modifier, so the caller's outer padding, widgetPadding
    // in the grid, stays outside the tap area.
    Surface(
        modifier = modifier.clickable { onOpenDetail() },
        shape = RoundedCornerShape(10.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        // fillMaxWidth takes the width the caller set on the Surface, and the icon and label are
        // then centred inside that width.
        Column(
            Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 5.dp, vertical = 5.dp)
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "icon",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(40.dp)
                    .padding(0.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(iconColor)
            )
            // Labels are capped at two lines at a 16sp line height. A forced "\n" uses one of
            // those lines, so if the first part also wraps, the rest is cut with an ellipsis. The
            // 40dp minimum height keeps one-line labels roughly as tall as two-line ones.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
                    .defaultMinSize(minHeight = 40.dp),
                color = textColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * This is a tile with the card artwork as its background and white icon and text. Its size comes
 * entirely from the caller's modifier.
 */
@Composable
fun SeldetraCreditCartButton(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Int,
    onOpenDetail: () -> Unit,
) {
    // paint comes before clickable and is given FillBounds, so the card artwork stretches to the
    // tile's full size behind the content. The transparent Surface colour lets it show through.
    Surface(
        modifier = modifier
            .paint(painterResource(R.drawable.s_card_), contentScale = ContentScale.FillBounds)
            .clickable { onOpenDetail() },
        shape = RoundedCornerShape(10.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 5.dp, vertical = 5.dp)
        ) {
            // The Box centres this Column, so the icon and label group sits in the middle of the
            // artwork at any tile height.
            Column(Modifier.align(Alignment.Center)) {
                // The icon is always tinted white, whatever colours the drawable has, so it shows
                // against the artwork.
                Image(
                    painter = painterResource(icon),
                    contentDescription = "icon",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(40.dp)
                        .padding(0.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // The label uses the same two-line cap, line height and 40dp minimum as
                // LoyaltyCartButton, so both tile kinds line up in a row.
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp)
                        .defaultMinSize(minHeight = 40.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
