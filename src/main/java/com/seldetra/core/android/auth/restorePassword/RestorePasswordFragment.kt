/*
 * Shows the password-restore screen as a Compose page and connects it to RestorePasswordViewModel.
 * onCreateView builds a ComposeView whose page sends close requests to backScreen and restore
 * requests to the view model. onViewCreated, which runs after it, subscribes to the view model's
 * error message and isRestoringPassword streams and passes remote-config tooltips in. Error text
 * has its %1 placeholder replaced by the configured customer-service email before it appears in a
 * snackbar, and a true isRestoringPassword shows a snackbar and leaves the screen. Every use of
 * the activity casts it to BaseActivity, so the fragment expects to be hosted by one.
 */
package com.seldetra.core.android.auth.restorePassword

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
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class RestorePasswordFragment : Hilt_RestorePasswordFragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var loginConfig: LoginConfig

    /**
     * Scoped to this fragment, so the Compose page and the observers share one instance.
     */
    internal val viewModel: RestorePasswordViewModel by viewModels()

    companion object {
        const val TAG = "restore_password_fragment"

        @JvmStatic
        fun newInstance(): RestorePasswordFragment {
            return RestorePasswordFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.getErrorMessage()) { showErrorMessage(it as String) }
        observe(viewModel.isRestoringPassword, ::handlePasswordReset)

        ((activity as BaseActivity).remoteConfig)?.let {
            // Tooltips reach the view model only when the remote config, its data and its tooltips
            // are all non-null; otherwise nothing is set.
            it.data?.tooltips?.let { tooltips -> viewModel.onSetTooltips(tooltips) }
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
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        RestorePasswordPage(
                            modifier = Modifier,
                            viewModel = viewModel,
                            onClose = { backScreen() },
                            onRestorePassword = { viewModel.restorePassword() },
                            uiConfig = uiConfig,
                            loginConfig = loginConfig
                        )
                    }
                }
            }
        }
    }

    private fun showErrorMessage(message: String) {
        (activity as BaseActivity).showErrorSnackBar(message.replace("%1", uiConfig.customerServiceEmail))
    }

    private fun handlePasswordReset(isRestoring: Boolean) {
        if (isRestoring) {
            (activity as BaseActivity).showErrorSnackBar("Password reset")
            backScreen()
        }
    }

}
