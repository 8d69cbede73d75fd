package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.HashMap

/**
 * A model representing a request payload of the retrieve API.
 *
 * @property key A key value corresponding to _Key_ parameter.
 * @property id A string corresponding to _Id_ parameter.
 */
@JsonClass(generateAdapter = true)
data class LoqateRetrieveRequest(

    @Json(name = "Key")
    val key: String,

    @Json(name = "Id")
    val id: String,
) {

    /**
     * This uses the same Key and Id names as the JSON form. Each call returns a new map whose
     * iteration order is not fixed.
     */
    fun toMap(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["Key"] = key
        params["Id"] = id
        return params
    }

}
