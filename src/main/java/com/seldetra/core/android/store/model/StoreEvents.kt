/*
 * Turns a beacon events DTO into StoreContent. Each entry of dto.events is scanned for the
 * deep_link, image_url and body keys to build one StoreEvent, and any other key is ignored.
 * Raffles are then converted by RaffleItemsMapper.
 */
package com.seldetra.core.android.store.model

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO
import com.seldetra.core.android.raffle.model.RaffleItem

val storeEventsDtoToStoreContent: (MagentoEventsListDTO)-> StoreContent = { dto ->
    // Values are kept across events, so an event without a key reuses the previous event's value
    var deepLink: String? = null
    var imageUrl: String? = null
    var textBody: String? = null
    val events: MutableList<StoreEvent> = mutableListOf()
    dto.events?.forEach { item ->
        item?.forEach { i ->
            when (i.key) {
                "deep_link" -> deepLink = i.value
                "image_url" -> imageUrl = i.value
                "body" -> textBody = i.value
                else -> {}
            }
        }
        // One event is added for every outer entry, even a null one. With the entries
        // {deep_link=a, body=x} and then {body=y}, the second event is (a, null, y).
        events.add(StoreEvent(deepLink = deepLink, imageUrl = imageUrl, textBody = textBody))
    }
    val raffles = mutableListOf<RaffleItem>()
    dto.raffles?.let {
        // When dto.raffles is null, this step is skipped and raffles stays empty, so the
        // StoreContent built here never holds null lists.
        RaffleItemsMapper().apply(it).also { items ->
            raffles.addAll(items)
        }
    }
    StoreContent(events = events, raffles = raffles)
}
