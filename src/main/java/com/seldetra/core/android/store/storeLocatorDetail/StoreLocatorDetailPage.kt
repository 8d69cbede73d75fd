/*
 * Renders a scrolling store-detail screen from LiveData exposed by StoreLocatorDetailViewModel: a
 * loading flag, the selected store, its events and raffles, and whether it is the user's store.
 * StoreLocatorDetailPage stacks a header image area, an info card and an events/drawings card. The
 * header uses StoreLocatorDetailSlider when the store has several images and a single image
 * otherwise. The action row is built from StoreLocatorButton and raffle rows from StoreRaffleItem.
 * Only the hours toggle and the my-store deselect are handled in this file; every other tap is
 * passed to a caller-supplied callback, most of them with the current store. Colors are picked per
 * composable from the system dark-theme setting.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.StateConverterUtil

/**
 * Screen entry point. The callbacks receive the store item currently held by selectedStore, so
 * they can only fire once that store has been emitted and the content below has been drawn.
 */
@Composable
fun StoreLocatorDetailPage(
    modifier: Modifier,
    viewModel: StoreLocatorDetailViewModel,
    onClose: () -> Unit,
    onMapRoute: (StoreLocatorItems) -> Unit,
    onSetFavorite: (StoreLocatorItems) -> Unit,
    onMakeCall: (StoreLocatorItems) -> Unit,
    onDoShare: (StoreLocatorItems) -> Unit,
    onOpenDeepLink: (String) -> Unit,
    onOpenRaffle: () -> Unit,
) {
    // observeAsState yields null until each LiveData emits, so every value here is nullable and is
    // tested with == true or ?.let rather than used directly.
    val isLoading by viewModel.isLoading().observeAsState()
    val storeItems by viewModel.selectedStore.observeAsState()
    val raffleState by viewModel.storeEvents.observeAsState()

    val isDark = isSystemInDarkTheme()
    // ARGB values stored as Long literals and wrapped in Color(...) at the point of use. The dark
    // palette uses a darker page than card, so cards stand out in both themes.
    val bg = if (isDark) 0xFF222222 else 0xFFE5E5E5
    val cardBg = if (isDark) 0xFF333333 else 0xFFFFFFFF

    // remember keeps the hours toggle across recompositions of this screen but resets it when the
    // screen leaves composition. It starts collapsed, showing today's hours.
    val isExpandedState = remember {
        mutableStateOf(false)
    }
    val isMyStore by viewModel.isMyStore.observeAsState()
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier
            .background(Color(bg))
            .verticalScroll(rememberScrollState()),
    ) {
        // A null loading value, before the first emission, is treated as not loading, so no bar is
        // shown.
        if (isLoading == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // Nothing below the progress bar is drawn until selectedStore holds a store. A later
        // emission recomposes the whole block with the new store.
        storeItems?.let {
            val name = it.storeName.orEmpty()
            // A fresh converter is created on every recomposition. Its result is used only inside
            // the address line.
            val state = StateConverterUtil().getState(it.state)

            // Fields are joined with ", ", e.g. address "12 Main St", city "Springfield", state
            // result "IL", zipcode "62701" and phone "555-0100" give "12 Main St, Springfield, IL,
            // 62701, 555-0100".
            val address = "${it.address}, ${it.city}, $state, ${it.zipcode}, ${it.phone}"
            val openingCheck = it.openingHour?.todayHoursText.orEmpty()

            // A missing openingHour or a null isOpen counts as closed, the same as an explicit
            // false.
            val first = if (it.openingHour?.isOpen == true) " - OPEN" else " CLOSED"
            val validatedColor = if (it.openingHour?.isOpen == true) MaterialTheme.colorScheme.primary
            else Color(0xFFF3F3F3)

            val availableHours = it.openingHour?.availableHoursText.orEmpty()

            // A null image list counts as zero images and falls through to the single-image
            // branch.
            val imageCount = it.imageList?.size ?: 0
            // Children of a Box draw in declaration order, so the close button declared after the
            // image is layered over its top-end corner.
            Box(modifier = Modifier.wrapContentSize()) {
                // The pager is used only for two or more images. With exactly one listed image,
                // the single-image branch shows baseImageMedium instead of that list entry.
                if (imageCount > 1) {
                    StoreLocatorDetailSlider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        imageList = it.imageList,
                    )
                } else {
                    // Size.ORIGINAL asks Coil for the full-resolution image rather than one sized
                    // to the view. FillWidth scales it to the screen width, and the placeholder
                    // drawable shows while it loads.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(it.baseImageMedium)
                            .size(Size.ORIGINAL)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        placeholder = painterResource(R.drawable.test_image_store),
                        contentScale = ContentScale.FillWidth,
                    )
                }

                /* ------------------- Close ------------------- */

                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 10.dp)
                        .size(40.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.4f),
                        contentColor = Color.White,
                        disabledContainerColor = Color.Magenta,
                        disabledContentColor = Color.Magenta,
                    ),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            /* ------------------- Store Info Card ------------------- */

            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .clip(RoundedCornerShape(5))
                    .background(Color(cardBg))
                    .padding(8.dp),
            ) {

                /* ------------------- Store name ------------------- */

                Text(text = name, color = textColor, fontSize = 22.sp)

                /* ------------------- Address ------------------- */

                Text(text = address, color = textColor, fontSize = 16.sp)

                // Separates the address from the hours row below, which adds its own 15dp top
                // padding to the texts.
                Spacer(modifier = Modifier.height(10.dp))

                /* ------------------- Open Now / Closed ------------------- */

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Collapsed shows today's hours text and expanded shows the full
                    // available-hours text. Both default to an empty string when opening-hour data
                    // is missing.
                    Text(
                        text = if (isExpandedState.value) availableHours else openingCheck,
                        modifier = Modifier.padding(top = 15.dp),
                        color = textColor,
                        fontSize = 16.sp,
                    )
                    Text(
                        text = first,
                        modifier = Modifier.padding(top = 15.dp),
                        color = textColor,
                        fontSize = 16.sp,
                    )
                    // Arrow points up while expanded, inviting a collapse, and down while
                    // collapsed.
                    val arrowIconRes = if (isExpandedState.value) R.drawable.keyboard_arrow_up_24px
                    else R.drawable.keyboard_arrow_down_24px
                    // Flipping the remembered state recomposes this Row, swapping both the hours
                    // text and the arrow icon.
                    IconButton(
                        onClick = { isExpandedState.value = !isExpandedState.value },
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 5.dp),
                    ) {
                        Icon(painter = painterResource(arrowIconRes), contentDescription = "")
                    }
                }

                // Four weight(1f) buttons split the width left after three 10dp spacers equally. A
                // row W wide gives each button (W − 30dp) / 4, e.g. 80dp when W is 350dp.
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    /* ------------------- Map Route ------------------- */

                    StoreLocatorButton(
                        modifier = Modifier.weight(1f),
                        painter = painterResource(R.drawable.route_24px),
                        text = "Map Route",
                        onClick = { onMapRoute(it) },
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    /* ------------------- Set Favorite ------------------- */

                    val starRedIcon = if (isMyStore == true) {
                        painterResource(R.drawable.ic_star_filled)
                    } else {
                        painterResource(R.drawable.ic_star_outlined)
                    }
                    // Deselecting goes straight to the view model, while picking is handed to the
                    // caller. The label and icon change only once isMyStore emits a new value, not
                    // on the tap itself.
                    StoreLocatorButton(
                        modifier = Modifier.weight(1f),
                        painter = starRedIcon,
                        text = if (isMyStore == true) "My Store" else "Pick Store",
                        onClick = {
                            if (isMyStore == true) viewModel.deselectMyStore()
                            else onSetFavorite(it)
                        },
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    /* ------------------- Make Call ------------------- */

                    StoreLocatorButton(
                        modifier = Modifier.weight(1f),
                        painter = painterResource(R.drawable.call_24px),
                        text = "Call",
                        onClick = { onMakeCall(it) },
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    /* ------------------- Do Share ------------------- */

                    StoreLocatorButton(
                        modifier = Modifier.weight(1f),
                        painter = painterResource(R.drawable.share_24px),
                        text = "Share",
                        onClick = { onDoShare(it) },
                    )
                }
            }

            /* ------------------- Events and Raffles ------------------- */

            raffleState?.let { eventState ->
                if (!eventState.raffles.isNullOrEmpty() || !eventState.events.isNullOrEmpty()) {
                    // The card is drawn only when at least one of the two lists has entries, so an
                    // empty event state leaves no blank card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .clip(RoundedCornerShape(5))
                            .background(Color(cardBg))
                            .padding(8.dp),
                    ) {
                        // Heading and entries appear only for a non-empty events list. Raffles get
                        // their own independent section below.
                        if (!eventState.events.isNullOrEmpty()) {
                            Text(
                                text = "In-store Events:",
                                modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                                color = textColor,
                                fontSize = 16.sp,
                            )

                            // Each event can contribute a text line, an image, both or nothing.
                            // Blank text and blank image URLs are skipped separately.
                            raffleState?.events?.forEach { event ->
                                if (!event.textBody.isNullOrBlank()) {
                                    Spacer(modifier = Modifier.height(5.dp))
                                    Text(
                                        text = event.textBody,
                                        modifier = Modifier
                                            .padding(horizontal = 5.dp)
                                            .clickable(enabled = !event.deepLink.isNullOrBlank()) {
                                                // The click is enabled only when deepLink is
                                                // non-blank, so a tap always passes a real link
                                                // here.
                                                onOpenDeepLink(event.deepLink ?: "")
                                            },
                                        color = textColor,
                                        fontSize = 16.sp,
                                    )
                                }
                                if (!event.imageUrl.isNullOrBlank()) {
                                    Spacer(modifier = Modifier.height(5.dp))
                                    // heightIn caps the image at 400dp, and ContentScale.Inside
                                    // only shrinks the picture to fit, never enlarges it. Small
                                    // images keep their size on the white background.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(event.imageUrl)
                                            .size(Size.ORIGINAL)
                                            .build(),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .heightIn(max = 400.dp)
                                            .fillMaxWidth()
                                            .background(Color.White)
                                            .clickable(enabled = !event.deepLink.isNullOrBlank()) {
                                                onOpenDeepLink(event.deepLink ?: "")
                                            },
                                        placeholder = ColorPainter(Color.Cyan),
                                        contentScale = ContentScale.Inside,
                                    )
                                }
                            }
                        }

                        // Drawn after the events section, so a store with both shows events first.
                        if (!eventState.raffles.isNullOrEmpty()) {
                            Text(
                                text = "Available In-store Drawings:",
                                modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                                color = textColor,
                                fontSize = 16.sp,
                            )

                            // Every raffle row calls the same no-argument onOpenRaffle, so the
                            // caller is not told which raffle was tapped.
                            raffleState?.raffles?.forEach { available ->
                                StoreRaffleItem(
                                    modifier = Modifier.clickable { onOpenRaffle() },
                                    productName = available.productName ?: "",
                                    releaseDate = "Release Date: " + available.releaseDateFormatted,
                                    imageUrl = available.imageLarge,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One raffle row: a 90dp image on the left and a column holding the product name and release date
 * on the right. Null text arguments are shown as empty text.
 */
@Composable
fun StoreRaffleItem(
    modifier: Modifier = Modifier,
    productName: String? = null,
    releaseDate: String? = null,
    imageUrl: String? = null,
) {
    // This composable reads the theme itself rather than receiving a color from the page.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is applied before size, so the 90dp square sits inside an 8dp margin and the
        // white background fills only the square.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(90.dp, 90.dp)
                .background(Color.White),
            placeholder = ColorPainter(Color.Cyan),
            contentScale = ContentScale.Inside,
        )

        // As the only weighted child, the column takes all row width left after the 106dp image
        // slot, whatever weight value it has.
        Column(
            modifier = Modifier
                .weight(5f)
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
        ) {
            Text(
                text = productName ?: "",
                modifier = Modifier.padding(horizontal = 5.dp),
                color = textColor,
                fontSize = 16.sp,
            )
            // Fixed gap that separates the name from the release date inside the row.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = releaseDate ?: "",
                modifier = Modifier.padding(horizontal = 5.dp),
                color = textColor,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * Horizontal image carousel for the store header. It is only used by the page when there are at
 * least two images.
 */
@Composable
fun StoreLocatorDetailSlider(
    modifier: Modifier,
    imageList: List<String>? = null,
) {
    val size = imageList?.size ?: 0
    // The page count lambda reads size, so a null list gives zero pages and the pager draws
    // nothing.
    val pagerState = rememberPagerState(initialPage = 0) { size }

    val screenWidth = LocalConfiguration.current.screenWidthDp
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(10),
    )
    val isDark = isSystemInDarkTheme()

    // The 60dp end padding shrinks each page so the next image peeks in from the right, hinting
    // that more pages exist.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentPadding = PaddingValues(start = 5.dp, end = 60.dp),
    ) { page ->
        val imageUrl = imageList?.get(page) ?: return@HorizontalPager
        // Each page is a fixed 400dp tall. Crop fills that box completely, cutting off whatever
        // exceeds the page's aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .background(Color.White),
            placeholder = painterResource(R.drawable.test_image_store),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Shared icon-over-label tile used for the four action buttons. The caller supplies the weight
 * through modifier, so the tile's width is set by its parent row.
 */
@Composable
fun StoreLocatorButton(
    modifier: Modifier,
    painter: Painter,
    text: String,
    onClick: () -> Unit,
) {
    // The background is white in dark theme and light gray in light theme. Icon and text are
    // always tinted black, so they contrast with either background.
    val buttonColor = if (isSystemInDarkTheme()) 0xFFFFFFFF else 0xFFF3F3F3
    // The clip comes before the background and clickable, so both the fill and the touch ripple
    // follow the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .background(Color(buttonColor))
            .clickable { onClick() },
    ) {
        // The 30dp icon is centered horizontally above the label, with 5dp top spacing.
        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .padding(top = 5.dp)
                .align(Alignment.CenterHorizontally)
                .size(30.dp),
            tint = Color.Black,
        )

        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 5.dp, bottom = 5.dp),
            color = Color.Black,
            fontSize = 12.sp,
        )
    }
}
