/*
 * Enumerates three raffle modes, with no values or behaviour attached here.
 */
package com.seldetra.core.android.raffle.model

enum class RaffleMode {
    USUAL,
    ONLINE,
    SALES_TOKEN,
}
