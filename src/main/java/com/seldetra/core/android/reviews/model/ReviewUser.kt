/*
 * Holds a reviewer's first name, last name, email and a nullable nickname.
 */
package com.seldetra.core.android.reviews.model

data class ReviewUser(
    val firstName: String,
    val lastName: String,
    val email: String,
    val nickname: String?,
)
