/*
 * Hosts a Compose settings screen inside a Fragment and routes its callbacks to server switching,
 * image cache clearing and a test page. onCreateView stores the hosting BaseActivity and its
 * navigator before building the ComposeView, and the callbacks later rely on those fields. The
 * server label comes from the view model as state that is collected only while the view is at
 * least STARTED. Choosing a server updates the sync setting, logs out, then restarts the app.
 */
package com.seldetra.core.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyAccountSettingFragment : Hilt_MyAccountSettingFragment() {

    private val viewModel: MyAccountSettingViewModel by viewModels()
    private var baseActivity: BaseActivity? = null
    private var baseNavigator: BaseNavigator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        baseActivity = requireActivity() as BaseActivity
        baseNavigator = baseActivity?.navigation

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, even if the fragment instance is kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                val server by viewModel.serverDisplay.collectAsStateWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED,
                )
                // Arguments are positional: the title, the server label, then the callbacks in the
                // order the content expects.
                MyAccountSettingsContent(
                    "Settings",
                    server,
                    { choice -> onServerChosen(choice) },
                    { clearImageCaches() },
                    {},
                    { openTestPage() },
                )
            }
        }
    }

    private fun onServerChosen(choice: ServerChoice) {
        // Runs in the view's scope, so the job is cancelled if the view is destroyed first. The
        // setting is applied before logging out and restarting.
        viewLifecycleOwner.lifecycleScope.launch {
            when (choice) {
                ServerChoice.Staging -> viewModel.setStagingSync()
                ServerChoice.Live -> viewModel.setLiveSync()
            }
            baseActivity!!.logOut()
            // Restart the app so the newly selected server takes effect
            UtilFunction.triggerRebirth(baseActivity!!)
        }
    }

    private fun clearImageCaches() {
        val appContext = requireContext().applicationContext
        // Glide requires clearMemory on the main thread, the opposite of the disk cache rule
        // below.
        Glide.get(appContext).clearMemory()
        // Disk cache must be cleared off the main thread
        Thread { Glide.get(appContext).clearDiskCache() }.start()
    }

    private fun openTestPage() {
        baseNavigator?.openTestPage(baseActivity!!)
    }

    companion object {
        const val TAG: String = "tag_my_account_settings"

        @JvmStatic
        fun newInstance(): MyAccountSettingFragment {
            return MyAccountSettingFragment()
        }
    }
}
