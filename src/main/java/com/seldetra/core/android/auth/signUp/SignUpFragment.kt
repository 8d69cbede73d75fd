/*
 * Hosts the sign-up screen as a Compose page inside a fragment whose activity must be a
 * BaseActivity, and a BaseLoginActivity once a token arrives. onViewCreated subscribes to the view
 * model's error, signing-up and token values. It also passes tooltips, newsletter settings and the
 * terms statement from the activity's remote config to the view model. onCreateView builds the
 * page, handing it the view model, both configs and callbacks for back, submit, switching to
 * sign-in and opening links. A true signing-up value makes the fragment call signIn, and a
 * received token is reported to the activity.
 */
package com.seldetra.core.android.auth.signUp

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCData
import com.seldetra.core.android.common.network.model.main.RCNewsletterSignup
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import theme.AppTheme
import ui.composeView

class SignUpFragment : Hilt_SignUpFragment() {

    companion object {

        const val TAG = "sign_up_fragment"

        @JvmStatic
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }

    /**
     * Both configs must be assigned before onCreateView composes the page, which reads them;
     * reading an unassigned lateinit throws.
     */
    lateinit var loginConfig: LoginConfig
    lateinit var uiConfig: UIConfig

    private val viewModel: SignUpViewModel by viewModels()

    private fun showSignUpError(errorMessage: String) {
        // Password-strength errors are recognised by this phrase and shown in a warning dialog
        // whose buttons do nothing; any other message goes to a snackbar.
        if (errorMessage.contains("characters in password is")) {
            // Swaps the exact placeholder "%1." for a fixed value before display; text without
            // that placeholder passes through unchanged.
            val password = errorMessage.replace("characters in password is %1.", "characters in password is 3.")
            (requireActivity() as BaseActivity).showWarningDialog(
                requireActivity() as BaseActivity,
                "Password Strength: Weak",
                password, "Continue", null,
                object : WarningDialogListener {
                    override fun enterYes() {}
                    override fun enterNo() {}
                }
            )
        } else
            (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    /**
     * The token itself is unused; only its arrival is reported, and the cast throws if the
     * activity is not a BaseLoginActivity.
     */
    private fun onMagentoTokenReceived(magentoToken: MagentoTokenDTO) {
        (activity as BaseLoginActivity).confirmReceiveMagentoToken()
    }

    /**
     * Only a true value acts, following a sign-up with a sign-in through the view model; false is
     * ignored.
     */
    private fun onSigningUpChanged(isSigningUp: Boolean) {
        if (isSigningUp)
            viewModel.signIn()
    }

    /**
     * Returns to the previous fragment when the back stack has entries; otherwise the activity is
     * finished with RESULT_OK.
     */
    override fun backScreen() {
        val fm = activity?.supportFragmentManager
        if (fm != null && fm.backStackEntryCount > 0)
            fm.popBackStack()
        else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Pops the back stack when it has entries; only with an empty stack is the sign-in fragment
     * opened through navigation.
     */
    fun onOpenSignIn() {
        val fm = activity?.supportFragmentManager
        if (fm != null && fm.backStackEntryCount > 0)
            fm.popBackStack()
        else
            (activity as BaseActivity).navigation.openSignInFragment(activity as BaseActivity, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error value is cast to String, so a non-string value would throw here.
        observe(viewModel.getErrorMessage()) { showSignUpError(it as String) }
        observe(viewModel.isSigningUp, ::onSigningUpChanged)
        observe(viewModel.magentoToken, ::onMagentoTokenReceived)

        // Each remote-config section is forwarded only when present, so a missing config, data or
        // account skips that view model call.
        val remoteConfig: RemoteConfigResponse? = (activity as BaseActivity).remoteConfig
        val data: RCData? = remoteConfig?.data
        val tooltips: List<RCTooltip>? = data?.tooltips
        if (tooltips != null) {
            viewModel.onSetTooltips(tooltips)
        }

        val newsletter: RCNewsletterSignup? = data?.account?.newsletterSignup
        if (newsletter != null) {
            viewModel.onSetNewsletterConfig(newsletter)
        }

        val signUpStatement: String? = data?.account?.termsSignup
        if (signUpStatement != null) {
            viewModel.onSetSignUpStatement(signUpStatement)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView(this) {
        AppTheme {
            val modifier = Modifier.fillMaxSize()
            Surface(
                modifier = modifier,
                color = MaterialTheme.colorScheme.background,
            ) {
                // Submit calls signUp; the link callback parses the URL and opens it through the
                // activity's navigation, doing nothing when the fragment has no activity.
                SignUpPage(
                    Modifier,
                    viewModel,
                    ::backScreen,
                    uiConfig,
                    { viewModel.signUp() },
                    ::onOpenSignIn,
                    { urlPage ->
                        try {
                            activity?.let {
                                val pageUri = Uri.parse(urlPage)
                                (activity as BaseActivity).navigation.openInMobileBrowser(it as BaseActivity, pageUri)
                            }
                        } catch (e: Exception) {}
                    },
                    loginConfig,
                )
            }
        }
    }
}
