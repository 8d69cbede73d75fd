/*
 * Converts between Store and StoreLocatorItems in both directions. The flat per-day status, open
 * and close fields on Store are grouped into a StoreLocatorOpeningHour on the way out and
 * flattened back on the way in. Nulls are replaced on some fields and kept on others, so a round
 * trip does not always restore the original Store.
 */
@file:JvmName("StoreKt")

package com.seldetra.core.android.store.model

/**
 * A null sortOrder becomes 0 and a null storeCode becomes "". image_small fills both
 * baseImageMedium and baseImage, and image_larger fills baseImageLarger. Every other field,
 * including the timezone and all 21 day fields, is copied as is, nulls included. For example, a
 * Store with sortOrder null and storeCode null maps to sortorder 0 and storeCode "", and both
 * values come back as 0 and "" after the reverse mapping.
 */
val storeToStoreLocatorItemsMapper: (Store)-> StoreLocatorItems = { store ->
    StoreLocatorItems(
        storeLocatorId = store.storeLocatorId,
        storeName = store.storeName,
        phone = store.phone,
        address = store.address,
        latitude = store.latitude,
        longitude = store.longitude,
        state = store.state,
        city = store.city,
        zipcode = store.zipcode,
        sortorder = store.sortOrder ?: 0,
        baseImageMedium = store.image_small,
        openingHour = StoreLocatorOpeningHour(
            timeZone = store.timeZone,
            mondayStatus = store.mondayStatus,
            tuesdayStatus = store.tuesdayStatus,
            wednesdayStatus = store.wednesdayStatus,
            thursdayStatus = store.thursdayStatus,
            fridayStatus = store.fridayStatus,
            saturdayStatus = store.saturdayStatus,
            sundayStatus = store.sundayStatus,
            mondayOpen = store.mondayOpen,
            tuesdayOpen = store.tuesdayOpen,
            wednesdayOpen = store.wednesdayOpen,
            thursdayOpen = store.thursdayOpen,
            fridayOpen = store.fridayOpen,
            saturdayOpen = store.saturdayOpen,
            sundayOpen = store.sundayOpen,
            mondayClose = store.mondayClose,
            tuesdayClose = store.tuesdayClose,
            wednesdayClose = store.wednesdayClose,
            thursdayClose = store.thursdayClose,
            fridayClose = store.fridayClose,
            saturdayClose = store.saturdayClose,
            sundayClose = store.sundayClose
        ),
        baseImage = store.image_small,
        baseImageLarger = store.image_larger,
        storeCode = store.storeCode ?: ""
     )
}

/**
 * A null storeLocatorId becomes 0. baseImage is not read, because only baseImageMedium goes back
 * to image_small. When openingHour is null, the safe calls make the timezone and every day's
 * status, open and close value null.
 */
val storeLocatorItemsToStoreMapper: (StoreLocatorItems)-> Store = {item ->
    Store(
        storeLocatorId = item.storeLocatorId ?: 0,
        storeName = item.storeName,
        phone = item.phone,
        address = item.address,
        latitude = item.latitude,
        longitude = item.longitude,
        state = item.state,
        city = item.city,
        zipcode = item.zipcode,
        sortOrder = item.sortorder,
        image_small = item.baseImageMedium,
        image_larger = item.baseImageLarger,
        storeCode = item.storeCode,
        timeZone = item.openingHour?.timeZone,
        mondayStatus = item.openingHour?.mondayStatus,
        tuesdayStatus = item.openingHour?.tuesdayStatus,
        wednesdayStatus = item.openingHour?.wednesdayStatus,
        thursdayStatus = item.openingHour?.thursdayStatus,
        fridayStatus = item.openingHour?.fridayStatus,
        saturdayStatus = item.openingHour?.saturdayStatus,
        sundayStatus = item.openingHour?.sundayStatus,
        mondayOpen = item.openingHour?.mondayOpen,
        tuesdayOpen = item.openingHour?.tuesdayOpen,
        wednesdayOpen = item.openingHour?.wednesdayOpen,
        thursdayOpen = item.openingHour?.thursdayOpen,
        fridayOpen = item.openingHour?.fridayOpen,
        saturdayOpen = item.openingHour?.saturdayOpen,
        sundayOpen = item.openingHour?.sundayOpen,
        mondayClose = item.openingHour?.mondayClose,
        tuesdayClose = item.openingHour?.tuesdayClose,
        wednesdayClose = item.openingHour?.wednesdayClose,
        thursdayClose = item.openingHour?.thursdayClose,
        fridayClose = item.openingHour?.fridayClose,
        saturdayClose = item.openingHour?.saturdayClose,
        sundayClose = item.openingHour?.sundayClose
    )
}
