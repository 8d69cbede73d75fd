/*
 * Raffle lifecycle stages, from registration through confirmation and wins to expiry or removal.
 */
package com.seldetra.core.android.raffle.model

enum class RaffleState {
    REGISTERED,
    CONFIRM_IN_PROCESSING,
    CONFIRM_COMPLETED,
    WIN_IN_PROCESSING,
    WIN_COMPLETED,
    EXPIRED,
    REMOVED
}
