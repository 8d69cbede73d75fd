/*
 * Holds a size option id string and an integer brand parent category id.
 */
package com.seldetra.core.android.common.config

data class ProductConfig(
    val sizeOptionId: String,
    val brandParentCategoryId: Int,
)
