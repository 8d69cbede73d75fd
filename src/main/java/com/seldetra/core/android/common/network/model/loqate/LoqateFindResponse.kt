/*
 * Models the find response as a nullable list of items whose four string fields are all nullable.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateFindResponse(
    @Json(name = "Items") val items: List<Item>?
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "Id") val id: String?,
        @Json(name = "Type") val type: String?,
        @Json(name = "Text") val text: String?,
        @Json(name = "Description") val description: String?
    ) {
        /**
         * This is an exact, case-sensitive match, so a null type never counts as an address.
         */
        fun isAddress(): Boolean = type == "Address"
    }
}
