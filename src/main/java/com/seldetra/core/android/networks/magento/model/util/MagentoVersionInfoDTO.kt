/*
 * Holds configuration data that Moshi reads from a JSON object: home URLs, splash, settings,
 * sites, support contacts, messages and a reload timeout. The @Json names map the snake_case keys
 * to Kotlin properties, and callers must handle null on every field.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.seldetra.core.android.utils.converter.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi builds this class's adapter at compile time. Because each
 * constructor parameter defaults to null, any key missing from the JSON leaves its property null
 * instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class MagentoVersionInfoDTO(
        @Json(name = "home_url") val homeUrl : String? = null,
        @Json(name = "home_url_alternative") val homeUrlAlternative: String? = null,
        @Json(name = "splash_android") val splashAndroid : String? = null,
        @SingleToArray @Json(name = "other_settings") val otherSettings : List<MagentoInfoOtherSettingDTO>? = null,
        @Json(name = "sites") val sites : List<MagentoInfoSitesDTO>? = null,
        @Json(name = "autocomplete_enabled") val autocompleteEnabled : Boolean? = null,
        @Json(name = "support_email") val supportEmail : String? = null,
        @Json(name = "support_phone") val supportPhone : String? = null,
        @Json(name = "related_message") val relatedMessage : String? = null,
        @Json(name = "online_product_messages") val onlineProductMessage : OnlineProductMessage? = null,
        @Json(name = "release_info_button") val releaseInfoButton : ReleaseInfoButton? = null,
        @Json(name = "online_products_reload_timeout") val onlineProductReloadTimeout: Int? = null

)
