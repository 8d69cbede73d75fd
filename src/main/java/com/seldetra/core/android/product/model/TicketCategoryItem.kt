/*
 * Models one ticket category node with all fields required; sub_category nests child nodes of the
 * same type, so items form a tree.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCategoryItem(
    @Json(name = "id") val id: Int,
    @Json(name = "level") val level: Int,
    @Json(name = "parent_id") val parentId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int,
    @Json(name = "sub_category") val subMenu: List<TicketCategoryItem>,
)
