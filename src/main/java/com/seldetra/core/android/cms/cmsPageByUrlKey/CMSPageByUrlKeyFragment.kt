/*
 * Shows a CMS page chosen by a URL key and draws it with Compose inside a ComposeView. newInstance
 * stores the key in the fragment arguments. onViewCreated passes the key to the view model, and an
 * observer on the view model's urlKey starts a page load for each non-null key. The Compose tree
 * observes the view model's loading, refreshing and block-list LiveData, sorts the blocks, and
 * hands them to CMSBlockList with listeners taken from the host activity. The host must be a
 * BaseActivity, because several steps cast the activity to that type.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import cmslist.CMSBlockList
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import theme.AppTheme
import ui.composeView
import javax.inject.Inject

class CMSPageByUrlKeyFragment : Hilt_CMSPageByUrlKeyFragment() {

    companion object {
        const val TAG = "cms_page_by_url_key"
        /**
         * Bundle key under which newInstance stores the URL key and onViewCreated reads it back.
         */
        private const val ARG_CMS_URL_KEY = "arg_url_key"

        @JvmStatic
        fun newInstance(urlKey: String): CMSPageByUrlKeyFragment {
            val args = Bundle().also { bundle ->
                bundle.putString(ARG_CMS_URL_KEY, urlKey)
            }
            // Keeping the key in arguments, not in a field, means Android restores it when it
            // recreates the fragment.
            return CMSPageByUrlKeyFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Hilt sets this during attach, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    private val toolbarMenuResId: Int
        get() = R.menu.menu_main_page

    internal val viewModel: CMSPageByUrlKeyViewModel by viewModels()

    /**
     * The notification item opens in-app messages through the host activity's navigation. Every
     * item returns true, so each click is reported as consumed. The cast throws if the host is not
     * a BaseActivity.
     */
    private val toolbarClickListener = OnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
            R.id.action_notification -> {
                (activity as BaseActivity).navigation.openMyAccountInAppMessages(activity as BaseActivity)
                true
            }

            else -> {
                true
            }
        }
    }

    fun reloadPage() {}

    /**
     * Runs the base toolbar setup first, then lets the view model update the toolbar state.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        viewModel.updateToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before setUrlKey below, so the key set there reaches
        // loadCmsPageByUrlKey. Each later non-null key loads the page again, and a null key is
        // ignored.
        observe(viewModel.urlKey) { key ->
            key?.let { viewModel.loadCmsPageByUrlKey(it) }
        }
        // If the argument is missing or null, no load starts and the screen goes back instead.
        arguments?.getString(ARG_CMS_URL_KEY)?.let {
            viewModel.setUrlKey(it)
        } ?: run {
            backScreen()
        }
    }

    /**
     * Opt-in is required for the experimental Material3 pull-to-refresh APIs used below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = composeView {
        // Both listeners are read from the host activity once, when the composable content first
        // runs.
        val text3 = (activity as BaseActivity).htmlTextViewListener
        val cmsPageListenerComp = (activity as BaseActivity).cmsPageListener
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background)
                    ) {
                        // The factory builds the toolbar once with ToolbarStyle applied. The
                        // update block runs again on recomposition and only applies the
                        // back-toolbar defaults while the fragment is attached to an activity.
                        AndroidView(
                            factory = { context ->
                                SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                            },
                            update = { toolbar ->
                                activity?.let {
                                    (it as BaseActivity).setupBackToolbarDefaults(
                                        toolbar,
                                        this@CMSPageByUrlKeyFragment,
                                        true,
                                        true,
                                    )
                                }
                            },
                        )

                        // This value is null until the LiveData emits, and only true shows the
                        // progress bar.
                        val isLoading by viewModel.isLoading().observeAsState()
                        // The initial false keeps isRefreshing a non-null Boolean, as
                        // pullToRefresh and the indicator require.
                        val isRefreshing by viewModel.isRefreshing.observeAsState(initial = false)
                        val pullToRefreshState = rememberPullToRefreshState()

                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background)
                                .pullToRefresh(
                                    isRefreshing = isRefreshing,
                                    state = pullToRefreshState,
                                    onRefresh = {},
                                )
                        ) {
                            // When the block list is null, the sorted value is null too. For
                            // example, blocks at (row 2, col 1), (row 1, col 3) and (row 1, col 1)
                            // are ordered (1,1), (1,3), (2,1).
                            val blockListItem by viewModel.blockListItem.observeAsState()

                            // Blocks are laid out by row, then by column within the row
                            val sortedCMSBlock = blockListItem?.sortedWith(
                                compareBy<CMSBlockListItem> { it.rowNumberInPage }
                                    .thenBy { it.columnNumberInRow }
                            )

                            if (isLoading == true) {
                                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                            }
                            // rememberScrollState keeps the scroll offset across recompositions of
                            // this block.
                            CMSBlockList(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState()),
                                items = sortedCMSBlock,
                                text3,
                                cmsPageInterface = (cmsPageListenerComp)
                            )

                            // The indicator is declared last in the Box, so it draws over the
                            // list, centred at the top.
                            PullToRefreshDefaults.Indicator(
                                state = pullToRefreshState,
                                isRefreshing = isRefreshing,
                                modifier = Modifier.align(Alignment.TopCenter),
                            )
                        }
                    }
                }
            }
        }
    }
}
