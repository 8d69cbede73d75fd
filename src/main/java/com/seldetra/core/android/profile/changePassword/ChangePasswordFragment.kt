/*
 * Hosts the change-password screen as Compose UI inside a fragment and passes view-model signals
 * on to the hosting activity. onCreateView builds the themed ChangePasswordScreen with the view
 * model and a toolbar callback, and onViewCreated then subscribes to the unauthorized, saved and
 * error streams. Several methods cast activity to BaseActivity, so the fragment must be hosted by
 * one.
 */
package com.seldetra.core.android.profile.changePassword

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
import theme.AppTheme
import ui.composeView
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.showSuccessfullySnackBarMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    private val viewModel: ChangePasswordViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions are set up only after super.onViewCreated, because the success message
        // needs the created view.
        observe(viewModel.getUnauthorized()) { handleUnauthorized() }
        observe(viewModel.profileSaved) { showSuccessMessage(view, it) }
        // Each error value is cast to String, so a value of any other type throws
        // ClassCastException.
        observe(viewModel.getErrorMessage()) { showErrorMessage(it as String) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // The trailing lambda lets the screen hand its toolbar back, so the activity
                    // can apply its back-navigation defaults.
                    ChangePasswordScreen(
                        Modifier,
                        viewModel,
                    ) { toolbar -> setupBackToolbar(toolbar) }
                }
            }
        }
    }

    fun showErrorMessage(errorMessage: String) {
        (activity as BaseActivity).showErrorSnackBar(errorMessage)
    }

    fun handleUnauthorized() {
        (activity as BaseActivity).handleUnauthorized()
    }

    private fun showSuccessMessage(view: View, success: Boolean) {
        // A false emission from profileSaved shows nothing.
        if (success) {
            showSuccessfullySnackBarMessage("Password successful changed", view)
        }
    }

    fun setupBackToolbar(toolbar: SSToolbar) {
        (activity as BaseActivity).setupBackToolbarDefaults(
            toolbar, this, true, false
        )
    }

    companion object {

        const val TAG = "tag_my_account_change_password"

        @JvmStatic
        fun newInstance(): ChangePasswordFragment {
            // The argument bundle is empty; no parameters are passed.
            val args = Bundle()
            val fragment = ChangePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
