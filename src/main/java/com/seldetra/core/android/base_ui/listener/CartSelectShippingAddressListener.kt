/*
 * Single callback that selects a shipping address by its list position.
 */
package com.seldetra.core.android.base_ui.listener

interface CartSelectShippingAddressListener {
    fun actionSelectShippingAddress(position: Int)
}
