/*
 * Holds one raffle entry decoded from a Magento JSON response by Moshi, with every field optional
 * so that partial payloads still parse. The raw status code is exposed through a non-null view,
 * and a transient field carries a value that never comes from the JSON.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each snake_case key to its property. A missing key leaves that
 * property at its null default, except registrationStatus, which has no default and so must be
 * passed explicitly by Kotlin callers. codeForLoad is skipped by the JSON adapter and keeps
 * whatever value the constructor or copy gives it.
 */
@JsonClass(generateAdapter = true)
data class MagentoRaffleItemDTO(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "customer_attribute") val customerAttribute: String? = null,
    @Json(name = "product_name") val productName: String? = null,
    @Json(name = "configurable_sku") val configurableSku: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "codes") val codes: List<MagentoRaffleCode>? = null,

    @Json(name = "label_status") val labelStatus: String? = null,
    @Json(name = "date_release") val dateRelease: String? = null,
    @Json(name = "expiration_date") val expirationDate: String? = null,
    @Json(name = "release_time") val releaseTime: String? = null,
    @Json(name = "store") val store: StoreLocatorItemsDTO? = null,
    @Json(name = "status_code") val _statusCode: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "information") val information: String? = null,
    @Json(name = "pickup_date_start") val pickupDateStart: String? = null,
    @Json(name = "pickup_date_end") val pickupDateEnd: String? = null,
    @Json(name = "product_images") val productImages: List<BaseImageV2DTO>? = null,
    @Json(name = "pickup_information") val pickupInformation: String? = null,
    @Json(name = "sales_token_is_used") val salesTokenIsUsed: Boolean? = null,
    @Json(name = "boost") val boost: List<RaffleBoostDTO>? = null,
    @Json(name = "already_registered") val alreadyRegistered: Boolean? = null,
    @Json(name = "attributes") val attributes: List<String>? = null,
    @Json(name = "product_id") val productId: Int? = null,

    @Json(name = "location") val locationRequrementDTO: MagentoLocationRequrementDTO? = null,
    @Json(name = "raffle_id") val raffleId: Int? = null,

    @Json(name = "registration_status") val registrationStatus: String?,
    @Json(name = "card_image") val cardImage: String? = null,
    @Json(name = "share_text") val shareText: String? = null,
    @Json(name = "share_url") val shareUrl: String? = null,
    @Json(name = "venue_locations") val venueLocation: List<VenueLocation>? = null,
    @Json(name = "option_label") val optionLabel: String? = null,
    @Json(name = "drawing_steps_data") val drawingStepsData: DrawingStepsDataDTO? = null,
    @Transient val codeForLoad: String? = null
) {

    // Computed from _statusCode on each read and has no backing field, so it is never serialized.
    // A payload without status_code, or with null there, reads as "" instead of null.
    val statusCode: String
        get() = _statusCode ?: ""
}
