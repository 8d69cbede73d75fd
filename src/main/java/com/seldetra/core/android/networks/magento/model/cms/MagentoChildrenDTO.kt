package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representation of a cms response children data.
 */
@JsonClass(generateAdapter = true)
data class MagentoChildrenDTO(

    @param:Json(name = "slider_items")
    val sliderItems: List<MagentoItemDTO>? = null
)
