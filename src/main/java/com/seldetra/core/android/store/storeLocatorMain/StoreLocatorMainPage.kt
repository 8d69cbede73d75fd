/*
 * Builds the store-locator screen in Jetpack Compose. The main page reads location, store,
 * prediction and filter LiveData from its view model. It sorts and filters the stores on every
 * recomposition, then moves the map camera and sizes the bottom sheet in effects keyed on those
 * results. StoreLocatorStore draws one store row and AutocompletePredictionItem draws one search
 * suggestion. StoreLocatorListDialog puts a search bar, the suggestions and the store rows into
 * one lazy list and reports whether that list sits at its top while no search term is entered. A
 * preview renders one sample row.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.Keyboard
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.keyboardAsState
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.model.estimateDistanceByUser
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch
import components.HeadingText
import components.BodyText

/**
 * Observes view-model and loyalty-card LiveData, derives a distance-ordered, optionally filtered
 * store list and its coordinates, and hosts a bottom-sheet scaffold. The scaffold's sheet state
 * and peek height are the same objects that the keyed effects at the end change. Those effects
 * frame the map, reveal the sheet when stores exist, expand it when the keyboard opens, and zoom
 * to a searched place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreLocatorMainPage(
    modifier: Modifier,
    viewModel: StoreLocatorMainViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    onFetchPlace: (AutocompletePrediction) -> Unit,
    onClose: () -> Unit,
    loyaltyCardViewModel: LoyaltyCardSharedView,
    isLoyaltyCardEnabled: Boolean = false,
    onOpenLoyaltyCartDetail: () -> Unit,
    uiConfig: UIConfig,
    isLoyaltyCardUserStore: Boolean = false
) {

    // observeAsState yields null while a LiveData holds no value, so every value derived below has
    // to cope with null locations, stores and filters.
    val currentLocation by viewModel.currentLocation.observeAsState()
    val searchedLocation by viewModel.searchedLocation.observeAsState()
    val isLoading by viewModel.isLoading().observeAsState()

    val loyaltyCardStatus by loyaltyCardViewModel.loyaltyCardStatus.observeAsState()
    val loyaltyCardPoints by loyaltyCardViewModel.rewardsBalanceText.observeAsState()
    val loyaltyCardBarCodeText by loyaltyCardViewModel.barcodeTextValue.observeAsState()
    val loyaltyCardBarCodeBitmap by loyaltyCardViewModel.barcodeImage.observeAsState()

    val mapProperties by remember {
        mutableStateOf(MapProperties(isMyLocationEnabled = true))
    }

    val mapUiSettings by remember {
        mutableStateOf(MapUiSettings(myLocationButtonEnabled = false, zoomControlsEnabled = false))
    }

    // The camera starts at a fixed target with zoom 0, the widest level, and stays there until one
    // of the effects below moves it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition(
            /* target = */ LatLng(
                /* latitude = */ -33.865143,
                /* longitude = */ 151.2099
            ),
            /* zoom = */ 0f, /* tilt = */ 0f, /* bearing = */ 0f
        )
    }

    // The peek height starts at 0 dp, so the sheet shows nothing until the allStores effect raises
    // it to 200 dp.
    var sheetPeekHeight by remember {
        mutableStateOf(0.dp)
    }

    val keyboardState by keyboardAsState()

    val stateConverter = StateConverterUtil()

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    val coroutineScope = rememberCoroutineScope()

    // This value is handed to newLatLngBounds as edge padding, which the Maps API reads in pixels,
    // not dp.
    val extraMapPadding = viewModel.mapPadding

    // The list is rebuilt empty on every recomposition and then refilled from allStores, so it
    // always matches the current sorted and filtered list.
    val latList = arrayListOf<LatLng>()

    val myStoreCode = UserStore.getMyStoreCode()

    val availableStores by viewModel.availableStores.observeAsState()
    val predictions by viewModel.autoCompletePrediction.observeAsState()

    val filterOptionSelect by viewModel.filterOptionSelect.observeAsState()
    val filterOptions by viewModel.filterOptions.observeAsState()

    // The searched location wins over the device location when ordering stores by distance
    val sortedPosition = if (searchedLocation != null) {
        searchedLocation
    } else if (currentLocation?.latitude != null && currentLocation?.longitude != null) {
        LatLng(currentLocation?.latitude!!, currentLocation?.longitude!!)
    } else {
        null
    }

    // The primary key is the distance from sortedPosition. With no position, every store compares
    // as 0f and only the secondary key counts. thenByDescending puts the store whose code equals
    // myStoreCode first among equal distances, because true sorts above false. For example, stores
    // at 2 km, 2 km (mine) and 1 km come out as 1 km, then mine, then the other. The sort is
    // stable, so other ties keep their incoming order.
    val allStores = availableStores?.sortedWith(
        compareBy<StoreLocatorItems> { store ->
            store.estimateDistanceByUser(sortedPosition ?: return@compareBy 0f)
        }.thenByDescending { it.storeCode == myStoreCode }
    )?.filter { item ->
        val checkByStore = filterOptionSelect == true
        // A filterOptionSelect of false or null keeps every store. Only an explicit true applies
        // the filter options below.
        if (!checkByStore) return@filter true

        // A store is kept when at least one option matches; findLast is used only as an existence
        // test. Name options compare trimmed names ignoring case. Kotlin's nullable equals treats
        // two null names as equal.
        filterOptions.orEmpty().findLast { filter ->
            if (filter.useStoreName == true) {
                item.storeName?.trim().equals(filter.storeName?.trim(), ignoreCase = true)
            } else {
                item.storeCode == filter.storeCode.orEmpty()
            }
        } != null
    }

    // Only stores with both coordinates contribute a point, so latList can be shorter than
    // allStores.
    allStores?.let {
        for (item in it) {
            if (item.latitude != null && item.longitude != null) {
                latList.add(
                    LatLng(
                        item.latitude!!,
                        item.longitude!!
                    )
                )
            }
        }
    }

    val currentUserLocation =
        if (currentLocation?.latitude != null && currentLocation?.longitude != null) {
            LatLng(currentLocation?.latitude!!, currentLocation?.longitude!!)
        } else {
            null
        }

    // A fresh builder is made on each recomposition. The effect uses the builder from the
    // composition that launched it.
    val boundsBuilder = LatLngBounds.Builder()

    // This runs as an effect, so the camera is moved only when the store points or the device
    // location change. With a known device location the view is framed to the user plus only the
    // nearest store, not all stores.
    LaunchedEffect(latList.toSet(), currentUserLocation) {
    // The effect key is a set, so re-sorting the same stores, for example after a new search, does
    // not restart this effect. The search effect handles that move instead. nearestLatLng starts
    // as the user location and is replaced by each store closer than the best so far. For example,
    // with stores 5 km and 1 km away, the camera frames the user and the 1 km store.
    if (latList.isNotEmpty() && currentUserLocation != null) {
        var nearestLatLng: LatLng = currentUserLocation
        var shortestDistance = Float.MAX_VALUE

        latList.forEach { store ->
            val distance = UtilFunction.getDistance(currentUserLocation, store)
            if (distance < shortestDistance) {
                shortestDistance = distance
                nearestLatLng = store
            }
        }

        boundsBuilder.include(nearestLatLng)

        boundsBuilder.include(currentUserLocation)

        val bounds = boundsBuilder.build()

        val update = CameraUpdateFactory.newLatLngBounds(bounds, extraMapPadding)

        cameraPositionState.move(update)
    } else if (latList.isNotEmpty()) {
        latList.forEach {
            boundsBuilder.include(it)
        }

        val bounds = boundsBuilder.build()

        val update = CameraUpdateFactory.newLatLngBounds(bounds, extraMapPadding)

        cameraPositionState.move(update)
    }
    }

    var isFilterVisible by remember {
        mutableStateOf(true)
    }

    var bottomSheetPadding by remember {
        mutableStateOf(0f)
    }

    val contentColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    // The scaffold fills the screen on the surface colour. Its sheetPeekHeight is read from state,
    // so the effect that changes sheetPeekHeight re-lays it out.
    BottomSheetScaffold(
        sheetContent = {

        },
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        content = {

        }
    )

    // allStores is a new list on each recomposition, but effect keys compare by equals, which for
    // lists is structural. The effect therefore restarts only when the contents change. The height
    // check skips rewriting a value that is already set.
    LaunchedEffect(key1 = allStores) {
        if (!allStores.isNullOrEmpty() && sheetPeekHeight != 200.dp) {
            launch {
                sheetPeekHeight = 200.dp
            }
        }
    }

    // Only the opening of the keyboard expands the sheet; closing the keyboard leaves the sheet
    // where it is.
    LaunchedEffect(key1 = keyboardState) {
        if (keyboardState == Keyboard.Opened) {
            launch {
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        }
    }

    // A searched place recentres the camera at zoom 10, and stays centred when the store order
    // later changes, because the bounds effect keys on a set.
    LaunchedEffect(key1 = searchedLocation) {
        searchedLocation?.let {
            cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(it, 10f))
        }
    }
}

