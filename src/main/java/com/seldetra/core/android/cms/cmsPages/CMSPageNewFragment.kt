/*
 * Shows one content-managed page as a scrolling list of blocks with a toolbar, pull-to-refresh and
 * an optional search bar that hides on scroll. The fragment reads its arguments in onViewCreated
 * and hands either a page id or a block id to CMSPageViewModel. Observers on those ids ask the
 * view model to load the page or block. Loaded block items then trigger follow-up loads for the
 * store locator, the device location, new-release collections and notify-me products. The Compose
 * tree built in onCreateView only reads view-model LiveData and sends user actions back to the
 * fragment and to navigation on the hosting activity, which must be a BaseActivity.
 */
package com.seldetra.core.android.cms.cmsPages

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import no.BlockType
import cmslist.CMSBlockList
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.maps.model.LatLng
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.listener.WarningDialogListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.model.estimateDistanceByUser
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.compose.tooltip.SearchBar as SearchBarButton
import theme.AppTheme

@AndroidEntryPoint
class CMSPageNewFragment : Hilt_CMSPageNewFragment() {

    @Inject
    lateinit var uiConfig: UIConfig
    /**
     * Scoped to this fragment, so the Compose host and NotifyMeListener share the same instance
     * through fm.viewModel and fragment.viewModel.
     */
    private val viewModel by viewModels<CMSPageViewModel>()

