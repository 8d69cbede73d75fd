/*
 * Pairs a raffle with a store, and the store may be null.
 */
package com.seldetra.core.android.raffle.model

import com.seldetra.core.android.store.model.Store

data class RaffleWithStore(
    val raffle: Raffle,
    val store: Store?
)
