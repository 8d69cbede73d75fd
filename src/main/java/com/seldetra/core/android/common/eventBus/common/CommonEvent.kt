/*
 * Closed set of events: one carries a message string, two are payload-free refresh signals.
 */
package com.seldetra.core.android.common.eventBus.common

sealed class CommonEvent {

    data class AppMessage(val message: String) : CommonEvent()

    object RefreshEvent : CommonEvent()
    object RefreshAfterLogin : CommonEvent()
}
