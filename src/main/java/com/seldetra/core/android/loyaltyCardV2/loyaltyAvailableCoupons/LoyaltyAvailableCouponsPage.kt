/*
 * Renders the loyalty coupons screen in Jetpack Compose: a header with the reward point balance
 * and a redeem button, optional CMS blocks, and a paged coupon list that switches between two
 * segments. The page collects two paging streams from the view model, one per segment, and uses
 * the selected segment string to pick which one feeds the list. Both streams are refreshed
 * together whenever the view model's refresh key changes. Each row is drawn by LoyaltyCouponsUI,
 * which loads the coupon image with Coil and forwards taps to the detail callback.
 * LoyaltyCouponsUIOLd draws the same data through an inflated view binding with Glide and resets
 * every view property on each update, because those views are reused.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import android.graphics.PorterDuff
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener
import app.checkout.SegmentedControl
import cmslist.CMSBlockList
import components.AppText
import app.compose.tooltip.LabeledButton
import kotlinx.coroutines.launch

/**
 * The only local state is the selected segment and the list scroll position; data comes from the
 * view model through paging flows and LiveData, and navigation leaves through the onClose,
 * onOpenDetail and onOpenCreateCoupons callbacks. The ExperimentalFoundationApi opt-in is needed
 * for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyAvailableCouponsPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyAvailableCouponsViewModel,
    onClose: () -> Unit,
    onOpenDetail: (CouponResponse) -> Unit,
    uiConfig: UIConfig,
    onOpenCreateCoupons: () -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
) {
    // Both paging streams are collected on every composition, not only the selected one, so
    // switching segments shows pages that are already loaded, and the refresh effect at the end
    // can reach both.
    val couponsAvailable = viewModel.fetchActiveCoupons().collectAsLazyPagingItems()
    val couponsArchive = viewModel.fetchHistoryCoupons().collectAsLazyPagingItems()
    // Falls back to a dash while the profile LiveData has no value yet or its balance text is
    // null.
    val rewardPoint: String = viewModel.userProfileLiveData.observeAsState().value?.rewardPointBalanceText ?: "-"

    // The labels double as keys: the selected segment is stored as one of these strings and
    // compared with first() below, so the two entries must stay distinct. remember keeps the same
    // list instance across recompositions.
    val couponCategory = remember { listOf("ACTIVE".uppercase(), "ARCHIVE".uppercase()) }

    // Starts on the first entry, the active coupons; the choice survives recomposition but is
    // reset when the page leaves composition.
    var selectedTwoSegment by remember { mutableStateOf(couponCategory.first()) }

    // Read only as the key of the LaunchedEffect at the end; a new value restarts that effect and
    // refreshes both lists.
    val refreshKey = viewModel.refreshKey.observeAsState().value

    // Shared by the LazyColumn and the segment callback so the callback can scroll the same list.
    val baseListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Vertical offset for the loading spinner and the empty message: a quarter of the screen
    // height in dp, so an 800dp tall screen gives 200dp.
    val topPadding = (LocalConfiguration.current.screenHeightDp / 4).toFloat()

    val dividerColor = Color(0xFFB7B7B7)

    // Any selection other than the first label falls through to the archive stream.
    val datasource: LazyPagingItems<CouponResponse> = when (selectedTwoSegment) {
        couponCategory.first() -> couponsAvailable
        else -> couponsArchive
    }

    val blockListItem by viewModel.blockListItem.observeAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black, shape = RectangleShape),
    ) {
        // The back button is aligned over a full-width title, so the title is centred on the whole
        // screen rather than in the space beside the button.
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            IconButton(
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.CenterStart)
                    .padding(end = 5.dp),
                onClick = onClose
            ) {
                Icon(
                    painter = painterResource(R.drawable.chevron_left_24px),
                    contentDescription = "back",
                    tint = Color.White
                )
            }
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                text = "Store Coupons",
                fontSize = 26.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }

        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            color = Color.White,
            fontSize = 14.sp,
            text = "Available",
            textAlign = TextAlign.Center
        )

        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            color = Color.White,
            fontSize = 30.sp,
            text = rewardPoint,
            textAlign = TextAlign.Center
        )
        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            color = Color.White,
            fontSize = 14.sp,
            text = "Reward Points",
            textAlign = TextAlign.Center
        )

        // Opens the coupon creation flow through the caller's callback; the button never shows a
        // selected state here.
        LabeledButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    start = 35.dp,
                    top = 5.dp,
                    end = 35.dp
                ),
            text = "Redeem Coupons",
            onClick = onOpenCreateCoupons,
            selected = false,
            backgroundColor = Color.White,
            borderColor = Color.White
        )

        // Null and empty lists both hide the CMS block.
        if (blockListItem?.isNotEmpty() == true) {
            CMSBlockList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 5.dp,
                        end = 8.dp
                    ),
                items = blockListItem,
                clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                cmsPageInterface = null,
                color = Color.Black
            )
        }

        // The list fills the height left under the header. clip comes before background so the
        // white fill follows the shape that rounds only the top corners.
        LazyColumn(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxHeight(1f)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 15.dp,
                        topEnd = 15.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(color = Color.White, shape = RectangleShape),
            state = baseListState,
            contentPadding = PaddingValues(
                top = 0.dp,
                bottom = 0.dp,
                end = 0.dp,
            )
        ) {
            // The segment control and the status messages share one sticky header, so they stay
            // pinned at the top while coupon rows scroll beneath them.
            stickyHeader {
                SegmentedControl(
                    segments = couponCategory,
                    selectedSegment = selectedTwoSegment,
                    onSegmentSelected = {
                        selectedTwoSegment = it
                        // Jump back to the top of the list when the segment changes
                        scope.launch {
                            // scrollToItem is a suspend function, so it runs in the
                            // composition-bound scope, which is cancelled if the page leaves
                            // composition.
                            baseListState.scrollToItem(0)
                        }
                    },
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .padding(horizontal = 6.dp)
                        .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape),
                    content = ComposableSingletonsLoyaltyAvailableCouponsPageKt.segmentLabel
                )
                // Leaves a 1dp gap between the header and the first row.
                Spacer(modifier = Modifier.height(1.dp))

                // The spinner appears only during a full refresh, including the one triggered by
                // the refresh key; loading further pages shows no indicator here.
                if (datasource.loadState.refresh is LoadState.Loading) {
                    Box(
                        modifier = Modifier
                            .padding(
                                top = topPadding.dp
                            )
                            .fillMaxWidth()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(25.dp),
                            color = Color.Black
                        )
                    }
                } else if (datasource.itemCount == 0) {
                    AppText(
                        Modifier
                            .padding(
                                top = topPadding.dp
                            )
                            .fillMaxSize(),
                        "No Store Coupons Found",
                        color = Color.Black
                    )
                }
            }

            // Reading datasource[index] tells the paging library which position is on screen,
            // letting it load the next page as the user nears the end; a null entry renders
            // nothing. isHistory is passed as true only while the first segment is selected, so
            // only those rows get black text, the chevron and the detail tap.
            items(datasource.itemCount) { index ->
                datasource[index]?.let { item ->
                    LoyaltyCouponsUI(
                        response = item,
                        onOpenDetail = onOpenDetail,
                        uiConfig = uiConfig,
                        enabled = false,
                        isHistory = selectedTwoSegment == couponCategory.first()
                    )
                    // One divider follows each rendered coupon, with 3dp of space beneath it.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 3.dp),
                        thickness = 1.dp,
                        color = dividerColor
                    )
                }
            }
        }
    }

    // Runs once on first composition and again each time refreshKey changes, cancelling any
    // earlier run. Both lists refresh regardless of the selected segment, so the hidden one is
    // current when the user switches.
    LaunchedEffect(refreshKey) {
        couponsAvailable.refresh()
        couponsArchive.refresh()
    }
}


/**
 * Draws one coupon row whose colour, status line, chevron and tap behaviour all depend on
 * isHistory; with a null response it draws only an empty white box.
 */
