/*
 * Mutable holder for a promotional message's text, deep link, image, display rules and optional
 * raffle data. Every field defaults to null except isRaffle, which defaults to false.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.raffle.model.RaffleItem

data class MagentoBeaconMessage(
    var body: String? = null,
    var deepLink: String? = null,
    var raffleCode: String? = null,
    var expirationDate: Long? = null,
    var priority: Int?   = null,
    var enabled: Boolean? = null,
    var hidden: Boolean? = null,
    var image: String? = null,
    var frequency: Double? = null,
    var storePageUse: Boolean? = null,
    var blockId: Int? = null,
    var timeToNextUsing: Long? = null,
    var raffleItem: RaffleItem? = null,
    var isRaffle: Boolean = false

)
