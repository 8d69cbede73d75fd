package com.seldetra.core.android.raffle.model

import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper

/**
 * Missing response values become "", false or 0, so Raffle never gets nulls from here except
 * store. registrationId comes from the item's id, not from raffleId. imageUrl, releaseTime,
 * instructions, pickup dates, pickup descriptions and expirationTime are always empty.
 * locationRequired is always false and locationRadius is 0.0.
 */
val raffleResponseToRaffleMapper: RaffleItem.() -> Raffle = {
    Raffle(
        imageLarge = this.imageLarge ?: "",
        raffleId = this.raffleId?.toInt() ?: 0,
        registrationId = this.id?.toInt() ?: 0,
        code = this.code ?: "",
        status = this.labelStatus ?: "",
        title = this.productName ?: "",
        imageUrl = "",
        dateOfRelease = this.releaseDateFormatted ?: "",
        statusCode = this.statusCode ?: "",
        token = this.token ?: "",
        expirationDate = this.expirationDateFormatted ?: "",
        releaseTime = "",
        instructions = "",
        pickupDateStart = "",
        pickupDateEnd = "",
        locationRequired = false,
        locationRadius = 0.0,
        pickupInformation = this.pickupInformation ?: "",
        salesTokenIsUsed = this.salesTokenIsUsed ?: false,
        storeCode = this.storeCode ?: "",
        pickupTimeDescription = "",
        pickupTimeDescriptionLarge = "",
        expirationTime = "",
        alreadyRegistered = this.alreadyRegistered ?: false,
        store = this.store?.storeLocatorId,
    )
}

/**
 * releaseDate and releaseTime are both taken from raffle.releaseTime. store is converted with
 * storeToStoreLocatorItemsMapper and stays null when absent. id is converted to Long and stays
 * null when raffle.id is null.
 */
val raffleWithStoreToRaffleItem: RaffleWithStore.() -> RaffleItem = {
    RaffleItem(
        id = this.raffle.id?.toLong(),
        customerAttribute = this.raffle.customerAttribute,
        productName = this.raffle.productName,
        code = this.raffle.code,
        labelStatus = this.raffle.labelStatus,
        releaseTime = this.raffle.releaseTime,
        releaseDate = this.raffle.releaseTime,
        expirationDate = this.raffle.expirationDate,
        statusCode = this.raffle.statusCode,
        token = this.raffle.token,
        instructions = this.raffle.instructions,
        locationRequired = this.raffle.locationRequired,
        locationRadius = this.raffle.locationRadius,
        pickupDateStart = this.raffle.pickupDateStart,
        pickupDateEnd = this.raffle.pickupDateEnd,
        pickUpInformation = this.raffle.pickUpInformation,
        isUsedSalesToken = this.raffle.isUsedSalesToken,
        storeCode = this.raffle.storeCode,
        isRegistered = this.raffle.isRegistered,
        pickUpTimeDescription = this.raffle.pickUpTimeDescription,
        pickUpTimeDescriptionLarge = this.raffle.pickUpTimeDescriptionLarge,
        raffleID = this.raffle.raffleID,
        productImage = this.raffle.productImage,
        cardImage = this.raffle.cardImage,
        shareText = this.raffle.shareText,
        shareUrl = this.raffle.shareUrl,
        store = this.store?.storeToStoreLocatorItemsMapper()
    )
}

/**
 * Joins the request (code, attribute) with the returned item. raffleId falls back to 0, but
 * registrationId gets raffleId unchanged and may be null. Dates and times come from the formatted
 * fields. State is always REGISTERED.
 */
