/*
 * Shows the loyalty rewards information screen as a Compose page inside a Hilt-injected fragment,
 * backed by LoyaltyRewardsInformationViewModel. onCreateView builds the UI, and onViewCreated
 * wires observers and starts loading the user profile. Each profile the view model emits is turned
 * into balance strings and sent back to the view model, which then loads the rules text.
 * Unauthorized and error events are passed to the host activity.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class LoyaltyRewardsInformationFragment : Hilt_LoyaltyRewardsInformationFragment() {

    val viewModel: LoyaltyRewardsInformationViewModel by viewModels()

    @Inject
    lateinit var UIConfig: UIConfig

    @Inject
    lateinit var rewardsConfig: RewardsConfig

    companion object {
        /**
         * Tag string for callers that add or find this fragment by tag.
         */
        const val TAG = "tg_loyalty_rewards_information_fragment"

        @JvmStatic
        fun newInstance() = LoyaltyRewardsInformationFragment().apply {
            // The bundle is empty, so the fragment reads no arguments.
            arguments = Bundle().apply {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be a BaseActivity, or this cast throws.
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }
        observe(viewModel.getErrorMessage()) { errorMessage ->
            (activity as BaseActivity).showErrorSnackBar(errorMessage as String)
        }

        viewModel.loadUserProfile()
        // On every profile emission, the balance is set before the rules text is requested, so
        // rules are loaded again each time.
        observe(viewModel.userProfileLiveData) { userProfile ->
            val balanceAsStringFormatted = userProfile.rewardPointBalanceText ?: ""
            val balanceCurrency = userProfile.rewardCurrencyAmountText ?: ""
            val balance = userProfile.magentoRewardInfoDTO?.pointsBalance?.toString() ?: ""
            viewModel.setRewardsBalance(balanceAsStringFormatted, balanceCurrency, balance)
            viewModel.loadRulesText()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize().systemBarsPadding(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // The page shares this fragment's view model, and closing it calls
                        // backScreen().
                        LoyaltyRewardsInformationPage(
                            modifier = Modifier,
                            viewModel = viewModel,
                            onClose = {
                                backScreen()
                            }
                        )
                    }
                }
            }
        }
    }

}
