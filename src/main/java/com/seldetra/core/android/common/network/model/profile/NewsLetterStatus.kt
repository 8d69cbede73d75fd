/*
 * Holds an optional subscribed flag that defaults to null when absent.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsLetterStatus(
    val subscribed: Boolean? = null
)
