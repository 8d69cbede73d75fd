@file:JvmName("AddressBookItemKt")

package com.seldetra.core.android.addressBook.model

import com.braintreepayments.api.core.PostalAddress
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore

fun PostalAddress.toAddressBookItem(accountNonce: PayPalAccountNonce): AddressBookItem {
    return AddressBookItem(
        streetLine1 = this.streetAddress ?: "",
        streetLine2 = this.extendedAddress ?: "",
        city = this.locality,
        state = this.region,
        country = this.countryCodeAlpha2,
        zipcode = this.postalCode,
        firstName = accountNonce.firstName ?: "",
        lastName = accountNonce.lastName ?: "",
        phone = accountNonce.phone,
        email = if (UserStore.checkUser()) {
            null
        } else {
            accountNonce.email
        }
    )
}
fun PostalAddress.toAddressBookItem(nonce: GooglePayCardNonce? = null): AddressBookItem {

    // A null recipient name leaves both name fields empty.
    val (firstName, lastName) = this.recipientName?.let { name ->
        val parts = name.split("\\w+")
        if (parts.count() > 1) {
            val last = name.substring(name.indexOf(" ") + 1)
            val first = name.substring(0, name.lastIndexOf(' '))
            first to last
        } else {
            // The whole recipient name fills both first and last name, e.g. "Ann" gives "Ann" and
            // "Ann".
            name to name
        }
    } ?: Pair(null, null)

    return AddressBookItem(
        streetLine1 = this.streetAddress ?: "",
        streetLine2 = this.extendedAddress ?: "",
        city = this.locality,
        state = this.region,
        country = this.countryCodeAlpha2,
        zipcode = this.postalCode,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        phone = this.phoneNumber,
        email = if (UserStore.checkUser() || nonce == null) {
            null
        } else {
            nonce.email
        }
    )
}
/**
 * Recipient name is copied whole into both name fields, and street lines stay nullable here.
 */
fun PostalAddress.toAddressBookItem(): AddressBookItem {
    return AddressBookItem(
        firstName = this.recipientName ?: "",
        lastName = this.recipientName ?: "",
        streetLine1 = this.streetAddress,
        streetLine2 = this.extendedAddress,
        city = this.locality,
        state = this.region,
        country = this.countryCodeAlpha2,
        zipcode = this.postalCode,
        phone = this.phoneNumber,
    )
}
/**
 * Maps a store as an address: store name becomes first name, last name is empty, and country is
 * always "US".
 */
fun StoreLocatorItems.toAddressBookItem(): AddressBookItem {
    return AddressBookItem(
        id = this.storeLocatorId?.toLong(),
        email = this.email,
        firstName = this.storeName,
        lastName = "",
        streetLine1 = this.address,
        streetLine2 = "",
        city = this.city,
        state = this.state,
        zipcode = this.zipcode,
        country = "US",
        phone = this.phone
    )
}
