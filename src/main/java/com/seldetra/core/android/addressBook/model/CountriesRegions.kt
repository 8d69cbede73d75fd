/*
 * Converts a Magento country DTO into CountryWithRegions, replacing every null text field with an
 * empty string. Each region also gets the parent country's id as its countryId. A null region list
 * becomes an empty list.
 */
@file:JvmName("CountriesRegionsKt")

package com.seldetra.core.android.addressBook.model

import com.seldetra.core.android.networks.magento.model.MagentoCountriesDTO

val magentoCountryToCountry: (MagentoCountriesDTO) -> CountryWithRegions = {
    CountryWithRegions(
        Countries(
            id = it.id ?: "",
            twoLetterAbbreviation = it.twoLetterAbbreviation ?: "",
            threeLetterAbbreviation = it.threeLetterAbbreviation ?: "",
            fullNameLocale = it.fullNameLocale ?: "",
            fullNameEnglish = it.fullNameEnglish ?: ""
        ),
        availableRegions = it.availableRegions?.map { it1 ->
            AvailableRegion(
                id = it1.id ?: "",
                countryId = it.id ?: "",
                code = it1.code ?: "",
                name = it1.name ?: ""
            )
        } ?: emptyList()
    )
}
