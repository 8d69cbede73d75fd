/*
 * Holds one store location: its id, name, phone, address parts, coordinates, sort order, images,
 * code, time zone, and a status plus open and close strings for each weekday.
 */
package com.seldetra.core.android.store.model

/**
 * Every field has a default, so callers can pass any subset by name. Equality and copy cover all
 * fields. Defaults are not uniform: storeLocatorId and sortOrder start at 0, the image and
 * storeCode fields start as empty strings, and the rest start as null.
 */
data class Store(
    val storeLocatorId: Int = 0,
    val storeName: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val state: String? = null,
    val city: String? = null,
    val zipcode: String? = null,
    val sortOrder: Int? = 0,
    val image_small: String? = "",
    val image_larger: String? = "",
    val storeCode: String? = "",
    val timeZone: String? = null,
    val mondayStatus: Int? = null,
    val tuesdayStatus: Int? = null,
    val wednesdayStatus: Int? = null,
    val thursdayStatus: Int? = null,
    val fridayStatus: Int? = null,
    val saturdayStatus: Int? = null,
    val sundayStatus: Int? = null,
    val mondayOpen: String? = null,
    val tuesdayOpen: String? = null,
    val wednesdayOpen: String? = null,
    val thursdayOpen: String? = null,
    val fridayOpen: String? = null,
    val saturdayOpen: String? = null,
    val sundayOpen: String? = null,
    val mondayClose: String? = null,
    val tuesdayClose: String? = null,
    val wednesdayClose: String? = null,
    val thursdayClose: String? = null,
    val fridayClose: String? = null,
    val saturdayClose: String? = null,
    val sundayClose: String? = null
)
