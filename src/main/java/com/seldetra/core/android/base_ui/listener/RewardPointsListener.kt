/*
 * Single callback that opens reward detail for the given list position.
 */
package com.seldetra.core.android.base_ui.listener

interface RewardPointsListener {
    fun actionOpenRewardsDetail(position: Int)
}
