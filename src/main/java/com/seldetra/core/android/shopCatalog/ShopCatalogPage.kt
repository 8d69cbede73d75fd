/*
 * Renders a shop catalog screen in Compose: a view-based toolbar, an optional search bar and
 * two-tab store switcher, and a scrolling list of categories from the view model. Each category
 * becomes either a row of up to four image tiles or one text row with a chevron, and taps on
 * either go to onClickToCategory. Picking a tab scrolls the list back to the top and reports a
 * store id through onChangeStore. The displayed categories are whatever categoriesLiveData last
 * emitted. The starting tab comes from the store id UserStore reports when the page is first
 * composed.
 */
package com.seldetra.core.android.shopCatalog

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.SegmentedControl
import androidx.compose.material3.Text as BaseText
import app.compose.tooltip.SearchBar
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

@Composable
fun ShopCatalogPage(
    modifier: Modifier = Modifier,
    viewModel: ShopCatalogViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    openAutoCompleteSearchPage: () -> Unit,
    uiConfig: UIConfig,
    onChangeStore: (storeId: String) -> Unit,
    onClickToCategory: (category: Category) -> Unit
) {
    val isLoading by viewModel.isLoading().observeAsState()
    // Gates the search bar; the tab block below repeats the same app-name check inline.
    val isDalvomex = uiConfig.appInternalName == "Dalvomex"

    // Null until the first emission, in which case the list below renders no items.
    val categories by viewModel.categoriesLiveData.observeAsState()

    // Read directly, not observed; it only feeds the initial value of selectedTab, so later store
    // changes do not move the tab by themselves.
    val userSeletedStore = UserStore.getUserSelectedStore()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Labels depend on the app name; any name other than Seldetra or Karmaloop gets "ATHLETIC" for
    // both tabs.
    val firstTab = when (uiConfig.appInternalName) {
        "Seldetra" -> "ATHLETIC".uppercase()
        "Karmaloop" -> "KARMALOOP".uppercase()
        else -> "ATHLETIC".uppercase()
    }
    val secondTab = when (uiConfig.appInternalName) {
        "Seldetra" -> "WOMENS FASHION".uppercase()
        "Karmaloop" -> "KAZBAH".uppercase()
        else -> "ATHLETIC".uppercase()
    }
    // Remembered without keys, so the labels stay fixed for this composition even if uiConfig
    // changes.
    var tabs = remember { listOf(firstTab, secondTab) }
    // For example, a stored "st_karmaloop_kazbah" starts on "KAZBAH"; any other id starts on the
    // first tab. Plain remember means this is recomputed from UserStore when the composition is
    // recreated.
    var selectedTab by remember {
        mutableStateOf(
            if (userSeletedStore == "st_karmaloop_kazbah" || userSeletedStore == "st_seldetra_fashion") {
                secondTab
            } else
                firstTab
        )
    }

    // Reading this inside the AndroidView update lambda makes that lambda run again whenever a new
    // value is published.
    val toolbarUpdate by viewModel.toolbarUpdate.observeAsState()

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory runs once; wrapping the context with ToolbarStyle lets the toolbar resolve
        // its styled attributes from that theme.
        AndroidView(
            factory = { context ->
                SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
            },
            update = { toolbar ->
                // The toolbar is only configured once the view model has published an update
                if (toolbarUpdate != null) {
                    // Runs on each update while the value is non-null, so every new emission
                    // re-applies the defaults to the same toolbar instance.
                    setupBackToolbarDefaults(toolbar)
                }
            }
        )

        // Dalvomex shows neither the search bar nor the store tabs.
        if (!isDalvomex) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(top = 0.dp)
            ) {
                SearchBar(
                    onClick = { openAutoCompleteSearchPage() },
                    text = "Search on ${uiConfig.appInternalName}",
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .fillMaxSize()
                )
            }
        }

        if (uiConfig.appInternalName != "Dalvomex") {
            SegmentedControl(
                segments = tabs,
                selectedSegment = selectedTab,
                onSegmentSelected = {
                    selectedTab = it
                    coroutineScope.launch {
                        // scrollToItem is a suspend call, so it runs in the composition-scoped
                        // coroutine scope, which is cancelled when the page leaves composition.
                        listState.scrollToItem(0)
                    }

                    if (it == firstTab) {
                        // For apps other than Seldetra and Karmaloop, both tab labels are
                        // "ATHLETIC". This branch then always matches first, and every selection
                        // maps to "st_seldetra_athletic".
                        val storeId = when (uiConfig.appInternalName) {
                            "Seldetra" -> "st_seldetra_athletic"
                            "Karmaloop" -> "st_karma_karmaloop"
                            else -> "st_seldetra_athletic"
                        }
                        onChangeStore(storeId)
                    } else if (it == secondTab) {
                        // For example, on Karmaloop, tapping "KAZBAH" sets selectedTab to
                        // "KAZBAH", scrolls to the top, and calls
                        // onChangeStore("st_karmaloop_kazbah").
                        val storeId = when (uiConfig.appInternalName) {
                            "Seldetra" -> "st_seldetra_fashion"
                            "Karmaloop" -> "st_karmaloop_kazbah"
                            else -> "st_seldetra_athletic"
                        }
                        onChangeStore(storeId)
                    }

                },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.surface),
                content = catalogSegmentLabel,
            )
        }

        // A 4dp strip in the surface color separating the tabs from the list.
        HorizontalDivider(
            modifier = Modifier.height(4.dp).fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface
        )

        // Shares listState with the tab handler, which is how a store switch returns the list to
        // its first item.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Each category adds exactly one list item, and no keys are given, so items are
            // identified by position.
            categories?.forEach { category ->

                if (category.hasImagesRow()) {
                    item {
                        ShopCategoryImageRow(
                            modifier = Modifier.padding(bottom = 5.dp),
                            category = category,
                            onClickToCategory = onClickToCategory
                        )
                    }
                } else {
                    item {
                        ShopCategoryItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .clickable {
                                    onClickToCategory(category)
                                },
                            text = (category.title)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out up to four sub-menu entries of a category as equal-width image tiles. Tapping a tile
 * passes that sub-entry, not the parent category, to onClickToCategory.
 */
@Composable
fun ShopCategoryImageRow(
    modifier: Modifier = Modifier,
    category: Category,
    onClickToCategory: (category: Category) -> Unit
) {
    // Worked example: a 360dp-wide screen gives space = 24dp and a tile width of (360 - 24) / 4 =
    // 84dp. The row has no horizontal padding of its own, so the tiles span the full screen width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val horizontalPadding = 8.dp
    val space = horizontalPadding * 3
    // Four items per row with three gaps between them
    val width = (screenWidth - space) / 4

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding)
    ) {

        // The cut to four happens before the blank-image filter. An entry with a blank URL among
        // the first four therefore leaves the row with fewer tiles, and the fifth entry does not
        // take its place.
        category.subMenu.take(4).forEach {
            if (it.imageUrl.isNotBlank()) {
                ShopNewItem(
                    modifier = Modifier
                        .width(width)
                        .clickable {
                            onClickToCategory(it)
                        }, category = it, width = width
                )
            }
        }
    }
}

/**
 * A full-width, 50dp, rounded bar showing the title in upper case, with a right chevron.
 */
@Composable
fun ShopCategoryItem(
    modifier: Modifier = Modifier,
    text: String
) {
    // The colors follow the system dark-mode setting rather than MaterialTheme's color scheme.
    val textColor =
        if (isSystemInDarkTheme()) Color.White else Color.Black
    val backgroundColor =
        Color(if (isSystemInDarkTheme()) 0xFF333333 else 0xFFF3F3F3)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the text all the width left after the icon, which keeps the chevron at
        // the right edge; titles longer than one line are cut at a single line.
        BaseText(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            text = text.uppercase(),
            fontSize = 15.sp,
            color = textColor,
            maxLines = 1
        )

        // The end padding is applied inside the fixed 24dp size, so it shrinks the drawn icon
        // rather than adding space after it.
        Icon(
            painter = painterResource(id = R.drawable.chevron_right_24px),
            contentDescription = "chevron",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 10.dp),
            tint = Color(0xFF727272)
        )
    }
}

/**
 * A tile with a 120dp-high image above a centered title, both constrained to the width computed by
 * the caller.
 */
@Composable
fun ShopNewItem(
    modifier: Modifier = Modifier,
    category: Category,
    width: Dp
) {
    val textColor =
        if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current

        // Size.ORIGINAL makes Coil load the image at its full dimensions instead of the 120dp box
        // size, and Crop scales it to fill the box. The cyan placeholder and background show until
        // the image arrives.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(category.imageUrl)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(width)
                .height(120.dp)
                .background(Color.Cyan),
            placeholder = ColorPainter(Color.Cyan),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(4.dp))

        // Titles wrap to at most two lines within the tile width, with a 16sp line height.
        BaseText(
            modifier = Modifier.width(width),
            text = category.title,
            fontSize = 14.sp,
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            lineHeight = 16.sp
        )
    }
}
