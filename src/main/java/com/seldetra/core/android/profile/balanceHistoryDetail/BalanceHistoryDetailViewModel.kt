/*
 * Holds the history entry shown by the detail sheet; the fragment writes it through setItem and
 * its composable observes item.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel

class BalanceHistoryDetailViewModel : CoroutinesViewModel() {

    private val _item = MutableLiveData<RewardsHistoryItem?>()

    val item: LiveData<RewardsHistoryItem?>
        get() = _item

    fun setItem(item: RewardsHistoryItem?) {
        // Setting value requires the main thread.
        _item.value = item
    }
}
