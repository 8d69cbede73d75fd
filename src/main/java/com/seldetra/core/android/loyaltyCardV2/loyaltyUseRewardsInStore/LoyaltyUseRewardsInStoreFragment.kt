/*
 * Shows the in-store rewards screen as a Compose view inside a dialog styled as a bottom sheet,
 * backed by a view model scoped to this fragment. After the view is created, it subscribes to the
 * view model's error stream and shows each message in a snackbar on the host activity.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import androidx.fragment.app.viewModels
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyUseRewardsInStoreFragment : Hilt_LoyaltyUseRewardsInStoreFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tg_loyalty_use_rewards_in_store"

        @JvmStatic
        fun newInstance(): LoyaltyUseRewardsInStoreFragment {
            return LoyaltyUseRewardsInStoreFragment().apply {
                // Arguments start as an empty Bundle because no values are passed.
                arguments = Bundle()
            }
        }
    }

    private val viewModel by viewModels<LoyaltyUseRewardsInStoreViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(this, ComposableSingletonsLoyaltyUseRewardsInStoreFragment.themedScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set in onCreate because it must be fixed before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getUnauthorized()) {
        }

        // Both casts throw if the host is not a BaseActivity or if the emitted value is not a
        // String.
        observe(viewModel.getErrorMessage()) { errorMessage ->
            (activity as BaseActivity).showErrorSnackBar(errorMessage as String)
        }
    }
}
