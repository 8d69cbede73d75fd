/*
 * Holds one raffle entry's data in a single immutable value: ids and codes, product and store
 * details, release and pickup dates, location limits, error and share fields, and a RaffleState;
 * the data class supplies equality, copy and destructuring, and nothing here parses or checks the
 * values.
 */
package com.seldetra.core.android.raffle.model

/**
 * Every property except raffleID is nullable, but the defaults differ: some are null and others
 * are "", false or 0. So RaffleEnrolled() leaves productName null while sku is "". Dates and times
 * stay unparsed Strings.
 */
data class RaffleEnrolled (
    val raffleID: Int = 0,
    val id: Int? = null,
    val code: String? = null,
    val labelStatus: String? = null,
    val customerAttribute: String? = null,
    val productName: String? = null,
    val errorMessage: String? = null,
    val productImage: String? = null,
    val dateRelease: String? = null,
    val statusCode: String? = null,
    val token: String? = null,
    val expirationDate: String? = null,
    val releaseTime: String? = null,
    val instructions: String? = null,
    val pickupDateStart: String? = null,
    val pickupDateEnd: String? = null,
    val locationRequired: Boolean? = null,
    val locationRadius: Double? = null,
    val pickUpInformation: String? = "",
    val isUsedSalesToken: Boolean? = false,
    val storeCode: String? = "",
    val productId: Int? = 0,
    val pickUpTimeDescription: String? = "",
    val sku: String? = "",
    val pickUpTimeDescriptionLarge: String? = "",
    val color: String? = "",
    val brand: String? = "",
    val isRegistered: Boolean? = false,
    val errorCode: Int? = 0,
    val cardImage: String? = "",
    val shareText: String? = "",
    val shareUrl: String? = "",
    val state: RaffleState? = null,
    val storeId: Int? = null,
    val isVirtual: Boolean? = null
)
