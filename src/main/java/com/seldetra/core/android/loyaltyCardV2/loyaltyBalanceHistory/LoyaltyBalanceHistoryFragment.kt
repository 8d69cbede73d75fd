/*
 * Hosts the loyalty balance history screen: it is created with a LoyaltyViewType in its arguments,
 * renders LoyaltyBalanceHistoryPage inside a ComposeView, and routes page actions to the host
 * activity. In onViewCreated it subscribes to the view model's unauthorized, error and view-type
 * streams before it reads the argument and hands it to the view model. The view-type subscription
 * then dispatches to the matching history loader. Closing calls backScreen, and tapping an item
 * opens its detail through the activity's navigation.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class LoyaltyBalanceHistoryFragment : Hilt_LoyaltyBalanceHistoryFragment() {

    private val viewModel: LoyaltyBalanceHistoryViewModel by viewModels()

    @Inject
    lateinit var UIConfig: UIConfig

    companion object {
        const val TAG = "tg_loyalty_balance_history_fragment"
        const val ARG_VIEW_TYPE = "arg_view_type"

        @JvmStatic
        fun newInstance(loyaltyViewType: LoyaltyViewType): LoyaltyBalanceHistoryFragment {
            val args = Bundle()
            args.putSerializable(ARG_VIEW_TYPE, loyaltyViewType)
            val fragment = LoyaltyBalanceHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getUnauthorized()) { onUnauthorized(it as String) }
        observe(viewModel.getErrorMessage()) { showError(it as String) }
        // Registered before setRewardsViewType below, so the observer is already in place when the
        // view type is first set.
        observe(viewModel.rewardsViewType, ::loadHistoryForViewType)

        // Get arguments from Bundle
        val viewType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // API 34 and above use the type-checked overload, and older versions use the
                // deprecated one with a safe cast, so a missing or wrong-typed value yields null.
                requireArguments().getSerializable(
                    ARG_VIEW_TYPE,
                    LoyaltyViewType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_VIEW_TYPE) as? LoyaltyViewType
            }

        // With a null view type nothing is set, so no history load starts from here.
        viewType?.let {
            viewModel.setRewardsViewType(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The page receives the injected UIConfig, which Hilt fills in during onAttach, before
        // this method runs.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        LoyaltyBalanceHistoryPage(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onClose = { backScreen() },
                            uiConfig = UIConfig,
                            onOpenBalanceHistoryItem = ::openHistoryItemDetail
                        )
                    }
                }
            }
        }
    }

    private fun onUnauthorized(it: String) {
    }

    private fun showError(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    private fun loadHistoryForViewType(viewType: LoyaltyViewType) {
        // Runs on each rewardsViewType emission, so switching the view type starts the loader for
        // that history source.
        when (viewType) {
            LoyaltyViewType.ALL -> viewModel.loadRewardHistory()
            LoyaltyViewType.GREEN_REWARDS -> viewModel.loadGreenRewardsHistory()
            LoyaltyViewType.SUNBIT -> viewModel.loadSunbitHistory()
        }
    }

    private fun openHistoryItemDetail(item: RewardsHistoryItem) {
        (activity as BaseActivity).navigation.openRewardsHistoryItemDetail(
            activity as BaseActivity,
            item
        )
    }
}
