/*
 * Holds one store-locator entry parsed from JSON, with each JSON key bound to a constructor
 * property by its annotation. Every constructor property is nullable and defaults to null, so a
 * key that is missing or null still parses. The underscore-prefixed fields are exposed through
 * body properties that swap null for an empty string, 0 or 0.0, so callers can read them without
 * null checks. Fields such as the favorite flag, store code, timezone, raffle, image lists,
 * distance and pickup status have no wrapper and stay nullable.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter builds instances through this constructor; the data-class equals,
 * hashCode, copy and toString cover only these raw nullable values, not the derived properties
 * below.
 */
@JsonClass(generateAdapter = true)
data class StoreLocatorItemsDTO(

    @Json(name = "is_favorite")
    val favorite: Boolean? = null,

    @Json(name = "storelocator_id")
    val storelocatorId: Int? = null,

    @Json(name = "store_code")
    val storeCode: String? = null,

    @Json(name = "address")
    val _address: String? = null,

    @Json(name = "city")
    val _city: String? = null,

    @Json(name = "country_id")
    val _countryId: String? = null,

    @Json(name = "description")
    val _description: String? = null,

    @Json(name = "email")
    val _email: String? = null,

    @Json(name = "fax")
    val _fax: String? = null,

    @Json(name = "latitude")
    val _latitude: Double? = null,

    @Json(name = "longitude")
    val _longitude: Double? = null,

    @Json(name = "phone")
    val _phone: String? = null,

    @Json(name = "sort_order")
    val _sortOrder: Int? = null,

    @Json(name = "state")
    val _state: String? = null,

    @Json(name = "store_name")
    val _storeName: String? = null,

    @Json(name = "zipcode")
    val _zipcode: String? = null,

    @Json(name = "monday_status")
    val _mondayStatus: Int? = null,

    @Json(name = "tuesday_status")
    val _tuesdayStatus: Int? = null,

    @Json(name = "wednesday_status")
    val _wednesdayStatus: Int? = null,

    @Json(name = "thursday_status")
    val _thursdayStatus: Int? = null,

    @Json(name = "friday_status")
    val _fridayStatus: Int? = null,

    @Json(name = "saturday_status")
    val _saturdayStatus: Int? = null,

    @Json(name = "sunday_status")
    val _sundayStatus: Int? = null,

    @Json(name = "monday_open")
    val _mondayOpen: String? = null,

    @Json(name = "tuesday_open")
    val _tuesdayOpen: String? = null,

    @Json(name = "wednesday_open")
    val _wednesdayOpen: String? = null,

    @Json(name = "thursday_open")
    val _thursdayOpen: String? = null,

    @Json(name = "friday_open")
    val _fridayOpen: String? = null,

    @Json(name = "saturday_open")
    val _saturdayOpen: String? = null,

    @Json(name = "sunday_open")
    val _sundayOpen: String? = null,

    @Json(name = "monday_close")
    val _mondayClose: String? = null,

    @Json(name = "tuesday_close")
    val _tuesdayClose: String? = null,

    @Json(name = "wednesday_close")
    val _wednesdayClose: String? = null,

    @Json(name = "thursday_close")
    val _thursdayClose: String? = null,

    @Json(name = "friday_close")
    val _fridayClose: String? = null,

    @Json(name = "saturday_close")
    val _saturdayClose: String? = null,

    @Json(name = "sunday_close")
    val _sundayClose: String? = null,

    @Json(name = "base_image")
    val _baseImage: String? = null,

    @Json(name = "timezone")
    val timezone: String? = null,

    @Json(name = "raffle")
    val raffle: MagentoNewReleaseRaffleDTO? = null,

    @Json(name = "is_virtual")
    val isVirtual: Int? = null,

    @Json(name = "images_list")
    val imageList: List<ImageUrlDTO>? = null,

    @Json(name = "base_image_v2")
    val baseImageV2: List<BaseImageV2DTO>? = null,

    @Json(name = "images_list_v2")
    val imageListV2: List<BaseImageV2DTO>? = null,

    @Json(name = "distance")
    val distance: Double? = null,

    @Json(name = "pickup_sell_status")
    val pickupSellStatus: String? = null
) {
    // Each derived property is a getter with no backing field, so it re-reads its raw value on
    // every access; a missing address and an empty one both read as "".
    val address: String
        get() = _address ?: ""

    val city: String
        get() = _city ?: ""

    val countryId: String
        get() = _countryId ?: ""

    val description: String
        get() = _description ?: ""

    val email: String
        get() = _email ?: ""

    val fax: String
        get() = _fax ?: ""

    // A missing or null latitude returns 0.0, which cannot be told apart from a real coordinate of
    // 0.0; code that must know whether a position was sent should check _latitude.
    val latitude: Double
        get() = _latitude ?: 0.0

    // With the same fallback, a store sent with neither coordinate resolves to the point 0.0, 0.0.
    val longitude: Double
        get() = _longitude ?: 0.0

    val phone: String
        get() = _phone ?: ""

    // A missing sort order reads as 0, so it sorts alongside any store that explicitly sends 0.
    val sortOrder: Int
        get() = _sortOrder ?: 0

    val state: String
        get() = _state ?: ""

    val storeName: String
        get() = _storeName ?: ""

    val zipcode: String
        get() = _zipcode ?: ""

    // The seven day status getters return the raw integer or 0 when absent, so a 0 may come from
    // the payload or from a missing key.
    val mondayStatus: Int
        get() = _mondayStatus ?: 0

    val tuesdayStatus: Int
        get() = _tuesdayStatus ?: 0

    val wednesdayStatus: Int
        get() = _wednesdayStatus ?: 0

    val thursdayStatus: Int
        get() = _thursdayStatus ?: 0

    val fridayStatus: Int
        get() = _fridayStatus ?: 0

    val saturdayStatus: Int
        get() = _saturdayStatus ?: 0

    val sundayStatus: Int
        get() = _sundayStatus ?: 0

    // Opening and closing times pass through as unparsed strings; a missing time reads as "", so
    // code formatting hours must handle an empty string.
    val mondayOpen: String
        get() = _mondayOpen ?: ""

    val tuesdayOpen: String
        get() = _tuesdayOpen ?: ""

    val wednesdayOpen: String
        get() = _wednesdayOpen ?: ""

    val thursdayOpen: String
        get() = _thursdayOpen ?: ""

    val fridayOpen: String
        get() = _fridayOpen ?: ""

    val saturdayOpen: String
        get() = _saturdayOpen ?: ""

    val sundayOpen: String
        get() = _sundayOpen ?: ""

    val mondayClose: String
        get() = _mondayClose ?: ""

    val tuesdayClose: String
        get() = _tuesdayClose ?: ""

    val wednesdayClose: String
        get() = _wednesdayClose ?: ""

    val thursdayClose: String
        get() = _thursdayClose ?: ""

    val fridayClose: String
        get() = _fridayClose ?: ""

    val saturdayClose: String
        get() = _saturdayClose ?: ""

    val sundayClose: String
        get() = _sundayClose ?: ""

    // The list-shaped base_image_v2 and images_list_v2 values have no such getter and stay
    // nullable.
    val baseImage: String
        get() = _baseImage ?: ""
}
