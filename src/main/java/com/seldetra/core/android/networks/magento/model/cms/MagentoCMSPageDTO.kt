/*
 * Maps a CMS page JSON object onto a Moshi data class. Every property is nullable and defaults to
 * null, so a missing key decodes to null. The only method uses the content text and the two block
 * lists to decide whether the page's plain content applies.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoCMSPageDTO(
    @Json(name = "blue_foot")
    val blueFoot: List<MagentoBlueFootDTO>? = null,

    @Json(name = "blue_foot_rows")
    val blueFootRows: List<MagentoBlueFootRowDTO>? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "page_layout")
    val pageLayout: String? = null,

    @Json(name = "meta_title")
    val metaTitle: String? = null,

    @Json(name = "meta_keywords")
    val metaKeywords: String? = null,

    @Json(name = "meta_description")
    val metaDescription: String? = null,

    @Json(name = "content_heading")
    val contentHeading: String? = null,

    @Json(name = "content")
    val content: String? = null,

    @Json(name = "creation_time")
    val creationTime: String? = null,

    @Json(name = "update_time")
    val updateTime: String? = null,

    @Json(name = "sort_order")
    val sortOrder: String? = null,

    @Json(name = "layout_update_xml")
    val layoutUpdateXml: String? = null,

    @Json(name = "custom_theme")
    val customTheme: String? = null,

    @Json(name = "active")
    val active: Boolean? = null,

    @Json(name = "category_display_mode")
    val categoryDisplayMode: String? = null
) {
    // True only for plain HTML content without any BlueFoot blocks or rows.
    fun checkIsContentEnabled(): Boolean {
        // A null content gives null == true, which is false, and whitespace-only content counts as
        // non-empty. For example, content "a" with blueFoot null and blueFootRows empty gives
        // true, but adding one blueFoot entry gives false.
        return content?.isNotEmpty() == true && blueFoot.isNullOrEmpty() && blueFootRows.isNullOrEmpty()
    }
}
