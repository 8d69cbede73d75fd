/*
 * Shows a dialog, styled with a bottom-sheet theme, that hosts a Compose page for changing the
 * loyalty account. newInstance stores a validation response in the arguments, and onViewCreated
 * reads it back into the view model. It then observes the view model's error message and token and
 * passes them on to the host activity. The page's confirm callback logs out, posts a fragment
 * result and closes the dialog.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResult
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme
import ui.composeView

@AndroidEntryPoint
class LoyaltyChangeAccountFragment : Hilt_LoyaltyChangeAccountFragment(), LiveDataObserveProtocol {

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: LoyaltyChangeAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set, so the fragment must be built through
        // newInstance. A missing entry gives null, and the view model then gets no status.
        val status = BundleCompat.getParcelable(
            requireArguments(),
            ARG_VALIDATE_RESULT,
            SeldetraLoyaltyValidateResponse::class.java
        )
        status?.let {
            viewModel.setValidateStatus(it)
        }
        // The host activity must be a BaseActivity, or this cast throws.
        observe(viewModel.getErrorMessage()) { errorMessage ->
            (activity as BaseActivity).showErrorSnackBar(errorMessage as String)
        }
        // The token's value is ignored: each emission only triggers the confirmation, and the host
        // must be a BaseLoginActivity.
        observe(viewModel.magentoToken) { _ ->
            (activity as BaseLoginActivity).confirmReceiveMagentoToken()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        AppTheme {
            Surface {
                LoyaltyChangeAccountPage(
                    Modifier,
                    viewModel,
                    {
                        // Cancelling closes the dialog without posting any result.
                        dismiss()
                    },
                    uiConfig,
                    {
                        // Log out and tell the caller that the loyalty account is being changed
                        (activity as BaseMainActivity).logOut()
                        // The result is posted before dismiss, while the fragment is still
                        // attached. The caller listens on this request key and reads the true flag
                        // under the bundle key.
                        setFragmentResult(
                            "rkey_loyalty_change_account",
                            bundleOf("bkey_loyalty_change_account" to true)
                        )
                        dismiss()
                    }
                )
            }
        }
    }

    companion object {
        const val TAG = "loyalty_change_account_fragment"

        const val ARG_VALIDATE_RESULT = "arg_validate_status"

        @JvmStatic
        fun newInstance(validateStatus: SeldetraLoyaltyValidateResponse): LoyaltyChangeAccountFragment {
            return LoyaltyChangeAccountFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one that onViewCreated reads.
                    putParcelable(ARG_VALIDATE_RESULT, validateStatus)
                }
            }
        }
    }
}
