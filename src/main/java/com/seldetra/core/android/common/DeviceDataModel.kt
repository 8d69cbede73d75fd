/*
 * Holds a nullable device session id, stored as the JSON key device_session_id.
 */
package com.seldetra.core.android.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDataModel (
    @Json(name = "device_session_id") val deviceSessionId : String?
)
