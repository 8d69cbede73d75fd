/*
 * Shows the raffle archive screen as Compose content inside a Hilt-injected fragment. The view
 * model, scoped to this fragment, feeds RaffleArchivePage. The page gets two callbacks, both
 * routed through the hosting BaseActivity: one sets up the back toolbar and one opens a drawing's
 * detail.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

/** Past drawings (opened by BaseNavigator.openRaffleArchiveList); a tap opens the drawing's detail. */
@AndroidEntryPoint
class RaffleArchiveNewFragment : Hilt_RaffleArchiveNewFragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var raffleConfig: RaffleConfig

    /**
     * Tied to this fragment, so it survives configuration changes for as long as the fragment
     * does.
     */
    private val viewModel: RaffleArchiveViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Both callbacks cast the host activity to BaseActivity, so hosting this
                    // fragment in any other activity makes the cast throw.
                    RaffleArchivePage(
                        Modifier,
                        viewModel,
                        { toolbar -> (activity as BaseActivity).setupBackToolbarDefaults(toolbar, this@RaffleArchiveNewFragment, true, true) },
                        { raffleItem -> (activity as BaseActivity).navigation.openRaffleDetail(activity as BaseActivity, raffleItem, false, "deep_link") }
                    )
                }
            }
        }

    companion object {
        fun newInstance() = RaffleArchiveNewFragment()
    }
}
