/*
 * Saves the pending-request string of a started PayPal flow in the private "pending_requests"
 * preferences under one key, and rebuilds a PayPalPendingRequest.Started from it later; clearing
 * removes that key. The one shared instance from getInstance keeps no state of its own, so every
 * read and write goes to the preferences of the context passed in.
 */
package com.seldetra.core.android.utils.payments

import android.content.Context
import com.braintreepayments.api.paypal.PayPalPendingRequest

/** Keeps a started PayPal flow's pending request across the trip to the browser (shared preferences). */
class PendingRequestStore private constructor() {

    fun putPayPalPendingRequest(context: Context, pendingRequest: PayPalPendingRequest.Started) {
        prefs(context).edit().putString(PAYPAL_KEY, pendingRequest.pendingRequest).apply()
    }

    /**
     * Returns null when nothing is stored under the key, for example after
     * clearPayPalPendingRequest.
     */
    fun getPayPalPendingRequest(context: Context): PayPalPendingRequest.Started? =
        prefs(context).getString(PAYPAL_KEY, null)?.let { PayPalPendingRequest.Started(it) }

    fun clearPayPalPendingRequest(context: Context) {
        prefs(context).edit().remove(PAYPAL_KEY).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("pending_requests", Context.MODE_PRIVATE)

    companion object {
        private const val PAYPAL_KEY = "paypal_pending_request"
        private val instance = PendingRequestStore()

        @JvmStatic
        fun getInstance(): PendingRequestStore = instance
    }
}
