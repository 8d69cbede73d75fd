/*
 * Wraps one product name in a data class with value equality and copy.
 */
package com.seldetra.core.android.reviews.model

data class ReviewsAddNewModelView(
    val productName: String,
)
