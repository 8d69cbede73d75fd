/*
 * Shows a loyalty login form as a fully expanded bottom sheet whose content is a Compose page. A
 * caller builds it with newInstance, which packs the loyalty number, the sunbit id and a
 * validation response into the arguments. onViewCreated reads them back and hands them to the view
 * model, then observes its error and token streams. The page's login action calls the view model.
 * When a token arrives, the fragment posts a fragment result and dismisses itself, while error
 * messages go to the host activity's snackbar.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyLoginFragment : Hilt_LoyaltyLoginFragment(), LiveDataObserveProtocol {

    /**
     * Scoped to this fragment, so it outlives configuration changes; the Compose page receives
     * this same instance.
     */
    internal val viewModel by viewModels<LoyaltyLoginViewModel>()

    @Inject
    lateinit var loginConfig: LoginConfig

    @Inject
    lateinit var uiConfig: UIConfig

    companion object {
        const val ARG_VALIDATE_RESULT = "arg_validate_status"
        const val ARG_LOYALTY_NUMBER = "arg_loyalty_number"
        const val ARG_SUNBIT_ID = "arg_sunbit_id"
        const val TAG = "loyalty_login_fragment"

        @JvmStatic
        fun newInstance(loyaltyNumber: String?, sunbitId: String?, validateStatus: SeldetraLoyaltyValidateResponse): LoyaltyLoginFragment {
            return LoyaltyLoginFragment().apply {
                val args = Bundle().apply {
                    putString(ARG_LOYALTY_NUMBER, loyaltyNumber)
                    putString(ARG_SUNBIT_ID, sunbitId)
                    putParcelable(ARG_VALIDATE_RESULT, validateStatus)
                }
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because onCreateDialog runs later and builds the dialog from this theme.
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded; the peek height applies only once the user drags it
            // down to the collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the validation response is missing from the arguments, init is skipped and the ids
        // are never read, but the observers below are still registered.
        BundleCompat.getParcelable(
            requireArguments(),
            ARG_VALIDATE_RESULT,
            SeldetraLoyaltyValidateResponse::class.java
        )?.let { validateStatus ->
            val loyaltyNumber = requireArguments().getString(ARG_LOYALTY_NUMBER)
            val sunbitId = requireArguments().getString(ARG_SUNBIT_ID)
            // Runs on every view creation, so a recreated view calls init again on the retained
            // view model.
            viewModel.init(loyaltyNumber, sunbitId, validateStatus)
        }
        observe(viewModel.getErrorMessage()) { onErrorMessage(it as String) }
        observe(viewModel.getMagentoToken(), ::onTokenReceived)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    LoyaltyLoginPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onLogin = {
                            viewModel.login()
                        },
                        onClose = {
                            dismiss()
                        },
                        uiConfig = uiConfig,
                        loginConfig = loginConfig
                    )
                }
            }
        }
    }

    /**
     * The host activity must be a BaseActivity, because the cast is unchecked and throws
     * otherwise.
     */
    fun onErrorMessage(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    fun onTokenReceived(magentoToken: MagentoTokenDTO) {
        // The token itself is not forwarded: listeners for this request key only receive true, and
        // the result is set before dismiss.
        setFragmentResult("rkey_loyalty_login", bundleOf("bkey_loyalty_login" to true))
        dismiss()
    }
}
