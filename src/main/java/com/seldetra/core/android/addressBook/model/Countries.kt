/*
 * Describes a country by id, two- and three-letter codes, and locale and English names.
 */
package com.seldetra.core.android.addressBook.model

data class Countries(
    val id: String = "",
    val twoLetterAbbreviation: String? = null,
    val threeLetterAbbreviation: String? = null,
    val fullNameLocale: String? = null,
    val fullNameEnglish: String? = null
)
