/*
 * A parcelable filter category with optional options, plus checks for two category keys.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterCategoryOption(
    val category: String,
    val filterOptions: List<FilterProductOption>?
) : Parcelable {
    /**
     * The comparison ignores case, so "FAST_SHIPPING" also returns true.
     */
    fun isFastShipping() = category.equals("fast_shipping", ignoreCase = true)

    fun isStoreAvailabilityFilter() = category.equals("store_availability", ignoreCase = true)
}
