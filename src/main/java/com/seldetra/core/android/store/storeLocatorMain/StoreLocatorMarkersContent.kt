/*
 * Places the map markers for the store locator. One marker shows the current position, falling
 * back to a default location. Each store with both coordinates gets a custom-icon marker whose
 * info window is drawn by StoreLocatorMarkerInfoContent. Tapping a store's info window calls
 * onSelectStore with that store and the filter-selection flag, where a null flag is sent as false.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.location.Location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerInfoWindowContent
import com.google.maps.android.compose.MarkerState
import com.seldetra.core.android.R
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.LocationUtils
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.bitmapDescriptorFromVector

@Composable
internal fun StoreLocatorMarkersContent(
    allStores: List<StoreLocatorItems>?,
    currentLocationDelegate: State<Location?>,
    stateConverterUtil: StateConverterUtil,
    onSelectStore: (StoreLocatorItems,Boolean) -> Unit,
    isFilterSelectionDelegate: State<Boolean?>,
    modifier: Modifier
){
    val currentLocation = currentLocationDelegate.value
    val context = LocalContext.current

    // The marker state is keyed on the location value, so a new location rebuilds it and moves the
    // marker. While the location is null the marker sits at LocationUtils.defaultLocation.
    Marker(
        state = remember(currentLocation) {
            MarkerState(
                position = LocationUtils.getPosition(
                    currentLocation ?: LocationUtils.defaultLocation
                )
            )
        },
        title = "Current Position"
    )

    // A null list draws only the current-position marker. A store whose latitude or longitude is
    // null gets no marker.
    allStores?.forEach { storeItem ->
        (storeItem.latitude
            ?.toDouble())
            ?.let { latitude ->
                (storeItem.longitude
                    ?.toDouble())
                    ?.let { longitude ->
                        MarkerInfoWindowContent(
                            state = remember(storeItem.storeLocatorId, latitude, longitude) {
                                // Keyed on the store id and both coordinates, so a store's marker
                                // state survives recomposition and is rebuilt only when one of
                                // these changes.
                                MarkerState(
                                    position = LatLng(latitude, longitude)
                                )
                            },
                            snippet = buildString {
                                // The snippet has the form "address\ncity state zipcode\n", with
                                // the state passed through stateConverterUtil.getState. For
                                // example, address "1 Elm Rd", city "Dover" and zipcode "19901"
                                // give "1 Elm Rd\nDover " + getState(state) + " 19901\n", which
                                // ends with a newline.
                                append(storeItem.address)
                                append("\n")
                                append(storeItem.city)
                                append(" ")
                                append(
                                    stateConverterUtil
                                        .getState(storeItem.state)
                                )
                                append(" ")
                                append(storeItem.zipcode)
                                append("\n")
                            },
                            title = storeItem.storeName?:"",
                            icon = context.bitmapDescriptorFromVector(
                                R.drawable.seldetra_maker
                            ),
                            onInfoWindowClick = {
                                onSelectStore(storeItem, isFilterSelectionDelegate.value ?: false)
                            },
                            content = { marker ->
                                StoreLocatorMarkerInfoContent(
                                    marker = marker,
                                    modifier = modifier
                                )
                            }
                        )
                    }
            }
    }
}
