/*
 * Holds a seller's email, empty by default, with optional username and avatar URL.
 */
package com.seldetra.core.android.raffle.model

data class SellerProfile(
    val email: String = "",
    val userName: String? = null,
    val avatarUrl: String? = null,
)
