/*
 * Holds the consignment configuration payload, which Moshi decodes through a generated adapter.
 * Every property is nullable and defaults to null, so a missing key leaves null instead of failing
 * the parse.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsignmentDataResponse(
    @Json(name = "blacklisted_brands")
    val blacklistedBrands: List<ConsignmentConfigOptionResponse>? = null,
    val categories: CategoriesResponse? = null,
    val conditions: List<ConsignmentConfigOptionResponse>? = null,
    val genders: List<ConsignmentConfigOptionResponse>? = null,
    @Json(name = "info_cms_blocks")
    val infoCmsBlocks: List<InfoCmsBlockResponse>? = null,
    @Json(name = "size_chart")
    val sizes: List<ConsignmentConfigOptionResponse>? = null,
    @Json(name = "warning_messages")
    val warningMessages: List<ConsignmentConfigOptionResponse>? = null,
    @Json(name = "listing_options")
    val deliveryOptions: List<DeliveryOptions>? = null,
    @Json(name = "available_carriers")
    val availableCarriers: List<AvailableCarrier>? = null,
    @Json(name = "submit_text")
    val submitText: String? = null,
    @Json(name = "listing_statuses")
    val listingStatuses: List<ListingStatus>? = null
)
