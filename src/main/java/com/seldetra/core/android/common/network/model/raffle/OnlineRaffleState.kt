/*
 * Maps integer raffle state codes to named states.
 */
package com.seldetra.core.android.common.network.model.raffle

enum class OnlineRaffleState(val state: Int) {
    STATE_STOP(0),
    STATE_IN_PROCESS(1),
    STATE_PAUSE(2),
    STATE_FINISHED(3),
    STATE_UNKNOWN(999)
    ;

    companion object {
        /**
         * Returns STATE_UNKNOWN, not null, for any unmatched code such as 5.
         */
        fun fromValueOrNull(value: Int): OnlineRaffleState {
            return entries.find { it.state == value } ?: STATE_UNKNOWN
        }
    }
}