val onlineRaffleToRaffleMapper: RaffleCreateWithAttrRequest.(RaffleItem) -> Raffle = {
    Raffle(
        imageLarge = it.imageLarge,
        raffleId = it.raffleId ?: 0,
        registrationId = it.raffleId,
        code = this.code,
        status = it.registrationStatus,
        title = it.productName,
        dateOfRelease = it.releaseDateFormatted,
        statusCode = it.statusCode,
        token = it.token,
        expirationDate = it.expirationDateFormatted,
        pickupInformation = it.pickupInformation,
        salesTokenIsUsed = it.salesTokenIsUsed,
        storeCode = it.storeCode,
        alreadyRegistered = it.alreadyRegistered,
        store = it.store?.storeLocatorId,
        attribute = this.attribute,
        instructions = it.instruction,
        pickupDateStart = it.pickupDateStartFormatted,
        pickupDateEnd = it.pickupDateEndFormatted,
        locationRequired = it.locationRequired,
        locationRadius = it.locationRadius,
        checkIsVirtual = it.checkIsVirtual(),
        releaseTime = it.releaseTimeFormatted,
        pickupTimeDescription = it.pickUpTimeDescription,
        pickupTimeDescriptionLarge = it.pickUpTimeDescriptionForDetail,
        cardImage = it.cardImage,
        shareText = it.shareText,
        shareUrl = it.shareUrl,
        state = RaffleState.REGISTERED
    )
}

/**
 * Same field choices as onlineRaffleToRaffleMapper, but builds RaffleEnrolled and also copies
 * configurableSku into sku. The target names differ: id, productName, customerAttribute,
 * isVirtual. Change both mappers together.
 */
val onlineRaffleToRaffleEnrolledMapper: RaffleCreateWithAttrRequest.(RaffleItem) -> RaffleEnrolled = {
    RaffleEnrolled(
        imageLarge = it.imageLarge,
        raffleId = it.raffleId ?: 0,
        id = it.raffleId,
        code = this.code,
        status = it.registrationStatus,
        productName = it.productName,
        dateOfRelease = it.releaseDateFormatted,
        statusCode = it.statusCode,
        token = it.token,
        expirationDate = it.expirationDateFormatted,
        pickupInformation = it.pickupInformation,
        salesTokenIsUsed = it.salesTokenIsUsed,
        storeCode = it.storeCode,
        alreadyRegistered = it.alreadyRegistered,
        store = it.store?.storeLocatorId,
        customerAttribute = this.attribute,
        instructions = it.instruction,
        pickupDateStart = it.pickupDateStartFormatted,
        pickupDateEnd = it.pickupDateEndFormatted,
        locationRequired = it.locationRequired,
        locationRadius = it.locationRadius,
        isVirtual = it.checkIsVirtual(),
        releaseTime = it.releaseTimeFormatted,
        pickUpTimeDescription = it.pickUpTimeDescription,
        pickUpTimeDescriptionLarge = it.pickUpTimeDescriptionForDetail,
        cardImage = it.cardImage,
        shareText = it.shareText,
        shareUrl = it.shareUrl,
        state = RaffleState.REGISTERED,
        sku = it.configurableSku
    )
}

/**
 * Mirrors raffleWithStoreToRaffleItem, but store is always null. releaseDate repeats releaseTime
 * here as well.
 */
val raffleEnrolledToRaffleItem: RaffleEnrolled.() -> RaffleItem = {
    RaffleItem(
        id = this.id?.toLong(),
        customerAttribute = this.customerAttribute,
        productName = this.productName,
        code = this.code,
        labelStatus = this.labelStatus,
        releaseTime = this.releaseTime,
        releaseDate = this.releaseTime,
        expirationDate = this.expirationDate,
        store = null,
        statusCode = this.statusCode,
        token = this.token,
        instructions = this.instructions,
        locationRequired = this.locationRequired,
        locationRadius = this.locationRadius,
        pickupDateStart = this.pickupDateStart,
        pickupDateEnd = this.pickupDateEnd,
        pickUpInformation = this.pickUpInformation,
        isUsedSalesToken = this.isUsedSalesToken,
        storeCode = this.storeCode,
        isRegistered = this.isRegistered,
        pickUpTimeDescription = this.pickUpTimeDescription,
        pickUpTimeDescriptionLarge = this.pickUpTimeDescriptionLarge,
        raffleID = this.raffleID,
        productImage = this.productImage,
        cardImage = this.cardImage,
        shareText = this.shareText,
        shareUrl = this.shareUrl,
    )
}
