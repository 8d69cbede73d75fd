/*
 * Shows the consent UI in a Material bottom sheet dialog that cannot be cancelled. onCreate reads
 * the optional consent config from the arguments. onCreateDialog installs a show listener that
 * turns off dragging. onCreateView returns a Compose view whose themed content reads loginConfig,
 * consentConfig and the view model from this fragment. onViewCreated then forces the sheet fully
 * expanded.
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
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCConsent
import app.cms.block.InjectedFragment
import theme.AppTheme

/**
 * The fragment to create the [BottomSheetDialog] view for the consent dialog.
 */
internal class ConsentDialogFragment : InjectedFragment(3) {

    /**
     * Must be set before the content first composes, because reading an unset lateinit throws.
     */
    lateinit var loginConfig: LoginConfig

    /**
     * Stays null when there are no arguments or nothing is stored under arg_consent_config; the
     * content then gets null dialog settings.
     */
    var consentConfig: RCConsent? = null

    /**
     * Holds the lazy delegate itself, so callers read viewModel.value.
     */
    internal val viewModel = viewModels<ConsentViewModel>()

    override fun getTheme(): Int = R.style.Theme_App_MaterialBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dismissal by back press and outside touch, so the dialog closes through its
        // button actions.
        isCancelable = false
        arguments?.let {
            // API 33 added the typed getParcelable overload; older releases fall back to the
            // deprecated untyped one.
            consentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "arg_consent_config",
                    RCConsent::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(
                    "arg_consent_config"
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(0))

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The app theme goes around the consent content.
            setContent { AppTheme { ConsentDialogContent(this@ConsentDialogFragment) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configure the bottom sheet behavior
        (dialog as BottomSheetDialog?)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
            skipCollapsed = true
        }
    }

}
