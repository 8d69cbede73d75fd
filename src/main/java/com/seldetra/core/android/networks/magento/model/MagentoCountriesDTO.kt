/*
 * Holds one country record read from JSON: its id, two- and three-letter codes, localized and
 * English names, and its regions. Every property is nullable and defaults to null, so any key
 * absent from the JSON leaves its field null.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoCountriesDTO(
    @Json(name = "id")                     val id: String? = null,
    @Json(name = "two_letter_abbreviation") val twoLetterAbbreviation: String? = null,
    @Json(name = "three_letter_abbreviation") val threeLetterAbbreviation: String? = null,
    @Json(name = "full_name_locale")        val fullNameLocale: String? = null,
    @Json(name = "full_name_english")       val fullNameEnglish: String? = null,
    @Json(name = "available_regions")       val availableRegions: List<MagentoAvailableRegionDTO>? = null,
)
