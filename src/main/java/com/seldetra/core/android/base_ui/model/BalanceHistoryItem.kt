/*
 * Holds one balance history row as nullable, preformatted display strings.
 */
package com.seldetra.core.android.base_ui.model

data class BalanceHistoryItem(
    var actionText: String? = null,
    var balanceChangeText: String? = null,
    var balanceText: String? = null,
    var dateText: String? = null,
)
