/*
 * Enumerates ten product view variants as plain constants carrying no data or behaviour.
 */
package com.seldetra.core.android.product.model

enum class ProductViewType {
    RAFFLE_INTERNAL,
    RELATED,
    GIFT_CARD,
    RELEASE_TIMER,
    ONLINE,
    USUAL,
    BUNDLE,
    VIRTUAL,
    SIMPLE,
    DRAWING
}
