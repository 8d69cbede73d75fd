package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep

/**
 * The result of the Bot Defender challenge completion process.
 *
 * This enum is passed to the completion of [HSBotDefender.handleResponse]
 * to report the user's interaction with the Bot Defender challenge screen.
 */
@Keep
enum class HSBotDefenderChallengeResult {
    /**
     * Indicates that the user successfully solved the challenge.
     *
     * When this result is returned, the original request that triggered the Bot Defender block validation can usually be retried.
     */
    SOLVED,

    /**
     * Indicates that the user chose to dismiss or exit the block challenge screen without solving it.
     */
    CANCELLED
}
