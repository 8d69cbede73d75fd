package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep

/**
 * Describes HS SDK public interface of Bot Defender API.
 */
@Keep
interface HSBotDefenderDelegate {
    /**
     * Called when the Bot Defender block response is rendered in the WebView.
     * Fired whenever a Bot Defender-related challenge is displayed to the user.
     * @param challengeId - An identifier associated with the rendered challenge.
     */
    fun botDefenderChallengeRendered(challengeId: String)

    /**
     * Called when the Bot Defender block response is solved in the WebView.
     * Fired when the user successfully completes a Bot Defender-related challenge.
     * @param challengeId - An identifier associated with the solved challenge.
     */
    fun botDefenderChallengeSolved(challengeId: String)

    /**
     * Called when the Bot Defender block response is cancelled in the WebView.
     * Occurs when the user dismisses or exits the challenge without solving it.
     * @param challengeId - An identifier associated with the cancelled challenge.
     */
    fun botDefenderChallengeCancelled(challengeId: String)

    /**
     * Called when the Bot Defender challenge response fails to render in the WebView.
     * Triggered when a challenge is needed but cannot be displayed due to an error.
     * @param challengeId - An identifier associated with the challenge that failed to render.
     */
    fun botDefenderChallengeRenderFailed(challengeId: String)

    /**
     * Called when a Bot Defender response containing updated HTTP headers is received.
     * @param headers - A dictionary of updated HTTP headers received from Bot Defender.
     * @param sessionId - The session identifier associated with the request.
     */
    fun botDefenderDidUpdateHeaders(headers: HashMap<String, String>, sessionId: String)

    /**
     * Called when a request is blocked by HUMAN Bot Defender.
     * @param vid - The Visit ID (VID) of the visitor, if available.
     * @param redactedUri - The redacted URI of the blocked request.
     */
    fun botDefenderRequestBlocked(vid: String?, redactedUri: String)
}
