/*
 * Computes the straight-line distance from a given LatLng to a store locator item. Both points are
 * wrapped in Android Location objects and compared with distanceTo, which returns meters.
 */
@file:JvmName("StoreLocatorItemsKt")

package com.seldetra.core.android.store.model

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun StoreLocatorItems.estimateDistanceByUser(position: LatLng): Float {
    val user: Location = Location("my").apply {
        this.latitude = position.latitude
        this.longitude = position.longitude
    }
    val store = Location("store").apply {
        // Throws a NullPointerException when the item's latitude or longitude is null, so items
        // without coordinates must be filtered out before calling this.
        this.latitude = this@estimateDistanceByUser.latitude!!
        this.longitude = this@estimateDistanceByUser.longitude!!
    }
    return user.distanceTo(store)
}
