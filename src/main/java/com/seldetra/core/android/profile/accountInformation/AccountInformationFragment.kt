/*
 * Shows the account information screen as a Compose view inside a Hilt-injected fragment.
 * onCreateView builds the Compose tree and hands AccountInformationPage the view model plus
 * callbacks for toolbar setup, saving and opening the change-password screen. onViewCreated then
 * subscribes to the view model's unauthorized and profile-saved streams before asking it to load
 * the profile. A successful save shows a snackbar and posts a fragment result for whoever listens
 * on that key. Toolbar, navigation and unauthorized handling are all passed to the host activity.
 */
package com.seldetra.core.android.profile.accountInformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class AccountInformationFragment : Hilt_AccountInformationFragment() {

    @Inject lateinit var appConfig: MainAppConfig
    @Inject lateinit var uiConfig: UIConfig

    companion object {
        const val TAG = "tag_my_account_account_information"

        @JvmStatic
        fun newInstance(): AccountInformationFragment {
            val args = Bundle()
            val fragment = AccountInformationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes but is not
     * shared with the activity or sibling fragments.
     */
    private val viewModel: AccountInformationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are attached before loadUserProfile runs, so results of that load are
        // delivered to them.
        observe(viewModel.getUnauthorized()) { onUnauthorizedResult(it as String) }
        observe(viewModel.profileSaved) { onProfileSavedResult(view, it) }

        viewModel.loadUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): ComposeView {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Surface(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            AccountInformationPage(
                                Modifier.fillMaxSize(),
                                viewModel,
                                { toolbar -> setupBackToolbar(toolbar) },
                                { onSaveClick() },
                                { openChangePassword() },
                            )
                        }
                    }
                }
            }
        }

        return composeView
    }

    // region Observer Callbacks ---------------------------------------------------------------
    private fun onUnauthorizedResult(it: String) {
        // The string payload is ignored, and the cast throws if the host activity is not a
        // BaseActivity.
        val activity = activity as BaseActivity
        activity.handleUnauthorized()
    }

    private fun onProfileSavedResult(view: View, it: Boolean) {
        // A false emission does nothing: no snackbar and no fragment result.
        if (it) {
            showSuccessfullySnackBarMessage("Profile Successfully updated.", view)
            // The listener must register with this exact request key and read the same bundle key;
            // the value sent is always true.
            setFragmentResult(
                "rk_account_information_back",
                bundleOf("bl_account_information_back" to true)
            )
        }
    }
    // endregion

    // region UI Handlers ----------------------------------------------------------------------
    private fun setupBackToolbar(toolbar: SSToolbar) {
        val activity = activity as BaseActivity
        activity.setupBackToolbarDefaults(toolbar, this, true, true)
    }

    private fun openChangePassword() {
        // Unlike the other handlers, this one needs a BaseMainActivity host, because only that
        // type exposes navigation.
        val activity = activity as BaseMainActivity
        activity.navigation.openMyAccountChangePasswordFragment(requireActivity() as BaseActivity)
    }
    private fun onSaveClick() {
        viewModel.saveProfile()
    }
    // endregion
}
