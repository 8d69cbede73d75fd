/*
 * Carries one product-filter selection between Android screens as a Parcelable. Its derived flags
 * classify the category code case-insensitively and turn a missing deep-link flag into false.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterProductOption(
    val itemCode: String? = null,
    val itemName: String? = null,
    val filterCategoryName: String? = null,
    val filterCategoryCode: String? = null,
    val fromDeepLink: Boolean? = null,
    val storeCode: String? = null,
) : Parcelable {

    /**
     * A null category code yields false here, since nullable equals matches null only to null.
     */
    val isFastShipping: Boolean
        get() = filterCategoryCode.equals("fast_shipping", ignoreCase = true)

    val isFromDeepLink: Boolean
        get() = fromDeepLink ?: false

    val isStoreAvailabilityFilter: Boolean
        get() = filterCategoryCode.equals("store_availability", ignoreCase = true)
}
