/*
 * Callbacks for subscription actions such as skipping, cancelling a skip, charging or editing
 * payment, each by position.
 */
package com.seldetra.core.android.base_ui.listener

interface SubscriptionDetailListener {
    fun actionCancelSkip(position: Int)
    fun actionEditPayment(position: Int)
    fun actionSkipPeriod(position: Int)
    fun actionChargeNow(position: Int)
}
