/*
 * Pairs a country with its regions, as built by magentoCountryToCountry.
 */
package com.seldetra.core.android.addressBook.model

data class CountryWithRegions(val country: Countries, val availableRegions: List<AvailableRegion>)
