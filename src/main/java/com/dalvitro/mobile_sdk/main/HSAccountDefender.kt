package com.dalvitro.mobile_sdk.main

import androidx.annotation.Keep
import co.d_2
import com.dalvitro.mobile_sdk.DalviTroErrorType
import eo.c_2
import jo.k
import mo.a_2
import po.n_2
import tt.d0_2
import tt.m0_2

/**
 * This class is responsible for initiating Human Account Defender activity.
 */
@Keep
object HSAccountDefender {
    /**
     * Call this function to inform Human Account Defender about outgoing
     * URL requests.
     *
     * @param url The url of the outgoing request
     * @param sessionId The sessionID of an started session (via [DalviTro.start]) or null for default session
     */
    @Throws(Exception::class)
    fun registerOutgoingUrlRequest(
        url: String,
        sessionId: String?
    ) {
        // This runs before the session lookup, as in every entry point here. A null sessionId
        // selects the default session.
        n_2.g(sessionId)
        val session = n_2.f(sessionId)
        if(session == null) {
            throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())
        }
        session.p(url)
    }

    /**
     * Note: safe to call after [DalviTro.start]
     *
     * Call this function to pass additional data to Human Account Defender.
     *
     * @param parameters Dictionary of custom arguments to pass to Human Account Defender
     * @param sessionId The sessionID of an started session (via [DalviTro.start]) or null for default session
     */
    @Throws(Exception::class)
    fun setAdditionalData(
        parameters: HashMap<String, String>,
        sessionId: String?
    ) {
        n_2.g(sessionId)

        // Record that additional data has been provided
        c_2.i = true
        val instance = d_2.j_2
        if (instance != null) {
            val state = instance.i as eo.d_2
            state.e?.j = true
        }

        // The flags above are set before this lookup, so they stay set even when this call throws
        // for a missing session.
        val session = n_2.f(sessionId) ?: throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())
        // The entries are copied into a new map, so later changes to the caller's map are not part
        // of the queued work.
        val newMap = java.util.HashMap<String?, String?>()
        for ((key, value) in parameters) {
            newMap[key] = value
        }
        d0_2.B(po.b_2(session, newMap, null, 1))
        val userId = session.i.a(k.USER_ID, session.b.a)
        // The stored user ID is re-sent after additional data, but only when it is non-empty. Mode
        // 0 is used here, not the 1 or 2 used by setUserId.
        if (!userId.isNullOrEmpty()) {
            po.a_2(session, a_2(userId, null, null), null, 0).let {
                d0_2.x(
                    d0_2.c(m0_2.a),
                    null, null, it
                )
            }
        }
    }

    /**
     * Sets the user ID of the session. A null or empty [userId] clears the current one.
     *
     * @param userId The user ID to set, or null to clear it
     * @param sessionId The sessionID of an started session (via [DalviTro.start]) or null for default session
     */
    @Throws(Exception::class)
    fun setUserId(
        userId: String?,
        sessionId: String?
    ) {
        n_2.g(sessionId)
        val session = n_2.f(sessionId)
            ?: throw Exception(DalviTroErrorType.START_WAS_NOT_CALLED.message())
        val profile = session.b
        val storage = session.i
        // An empty string is treated like null, so passing "" clears the user ID.
        val newUserId = userId?.takeIf { it.isNotEmpty() }
        val oldUserId = storage.a(
            k.USER_ID,
            profile.a
        )?.takeIf { it.isNotEmpty() }
        // New ID with none stored: store it and report with mode 1. Changed ID: keep the old one
        // under OLD_USER_ID, store the new one, and report both with mode 2. Same ID: nothing
        // happens.
        if (newUserId != null) {
            if (oldUserId == null) {
                storage.b(
                    newUserId,
                    k.USER_ID,
                    profile.a
                )
                po.a_2(session, a_2(newUserId, null, null), null, 1).let {
                    d0_2.x(
                        d0_2.c(m0_2.a),
                        null, null, it
                    )
                }
            } else {
                if (newUserId != oldUserId) {
                    storage.b(
                        oldUserId,
                        k.OLD_USER_ID,
                        profile.a
                    )
                    storage.b(
                        newUserId,
                        k.USER_ID,
                        profile.a
                    )
                    po.a_2(session, a_2(newUserId, oldUserId, null), null, 2).let {
                        d0_2.x(
                            d0_2.c(m0_2.a),
                            null, null, it
                        )
                    }
                }
            }
        } else if (oldUserId != null) {
            // Clearing keeps the previous ID under OLD_USER_ID and removes USER_ID. No report is
            // sent.
            storage.b(
                oldUserId,
                k.OLD_USER_ID,
                profile.a
            )
            storage.b(
                null,
                k.USER_ID,
                profile.a
            )
        }
    }
}
