/*
 * Shows a paged list of past raffle entries under a native toolbar, with a spinner during a full
 * load and a message when no entries came back. RaffleArchivePage turns the view model's paging
 * flow into lazy items and draws one row per item through RaffleUIItem. It passes a tapped item to
 * the caller's callback. Each row shows the product image plus only those detail lines whose
 * values are present. The preview functions only wrap placeholder text in the app theme.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.raffle.model.RaffleItem
import components.DetailText
import components.DisplayText
import theme.AppTheme

@Composable
fun RaffleArchivePage(
    modifier: Modifier,
    viewModel: RaffleArchiveViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onSelectRaffleItem: (RaffleItem) -> Unit
) {
    // remember holds the flow read on first composition, so recompositions keep collecting the
    // same stream instead of re-reading the property.
    val raffleItems = remember { viewModel.data }.collectAsLazyPagingItems()

    // Follows the system dark-mode setting rather than the app theme, and is used only for the
    // empty-state message.
    val textColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The factory builds the toolbar once with a themed context, and update then applies the
        // caller's back-navigation setup to that instance.
        AndroidView(
            factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
            update = { toolbar -> setupBackToolbarDefaults(toolbar) }
        )

        // Spinner, empty message and list are stacked in one Box, and their conditions are
        // independent, so more than one can be drawn at once, with the list on top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Loading State
            if (raffleItems.loadState.refresh is LoadState.Loading) {
                // Shown only while the refresh load (first load or reload) is running, so loading
                // further pages on scroll shows no indicator here.
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Empty State
            if (raffleItems.loadState.prepend is LoadState.NotLoading &&
                raffleItems.loadState.prepend.endOfPaginationReached &&
                raffleItems.itemCount == 0
            ) {
                // All three checks must hold: prepend has stopped, has reported the end of its
                // data, and no items are loaded; while prepend has not reported its end, zero
                // items leave the message hidden.
                DisplayText(
                    Modifier.fillMaxSize(),
                    "No Past Drawings Found.",
                    0,
                    textColor
                )
            }

            // List
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Reading raffleItems[index] also tells Paging how far the user has scrolled,
                // which triggers loading of the next page; a null placeholder ends that slot
                // early, so it renders nothing, not even a divider.
                items(raffleItems.itemCount) { index ->
                    val item = raffleItems[index] ?: return@items
                    // The whole row is the tap target and hands the already non-null item to the
                    // callback.
                    RaffleUIItem(
                        modifier = Modifier.wrapContentHeight().clickable { onSelectRaffleItem(item) },
                        raffleItem = item
                    )
                    // Drawn after every row, including the last.
                    HorizontalDivider(
                        color = Color.LightGray
                    )
                }
            }
        }
    }
}

@Composable
fun RaffleUIItem(
    modifier: Modifier,
    raffleItem: RaffleItem,
) {
    // Needed to build the Coil image request.
    val context = LocalContext.current

    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // Size.ORIGINAL asks for the image at full resolution rather than the box size, and Crop
        // fills the square; with 120dp size then 8dp padding, the image and white background fill
        // a 104dp square.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(raffleItem.imageLarge)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .padding(8.dp)
                .background(Color.White),
            placeholder = ColorPainter(Color.Cyan),
            contentScale = ContentScale.Crop,
        )

        // Centered vertically against the row, so short text blocks sit at the middle of the image
        // height.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
                .padding(
                    start = 2.dp,
                    end = 5.dp
                )
        ) {
            // Name
            raffleItem.productName?.let { productName ->
                DetailText(
                    Modifier.padding(vertical = 2.dp),
                    productName,
                    16.sp,
                    MaterialTheme.colorScheme.primary
                )
            }

            // Status
            raffleItem.labelStatus?.let {
                // Each detail line is left out entirely when its value is null, so rows can differ
                // in height.
                DetailText(
                    Modifier.padding(vertical = 2.dp),
                    "Status: $it",
                    16.sp,
                    MaterialTheme.colorScheme.primary
                )
            }

            // Release Date
            raffleItem.releaseDateFormatted?.let {
                DetailText(
                    Modifier.padding(vertical = 2.dp),
                    "Release date: $it",
                    16.sp,
                    MaterialTheme.colorScheme.primary
                )
            }

            // Size
            val optionLabel = raffleItem.optionLabel
            // Needs both a non-blank label and a selected size, e.g. label "Size" and size 10 give
            // "Size: 10"; a blank label hides the line even when a size exists.
            if (!optionLabel.isNullOrBlank() && raffleItem.selectedSize != null) {
                DetailText(
                    Modifier.padding(vertical = 2.dp),
                    "${raffleItem.optionLabel}: ${raffleItem.selectedSize}",
                    16.sp,
                    MaterialTheme.colorScheme.primary
                )
            }

            // Store
            raffleItem.store?.storeName?.let { storeName ->
                if (!raffleItem.checkIsVirtual()) {
                    // Hidden whenever checkIsVirtual returns true, even if a store name is
                    // present.
                    DetailText(
                        Modifier.padding(vertical = 2.dp),
                        "Store: $storeName",
                        16.sp,
                        MaterialTheme.colorScheme.primary
                    )
                }
            }

        }
    }
}


/**
 * Light-theme preview entry point.
 */
@Composable
fun RaffleItemPreview() {
    RaffleItemPreviewContent(isDarkTheme = false)
}

/**
 * Dark-theme preview entry point.
 */
@Composable
fun RaffleItemPreviewDarkTheme() {
    RaffleItemPreviewContent(isDarkTheme = true)
}

@Composable
fun RaffleItemPreviewContent(isDarkTheme: Boolean) {
    // The flag decides which color scheme AppTheme supplies to the Surface below.
    AppTheme(isDarkTheme) {
        Surface(color = MaterialTheme.colorScheme.surface) {
            Text("Preview")
        }
    }
}
