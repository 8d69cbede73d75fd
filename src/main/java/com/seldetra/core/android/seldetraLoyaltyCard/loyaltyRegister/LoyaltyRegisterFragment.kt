/*
 * Shows a loyalty registration page as a Compose bottom sheet dialog. newInstance packs a loyalty
 * number, an ID and a validation response into the arguments, and onViewCreated reads them back
 * and passes them to the view model's init only when the response is present. The fragment then
 * observes the view model. Error messages go to the hosting activity's snackbar, a true signing-up
 * flag triggers signIn, and an arriving token posts a fragment result and closes the sheet. The
 * Compose page shares the same view model, and its create-account action calls signUp, so sign-up
 * leads on to sign-in and then to the result.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import theme.AppTheme
import ui.composeView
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
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyRegisterFragment: Hilt_LoyaltyRegisterFragment(), LiveDataObserveProtocol{
    companion object{
        const val TAG = "loyalty_register_fragment"
        const val ARG_LOYALTY_NUMBER = "arg_loyalty_number"
        const val ARG_SUNBIT_ID = "arg_sunbit_id"
        const val ARG_VALIDATE_RESULT = "arg_validate_status"
        @JvmStatic
        fun newInstance(
            loyaltyNumber: String?,
            sunbitId: String?,
            validateStatus: SeldetraLoyaltyValidateResponse
        ): LoyaltyRegisterFragment = LoyaltyRegisterFragment().apply {
            // The validation response is stored as a Parcelable and read back in onViewCreated
            // through BundleCompat. Null strings are stored as null and come back as null from
            // getString.
            arguments = bundleOf(
                ARG_LOYALTY_NUMBER to loyaltyNumber,
                ARG_SUNBIT_ID to sunbitId,
                ARG_VALIDATE_RESULT to validateStatus,
            )
        }
    }


    private val viewModel by viewModels<LoyaltyRegisterViewModel>()
    @Inject
    lateinit var uiConfig: UIConfig
    @Inject
    lateinit var loginConfig: LoginConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before onCreateDialog reads theme, or the sheet
        // would not get the base bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        // The sheet opens fully expanded, and the peek height only takes effect once it is
        // collapsed.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val validateStatus = BundleCompat.getParcelable(
            requireArguments(),
            ARG_VALIDATE_RESULT,
            SeldetraLoyaltyValidateResponse::class.java
        )
        val loyaltyNumber = requireArguments().getString(ARG_LOYALTY_NUMBER)
        val sunbitId = requireArguments().getString(ARG_SUNBIT_ID)
        // Without a response the view model is not initialised, but the observers below are still
        // attached.
        if (validateStatus != null) {
            viewModel.init(loyaltyNumber, sunbitId,validateStatus)
        }

        observe(viewModel.getErrorMessage()) {
            (activity as BaseActivity).showErrorSnackBar(it as String)
        }
        // Sign-in runs only when the flag is true, and a false value does nothing.
        observe(viewModel.isSigningUp){
            if(it){
                viewModel.signIn()
            }
        }
        // Once a token arrives the new registration is reported back to the caller.
        observe(viewModel.magentoToken) {
            // The request key and bundle key must match what the caller listens for. The value is
            // always true, so the caller only learns that registration finished.
            setFragmentResult(
                "rkey_loyalty_register_new",
                bundleOf(
                    "bkey_loyalty_register_new" to true
                ))
            dismiss()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(fragment = this) {
        AppTheme {
            Surface {
                LoyaltyRegisterPage(
                    modifier = Modifier,
                    viewModel = viewModel,
                    onClose = ::dismiss,
                    uidConfig = uiConfig,
                    loginConfig = loginConfig,
                    onCreateAccount = viewModel::signUp
                )
            }
        }
    }
}
