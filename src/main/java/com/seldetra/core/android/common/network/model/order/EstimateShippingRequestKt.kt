/*
 * Builds the order request bodies for billing and shipping information from saved AddressBookItem
 * entries, copying each address field under the name the request model uses. The functions are
 * named after the types they return, so calls read like constructors. The JvmName annotation fixes
 * the Java class name that holds them.
 */
@file:JvmName("EstimateShippingRequestKt")

package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem

/**
 * Maps regionName to region, zip to postcode and phone to telephone. Street always has two
 * entries, with a null line replaced by an empty string: lines "12 Elm St" and null give ["12 Elm
 * St", ""].
 */
fun BillingInformationParam(
    billingAddress: AddressBookItem
): BillingInformationParam = BillingInformationParam(
    address = BillingAddress(
        email = billingAddress.email,
        region = billingAddress.regionName,
        firstname = billingAddress.firstName,
        lastname = billingAddress.lastName,
        city = billingAddress.city,
        postcode = billingAddress.zip,
        countryId = billingAddress.countryId,
        telephone = billingAddress.phone,
        regionCode = billingAddress.regionCode,
        street = listOf(billingAddress.addressLine1 ?: "", billingAddress.addressLine2 ?: ""),
        regionId = billingAddress.regionId
    )
)

/**
 * Fills the billing and shipping addresses with the same field mapping as BillingInformationParam,
 * so a change there must be repeated for both addresses here. billingUserId goes unchanged into
 * isPaypalAddress. The method's methodCode and carrierCode become the shipping method and carrier
 * codes.
 */
fun ShippingInformationParam(
    shippingAddress: AddressBookItem,
    billingAddress: AddressBookItem,
    method: ShippingMethodItem,
    billingUserId: Int?
): ShippingInformationParam = ShippingInformationParam(
    addressInformation = AddressInformation(
        isPaypalAddress = billingUserId,
        billingAddress = AddressItemParam(
            email = billingAddress.email,
            region = billingAddress.regionName,
            firstname = billingAddress.firstName,
            lastname = billingAddress.lastName,
            city = billingAddress.city,
            postcode = billingAddress.zip,
            countryId = billingAddress.countryId,
            telephone = billingAddress.phone,
            regionId = billingAddress.regionId,
            regionCode = billingAddress.regionCode,
            street = listOf(billingAddress.addressLine1 ?: "", billingAddress.addressLine2 ?: "")
        ),
        shippingAddress = AddressItemParam(
            email = shippingAddress.email,
            region = shippingAddress.regionName,
            firstname = shippingAddress.firstName,
            lastname = shippingAddress.lastName,
            city = shippingAddress.city,
            postcode = shippingAddress.zip,
            countryId = shippingAddress.countryId,
            telephone = shippingAddress.phone,
            regionId = shippingAddress.regionId,
            regionCode = shippingAddress.regionCode,
            street = listOf(shippingAddress.addressLine1 ?: "", shippingAddress.addressLine2 ?: "")
        ),
        shippingMethodCode = method.methodCode,
        shippingCarrierCode = method.carrierCode
    )
)
