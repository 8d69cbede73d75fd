/*
 * Holds a customer record decoded by Moshi from a Magento JSON response, with each JSON key mapped
 * to a property through its @Json name. Every property is nullable and defaults to null, so a
 * response missing any key still decodes. The computed getters below give callers non-null values
 * by substituting fallbacks for the underscored raw fields.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.profile.model.MagentoRewardInfoDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi codegen builds the adapter at compile time, and that adapter
 * uses the constructor defaults for keys absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class MagentoUserDTO(
    @Json(name = "reward_info") val rewardInfo: MagentoRewardInfoDTO? = null,
    @Json(name = "reward_points_balance") val rewardPointBalance: Double? = null,
    @Json(name = "reward_currency_amount") val rewardCurrencyAmount: Double? = null,
    @Json(name = "store_credit") val storeCredit: Double? = null,
    @Json(name = "id") val _id: Long? = null,
    @Json(name = "group_id") val groupId: Long? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "created_in") val createdIn: String? = null,
    @Json(name = "email") val _email: String? = null,
    @Json(name = "firstname") val _firstname: String? = null,
    @Json(name = "lastname") val _lastname: String? = null,
    @Json(name = "website_id") val websiteId: Long? = null,
    @Json(name = "addresses") val _addresses: List<MagentoAddressDTO>? = null,
    @Json(name = "disable_auto_group_change") val disableAutoGroupChange: Long? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "loyalty_card_active") val loyaltyCardActivate: Boolean? = null,
    @Json(name = "custom_fields") val customFields: String? = null,
    @Json(name = "my_store_code") val myStoreCode: String? = null,
    @Json(name = "sunbit_info") val sunbitInfo: SunbitInfoDTO? = null,
    @Json(name = "sunbit_status") val sunbitStatus: String? = null,
    @Json(name = "green_point_status") val greenPointStatus: String? = null
) {
    // -1 when the server sent no id
    val id: Long
        get() = _id ?: -1L

    // Gives an empty string when "email" was absent or null, so callers cannot tell a missing
    // email from an empty one.
    val email: String
        get() = _email ?: ""

    // Same fallback as email, applied to "firstname".
    val firstname: String
        get() = _firstname ?: ""

    // Same fallback as email, applied to "lastname".
    val lastname: String
        get() = _lastname ?: ""

    // Gives an empty list when "addresses" was absent or null, so callers can iterate without a
    // null check.
    val addresses: List<MagentoAddressDTO>
        get() = _addresses ?: listOf()
}
