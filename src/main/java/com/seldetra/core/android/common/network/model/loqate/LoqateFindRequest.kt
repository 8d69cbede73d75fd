/*
 * Holds the parameters of an address find request, with a Moshi-generated JSON adapter, and
 * flattens them into a string map keyed by the JSON names.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateFindRequest(
    @Json(name = "Key") val key: String,
    @Json(name = "Text") val text: String,
    @Json(name = "Countries") val country: String,
    @Json(name = "Container") val container: String?,
    @Json(name = "limit") val limit: Int = 7
) {
    fun toMap(): Map<String, String> {
        val map = hashMapOf(
            "Key" to key,
            "Text" to text,
            "Countries" to country
        )
        // Container is added only when non-null, so a null container leaves no key at all.
        container?.run {
            map["Container"] = this
        }
        // With the default limit the map holds "limit" to "7".
        map["limit"] = "$limit"
        return map
    }
}
