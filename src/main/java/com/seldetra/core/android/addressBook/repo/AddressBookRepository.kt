/*
 * Serves address-book data as cold flows that run on the IO dispatcher and report their outcome as
 * BaseResult values. The country list comes from the local country store when it holds rows;
 * otherwise it is fetched once from the service, written to the store and read back. Saving an
 * address rebuilds the user's whole address list and sends it in one customer update, and the
 * correction lookup sends one entered address for validation. Thrown exceptions become Error with
 * the exception message, and error bodies become a generic error, except that the country and
 * correction flows map a parsed 401 to RequireAuthorization.
 */
package com.seldetra.core.android.addressBook.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.Countries
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.model.magentoCountryToCountry
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.addressBook.AddAddressBookParam
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionRequest
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.addressBook.AddressItemParam
import com.seldetra.core.android.common.network.model.addressBook.CustomerParam
import com.seldetra.core.android.common.network.model.addressBook.RegionParam
import com.seldetra.core.android.common.persistence.CountryDao
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddressBookRepository(
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val countryDao: CountryDao,
) : Repository {
    fun getCountries(): Flow<BaseResult<List<CountryWithRegions>>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val cachedCountries = countryDao.getCountriesWithRegions()

            // A null or empty cache falls through to the network; any cached rows end the flow
            // here, so the service is not called again once the store is filled.
            if (!cachedCountries.isNullOrEmpty()) {
                emit(BaseResult.Success(data = cachedCountries))
                return@flow
            }

            val response = magentoService.getCountries()
            // A null body skips the caching and emits nothing here, leaving the error-body check
            // below to decide the result.
            response.body()?.let { countriesDto ->
                val countries = countriesDto.map { magentoCountryToCountry(it) }

                // Each mapped country carries its own regions, so they are split into one country
                // list and one flattened region list for the two inserts.
                val countryList: List<Countries> = countries.map { it.country }
                val regionList =
                    countries.flatMap {
                        it.availableRegions
                    }

                // Countries are inserted before their regions, and the emitted list is read back
                // from the store so that the network path yields the same shape as a cache hit.
                countryDao.insertCountries(countryList)
                countryDao.insertAvailableRegions(regionList)
                val cachedCountries = countryDao.getCountriesWithRegions()

                emit(BaseResult.Success(data = cachedCountries))
            }

            // This check is separate from the body branch, so if the response has neither a body
            // nor an error body the flow completes after Loading alone.
            if (response.errorBody() != null) {
                val error = errorHandler.parseError(response)
                if (error.code == 401) {
                    emit(BaseResult.RequireAuthorization(error.message))
                } else {
                    emit(BaseResult.Error(null, "Network Error"))
                }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits no Loading state. On success it emits the address list that the server returns, not
     * the locally built list.
     */
    fun saveOrUpdateAddressBookItem(
        userAddressBook: List<AddressBookItem>,
        addressBookItem: AddressBookItem,
    ) = flow {
        try {
            val currentUserAddressBook = UserStore.getUserToken()
            val addressBookList =
                when (addressBookItem.id != null) {
                    true -> {
                        userAddressBook.toMutableList().also {
                            val index = it.indexOfFirst { it.id == addressBookItem.id }
                            when {
                                index != -1 -> it[index] = addressBookItem
                                else -> it.add(addressBookItem)
                            }
                        }
                    }
                    else -> userAddressBook.plus(addressBookItem)
                }
            // Street is always two entries, with a missing line sent as an empty string.
            val customerAddresses = addressBookList.map {
                AddressItemParam(
                    id = it.id,
                    region = RegionParam(
                        regionCode = it.regionCode,
                        region = it.regionName,
                        regionId = it.regionId,
                    ),
                    regionId = it.regionId,
                    countryId = it.countryId,
                    street = listOf(it.addressLine1.orEmpty(), it.addressLine2.orEmpty()),
                    telephone = it.phone,
                    postcode = it.zip,
                    city = it.city,
                    firstname = it.firstName,
                    lastname = it.lastName,
                    defaultShipping = it.defaultShipping,
                    defaultBilling = it.defaultBilling,
                )
            }
            val customer =
                CustomerParam(
                    UserStore.getUserEmail(),
                    UserStore.getUserFirstName(),
                    UserStore.getUserLastName(),
                    customerAddresses,
                )
            // A null user token fails the non-null assertion, and that exception is caught below
            // and emitted as an Error.
            val response = magentoService.updateAddressBookItems(
                currentUserAddressBook!!,
                AddAddressBookParam(customer = customer),
            )
            // The server's user is mapped back, and null addresses become an empty list.
            response.body()?.let { userDto ->
                val user = MagentoUserMapper().apply(userDto)
                emit(BaseResult.Success(data = user.addresses ?: emptyList<AddressBookItem>()))
            }
            // The parsed error is not inspected, so every error body, 401 included, yields the
            // generic error here.
            if (response.errorBody() != null) {
                errorHandler.parseError(response)
                emit(BaseResult.Error(null, "Network Error"))
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The request is built when this method is called, not when the returned flow is collected.
     */
    fun getCorrectedAddress(enteredAddress: AddressBookItem): Flow<BaseResult<AddressCorrectionResponse>> {
        val correctedAddress = AddressCorrectionRequest(
            address =
            AddressCorrectionRequest.Address(
                telephone = enteredAddress.phone,
                firstName = enteredAddress.firstName,
                lastName = enteredAddress.lastName,
                city = enteredAddress.city,
                countryId = enteredAddress.countryId,
                postCode = enteredAddress.zip,
                region = enteredAddress.regionCode,
                regionId = enteredAddress.regionId?.toInt(),
                streetValue = listOf(enteredAddress.addressLine1.orEmpty(), enteredAddress.addressLine2.orEmpty())
            )
        )
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.vertextAddressValidate(correctedAddress)
                response.body()?.let { obj ->
                    emit(BaseResult.Success(data = obj))
                }
                if (response.errorBody() != null) {
                    val error = errorHandler.parseError(response)
                    // Only code 401 asks for authorization; every other code becomes the generic
                    // network error.
                    when (error.code) {
                        401 -> emit(BaseResult.RequireAuthorization(error.message))
                        else -> emit(BaseResult.Error(null, "Network Error"))
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
