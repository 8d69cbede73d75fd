/*
 * Lays out the store locator page as one column: a header, an optional loading bar, an optional
 * sliding loyalty card, and a map that fills the rest. Most inputs arrive as State or MutableState
 * holders read here, so a change made by the caller recomposes the matching part. Markers go to
 * StoreLocatorMap and the card to LoyaltyIdLayout.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.graphics.Bitmap
import android.location.Location

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.StateConverterUtil

@Composable
internal fun StoreLocatorMainPageContent(
    innerPadding: PaddingValues,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    isStoreLocatorLoyaltyEnabled: Boolean,
    isCustomer: Boolean,
    cameraPositionState: CameraPositionState,
    isFilterSelectionDelegate: State<Boolean?>,
    textColor: Color,
    onClose: () -> Unit,
    isLoadingDelegate: State<Boolean?>,
    isLoyaltyCardVisibleDelegate: MutableState<Boolean>,
    dragOffsetDelegate: MutableState<Float>,
    onOpenLoyaltyCartDetail: () -> Unit,
    uiConfig: UIConfig?,
    balanceTextDelegate: State<String>,
    barcodeTextDelegate: State<String>,
    barcodeImageDelegate: State<Bitmap?>,
    loyaltyCardStatusDelegate: State<LoyaltyCardModal?>,
    uiSettingsDelegate: MutableState<MapUiSettings>,
    mapPropertiesDelegate: MutableState<MapProperties>,
    allStores: List<StoreLocatorItems>,
    currentLocationDelegate: State<Location?>,
    stateConverterUtil: StateConverterUtil,
    onSelectStore: (StoreLocatorItems, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only innerPadding is applied here; the modifier parameter is passed down to StoreLocatorMap
    // instead.
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding)
    ) {
        // Filter selection mode swaps the toolbar for a title and close button; a null value
        // counts as false and shows the toolbar.
        if (isFilterSelectionDelegate.value == true) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "PICK YOUR STORE",
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    fontSize = 17.sp
                )
                // Modifier order matters: size fixes a 35 dp box, padding trims 5 dp at the end,
                // and clickable sits inside that padding, so the tap area is about 30 by 35 dp.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 5.dp)
                        .clickable { onClose() }
                )
            }
        } else {
            // The factory builds the toolbar once with the toolbar theme; update passes it to
            // setupBackToolbarDefaults after creation and on later reruns, so that callback may
            // run more than once.
            AndroidView(
                { context ->
                    SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                },
                update = { toolbar -> setupBackToolbarDefaults(toolbar) })
        }

        // Null counts as not loading.
        if (isLoadingDelegate.value == true) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The card exists only when both flags are true; otherwise its visibility state has no
        // effect.
        if (isStoreLocatorLoyaltyEnabled && isCustomer) {
            AnimatedVisibility(
                visible = isLoyaltyCardVisibleDelegate.value,
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { -it }
            ) {
                // The visibility and drag offset are passed as MutableState, so LoyaltyIdLayout
                // may write them; setting visibility to false runs the exit slide.
                LoyaltyIdLayout(
                    isLoyaltyCardVisibleDelegate,
                    dragOffsetDelegate,
                    onOpenLoyaltyCartDetail,
                    uiConfig,
                    isFilterSelectionDelegate,
                    balanceTextDelegate,
                    barcodeTextDelegate,
                    barcodeImageDelegate,
                    loyaltyCardStatusDelegate
                )
            }
        }

        // Placed last with fillMaxSize, the map takes the height left by the rows above; replacing
        // the settings or properties values reconfigures it.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = uiSettingsDelegate.value,
            properties = mapPropertiesDelegate.value,
            content = {
                StoreLocatorMap(
                    allStores,
                    currentLocationDelegate,
                    stateConverterUtil,
                    onSelectStore,
                    isFilterSelectionDelegate,
                    modifier
                )
            }
        )
    }
}
