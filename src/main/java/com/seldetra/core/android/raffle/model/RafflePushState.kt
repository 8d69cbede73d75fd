/*
 * Two push stages; RafflePushData parcels a value by its name.
 */
package com.seldetra.core.android.raffle.model

enum class RafflePushState {
    IN_PROCESSING,
    CONFIRMED
}
