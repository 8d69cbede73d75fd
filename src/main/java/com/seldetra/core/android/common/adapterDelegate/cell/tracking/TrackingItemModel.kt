/*
 * Holds one tracking step: status texts, city, time, several display flags, an optional
 * AdditionalParentData list and cancel button text, compared by value.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.trackingOrders.model.AdditionalParentData

/**
 * additionalParentDates may be null as well as empty, so readers must handle both cases.
 */
data class TrackingItemModel(
    val status: String,
    val description: String,
    val message: String,
    val city: String,
    val time: String,
    val completed: Boolean,
    val trackAvailable : Boolean,
    val additionalParentDates : List<AdditionalParentData>?,
    val showCancelRequestBtn: Boolean,
    val showCancelDescription: Boolean,
    val cancelButtonText: String)
