package com.seldetra.core.android.common.eventBus.common

/**
 * Sealed, so subscribers can match these events with an exhaustive when; a new subtype must be
 * handled there.
 */
sealed class CommonBusEvent {
    /**
     * Generic message.
     */
    data class AppMessage(val message: String) : CommonBusEvent()

    /**
     * Triggers refresh after login
     */
    object RefreshAfterLogin : CommonBusEvent()

    /**
     * Generic refresh event
     */
    object RefreshBusEvent : CommonBusEvent()

    /**
     * Triggers refresh of the Raffle Detail page.
     */
    object RefreshRaffleDetail : CommonBusEvent()

    /**
     * WAF captcha challenge with its page html and base URL
     */
    data class WafCaptcha(val html: String?, val baseUrl: String?) : CommonBusEvent()
}