    /**
     * Passed to the toolbar menu in ContentBlockHost. Every item returns true, so every click
     * counts as handled, but only the notification item acts: it opens the in-app messages screen
     * through the activity's navigation.
     */
    val toolbarClickListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.action_notification -> {
                (activity as BaseActivity).navigation.openMyAccountInAppMessages((activity as BaseActivity))
                true
            }
            else -> true
        }
    }

    /**
     * One particular appInternalName value gets its own menu resource; every other app uses the
     * shared main-page menu.
     */
    fun getToolbarMenuResId(): Int {
        if (uiConfig.appInternalName == "Karmaloop") {
            return R.menu.menu_main_page_kl
        }
        return R.menu.menu_main_page
    }

    // A configured block id wins over a page id; when neither is configured the store's default is used.
    private fun setupHomePage() {
        // Stores not listed here set neither id, so nothing is loaded. Examples: configured page 5
        // and block -1 gives setPageId("5"); configured page -1 and block 12 gives
        // setBlockId("12"), and 12 still wins if the page is also set.
        when (UserStore.getUserSelectedStore()){
            "st_seldetra_fashion" -> {
                val homePageFashionPageId = UserStore.getHomePageFashionPageId()
                val homePageFashionBlockId = UserStore.getHomePageFashionBlockId()
                if (homePageFashionPageId == -1 && homePageFashionBlockId == -1) {
                    viewModel.setBlockId("217")
                } else if (homePageFashionBlockId != -1) {
                    viewModel.setBlockId(homePageFashionBlockId.toString())
                } else {
                    viewModel.setPageId(homePageFashionPageId.toString())
                }
            }
            "st_seldetra_athletic" -> {
                // This branch reads the athletic-prefixed preferences, as do the last two
                // branches; only the fashion-prefixed and the third branch read the fashion ones.
                val homePageAthleticPageId = UserStore.getHomePAgeAthleticPageId()
                val homePageAthleticBlockId = UserStore.getHomePageAthleticBlockId()
                if (homePageAthleticPageId == -1 && homePageAthleticBlockId == -1) {
                    // Unlike the fashion branch, the unconfigured fallback here is a page id, not
                    // a block id.
                    viewModel.setPageId("1010")
                } else if (homePageAthleticBlockId != -1) {
                    viewModel.setBlockId(homePageAthleticBlockId.toString())
                } else {
                    viewModel.setPageId(homePageAthleticPageId.toString())
                }
            }
            "st_karmaloop_kazbah" -> {
                val homePageFashionPageId = UserStore.getHomePageFashionPageId()
                val homePageFashionBlockId = UserStore.getHomePageFashionBlockId()
                if (homePageFashionPageId == -1 && homePageFashionBlockId == -1) {
                    viewModel.setPageId("632")
                } else if (homePageFashionBlockId != -1) {
                    viewModel.setBlockId(homePageFashionBlockId.toString())
                } else {
                    viewModel.setPageId(homePageFashionPageId.toString())
                }
            }
            "st_karma_karmaloop" -> {
                val homePageAthleticPageId = UserStore.getHomePAgeAthleticPageId()
                val homePageAthleticBlockId = UserStore.getHomePageAthleticBlockId()
                if (homePageAthleticPageId == -1 && homePageAthleticBlockId == -1) {
                    viewModel.setPageId("633")
                } else if (homePageAthleticBlockId != -1) {
                    viewModel.setBlockId(homePageAthleticBlockId.toString())
                } else {
                    viewModel.setPageId(homePageAthleticPageId.toString())
                }
            }
            "st_pkndr" -> {
                val homePageAthleticPageId = UserStore.getHomePAgeAthleticPageId()
                val homePageAthleticBlockId = UserStore.getHomePageAthleticBlockId()
                if (homePageAthleticPageId == -1 && homePageAthleticBlockId == -1) {
                    viewModel.setPageId("546")
                } else if (homePageAthleticBlockId != -1) {
                    viewModel.setBlockId(homePageAthleticBlockId.toString())
                } else {
                    viewModel.setPageId(homePageAthleticPageId.toString())
                }
            }
        }
    }

    override fun setupToolbar(){
        super.setupToolbar()
        // Runs after the base toolbar setup so the view model can signal the Compose toolbar
        // through toolbarRefresh.
        viewModel.updateToolbar()
    }

    override fun updateHomePages(){
        super.updateHomePages()
        // Only a fragment created as the home page re-picks its ids; a normal CMS page keeps the
        // ids from its arguments.
        if (viewModel.isHomePage.value == true)
            setupHomePage()
    }


    companion object {

        /**
         * Argument keys read back in onViewCreated; a missing id or the string "-1" counts as
         * absent there.
         */
        private const val ARG_CMS_BLOCK_ID: String = "arg_cms_block_id"
        private const val ARG_CMS_PAGE_ID: String = "arg_cms_page_id"
        private const val ARG_USE_PAGE: String = "arg_use_page"
        private const val ARG_IS_HOME_PAGE: String = "arg_is_home_page"
        private const val ARG_ENABLE_SEARCH_BAR: String = "arg_enable_search_bar"


        const val TAG = "cms_single_page_fragment"

        @JvmStatic
        fun newInstance(blockId: String, pageId: String, isUsePage: Boolean, isHomePage: Boolean, enableSearchBar: Boolean) : CMSPageNewFragment {
            val args = Bundle()
            args.putString(ARG_CMS_BLOCK_ID, blockId)
            args.putString(ARG_CMS_PAGE_ID, pageId)
            args.putBoolean(ARG_USE_PAGE, isUsePage)
            args.putBoolean(ARG_IS_HOME_PAGE, isHomePage)
            args.putBoolean(ARG_ENABLE_SEARCH_BAR, enableSearchBar)
            val fragment =
                CMSPageNewFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The product name falls back to an empty string for the dialog title; the choice goes to
     * NotifyMeListener.
     */
    fun showNotifyMeDialog(product: BaseProduct) {
        (requireActivity() as BaseActivity).showWarningDialog(
            requireActivity() as BaseActivity, product.name ?: "",
            "Are you sure to subscribe to notification about the start of sales?",
            "Subscribe".uppercase(), "Cancel",
            NotifyMeListener(product, this)
        )
    }

    /**
     * Holds the fragment so the confirm action can reach its activity and view model after the
     * dialog closes.
     */
    class NotifyMeListener(private val product: BaseProduct, private val fragment: CMSPageNewFragment) : WarningDialogListener {
        override fun enterYes() {
            // With no SKU, confirming does nothing: no tracking, no snackbar and no subscription.
            product.sku?.let {
                AnalyticsHelper.trackSelrotiaReleaseNotify(product.name, it, null)
                (fragment.activity as BaseMainActivity).analyticsHelper.eventReleaseTimerNotification(it)
                (fragment.activity as BaseActivity).showSuccessfullySnackBar("Successfully subscribed to the notifications!")

                // Records the subscription with the current time as a Joda DateTime string, which
                // the view model then uses for its notify-product list.
                fragment.viewModel.loadNotifyProducts(NotifyProduct(it, DateTime.now().toString()))
            }
        }

        override fun enterNo() {}
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments may be null when the fragment was not made through newInstance; each value
        // then falls back to null or false below.
        val cmsBlockId = arguments?.getString(ARG_CMS_BLOCK_ID)
        val cmsPageId = arguments?.getString(ARG_CMS_PAGE_ID)
        val isUsePage = arguments?.getBoolean(ARG_USE_PAGE)
        val isHomePage = arguments?.getBoolean(ARG_IS_HOME_PAGE, false)
        val isEnableSearchBar = arguments?.getBoolean(ARG_ENABLE_SEARCH_BAR, false)

        viewModel.setIsHomePage(isHomePage ?: false)
        viewModel.setIsEnableSearchBar(isEnableSearchBar ?: false)

        // Priority: home page, then a valid page id when isUsePage is set, then a valid block id;
        // with none of these the screen closes through backScreen.
        if (isHomePage == true)
            setupHomePage()
        else if (isUsePage == true && cmsPageId != null && cmsPageId != "-1") {
            viewModel.setPageId(cmsPageId)
        } else if (cmsBlockId != null && cmsBlockId != "-1") {
            viewModel.setBlockId(cmsBlockId)
        } else {
            backScreen()
        }

        // Each id the view model emits becomes a load request, so setting an id above, or later
        // from setupHomePage, is what starts loading.
        observe(viewModel.pageId) {
            it?.let { viewModel.loadCmsPage(it, false) }
        }

        observe(viewModel.blockId) {
            it?.let { viewModel.loadCmsBlock(it) }
        }

        // loadNotifyProducts(null) runs on every emission, even when the SKU list is null and no
        // collection is loaded.
        observe(viewModel.skusListForLoadCollection) { skus ->
            skus?.let { viewModel.loadNewReleaseCollection(it) }
            viewModel.loadNotifyProducts(null)
        }

        // Only the last store-locator slider block is looked for; its presence alone starts
        // loading the store list.
        observe(viewModel.blockListItem) { cmsItems ->
            val storeLocatorListItem: CMSBlockListItem? =
                cmsItems?.lastOrNull { it.getBlockType() == BlockType.STORE_LOCATOR_SLIDER }
            if (storeLocatorListItem != null) {
                viewModel.loadStoreLocator()
                // Only ask for the location when the permissions are already granted.
                viewLifecycleOwner.lifecycleScope.launch {
                    // checkStatus only reads the current permission state without prompting the
                    // user, unlike send in requestLocation.
                    val permissionStatuses = permissionsBuilder(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ).build().checkStatus()
                    // The coroutine resumes after suspending, so the fragment may have been
                    // detached in the meantime; requestLocation would fail on requireActivity
                    // then.
                    if (!isAdded) return@launch
                    if (permissionStatuses.allGranted()) {
                        requestLocation()
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(){
        // Launched on the view lifecycle scope so the request is dropped if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val locationClient = (requireActivity() as BaseMainActivity).locationClient
            // send can show the system permission dialog. The location is read only when every
            // permission is granted and none is permanently denied or needs a rationale.
            permissionsBuilder(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).build().send { result ->
                if (isAdded && !result.anyPermanentlyDenied() && !result.anyShouldShowRationale() && result.allGranted()) {
                    // lastLocation may deliver null, for example when no fix is cached; then the
                    // current location stays unchanged and the stores keep their fallback order.
                    locationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                        if (isAdded && location != null) {
                            viewModel.setCurrentLocation(location)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // The listeners are fetched from the activity inside setContent, so the activity must
        // already be a BaseActivity when the content first composes.
        return ComposeView(requireContext()).apply {
            setContent {
                val clickableHtmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
                val cmsPageListener = (activity as BaseActivity).cmsPageListener
                AppTheme {
                    Surface(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                        ContentBlockHost(
                            fm = this@CMSPageNewFragment,
                            clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                            cmsPageListener = cmsPageListener
                        )
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ContentBlockHost(
        fm: CMSPageNewFragment,
        clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
        cmsPageListener: CMSPageInterface
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Every screen value comes from view-model LiveData, so any change there recomposes
            // this host.
            val isHomePage by fm.viewModel.isHomePage.observeAsState()
            val toolbarRefresh by fm.viewModel.toolbarRefresh.observeAsState()
            val cmsItems by fm.viewModel.blockListItem.observeAsState()
            val newReleasesCollection by fm.viewModel.newReleasesCollection.observeAsState()
            val notifyProducts by fm.viewModel.notifyProduct.observeAsState()
            // Re-sorted only when the item list changes. Example: items at (row 2, col 1), (row 1,
            // col 3), (row 1, col 1) are shown as (1,1), (1,3), (2,1).
            val sortedCmsItems by remember(cmsItems) {
                derivedStateOf {
                    cmsItems?.sortedWith(
                        compareBy<CMSBlockListItem> { it.rowNumberInPage }.thenBy { it.columnNumberInRow }
                    )
                }
            }
            val currentLocation by fm.viewModel.currentLocation.observeAsState()
            val availableStores by fm.viewModel.availableStores.observeAsState()
            // Stays null until a location arrives through setCurrentLocation.
            val sortedPosition = if (currentLocation?.latitude != null && currentLocation?.longitude != null) {
                LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            } else {
                null
            }
            val myStoreCode = UserStore.getMyStoreCode()
            // Nearest stores first; among equal distances the user's own store comes first.
            val sortedStores = availableStores?.sortedWith(
                compareBy<StoreLocatorItems> {
                    // Without a location every store gets the same key 0f, so only the own-store
                    // tie-break applies: the user's store moves to the front and the rest keep
                    // their order, since sortedWith is stable.
                    if (sortedPosition == null) 0f else it.estimateDistanceByUser(sortedPosition)
                }.thenByDescending { it.storeCode == myStoreCode }
            )
            val searchBarEnabled by fm.viewModel.enableSearchBar.observeAsState()
            val isLoading by fm.viewModel.isLoading().observeAsState()
            // Defaults to false so the pull-to-refresh indicator starts hidden before the LiveData
            // has a value.
            val isRefreshing by fm.viewModel.isRefreshing.observeAsState(false)
            val pullToRefreshState = rememberPullToRefreshState()

            // The factory creates the toolbar view once; update runs again whenever toolbarRefresh
            // or isHomePage changes.
            AndroidView(
                factory = { context -> SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle)) },
                modifier = Modifier.fillMaxWidth().align(Alignment.TopStart),
                update = { toolbar ->
                    if (toolbarRefresh != -1) {
                        // The fragment may be detached while the composition is still alive, so a
                        // null activity skips the update.
                        val activity = fm.activity
                        if (activity != null) {
                            (activity as BaseActivity).setupBackToolbarDefaults(
                                toolbar, fm, isHomePage == false, true,
                                showLogo = isHomePage == true
                            )
                            toolbar.setupOptionMenu(fm.getToolbarMenuResId(), fm.toolbarClickListener)
                        }
                    }
                }
            )

            // The 56dp top padding keeps the content below the toolbar, which is drawn over the
            // top of the outer Box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 56.dp)
                    .pullToRefresh(
                        isRefreshing = isRefreshing,
                        state = pullToRefreshState,
                        onRefresh = { fm.viewModel.reloadPage() }
                    )
            ) {
                if (isLoading == true) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                val scrollState = rememberScrollState()
                // Starts visible and is changed only by the scroll observer below.
                var isSearchBarVisible by remember { mutableStateOf(true) }
                // Height and alpha animate together over 300 ms: 65dp and fully opaque while
                // visible, 0dp and transparent while hidden or disabled.
                val searchBarHeight by animateDpAsState(
                    if (isSearchBarVisible && searchBarEnabled == true) 65.dp else 0.dp,
                    tween(300, easing = FastOutSlowInEasing)
                )
                val searchBarAlpha by animateFloatAsState(
                    if (isSearchBarVisible && searchBarEnabled == true) 1f else 0f,
                    tween(300, easing = FastOutSlowInEasing)
                )
                if (searchBarEnabled == true) {
                    Box(modifier = Modifier.fillMaxWidth().height(searchBarHeight).alpha(searchBarAlpha)) {
                        SearchBarButton(
                            {
                                (fm.activity as BaseActivity).navigation.openAutoCompleteSearchPage(
                                    fm.activity as BaseActivity, "", true
                                )
                            },
                            "Search on " + fm.uiConfig.appInternalName,
                            Modifier.padding(start = 0.dp, top = 9.dp, end = 0.dp, bottom = 0.dp).fillMaxSize()
                        )
                    }
                }
                CMSBlockList(
                    Modifier
                        .fillMaxSize()
                        .padding(top = if (searchBarEnabled == true) searchBarHeight else 0.dp)
                        .verticalScroll(scrollState),
                    sortedCmsItems,
                    clickableHtmlTextViewListener,
                    cmsPageListener,
                    newReleasesCollection,
                    sortedStores,
                    notifyProducts,
                    { product: BaseProduct ->
                        when (product.btnAction) {
                            "deep_link" -> {
                                product.btnDeepLink?.let { deepLink ->
                                    (fm.requireActivity() as BaseActivity).navigation.openCMSPage(
                                        fm.requireActivity() as BaseActivity, deepLink,
                                        fm.uiConfig.appInternalName, "deep_link"
                                    )
                                }
                            }
                            "notifyme" -> fm.showNotifyMeDialog(product)
                            else -> {
                                (fm.activity as BaseActivity).navigation.openProductDetailBySku(
                                    fm.activity as BaseActivity,
                                    UtilFunction.encodeSku(product.sku ?: "")
                                )
                            }
                        }
                    }
                ) {
                    // Passed to CMSBlockList as its trailing lambda; it goes through
                    // requestLocation, which may show the permission dialog.
                    fm.requestLocation()
                }
                // The search bar is shown only while the content is scrolled to the top.
                LaunchedEffect(scrollState, searchBarEnabled) {
                    snapshotFlow { scrollState.value }.collect { scrollValue ->
                        if (searchBarEnabled == true) {
                            isSearchBarVisible = scrollValue == 0
                        }
                    }
                }
                // Placed last in the Box so it draws above the list and the search bar.
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
