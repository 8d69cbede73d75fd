/*
 * When told to restore, it turns off both stored fitness sources, clears the activity's green
 * rewards state and shows a button that opens the restore dialog.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.utils.UserStore

internal class RestoreGreenRewardsObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // A false value changes nothing, so the button keeps its earlier state.
        if (it) {
            UserStore.setGreenRewardsHealthConnectActive(false)
            UserStore.setGreenRewardsGoogleFitActive(false)
            (fragment.activity as BaseActivity).clearGreenRewards()
            fragment.binding.btnGreenRewards.visibility = View.VISIBLE
            // The click goes through the companion helper, which only asks the fragment to open
            // the restore dialog.
            fragment.binding.btnGreenRewards.setOnClickListener { onRestoreClick(fragment, it) }
        }
    }

    companion object {
        fun onRestoreClick(fragment: ProfileLoyaltyCardLegacyFragment, view: View) {
            fragment.openRestoreGreenRewardsDialog()
        }
    }
}
