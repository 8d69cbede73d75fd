/*
 * Parcelable container that bundles store events and raffle items; either list may be null, and
 * both default to null.
 */
package com.seldetra.core.android.store.model

import android.os.Parcelable
import com.seldetra.core.android.raffle.model.RaffleItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreContent(
    val events: List<StoreEvent>? = null,
    val raffles: List<RaffleItem>? = null
): Parcelable
