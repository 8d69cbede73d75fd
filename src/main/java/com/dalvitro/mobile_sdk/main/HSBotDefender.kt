package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep
import com.dalvitro.mobile_sdk.DalviTro
import com.dalvitro.mobile_sdk.DalviTroErrorType
import org.json.JSONException
import org.json.JSONObject
import po.i_2
import po.n_2
import tt.d0_2
import tt.m0_2
import un.b_2
import wn.g_2
import wn.h_2
import yn.c_2

/**
 * Human Bot Defender helper.
 */
@Keep
object HSBotDefender {
    /**
     * One delegate serves the whole process and all sessions. Setting a new one replaces the old,
     * and null removes it.
     */
    private var delegate: HSBotDefenderDelegate? = null

    /**
     * Set the delegate to get callbacks on Bot Defender events (render, solved (if challenged), cancelled (if challenged)).
     */
    fun setDelegate(delegate: HSBotDefenderDelegate?) {
        this.delegate = delegate
    }

    /**
     * Returns the current delegate for Bot Defender, if any set.
     */
    fun getDelegate(): HSBotDefenderDelegate? {
        return this.delegate
    }

    /**
     * Checks whether the response body is a block response from Human.
     *
     * @param response The incoming HTTP response.
     * @return If the response is from Human.
     */
    fun canHandleResponse(
        response: String
    ): Boolean {
        // Input that is not JSON or has no a() yields false instead of throwing.
        val incomingResponse = try {
            b_2(JSONObject(response)).takeIf { it.a() != null }
        } catch (e: Exception) {
            null
        }
        // Both a() and b must be non-null, the same test handleResponse applies.
        return incomingResponse != null && incomingResponse.b != null
    }

    /**
     * Returns current reference id. Empty if was not set yet.
     */
    fun challengeReferenceId(): String {
        val deferredReferenceId = n_2.m
        // Returns "" until a reference ID is available.
        return (if (deferredReferenceId.M()) deferredReferenceId.A() as String? else null) ?: ""
    }

    /**
     * Returns corresponding error string for [type] parameter.
     */
    @Throws(JSONException::class)
    fun errorBody(
        type: HSBotDefenderErrorType
    ) = when (type) {
        // These texts must match errorType exactly so a body round-trips to its type. UNKNOWN
        // gives "".
        HSBotDefenderErrorType.REQUEST_WAS_BLOCKED -> JSONObject().apply {
            putOpt("px_error", "The request was blocked by HUMAN")
        }.toString()
        HSBotDefenderErrorType.CHALLENGE_WAS_SOLVED -> JSONObject().apply {
            putOpt("px_error", "The request was blocked by HUMAN; The user solved the challenge")
        }.toString()
        HSBotDefenderErrorType.CHALLENGE_WAS_CANCELLED -> JSONObject().apply {
            putOpt("px_error", "The request was blocked by HUMAN; The challenge was cancelled")
        }.toString()
        else -> ""
    }

    /**
     * Returns the error type described by an error body.
     * @param response The incoming HTTP response.
     * @return Human error type corresponding to the response.
     */
    fun errorType(
        response: String
    ): HSBotDefenderErrorType {
        try {
            // A missing "px_error" key or invalid JSON falls to the catch and yields UNKNOWN.
            return when (JSONObject(response).getString("px_error")) {
                "The request was blocked by HUMAN" -> HSBotDefenderErrorType.REQUEST_WAS_BLOCKED
                "The request was blocked by HUMAN; The challenge was cancelled" -> HSBotDefenderErrorType.CHALLENGE_WAS_CANCELLED
                "The request was blocked by HUMAN; The user solved the challenge" -> HSBotDefenderErrorType.CHALLENGE_WAS_SOLVED
                else -> HSBotDefenderErrorType.UNKNOWN
            }
        } catch (e: Exception) {
            return HSBotDefenderErrorType.UNKNOWN
        }
    }

    /**
     * Use this method to proceed with Block responses from Human (where [canHandleResponse] returned true).
     * @param response The incoming HTTP response.
     * @param completion Challenge solved or cancelled. Based on it you may proceed or fail with original request.
     * @return If the response was handled.
     */
    fun handleResponse(
        response: String,
        completion: ((result: HSBotDefenderChallengeResult) -> Unit)?
    ): Boolean {
        val incomingResponse = try {
            b_2(JSONObject(response)).takeIf { it.a() != null }
        } catch (e: Exception) {
            null
        }
        // True only says this is a block response. The challenge is dispatched only when a session
        // is found for b.
        return if (incomingResponse != null && incomingResponse.b != null) {
            val stableId = incomingResponse.b
            // b is used as the session ID for the lookup.
            val manualSessionId: String? = stableId
            n_2.f(manualSessionId)?.let {
                d0_2.x(
                    d0_2.c(m0_2.a),
                    null, null, i_2(it, incomingResponse, completion, null)
                )
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns headers for [URLRequest][java.net.URL] in NATIVE mode.
     *
     * @param sessionId The sessionID of an started session (via [DalviTro.start]) or null for default session
     */
    fun headersForURLRequest(sessionId: String?): HashMap<String, String> {
        // Any exception here is swallowed, and the fallback headers below are built instead.
        try {
            n_2.g(sessionId)
            yn.b_2.b(c_2.ApiRequest)
            n_2.f(sessionId)?.l(true)?.let {
                return it
            }
        } catch (e: Exception) {
        }

        val deferredReferenceId = n_2.m
        // If no reference ID is available, PX_UUID is removed by filterValues below.
        val challengeReferenceId = if (deferredReferenceId.M()) deferredReferenceId.A() as String? else null

        val defaultHeaders = mapOf(
            g_2.PX_OS.a() to h_2.PX_ANDROID_VALUE.a(),
            g_2.PX_MOBILE_SDK_VERSION.a() to DalviTro.sdkVersion(),
            g_2.PX_UUID.a() to challengeReferenceId,
        ).filterValues { it != null }

        val placeholderHeaders = mapOf(
            g_2.PX_AUTHORIZATION.a() to h_2.PX_AUTHORIZATION_NO_TOKEN.a(),
        )

        // With disjoint keys each value passes through unchanged. A key in both maps would get
        // "default, placeholder", joined by ", ". The cast holds because associateWith builds a
        // LinkedHashMap.
        return (defaultHeaders.keys + placeholderHeaders.keys).associateWith { key ->
            listOfNotNull(defaultHeaders[key], placeholderHeaders[key]).joinToString()
        } as HashMap<String, String>
    }

    /**
     * Pass custom params data to Human Bot Defender.
     * Use keys from custom_param1 to custom_param10.
     *
     * @param parameters map with params to set
     * @param sessionId The sessionID of an started session (via [DalviTro.start]) or null for default session
     */
    @Throws(Exception::class)
    fun setCustomParameters(
        parameters: HashMap<String, String>,
        sessionId: String?
    ) {
        n_2.g(sessionId)
        val session = n_2.f(sessionId)
        if (session == null) {
            throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())
        }

        val filteredParameters = hashMapOf<String, String>()
        parameters.entries.forEach {
            // Only custom_param1 through custom_param10 pass, case-sensitive. For example,
            // custom_param0 and custom_param11 are dropped silently.
            if (it.key.matches(Regex("^custom_param([1-9]|10)$"))) {
                filteredParameters[it.key] = it.value
            }
        }

        d0_2.B(po.b_2(session, filteredParameters, null, 0))
    }
}
