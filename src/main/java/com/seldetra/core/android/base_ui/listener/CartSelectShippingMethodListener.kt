/*
 * Single callback that selects a shipping method by its list position.
 */
package com.seldetra.core.android.base_ui.listener

interface CartSelectShippingMethodListener {
    fun adctionSelectShippingMethod(position: Int)
}
