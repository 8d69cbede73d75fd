/*
 * Pairs a balance amount text with its nullable list of history rows.
 */
package com.seldetra.core.android.base_ui.model

data class BalanceHistoryModel(
    var balanceAmountText: String? = null,
    var balanceHistoryItems: List<BalanceHistoryItem>? = null
)