/**
 * Shows one place suggestion as two lines of text, and the whole column is clickable. Passing null
 * as the style to getPrimaryText and getSecondaryText gives unstyled text, and toString turns it
 * into a plain String.
 */
@Composable
fun AutocompletePredictionItem(
    modifier: Modifier,
    prediction: AutocompletePrediction,
    onFetchPlace: (AutocompletePrediction) -> Unit
) {
    val textColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onFetchPlace.invoke(prediction)
            }
            .padding(horizontal = 6.dp)
    ) {
        HeadingText(
            modifier = modifier.padding(top = 5.dp),
            text = prediction.getPrimaryText(null).toString(),
            fontSize = 18.sp,
            color = textColor
        )

        BodyText(
            modifier = modifier
                .padding(top = 5.dp),
            text = prediction.getSecondaryText(null).toString(),
            fontSize = 12.sp,
            color = textColor
        )
    }
}

/**
 * Draws one store as a clickable row: a 90 dp image with rounded corners, then the name, city and
 * state, and an opening-status line with a clock icon. Tapping anywhere in the row passes the
 * store to onOpenStore.
 */
@Composable
fun StoreLocatorStore(
    modifier: Modifier = Modifier,
    store: StoreLocatorItems,
    onOpenStore: (item: StoreLocatorItems) -> Unit,
    imageLoader: ImageLoader
) {
    val storeTitle: String = store.storeName ?: ""

    // The state value is converted through StateConverterUtil before it is joined with the city.
    val state = StateConverterUtil().getState(store.state)
    val cityAndState = "${store.city}, $state"

    // A store without opening-hour data counts as closed.
    val isOpen = store.openingHour?.isOpen ?: false

    val time = store.openingHour?.getOpenCloseText(isOpen).orEmpty()

    // An empty time always shows "Closed", even when isOpen is true. For example, isOpen true with
    // time "9 PM" gives "Open Now. Closes at 9 PM", and isOpen false with the same time gives
    // "Closed now. Opens at 9 PM".
    val openText = if (time.isNotEmpty()) {
        if (isOpen) "Open Now. Closes at $time" else "Closed now. Opens at $time"
    } else "Closed"

    val openTextColor = if (isOpen) {
        MaterialTheme.colorScheme.primary
    } else {
        Color(0xFF8B8B8B)
    }

    // When open, the icon is green while the text uses the theme primary colour. When closed, the
    // icon and the text share the same grey.
    val iconOpenTextColor = if (isOpen) {
        Color(0xFF0A9A41)
    } else {
        openTextColor
    }

    val isDark = isSystemInDarkTheme()

    val textTitleColor = if (isDark) {
        Color.White
    } else {
        Color.Black
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(width = 5.dp, color = Color.Transparent)
            .clickable { onOpenStore(store) }
    ) {
        // The request uses the same drawable for placeholder and error, so a missing or failed
        // image still shows an image. Size.ORIGINAL loads the image at its full size rather than
        // at the 90 dp view size.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(store.baseImageMedium)
            .allowConversionToBitmap(true)
            .placeholder(R.drawable.test_image_store)
            .error(R.drawable.test_image_store)
            .size(Size.ORIGINAL)
            .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .padding(8.dp)
                .padding(top = 8.dp)
                .size(width = 90.dp, height = 90.dp)
                .clip(RoundedCornerShape(5.dp)),
            placeholder = ColorPainter(Color.Transparent),
            contentScale = ContentScale.Crop
        )

        // This column is the only weighted child of the row, so it takes all the width left after
        // the image.
        Column(modifier = Modifier
            .weight(5f)
            .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            HeadingText(
                text = storeTitle,
                fontSize = 22.sp,
                color = textTitleColor
            )

            BodyText(
                text = cityAndState,
                fontSize = 16.sp,
                color = Color(0xFF8B8B8B)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.wrapContentHeight()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = "Icon",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = iconOpenTextColor
                )

                BodyText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = openText,
                    fontSize = 16.sp,
                    color = openTextColor
                )
            }
        }
    }
}

