/*
 * Single callback that closes a shipping tracking view.
 */
package com.seldetra.core.android.base_ui.listener

interface ShippingTrackingListener{
    fun onClose()
}
