/*
 * Closed set of loyalty events: a text message or a refresh signal.
 */
package com.seldetra.core.android.common.eventBus

sealed class LoyaltyEvent {
    data class LoyaltyMessage(val message: String) : LoyaltyEvent()
    object RefreshEvent : LoyaltyEvent()
}
