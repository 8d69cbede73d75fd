/*
 * Immutable value for one category record, where only uuid, position, parentUUId and categoryType
 * cannot be null.
 */
package com.seldetra.core.android.product.repo.model

/**
 * As a data class, two instances are equal only when all twelve fields match.
 */
data class MagentoCategory(
    val uuid: String,
    val id: Int?,
    val title: String?,
    val imageUrl: String?,
    val level: Int?,
    val link: String?,
    val position: Int,
    val parentId: Int?,
    val parentUUId: String,
    val displayMode: String?,
    val landingPage: Int?,
    val categoryType: String
)
