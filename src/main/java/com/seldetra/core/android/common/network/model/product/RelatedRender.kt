/*
 * Names a related-content block with optional render and title strings; renderType maps render to
 * a BundleRenderType anew on each access.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedRender(
    @Json(name = "render")
    val render: String? = null,
    @Json(name = "title")
    val title: String? = null
){
    val renderType: BundleRenderType
        get() = BundleRenderType.fromString(render)
}
