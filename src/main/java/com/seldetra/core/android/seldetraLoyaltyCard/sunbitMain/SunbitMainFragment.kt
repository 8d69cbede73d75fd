/*
 * Shows a loyalty-card screen as a fully expanded bottom-sheet dialog whose content is drawn with
 * Compose. Once the view exists, it asks the view model to load the user profile, history and a
 * CMS block, and hands it the remote config section when one is present. The Compose page reads
 * that view model and gets callbacks to dismiss the sheet, open an external app or open a CMS info
 * page. The host activity must be a BaseActivity, and a BaseMainActivity for the info callback, or
 * the casts throw.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.openApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SunbitMainFragment : Hilt_SunbitMainFragment(), LiveDataObserveProtocol {

    companion object {
        const val TAG = "tg_sunbit_main_d"

        @JvmStatic
        fun newInstance() = SunbitMainFragment().apply {
            arguments = Bundle()
        }
    }

    private val viewModel: SunbitMainViewModel by viewModels()

    /**
     * Has no initializer here, so it must be set before the content is composed, or reading it in
     * setContent throws UninitializedPropertyAccessException.
     */
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateDialog reads this style back through theme, so it has to be set here, before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded; the peek height only sets its collapsed height when
        // dragged down.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadUserProfile()
        viewModel.loadSunbitHistory()
        viewModel.loadCmsBlock("seldetra-credit-card-top-page-app")
        (activity as BaseActivity).remoteConfig?.data?.sunbit?.main?.let {
            viewModel.setSunbitConfig(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
                // Each callback below is wrapped in remember keyed on this fragment, so
                // recomposition passes the same lambda instance rather than a new one.
                AppTheme(
                    content = {
                        SunbitMainPage(
                            Modifier,
                            viewModel,
                            uiConfig,
                            remember(this@SunbitMainFragment) {
                                { dismiss() }
                            },
                            remember(this@SunbitMainFragment) {
                                { openApp(requireContext(), "com.mysunbitnative") }
                            },
                            remember(this@SunbitMainFragment) {
                                {
                                    (activity as BaseMainActivity).navigation.openCMSInfoContentFragment(
                                        activity as BaseMainActivity,
                                        "seldetra-credit-card-info-page-app"
                                    )
                                }
                            },
                            htmlTextViewListener
                        )
                    }
                )
            }
        }
    }

}
