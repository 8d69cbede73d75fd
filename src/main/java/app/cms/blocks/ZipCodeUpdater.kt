/*
 * Turns an entered ZIP code and country name into an AddressBookItem and passes it to a callback,
 * with the caller's loading flag set while the work runs. Only for the United States is the ZIP
 * validated and, when valid, looked up to get a state name. That state is then sent through
 * onCityUpdated when it differs from city, and it is matched against the country's regions to get
 * a region code and id. Error and loading results are written into the caller's MutableState
 * objects.
 */
package app.cms.blocks

import android.content.Context

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import java.io.IOException

import kotlinx.coroutines.delay

import androidx.compose.runtime.MutableState

/**
 * Builds an address from the entered ZIP/postal code: looks up the US state
 * (when applicable), resolves the country and region, remembers a valid ZIP code
 * and reports the resulting [AddressBookItem] back to the caller.
 */
suspend fun updateZipCode(
    zipCode: MutableState<String>,
    zipCodeError: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    countriesData: List<CountryWithRegions>,
    context: Context,
    selectedCountry: String,
    city: String,
    onCityUpdated: (String) -> Unit,
    onAddressBookUpdated: (AddressBookItem) -> Unit
) {
    // With no ZIP or no country, any earlier error and loading flag are cleared and nothing else
    // happens: no callback.
    if (zipCode.value.isEmpty() || selectedCountry.isEmpty()) {
        zipCodeError.value = null
        isLoading.value = false
        return
    }

    isLoading.value = true
    // This pause is a suspension point; cancelling here ends the call before any callback.
    delay(300)

    val updatedAddressBook = AddressBookItem()
    var region = ""
    var regionName = ""
    var selectedState: String? = null
    var countryId = ""
    var regionId = 0L
    var error: String? = null
    val isZipCodeValid = UtilFunction.isValidZipCode(zipCode.value)

    // The country is matched by name, ignoring case; other countries get no error and no state
    // lookup.
    if (selectedCountry.equals("United States", ignoreCase = true)) {
        if (!isZipCodeValid) {
            error = "Provided Zip/Postal Code seems to be invalid. Example: 12345-6789; 12345. If you believe it is the right one you can ignore this notice."
        } else {
            try {
                selectedState = UtilFunction.getStateByPostalCode(context, zipCode.value)
            } catch (e: IOException) {
                selectedState = null
            }
        }
    }
    // The error is cleared whenever the ZIP is valid or the country is not the United States.
    zipCodeError.value = error

    // For the "Select Country" placeholder, the item is sent with no zip or country set; if no
    // country's name matches, zip is still set and countryId stays empty.
    if (selectedCountry.isNotEmpty() && !selectedCountry.equals("Select Country", ignoreCase = true)) {
        countriesData.forEach { country ->
            if (country.country?.fullNameEnglish?.equals(selectedCountry, ignoreCase = true) == true) {
                countryId = country.country?.twoLetterAbbreviation ?: ""
                // If the state lookup failed, a match still gives countryId "US" but empty region
                // fields.
                if (countryId.equals("US", ignoreCase = true) && isZipCodeValid && selectedState != null) {
                    if (city != selectedState) onCityUpdated(selectedState)
                    if (country.availableRegions?.isNotEmpty() == true) {
                        region = selectedState
                        // The loop does not break, so the last matching region wins; if none
                        // matches, region keeps the state name and regionId stays 0.
                        for (item in country.availableRegions) {
                            if (item.name.equals(selectedState, ignoreCase = true)) {
                                try {
                                    // If the id cannot be converted, regionId keeps its earlier
                                    // value while region still takes the item's code, with "0" for
                                    // a null code.
                                    regionId = item.id.toLong()
                                } catch (_: Exception) {
                                }
                                region = item.code ?: "0"
                            }
                        }
                        regionName = selectedState
                    } else {
                        region = selectedState
                        regionName = selectedState
                    }
                }
            }
        }
        updatedAddressBook.zip = zipCode.value
        updatedAddressBook.countryId = countryId
        updatedAddressBook.regionCode = region
        updatedAddressBook.regionName = regionName
        updatedAddressBook.regionId = regionId
    }

    // The ZIP is stored for any country whose ZIP passes the format check, not only the United
    // States.
    if (UtilFunction.isValidZipCode(zipCode.value)) {
        UserStore.setSelectedZipcode(zipCode.value)
    }

    // The callback runs before the loading flag is cleared.
    onAddressBookUpdated(updatedAddressBook)
    isLoading.value = false
}
