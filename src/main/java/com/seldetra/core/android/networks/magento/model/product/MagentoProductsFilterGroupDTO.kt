/*
 * Moshi model for one filter group from the server, with its values, name and code.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoProductsFilterGroupDTO(
    @Json(name = "values")
    val values: List<MagentoProductsFilterValueDTO>? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "code")
    val code: String? = null,
) {

    /**
     * Both checks ignore case, so "FAST_SHIPPING" matches. A null code gives false.
     */
    fun isFastShipping() = code.equals("fast_shipping", true)

    fun isStoreAvailabilityFilter() = code.equals("store_availability", true)

}