@Composable
fun LoyaltyCouponsUI(
    modifier: Modifier = Modifier,
    response: CouponResponse?,
    onOpenDetail: (CouponResponse) -> Unit,
    uiConfig: UIConfig,
    enabled: Boolean,
    isHistory: Boolean
) {
    // Black when isHistory is true, otherwise grey; every text and the chevron tint use this
    // colour.
    val textColor = if (isHistory) Color.Black else Color(0xFF9B9B9B)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape)
            .clickable {
                // The tap is forwarded only when isHistory is true and a response exists;
                // otherwise clicking the row has no effect.
                if (isHistory && response != null) onOpenDetail(response)
            }
    ) {
        // The 90dp image sits at the top start, and the text column's 85dp start padding keeps
        // text clear of it. Size.ORIGINAL decodes the image at full pixel size rather than the
        // slot size, and a failed load shows the small app logo from UIConfig.
        if (response != null) {

            // Using Coil to load image from URL
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(response.marketing?.imageUrl)
                    .size(Size.ORIGINAL)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(90.dp, 90.dp)
                    .padding(4.dp),
                error = painterResource(id = uiConfig.appLogoSmall),
                contentScale = ContentScale.Fit
            )

            //Title
            Column(
                modifier = Modifier
                    .padding(start = 85.dp, end = 25.dp)
                    .align(Alignment.Center)
                    .padding(
                        horizontal = 5.dp,
                        vertical = 5.dp
                    )
            ) {
                // Joins reward name and points, so a reward named Coffee costing 500 reads "Coffee
                // 500 points". With no reward at all it reads " 0,0 points", with a leading space.
                AppText(
                    modifier = Modifier,
                    text = "${response.reward?.name ?: ""} ${
                        response.reward?.pointsToRedeem ?: "0,0"
                    }" + " points",
                    fontSize = 16.sp,
                    color = textColor
                )

                // The status line is shown only when isHistory is false; a missing label prints an
                // empty line.
                if (!isHistory) AppText(
                    modifier = Modifier,
                    text = response.statusLabel ?: "",
                    fontSize = 14.sp,
                    color = textColor
                )

                //Remarks
                if (response.marketing?.textBody?.isNotBlank() == true) AppText(
                    modifier = Modifier,
                    text = response.marketing?.textBody ?: "",
                    fontSize = 15.sp,
                    color = textColor
                )
            }

            // The chevron sits at the end, inside the 25dp that the text column's end padding
            // leaves free.
            if (isHistory) {
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp),
                    onClick = {}
                ) {
                    Icon(
                        painter = painterResource(R.drawable.chevron_right_24px),
                        contentDescription = "chevron",
                        tint = textColor
                    )
                }
            }
        }
    }

}

