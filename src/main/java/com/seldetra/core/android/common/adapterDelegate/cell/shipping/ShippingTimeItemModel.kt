package com.seldetra.core.android.common.adapterDelegate.cell.shipping

/**
 * Holds one shipping time entry; as a data class it compares and copies by its three strings.
 */
data class ShippingTimeItemModel(val time: String, val description: String, val destination: String)
