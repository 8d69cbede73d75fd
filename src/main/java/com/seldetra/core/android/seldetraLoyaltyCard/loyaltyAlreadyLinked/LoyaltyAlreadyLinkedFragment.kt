/*
 * Shows a dialog in the bottom-sheet theme whose Compose content is LoyaltyAlreadyLinkedPage, and
 * passes view model events on to the hosting activity. Error messages become a snackbar on the
 * activity, and each token value makes the login activity confirm it. The page gets a dismiss
 * callback so it can close the dialog itself.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme
import ui.composeView

@AndroidEntryPoint
class LoyaltyAlreadyLinkedFragment : Hilt_LoyaltyAlreadyLinkedFragment(), LiveDataObserveProtocol {

    private val viewModel: LoyaltyAlreadyLinkedViewModel by viewModels()
    @Inject lateinit var uiConfig: UIConfig

    companion object {
        const val TAG = "loyalty_already_linked_fragment"

        @JvmStatic
        fun newInstance() = LoyaltyAlreadyLinkedFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the bottom-sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start once the view exists; each error value is cast to String before display.
        observe(viewModel.getErrorMessage()) { onErrorMessage(it as String) }
        observe(viewModel.magentoToken) { onMagentoTokenReceived(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = composeView {
        AppTheme {
            Surface {
                // The page shares this fragment's view model, so its state and the observed events
                // come from one instance.
                LoyaltyAlreadyLinkedPage(
                    Modifier,
                    viewModel,
                    { dismiss() },
                    uiConfig
                )
            }
        }
    }

    /**
     * Requires the host to be a BaseActivity, or the cast throws.
     */
    private fun onErrorMessage(message: String) {
        (activity as BaseActivity).showErrorSnackBar(message)
    }

    /**
     * Requires the host to be a BaseLoginActivity, or the cast throws.
     */
    private fun onMagentoTokenReceived(token: String?) {
        (activity as BaseLoginActivity).confirmReceiveMagentoToken()
    }
}
