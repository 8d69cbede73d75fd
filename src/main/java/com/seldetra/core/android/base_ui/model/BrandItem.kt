/*
 * Holds a brand's display data, with every field nullable except isCategoryName, which defaults to
 * false.
 */
package com.seldetra.core.android.base_ui.model

data class BrandItem(
    var id: Int? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var imageUrlPng: String? = null,
    var status: Int? = null,
    var brandValueId: Int? = null,
    var isFeatured: Int? = null,
    var featuredOrder: Int? = null,
    var isCategoryName: Boolean = false,
    var urlCategory: Int? = null
)
