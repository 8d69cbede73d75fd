package com.seldetra.core.android.raffle.model

/**
 * Keep state numbers unique; lookup returns the first entry whose state matches.
 */
enum class OnlineProductState(val state: Int) {
    WAITING(0),
    SALES_TOKEN_RECEIVED(1),
    SALES_TOKEN_PURCHASED(2),
    SALES_TOKEN_EXPIRED(3);
    companion object {
        // Falls back to WAITING when no state matches
        fun fromValueOrNull(value: Int): OnlineProductState = entries.firstOrNull { it.state == value } ?: WAITING
    }
}
