/*
 * Holds one region of a country, with an empty id by default.
 */
package com.seldetra.core.android.addressBook.model

data class AvailableRegion(
    val id: String = "",
    val countryId: String? = null,
    val code: String? = null,
    val name: String? = null
)