/**
 * Binds one coupon to a RowCouponBinding through AndroidViewBinding. The factory inflates once,
 * and the update block reruns on each recomposition against the same views. For that reason it
 * first resets listeners, colours and visibility, then applies the state chosen by enabled and
 * isHistory.
 */
@Composable
fun LoyaltyCouponsUIOLd(
    modifier: Modifier = Modifier,
    response: CouponResponse?,
    couponClickListener: CouponsClickListener,
    uiConfig: UIConfig,
    enabled: Boolean,
    isHistory: Boolean
) {

    // Built anew on each recomposition; Glide shows uiConfig.placeHolderImage while the coupon
    // image loads.
    val placeholder = RequestOptions().placeholder(uiConfig.placeHolderImage)

    AndroidViewBinding(
        factory = RowCouponBinding::inflate,
    ) {
        //update UI
        if (response != null) {
            val name = response.reward?.name ?: ""
            // Same fallback as the Compose row: a missing reward or points value reads "0,0
            // points".
            val points = "${response.reward?.pointsToRedeem ?: "0,0"}" + " points"

            title.text = name
            cost.text = points

            val image = response.marketing?.imageUrl

            // The request is tied to the row's context; loading into the same icon view replaces
            // any earlier request for that view.
            Glide.with(root.context)
                .load(image)
                .apply(placeholder)
                .into(icon)

            // Hidden first and shown again below only for disabled history rows, because a reused
            // view keeps whatever the previous update left.
            tvSectionTitle.visibility = View.GONE
            icChevron.visibility = View.GONE

            // Cleared so that a listener bound to an earlier coupon cannot fire for this one; only
            // the matching branch below sets a listener again.
            btnAction.setOnClickListener(null)
            rowBg.setOnClickListener(null)

            // Resolved from resources on every update, so they follow the current theme's colour
            // values.
            val grey: Int = root.context.getColor(R.color.seldetra_ss_grey)
            val black: Int = root.context.getColor(R.color.black)
            val white: Int = root.context.getColor(R.color.white)

            // style
            icon.clearColorFilter()
            // Applies the base styling first; the grey text override further down only applies to
            // disabled rows that are not history.
            icChevron.setColorFilter(black, PorterDuff.Mode.SRC_IN)
            rowBg.setBackgroundColor(white)
            tvStatus.setTextColor(grey)
            title.setTextColor(black)
            cost.setTextColor(black)
            titleCost.setTextColor(black)


            // Enabled rows show a Redeem button wired to redeemCoupon and hide the status text.
            if (enabled) {
                btnAction.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
                btnAction.text = "Redeem"
                btnAction.setOnClickListener { couponClickListener.redeemCoupon(response) }
            } else {
                // INVISIBLE rather than GONE keeps the button's layout space, so disabled rows
                // keep the same geometry as enabled ones.
                btnAction.visibility = View.INVISIBLE
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = response.statusLabel ?: ""
                // Disabled history rows open the detail on a row tap and show the chevron; other
                // disabled rows grey out title, cost and titleCost.
                if (isHistory) {
                    rowBg.setOnClickListener { couponClickListener.openCouponDetail(response) }
                    icChevron.visibility = View.VISIBLE
                } else {
                    title.setTextColor(grey)
                    cost.setTextColor(grey)
                    titleCost.setTextColor(grey)
                }
            }

            //Remarks
            response.marketing?.textBody?.let { remarks ->
                titleCost.text = ""
                // Any non-null marketing text, even a blank one, moves name and points into the
                // title and the remarks into cost. For example, a coupon named Coffee costing 500
                // with a remark of "Ends soon" shows "Coffee 500 points" above "Ends soon".
                title.text = "$name $points"
                cost.text = remarks
            }

        } else {
            // A null response clears only the five texts.
            tvSectionTitle.text = ""
            tvStatus.text = ""
            cost.text = ""
            title.text = ""
            titleCost.text = ""
        }

    }
}
