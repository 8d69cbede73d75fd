/*
 * Converts raffle data between the network types (RaffleItem, RaffleCreateWithAttrRequest) and the
 * app's Raffle, RaffleEnrolled and RaffleWithStore. Response items become Raffle. After an online
 * registration, the request and the returned item together become Raffle or RaffleEnrolled, marked
 * REGISTERED. Stored RaffleWithStore and RaffleEnrolled values turn back into RaffleItem. Each
 * mapper is a stateless lambda with a receiver, called as item.raffleResponseToRaffleMapper() or
 * request.onlineRaffleToRaffleMapper(item). In the two-argument mappers, this is the request and
 * it is the response item.
 */
package com.seldetra.core.android.raffle.model

import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.store.model.storeToStoreLocatorItemsMapper

/**
 * Missing response values become "", false or 0, so Raffle never gets nulls from here except
 * store. id comes from the item's id, not from raffleId. releaseTime, instructions, pickup dates
 * and pickup descriptions are always empty.
 * locationRequired is always false and locationRadius is 0.0.
 */
val raffleResponseToRaffleMapper: RaffleItem.() -> Raffle = {
    Raffle(
        productImage = this.imageLarge ?: "",
        raffleID = this.raffleId?.toInt() ?: 0,
        id = this.id?.toInt() ?: 0,
        code = this.code ?: "",
        labelStatus = this.labelStatus ?: "",
        productName = this.productName ?: "",
        dateRelease = this.releaseDateFormatted ?: "",
        statusCode = this.statusCode ?: "",
        token = this.token ?: "",
        expirationDate = this.expirationDateFormatted ?: "",
        releaseTime = "",
        instructions = "",
        pickupDateStart = "",
        pickupDateEnd = "",
        locationRequired = false,
        locationRadius = 0.0,
        pickUpInformation = this.pickupInformation ?: "",
        isUsedSalesToken = this.salesTokenIsUsed ?: false,
        storeCode = this.storeCode ?: "",
        pickUpTimeDescription = "",
        pickUpTimeDescriptionLarge = "",
        isRegistered = this.alreadyRegistered ?: false,
        storeId = this.store?.storeLocatorId,
    )
}

/**
 * Turns a stored raffle, with its optional store, back into a RaffleItem. releaseTime fills both
 * releaseTimeFormatted and releaseDate, so dateRelease is not read here. id widens from Int to
 * Long, and null stays null. customerAttribute becomes selectedSize. store goes through
 * storeToStoreLocatorItemsMapper only when it is non-null, and stays null otherwise.
 */
val raffleWithStoreToRaffleItem: RaffleWithStore.() -> RaffleItem = {
    RaffleItem(
        id = this.raffle.id?.toLong(),
        selectedSize = this.raffle.customerAttribute,
        productName = this.raffle.productName,
        code = this.raffle.code,
        labelStatus = this.raffle.labelStatus,
        releaseTimeFormatted = this.raffle.releaseTime,
        releaseDate = this.raffle.releaseTime,
        expirationDateFormatted = this.raffle.expirationDate,
        statusCode = this.raffle.statusCode,
        token = this.raffle.token,
        instruction = this.raffle.instructions,
        locationRequired = this.raffle.locationRequired,
        locationRadius = this.raffle.locationRadius,
        pickupDateStartFormatted = this.raffle.pickupDateStart,
        pickupDateEndFormatted = this.raffle.pickupDateEnd,
        pickupInformation = this.raffle.pickUpInformation,
        salesTokenIsUsed = this.raffle.isUsedSalesToken,
        storeCode = this.raffle.storeCode,
        alreadyRegistered = this.raffle.isRegistered,
        pickUpTimeDescription = this.raffle.pickUpTimeDescription,
        pickUpTimeDescriptionForDetail = this.raffle.pickUpTimeDescriptionLarge,
        raffleId = this.raffle.raffleID,
        imageLarge = this.raffle.productImage,
        cardImage = this.raffle.cardImage,
        shareText = this.raffle.shareText,
        shareUrl = this.raffle.shareUrl,
        store = this.store?.let(storeToStoreLocatorItemsMapper)
    )
}

