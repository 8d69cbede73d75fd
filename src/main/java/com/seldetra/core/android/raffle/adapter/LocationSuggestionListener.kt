/*
 * Callback for a request to open directions to a chosen VenueLocation.
 */
package com.seldetra.core.android.raffle.adapter

import com.seldetra.core.android.common.network.model.raffle.VenueLocation

interface LocationSuggestionListener {
    fun actionOpenDirection(venueLocation: VenueLocation)
}
