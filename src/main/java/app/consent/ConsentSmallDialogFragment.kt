/*
 * Shows a non-cancelable Compose bottom sheet where the user can accept all, reject, or open the
 * detailed consent dialog. The consent config is read from the fragment arguments in onCreate.
 * Each choice is reported to the host BaseMainActivity, and the sheet is dismissed either before
 * or after that call.
 */
package app.consent

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.cms.block.InjectedFragment
import theme.AppTheme
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCConsent
import javax.inject.Inject

class ConsentSmallDialogFragment : InjectedFragment(4) {

    @Inject
    lateinit var loginConfig: LoginConfig

    /**
     * Stays null when the arguments lack the config, and in that case the details action does
     * nothing.
     */
    private var consent: RCConsent? = null

    override fun getTheme(): Int = R.style.Theme_App_MaterialBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet cannot be closed by a back press or an outside tap, so it only closes through
        // one of its actions.
        isCancelable = false
        arguments?.apply {
            // API 33 and later use the type-safe getParcelable overload, while older versions fall
            // back to the untyped one.
            consent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("arg_consent_config", RCConsent::class.java)
            } else {
                getParcelable<RCConsent>("arg_consent_config")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner, here the fragment
            // view, is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Callbacks are passed by position. The first does nothing, and the next two
                    // set all eight consent flags, one with a pattern and the other with its exact
                    // inverse. Each cast requires the host activity to be a BaseMainActivity.
                    ConsentSmallDialogContent(
                        loginConfig,
                        {},
                        {
                            (activity as BaseMainActivity).setConsentStatus(
                                true,
                                false,
                                true,
                                true,
                                true,
                                true,
                                true,
                                true
                            )
                            dismiss()
                        },
                        {
                            (activity as BaseMainActivity).setConsentStatus(
                                false,
                                true,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false
                            )
                            dismiss()
                        },
                        {
                            // Dismisses this sheet first, then asks the activity's navigation to
                            // open the large dialog with the same config.
                            consent?.let { config ->
                                dismiss()
                                (activity as BaseMainActivity).navigation.openConsentLargeDialog(
                                    activity as BaseActivity,
                                    config,
                                )
                            }
                        },
                        consent,
                    )
                }
            }
        }
    }

}