/**
 * Builds a Raffle from a registration request and its response. code and customerAttribute come
 * from the request, and every other field comes from the response. labelStatus is taken from
 * registrationStatus, not labelStatus. Both raffleID and id come from raffleId, but only raffleID
 * falls back: with raffleId null, raffleID is 0 and id is null. No other fallbacks apply.
 * isVirtual is computed by checkIsVirtual(). state is always REGISTERED, whatever
 * alreadyRegistered says.
 */
val onlineRaffleToRaffleMapper: RaffleCreateWithAttrRequest.(RaffleItem) -> Raffle = {
    Raffle(
        productImage = it.imageLarge,
        raffleID = it.raffleId ?: 0,
        id = it.raffleId,
        code = this.code,
        labelStatus = it.registrationStatus,
        productName = it.productName,
        dateRelease = it.releaseDateFormatted,
        statusCode = it.statusCode,
        token = it.token,
        expirationDate = it.expirationDateFormatted,
        pickUpInformation = it.pickupInformation,
        isUsedSalesToken = it.salesTokenIsUsed,
        storeCode = it.storeCode,
        isRegistered = it.alreadyRegistered,
        storeId = it.store?.storeLocatorId,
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
        state = RaffleState.REGISTERED
    )
}

/**
 * Same field choices as onlineRaffleToRaffleMapper, but builds RaffleEnrolled and also copies
 * configurableSku into sku.
 */
val onlineRaffleToRaffleEnrolledMapper: RaffleCreateWithAttrRequest.(RaffleItem) -> RaffleEnrolled = {
    RaffleEnrolled(
        productImage = it.imageLarge,
        raffleID = it.raffleId ?: 0,
        id = it.raffleId,
        code = this.code,
        labelStatus = it.registrationStatus,
        productName = it.productName,
        dateRelease = it.releaseDateFormatted,
        statusCode = it.statusCode,
        token = it.token,
        expirationDate = it.expirationDateFormatted,
        pickUpInformation = it.pickupInformation,
        isUsedSalesToken = it.salesTokenIsUsed,
        storeCode = it.storeCode,
        isRegistered = it.alreadyRegistered,
        storeId = it.store?.storeLocatorId,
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
 * Mirrors raffleWithStoreToRaffleItem but reads straight from RaffleEnrolled. store is always null
 * here, since storeId is not turned back into a store. releaseTime again fills both release
 * fields. sku, isVirtual, state and dateRelease are not copied into the item.
 */
val raffleEnrolledToRaffleItem: RaffleEnrolled.() -> RaffleItem = {
    RaffleItem(
        id = this.id?.toLong(),
        selectedSize = this.customerAttribute,
        productName = this.productName,
        code = this.code,
        labelStatus = this.labelStatus,
        releaseTimeFormatted = this.releaseTime,
        releaseDate = this.releaseTime,
        expirationDateFormatted = this.expirationDate,
        store = null,
        statusCode = this.statusCode,
        token = this.token,
        instruction = this.instructions,
        locationRequired = this.locationRequired,
        locationRadius = this.locationRadius,
        pickupDateStartFormatted = this.pickupDateStart,
        pickupDateEndFormatted = this.pickupDateEnd,
        pickupInformation = this.pickUpInformation,
        salesTokenIsUsed = this.isUsedSalesToken,
        storeCode = this.storeCode,
        alreadyRegistered = this.isRegistered,
        pickUpTimeDescription = this.pickUpTimeDescription,
        pickUpTimeDescriptionForDetail = this.pickUpTimeDescriptionLarge,
        raffleId = this.raffleID,
        imageLarge = this.productImage,
        cardImage = this.cardImage,
        shareText = this.shareText,
        shareUrl = this.shareUrl,
    )
}
