/*
 * Decides, when green rewards data arrives, whether to keep it. If neither Google Fit nor Health
 * Connect is marked active, the activity's green rewards state is cleared. Otherwise the green
 * rewards button is shown and wired to close this fragment and navigate to the green rewards
 * screen.
 */
package com.seldetra.core.android.profile.loyaltyCard

import android.view.View
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.utils.UserStore

internal class SetupGreenRewardsObserver(private val fragment: ProfileLoyaltyCardLegacyFragment) :
    Function1<GreenRewards?, Unit> {
    override fun invoke(greenRewards: GreenRewards?) {
        // A null value does nothing: the button is left as it was.
        greenRewards?.let {
            // No fitness source connected: drop the green rewards state
            if (UserStore.getGreenRewardsGoogleFitActive() == false &&
                UserStore.getGreenRewardsHealthConnectActive() == false
            ) {
                (fragment.activity as BaseActivity).clearGreenRewards()
            } else {
                // Reached when at least one source is not stored as false.
                fragment.binding.btnGreenRewards.visibility = View.VISIBLE
                fragment.binding.btnGreenRewards.setOnClickListener {
                    onGreenRewardsClick(fragment, it)
                }
            }
        }
    }

    companion object {
        /**
         * Dismisses this fragment first, then asks the activity's navigation to open the green
         * rewards screen.
         */
        fun onGreenRewardsClick(fragment: ProfileLoyaltyCardLegacyFragment, view: View) {
            fragment.dismiss()
            (fragment.activity as BaseActivity).navigation.openGreenRewards(fragment.activity as BaseActivity)
        }
    }
}
