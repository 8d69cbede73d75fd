/*
 * Builds the ordered, flat list of rows for a rewards history list from the balance, rules,
 * pending and history inputs, tagging each row with an item type that picks its layout. Callers
 * set the inputs, then call generateResultItemsList, which writes the rows to resultItems. The
 * rows come in a fixed order: the summary header, mapped pending rows, legacy pending rows, then
 * balance history.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.core.android.base_ui.mapper.RewardPointPendingItemMapper
import com.seldetra.core.android.profile.model.MagentoRewardInfoPendingHistoryDTO

/**
 * All fields are mutable inputs except resultItems, which stays null until generateResultItemsList
 * runs.
 */
data class RewardHistoryModel(
    var rewardBalanceAmount: String? = null,
    var rulesText: String? = null,
    var rewardsHistoryItems: List<RewardsHistoryItem>? = null,
    var pendingText: String? = null,
    var pendingHistoryItems: List<MagentoRewardInfoPendingHistoryDTO>? = null,
    var resultItems: List<RewardsHistoryItem>? = null
) {
    /**
     * TYPE_BALANCE_HISTORY_HEADER is also used for the legacy pending header.
     */
    companion object {
        const val TYPE_REWARDS_HEADER = 0
        const val TYPE_REWARDS_ROW = 1
        const val TYPE_PENDING_HEADER = 2
        const val TYPE_PENDING_ROW = 3
        const val TYPE_BALANCE_HISTORY_HEADER = 4
    }

    fun generateResultItemsList() {
        val resultsList = mutableListOf<RewardsHistoryItem>()

        // Points Summary & Rules
        resultsList.add(RewardsHistoryItem(balanceText = rewardBalanceAmount, title = rulesText, itemType = TYPE_REWARDS_HEADER))

        // Pending Rewards
        if (!pendingHistoryItems.isNullOrEmpty()) {
            if (!pendingText.isNullOrBlank()) {
                resultsList.add(RewardsHistoryItem(title = pendingText, itemType = TYPE_PENDING_HEADER))
            }
            // If mapping throws, no pending rows are added, but a header already added stays.
            try {
                val pendingItemMapper = RewardPointPendingItemMapper()
                val payload = ArrayList(pendingItemMapper.apply(pendingHistoryItems ?: emptyList()))
                payload.forEach {
                    resultsList.add(it.copy(itemType = TYPE_PENDING_ROW))
                }
            } catch (e: Exception) {
                // Ignore
            }
        }

        // Pending Legacy Reward Points Header & Rows
        val hasLegacyPending = rewardsHistoryItems?.any {
            // Null isPendingExpire counts as not expiring, so isPending=true with
            // isPendingExpire=null is legacy pending.
            it.isPending == true && it.isPendingExpire != true
        } ?: false

        if (hasLegacyPending) {
            resultsList.add(RewardsHistoryItem(title = "Pending Legacy Reward Points", itemType = TYPE_BALANCE_HISTORY_HEADER))
            rewardsHistoryItems?.forEach {
                if (it.isPending == true && it.isPendingExpire != true) {
                    resultsList.add(it.copy(itemType = TYPE_PENDING_ROW))
                }
            }
        }

        if (!rewardsHistoryItems.isNullOrEmpty()) {
            // Add Balance History Header
            resultsList.add(RewardsHistoryItem(title = "Balance History", itemType = TYPE_BALANCE_HISTORY_HEADER))

            // Add rows that are not pending, or whose pending state is expiring
            rewardsHistoryItems?.forEach {
                // This is the exact complement of the legacy pending test, so each history item
                // appears in exactly one section; isPending=true with isPendingExpire=true lands
                // here.
                if (it.isPending != true || it.isPendingExpire == true) {
                    resultsList.add(it.copy(itemType = TYPE_REWARDS_ROW))
                }
            }
        }

        this.resultItems = ArrayList(resultsList)
    }
}
