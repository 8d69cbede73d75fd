/*
 * Forwards a location to the fragment's store locator position display, but does nothing once the
 * fragment is no longer added.
 */
package com.seldetra.core.android.raffle.raffleDetail

import android.location.Location

internal class StoreRaffleLocationListener(
    private val fragment: RaffleDetailFragment
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        if (!fragment.isAdded) return
        fragment.showUserPositionForStoreLocator(location)
    }
}
