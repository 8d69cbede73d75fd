/*
 * Holds one online product's ids, chosen size, release date and sales-token state. Every field has
 * a default, so any subset can be given, and only code and dateRelease can change after
 * construction.
 */
package com.seldetra.core.android.raffle.model

data class OnlineProduct(
    val id: Int = 0,
    val parentSku: String? = null,
    val title: String? = null,
    val selectedSize: String? = null,
    var code: String? = null,
    var dateRelease: String? = null,
    val productSku: String? = null,
    val brand: String? = null,
    val image: String? = null,
    val salesTokenState: Int? = null
)
