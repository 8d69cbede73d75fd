/*
 * Shows the newsletter subscription screen as a Compose page inside a Hilt-injected fragment. The
 * fragment's view model holds the screen state. After the view is created, the fragment passes the
 * newsletter settings from the host activity's remote config to the view model and starts loading
 * the subscription status and user profile. The fragment keeps toolbar setup, navigation and
 * unauthorized handling, and hands them to the page as callbacks.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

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
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class NewsLetterSubscriptionFragment : Hilt_NewsLetterSubscriptionFragment() {

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not the
     * fragment itself.
     */
    val viewModel: NewsLetterSubscriptionViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig
    @Inject
    lateinit var appConfig: MainAppConfig

    private fun onUnauthorized(value: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each unauthorized event is sent to the host activity's handleUnauthorized, so the host
        // must be a BaseActivity.
        observe(viewModel.getUnauthorized()) { onUnauthorized(it as String) }

        (requireActivity() as BaseMainActivity).remoteConfig?.data?.let { remoteConfigData->
            remoteConfigData.account?.newsletterAccount?.let {
                // The config is set only when the remote config data, its account and its
                // newsletterAccount are all non-null; otherwise this step is skipped.
                viewModel.onSetNewsLetterConfig(it)
            }
        }
        // The subscription status is looked up by the email held in UserStore.
        viewModel.loadSubscribeStatus(UserStore.getUserEmail())
        viewModel.loadUserProfile()
    }

    private fun setupToolbar(view: SSToolbar) {
        (activity as BaseActivity).setupBackToolbarDefaults(view, this, true, true)
    }

    private fun openRewardLearnMore(){
        (requireActivity() as BaseActivity).navigation.openRewardLearnMore(activity = requireActivity() as BaseActivity)
    }

    /**
     * onViewCreated runs after this method returns, so the loads start once the Compose content is
     * set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize(),color = MaterialTheme.colorScheme.background) {
                    // The two function references let the page set up the toolbar and open the
                    // rewards info through the fragment's host activity.
                    NewsLetterSubscriptionPage(
                        Modifier.fillMaxSize(),
                        viewModel,
                        ::setupToolbar,
                        htmlTextViewListener,
                        ::openRewardLearnMore
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "tag_newsletter_subscription"

        @JvmStatic
        fun newInstance(): NewsLetterSubscriptionFragment {
            // The fragment gets an empty arguments Bundle, since this screen takes no parameters.
            val bundle = Bundle()
            val fragment = NewsLetterSubscriptionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
