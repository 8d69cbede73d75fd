/*
 * Callbacks the raffle sales token message sends for taps and for countdown expiry.
 */
package com.seldetra.core.android.base_ui.customView.raffle

interface RaffleSalesTokenMessageListener {
    fun actionCloseSalesTokenMessage()
    fun actionCloseTimer()
    fun actionOpenCartWithToken()
}
