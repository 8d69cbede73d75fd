package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep

/**
 * This represents error type that is returned as a body of original request that failed with block response from Bot Defender
 */
@Keep
enum class HSBotDefenderErrorType {
    /**
     * The SDK doesn't return correspond error. The bad response will be kept as-is
     */
    UNKNOWN,
    /**
     * The HUMAN SDK reported that the request was blocked.
     */
    REQUEST_WAS_BLOCKED,

    /**
     * The request still failed, however there might be scenarios that allow you to retry it (for example if [HSInterceptor] is in use and SDK is configured to a [HSAutomaticInterceptorType.INTERCEPT_AND_RETRY_REQUEST] mode).
     */
    CHALLENGE_WAS_SOLVED,

    /**
     * User did not solve the bot defence challenge, so the original request will never succeed and should be aborted.
     */
    CHALLENGE_WAS_CANCELLED,
}
