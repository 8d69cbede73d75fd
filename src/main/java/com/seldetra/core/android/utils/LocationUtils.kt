/*
 * Wraps location helpers for maps: a fine-location permission check, a fallback Location at fixed
 * coordinates, and conversion of a Location to LatLng.
 */
package com.seldetra.core.android.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng

object LocationUtils {
    fun isLocationPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun getDefaultLocation(): Location {
        val sydney = LatLng(-33.865143, 151.209900)
        // The "gps" provider name only labels this Location; no position fix is requested.
        return Location("gps").apply {
            latitude = sydney.latitude
            longitude = sydney.longitude
        }
    }

    fun getPosition(location: Location) = LatLng(location.latitude, location.longitude)
}
