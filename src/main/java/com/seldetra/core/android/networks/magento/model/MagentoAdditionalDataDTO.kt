/*
 * Holds optional reward, store-credit and gift-card figures read from JSON under the snake_case
 * keys below, and exposes each amount as text with exactly two decimals. Each text getter
 * recomputes on every read, so the text always follows the current field values.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class MagentoAdditionalDataDTO(
    @Json(name = "reward_points_balance") val rewardPointsBalance: Double? = null,
    @Json(name = "reward_currency_amount") val rewardCurrencyAmount: Double? = null,
    @Json (name = "customer_balance_amount") val customerBalanceAmount: Double? = null,
    @Json(name = "gift_cards") val giftCards: String? = null,
    @Json(name = "gift_cards_amount") val giftCardsAmount: Double? = null
) {

    val rewardPointBalanceText: String
        get() {
            // A null amount prints as 0.00, and Locale.ENGLISH keeps the decimal separator a dot
            // in any device locale, so 7.5 becomes 7.50.
            return String.format(Locale.ENGLISH, "%.2f", rewardPointsBalance ?: 0.0)
        }

    val rewardCurrencyAmountText: String
        get() {
            return String.format(Locale.ENGLISH, "%.2f", rewardCurrencyAmount ?: 0.0)
        }

    val customerBalanceAmountText: String
        get() {
            return String.format(Locale.ENGLISH, "%.2f", customerBalanceAmount ?: 0.0)
        }

    val giftCardsAmountText: String
        get() {
            return String.format(Locale.ENGLISH, "%.2f", giftCardsAmount ?: 0.0)
        }

}
