/*
 * Holds one saved address as mutable fields that Parcelize lets travel in a Parcel, and formats
 * the address as display text.
 */
package com.seldetra.core.android.addressBook.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved customer address (MagentoAddressMapper fills it from the customer's addresses). */
@Parcelize
data class AddressBookItem(
    var customerId: Long? = null,
    var email: String? = null,
    var regionCode: String? = null,
    var regionName: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var id: Long? = null,
    var countryId: String? = null,
    var regionId: Long? = null,
    var phone: String? = null,
    var zip: String? = null,
    var city: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var defaultShipping: Boolean? = null,
    var defaultBilling: Boolean? = null,
    var isReserveSubscription: Boolean? = null,
    var isSelect: Boolean = false,
    var isSameAsShipping: Int? = null,
    var isFromLoggedUser: Boolean = false,
) : Parcelable {
    fun getBillingAddressText(includeFax: Boolean = false): String = listOfNotNull(
        "$firstName $lastName", addressLine1, addressLine2?.ifEmpty { null },
        "$city, $regionName, $zip", countryId, if (includeFax) "T: $phone" else null
    ).joinToString("\n")
}
