/*
 * Adapts a Location function to a Play Services success listener, dropping null locations so the
 * function never receives null.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessCallback(
    private val function: (Location) -> Unit
) : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            function(location)
        }
    }
}
