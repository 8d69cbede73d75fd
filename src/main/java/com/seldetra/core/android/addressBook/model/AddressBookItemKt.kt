/*
 * Maps Braintree postal addresses and store locator entries into AddressBookItem. The PayPal and
 * Google Pay variants fill the names and, for some users, the email from the payment nonce. The
 * plain PostalAddress variant uses the recipient name for both first and last name. Null strings
 * from the source become empty strings where the constructor gets an elvis default.
 */
@file:JvmName("AddressBookItemKt")

package com.seldetra.core.android.addressBook.model

import com.braintreepayments.api.core.PostalAddress
import com.braintreepayments.api.googlepay.GooglePayCardNonce
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore

/**
 * Takes the street, city, region, country and zip from the address, and the names, phone and email
 * from the PayPal nonce.
 */
fun PostalAddress.toAddressBookItem(accountNonce: PayPalAccountNonce): AddressBookItem {
    return AddressBookItem(
        addressLine1 = this.streetAddress ?: "",
        addressLine2 = this.extendedAddress ?: "",
        city = this.locality,
        regionName = this.region,
        countryId = this.countryCodeAlpha2,
        zip = this.postalCode,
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
/**
 * Derives first and last name from recipientName, and sets the email only when a nonce is given.
 */
fun PostalAddress.toAddressBookItem(nonce: GooglePayCardNonce? = null): AddressBookItem {

    val (firstName, lastName) = this.recipientName?.let { name ->
        val parts = name.split("\\w+")
        if (parts.count() > 1) {
            val last = name.substring(name.indexOf(" ") + 1)
            val first = name.substring(0, name.lastIndexOf(' '))
            first to last
        } else {
            // With a single part, the whole name fills both fields, so "Lee" becomes first "Lee"
            // and last "Lee".
            name to name
        }
    } ?: Pair(null, null)

    return AddressBookItem(
        addressLine1 = this.streetAddress ?: "",
        addressLine2 = this.extendedAddress ?: "",
        city = this.locality,
        regionName = this.region,
        countryId = this.countryCodeAlpha2,
        zip = this.postalCode,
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
 * Unlike the other overloads, this one has no email, and the street lines may pass through as
 * null.
 */
fun PostalAddress.toAddressBookItem(): AddressBookItem {
    return AddressBookItem(
        firstName = this.recipientName ?: "",
        lastName = this.recipientName ?: "",
        addressLine1 = this.streetAddress,
        addressLine2 = this.extendedAddress,
        city = this.locality,
        regionName = this.region,
        countryId = this.countryCodeAlpha2,
        zip = this.postalCode,
        phone = this.phoneNumber,
    )
}
/**
 * Uses the store name as firstName, leaves lastName empty and always sets the country to "US".
 */
fun StoreLocatorItems.toAddressBookItem(): AddressBookItem {
    return AddressBookItem(
        id = this.storeLocatorId?.toLong(),
        email = this.email,
        firstName = this.storeName,
        lastName = "",
        addressLine1 = this.address,
        addressLine2 = "",
        city = this.city,
        regionName = this.state,
        zip = this.zipcode,
        countryId = "US",
        phone = this.phone
    )
}
