/*
 * Holds user profile data; email is non-null with an empty default, and the other fields are
 * nullable.
 */
package com.seldetra.core.android.raffle.model

data class UserProfile(
    val email: String = "",
    val id: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val uid: String? = null,
    val loyaltyCardActive: Boolean? = false
)
