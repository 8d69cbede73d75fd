/*
 * Shows a Compose sign-in screen and connects its callbacks to a fragment-scoped SignInViewModel
 * and an activity-scoped social login view model. Email sign-in runs through viewModel.signIn, and
 * when that view model publishes a Magento token the host login activity is asked to confirm it.
 * Google sign-in runs through socialViewModel, and a Success state hands the credential to
 * handleGoogleCredential, which stores the user's details and asks the activity's login presenter
 * to exchange the ID token. The host activity must be both a BaseLoginActivity and a BaseActivity,
 * or the casts throw.
 */
package com.seldetra.core.android.auth.signIn

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.seldetra.core.android.auth.SignInState
import com.seldetra.core.android.auth.SocialLoginViewModel
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme
import ui.composeView

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    companion object {
        const val TAG = "sign_in_fragment"

        @JvmStatic
        fun newInstance() = SignInFragment()
    }

    @Inject
    lateinit var loginConfig: LoginConfig

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to this fragment, so its state is discarded when the fragment is destroyed.
     */
    private val viewModel: SignInViewModel by viewModels()

    /**
     * Scoped to the host activity, so its sign-in state is shared with anything else in that
     * activity and outlives this fragment's view.
     */
    private val socialViewModel: com.seldetra.core.android.auth.SocialLoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeView(this) {
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize().imePadding()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // The !! throws if the activity has not set baseAuthenticationPresenter before
                    // this view is composed.
                    SignInPage(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        uidConfig = uiConfig,
                        loginConfig = loginConfig,
                        baseAuthenticationPresenter = (activity as BaseLoginActivity).baseAuthenticationPresenter!!,
                        onSignIn = ::performSignIn,
                        onLoginGoogle = ::performGoogleSignIn,
                        onClose = ::performClose,
                        onForgotPassword = ::openResetPasswordScreen,
                        selector = ::openPageInBrowser,
                        onRegisterNow = ::openSignUpScreen
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the error value is anything but a String.
        observe(viewModel.getErrorMessage()) { showErrorMessage(it as String) }
        observe(viewModel.magentoToken, ::onMagentoTokenReceived)

        (activity as BaseActivity).remoteConfig?.data?.apply {
            tooltips?.let {
                viewModel.onSetTooltips(it)
            }
            account?.termsSignup?.let {
                viewModel.onSetStatement(it)
            }
        }

        // Initialize Social Login ViewModel
        observe(socialViewModel.signInState, ::onSignInStateChanged)
        socialViewModel.initialize(requireContext(), loginConfig.googleServerClientId)
    }

    private fun performSignIn() {
        viewModel.signIn()
    }

    private fun performGoogleSignIn() {
        socialViewModel.signInWithGoogle(requireContext())
    }

    private fun performClose() {
        onClose()
    }

    private fun openResetPasswordScreen() {
        (requireActivity() as BaseActivity).navigation.openResetPasswordFragment(
            requireActivity() as BaseActivity
        )
    }

    private fun openSignUpScreen() {
        (requireActivity() as BaseActivity).navigation.openSignUpFragment(
            requireActivity() as BaseActivity,
            false
        )
    }

    private fun openPageInBrowser(urlPage: String) {
        // Any exception from parsing or navigation is caught and ignored, so the user stays on
        // this screen with no message.
        try {
            val uri = Uri.parse(urlPage)
            (activity as BaseActivity).navigation.openInMobileBrowser(
                activity as BaseActivity,
                uri
            )
        } catch (e: Exception) {
        }
    }

    private fun onMagentoTokenReceived(magentoToken: MagentoTokenDTO) {
        (activity as BaseLoginActivity).confirmReceiveMagentoToken()
    }

    private fun onSignInStateChanged(state: SignInState) {
        // Only Success triggers any action here. Every other state is ignored by this fragment.
        when (state) {
            is SignInState.Success -> {
                handleGoogleCredential(state.credential)
            }

            else -> {
            }
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    fun onClose() {
        requireActivity().let {
            val base = it as BaseLoginActivity
            UtilFunction.hideSoftKeyboard(base)
        }
        // The !! throws if the activity was started without extras.
        val bundle = requireActivity().intent.extras!!
        // These request codes expect a result instead of opening the main screen
        when (bundle.getInt("requestCode", -1)) {
            // For example, requestCode 40 or 235 sets RESULT_OK and finishes the activity. A
            // missing key reads as -1, which goes to the else branch just like 100 would.
            40, in 230..238 -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }


            else -> {
                // The registration flag is cleared before the main screen opens.
                UserStore.setNeedShowRegistration(false)
                (activity as BaseActivity).navigation.openMainActivity(
                    requireActivity() as BaseLoginActivity
                )
            }
        }
    }

    fun handleGoogleCredential(credential: GoogleIdTokenCredential) {
        val firstName = credential.givenName
        val lastName = credential.familyName
        // The credential's id is the value stored and sent as the email.
        val email = credential.id
        val idToken = credential.idToken

        // These values are written before the presenter is looked up, so they are saved even when
        // loginPresenter is null and no token request is made.
        UserStore.setUserEmail(email)
        UserStore.setUserFirstName(firstName)
        UserStore.setUserLastName(lastName)

        val presenter = (requireActivity() as BaseLoginActivity).loginPresenter

        presenter?.getGoogleUserTokenByJWT(idToken, firstName, lastName, email)
    }
}
