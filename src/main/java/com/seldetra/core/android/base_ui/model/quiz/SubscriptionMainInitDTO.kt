package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One subscription as the main-init call lists it; read through SubscriptionMainInitDTOJsonAdapter. */
@JsonClass(generateAdapter = true)
data class SubscriptionMainInitDTO(
    @Json(name = "id") val id: String? = null,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "seller") val seller: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "subscription_entity_id") val subscriptionEntityId: Int? = null,
    @Json(name = "new") val new: Boolean? = null,
    @Json(name = "store_id") val storeId: Int? = null,
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "is_log") val log: Boolean? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "subscribe_type") val subscribeType: String? = null,
    @Json(name = "state_name") val stateName: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "date") val date: String? = null,
    @Json(name = "ship_to") val shipTo: String? = null,
    @Json(name = "shipping_address_id") val shippingAddressId: String? = null,
    @Json(name = "billing_address_id") val billingAddressId: String? = null,
    @Json(name = "is_subscribed_in_store") val subscribedInStore: Boolean? = null,
    @Json(name = "renew") val renew: Boolean? = null,
    @Json(name = "profile_url") val profileUrl: String? = null,
    @Json(name = "subscribe_type_price") val subscribeTypePrice: String? = null,
    @Json(name = "first_order_date") val firstOrderDate: String? = null,
    @Json(name = "frequency_name") val frequencyName: String? = null
)