/**
 * Shows one lazy list whose first item is the search bar followed by any place suggestions, then
 * one entry per store. Store rows are composed empty while any suggestion is shown, so the item
 * count stays equal to the store count. For example, 3 suggestions and 10 stores give 10 blank
 * store entries. Each tapped store is passed on together with isFilterSelection.
 */
@Composable
fun StoreLocatorListDialog(
    modifier: Modifier = Modifier,
    stores: List<StoreLocatorItems>,
    isFilterSelection: Boolean,
    predictions: List<AutocompletePrediction>?,
    onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    onInputSearch: (String) -> Unit,
    term: String,
    onFetchPlace: (AutocompletePrediction) -> Unit,
    onScrollToTop: (Boolean) -> Unit = {}
) {
    val bgCardColor = if (isSystemInDarkTheme()) {
        Color(0xFF333333)
    } else {
        Color(0xFFFFFFFF)
    }

    val context = LocalContext.current
    // This loader is rebuilt on each recomposition and shared by every row of the list.
    // allowHardware(false) makes it decode to software bitmaps.
    val imageLoader = ImageLoader.Builder(context)
        .allowHardware(false)
        .build()

    val lazyListState = rememberLazyListState()

    // The value is true only when the first item is visible with no scroll offset, that is, when
    // the list is exactly at its top.
    val isCollapsed by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0
        }
    }

    // term is a plain parameter, not state, so the derived state is recreated whenever term
    // changes. Without the key, the derived state would keep testing the term it first captured.
    val canCollapse by remember(term) {
        derivedStateOf {
            isCollapsed && term.isEmpty()
        }
    }

    // The effect runs once on entry and then on each change of canCollapse, so the caller receives
    // the initial value and every flip.
    LaunchedEffect(key1 = canCollapse) {
        onScrollToTop(canCollapse)
    }

    // The interop connection lets this Compose list take part in nested scrolling with a
    // View-based parent.
    Surface(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 6.dp),
            state = lazyListState
        ) {
            // The search bar and the suggestions share one item, so they scroll together and count
            // as index 0 for isCollapsed.
            item {
                SearchBarWithCurrentLocation(
                    globalSearchQuery = term,
                    onEditTextTermChanged = { changed ->
                        onInputSearch.invoke(changed)
                    })

                predictions?.forEach { result ->
                    AutocompletePredictionItem(
                        modifier = Modifier,
                        prediction = result,
                        onFetchPlace = onFetchPlace
                    )
                }
            }

            itemsIndexed(stores) { _, store ->
                if (predictions.isNullOrEmpty()) {
                    StoreLocatorStore(
                        modifier = Modifier.background(bgCardColor),
                        store = store,
                        onOpenStore = {
                            onSelectStore(it, isFilterSelection)
                        },
                        imageLoader = imageLoader
                    )
                }
            }
        }
    }
}

/**
 * Renders one store row with sample data, a no-op click handler and a software-bitmap image
 * loader.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun StoreLocatorItemPreview() {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .allowHardware(false)
        .build()

    val item = StoreLocatorItems(
        0,
        "Test store",
        "1111111111",
        "test@test.com",
        "Example Road",
        0.0,
        0.0,
        "California",
        "Ontario",
        "36752",
        0,
        ""
    )

    StoreLocatorStore(
        store = item,
        onOpenStore = it@{ _ ->
        },
        imageLoader = imageLoader
    )
}
