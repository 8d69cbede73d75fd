@file:JvmName("EstimateShippingRequestKt")

package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem

fun BillingInformationParam(
    billingAddress: AddressBookItem
) = BillingInformationParam(
    billingAddress = BillingAddress(
        email = billingAddress.email,
        regionCode = billingAddress.regionName,
        firstName = billingAddress.firstName,
        lastName = billingAddress.lastName,
        city = billingAddress.city,
        postCode = billingAddress.zip,
        countryCode = billingAddress.countryId,
        telephone = billingAddress.phone,
        regionName = billingAddress.regionCode,
        streetAddress = listOf(billingAddress.addressLine1 ?: "", billingAddress.addressLine2 ?: ""),
        regionId = billingAddress.regionId
    )
)

/**
 * Both addresses map field by field as in BillingInformationParam, including the two-entry street
 * list. The method's methodCode and carrierCode go alongside, and billingUserId passes through
 * unchanged and may be null.
 */
fun ShippingInformationParam(
    shippingAddress: AddressBookItem,
    billingAddress: AddressBookItem,
    method: ShippingMethodItem,
    billingUserId: Int?
) = ShippingInformationParam(
    addressInformation = AddressInformation(
        billingUserId = billingUserId,
        billingAddress = AddressItemParam(
            email = billingAddress.email,
            regionCode = billingAddress.regionName,
            firstName = billingAddress.firstName,
            lastName = billingAddress.lastName,
            city = billingAddress.city,
            postCode = billingAddress.zip,
            countryCode = billingAddress.countryId,
            telephone = billingAddress.phone,
            regionId = billingAddress.regionId,
            regionName = billingAddress.regionCode,
            streetAddress = listOf(billingAddress.addressLine1 ?: "", billingAddress.addressLine2 ?: "")
        ),
        shippingAddress = AddressItemParam(
            email = shippingAddress.email,
            regionCode = shippingAddress.regionName,
            firstName = shippingAddress.firstName,
            lastName = shippingAddress.lastName,
            city = shippingAddress.city,
            postCode = shippingAddress.zip,
            countryCode = shippingAddress.countryId,
            telephone = shippingAddress.phone,
            regionId = shippingAddress.regionId,
            regionName = shippingAddress.regionCode,
            streetAddress = listOf(shippingAddress.addressLine1 ?: "", shippingAddress.addressLine2 ?: "")
        ),
        shippingMethodCode = method.methodCode,
        shippingCarrierCode = method.carrierCode
    )
)
