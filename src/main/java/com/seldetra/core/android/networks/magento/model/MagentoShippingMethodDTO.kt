/*
 * Describes one shipping method as it arrives in JSON, so that Moshi can decode it. Each
 * snake_case key is bound to a camelCase property through @Json. The nested
 * expedited_shipping_schedule object is decoded as an ExpeditedScheduleDTO. The class only holds
 * data, so no value is derived, converted or checked here.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so a missing key and an explicit JSON null both
 * decode to null. Callers must null-check every field, including amount and available. Amounts
 * with and without tax, and base and plain amounts, are kept side by side exactly as received.
 */
@JsonClass(generateAdapter = true)
data class MagentoShippingMethodDTO(
    @Json(name = "carrier_code")
    val carrierCode: String? = null,

    @Json(name = "method_code")
    val methodCode: String? = null,

    @Json(name = "carrier_title")
    val carrierTitle: String? = null,

    @Json(name = "method_title")
    val methodTitle: String? = null,

    @Json(name = "amount")
    val amount: Double? = null,

    @Json(name = "base_amount")
    val baseAmount: Double? = null,

    @Json(name = "available")
    val available: Boolean? = null,

    @Json(name = "error_message")
    val errorMessage: String? = null,

    @Json(name = "price_excl_tax")
    val priceExclTax: Double? = null,

    @Json(name = "price_incl_tax")
    val priceInclTax: Double? = null,

    @Json(name = "expedited_shipping_use")
    val expeditedShippingUse: Boolean? = null,

    @Json(name = "expedited_shipping_date")
    val expeditedShippingDate: String? = null,

    @Json(name = "expedited_shipping_today_message")
    val expeditedShippingTodayMessage: String? = null,

    @Json(name = "expedited_shipping_tomorrow_message")
    val expeditedShippingTomorrowMessage: String? = null,

    @Json(name = "expedited_shipping_common_message")
    val expeditedShippingCommonMessage: String? = null,

    @Json(name = "expedited_shipping_vendor_name")
    val expeditedShippingVendorName: String? = null,

    @Json(name = "expedited_shipping_on_day_message")
    val expeditedShippingOnDayMessage: String? = null,

    @Json(name = "expedited_shipping_local_zone")
    val expeditedShippingLocalZone: String? = null,

    @Json(name = "expedited_shipping_schedule")
    val expeditedScheduleDTO: ExpeditedScheduleDTO? = null,
)
