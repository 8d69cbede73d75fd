/*
 * One node of a category menu parsed from JSON by Moshi, with snake_case keys mapped to properties
 * and children nested under sub_menu.
 */
package com.seldetra.core.android.product.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. Every property is non-null with no default, so a
 * missing or null key makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class CategoryItem(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "class_name") val className: String,
    @Json(name = "link") val link: String,
    @Json(name = "level") val level: Int,
    @Json(name = "parent_id") val parentId: Int,
    @Json(name = "parent_uuid") val parentUuid: String,
    @Json(name = "display_mode") val displayMode: String,
    @Json(name = "menu_type") val menuItem: String,
    @Json(name = "position") val position: Int,
    @Json(name = "sub_menu") val subMenu: List<CategoryItem>
)
