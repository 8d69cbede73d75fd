/*
 * Models a JSON page of raffle items with its search_criteria and total_count, each property
 * defaulting to null when its key is absent.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleItemPageDTO(
    @Json(name = "items")
    val items: List<MagentoRaffleItemDTO>? = null,
    @Json(name = "search_criteria")
    val searchCriteriaDTO: MagentoSearchCriteriaDTO? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null,
)
