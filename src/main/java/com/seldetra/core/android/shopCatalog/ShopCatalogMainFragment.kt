/*
 * Shows the shop catalog as a Compose page inside a fragment, and loads the categories for
 * whichever store the user has selected. On view creation the fragment gives its view model the
 * stored brand and new-release category ids and the activity's remote config, then starts loading
 * categories. The Compose page calls back into the fragment to set up the toolbar, open search,
 * switch stores and handle category taps. A store switch saves the new store, resets the loaded
 * flag and reloads categories both here and in the activity. Most steps cast activity to
 * BaseActivity, so the fragment must be hosted by one.
 */
package com.seldetra.core.android.shopCatalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import ui.composeView
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventUpdateLeftSideMenu
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.layout.statusBarsPadding
import theme.AppTheme

@AndroidEntryPoint
class ShopCatalogMainFragment : Hilt_ShopCatalogMainFragment() {

    companion object {
        const val TAG = "tag_shop_main"

        @JvmStatic
        fun newInstance(): ShopCatalogMainFragment {
            // An empty Bundle is attached so that arguments is non-null from the start.
            val args = Bundle()
            val fragment = ShopCatalogMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: ShopCatalogViewModel by viewModels()

    /**
     * Starts at true, and only the "Seldetra" branch assigns it: there the result is whether the
     * selected store equals that id, ignoring case. Any other app name returns true.
     */
    private fun isMainStoreSelected(): Boolean {
        var isMainSite = true
        when (uiConfig.appInternalName) {
            "Seldetra" -> {
                isMainSite = UserStore.getUserSelectedStore()
                    .equals("st_seldetra_athletic", ignoreCase = true)
            }

            // The result is not applied here, so this app always counts as the main store.
            "Karmaloop" -> {
                UserStore.getUserSelectedStore()
                    .equals("st_karma_karmaloop", ignoreCase = true)
            }
        }
        return isMainSite
    }

    private fun onClickToCategory(category: Category) {
        // Both ids are read at tap time. A null id means the view model was never given one, and
        // that id check is then skipped.
        val categoryBrandId = viewModel.categoryBrandId.value
        val categoryNewReleasesId = viewModel.categoryNewReleasesId.value

        // The filter is parsed from the link before any branch runs, even though only the
        // filtered-catalog branch uses it.
        val filter = DeeplinksManager.generateFiltersParam(category.link)

        // The order of checks matters. Id matches win over title matches, and the title checks
        // come before the 0/-1 web fallback. For example, a category titled "Releases" with id 0
        // opens the release list, not the web URL. The title checks are case-sensitive, so
        // "brands" falls through.
        if (categoryBrandId != null && category.id == categoryBrandId) {
            (activity as BaseActivity).navigation.openBrandsListFragmnet(
                activity as BaseActivity,
                uiConfig.appInternalName
            )
            return
        } else if (categoryNewReleasesId != null && category.id == categoryNewReleasesId) {
            (activity as BaseActivity).navigation.openNewReleaseMainList(
                activity as BaseActivity,
                uiConfig.appInternalName
            )
            return
        } else if (category.title.equals("Brands", ignoreCase = false)) {
            (activity as BaseActivity).navigation.openBrandsListFragmnet(
                activity as BaseActivity,
                uiConfig.appInternalName
            )
            return
        } else if (category.title.equals("ALL Brands", ignoreCase = false)) {
            (activity as BaseActivity).navigation.openBrandsListFragmnet(
                activity as BaseActivity,
                uiConfig.appInternalName
            )
            return
        } else if (category.title.equals("Releases", ignoreCase = false)) {
            (activity as BaseActivity).navigation.openNewReleaseMainList(
                activity as BaseActivity,
                uiConfig.appInternalName
            )
            return
        } else if (category.id == 0 || category.id == -1) {
            (activity as BaseActivity).parseWebUrl(category.link)
            return
        } else if (!filter.filterOptionsByCategory.isNullOrEmpty()) {
            (activity as BaseActivity).navigation.openProductCatalogByCategoryWithFilter(
                activity as BaseActivity,
                category.id,
                category.title,
                filter,
                category.link
            )
            return
        } else {
            // The safe call compared with true makes a null displayMode count as not CMS.
            if (category.displayMode?.equals("CMS_PAGE", ignoreCase = true) == true) {
                (activity as BaseActivity).navigation.openCMSPageByPageId(
                    activity as BaseActivity, category.id.toString(), false, true,
                    category.link, category.title
                )
                return
            } else if (category.subMenu.isNotEmpty()) {
                (activity as BaseActivity).analyticsHelper.eventOpenTopCategory(category.level, category.title)
                (activity as BaseActivity).navigation.openShopCategoryDetail(activity as BaseActivity, category)
                return
            } else {
                (activity as BaseActivity).analyticsHelper.eventOpenTopCategory(category.level, category.title)
                (activity as BaseActivity).navigation.openProductCatalogByCategory(
                    activity as BaseActivity, category.id,
                    category.title, category.link
                )
                return
            }
        }
    }

    private fun initUI() {
        updateCategories()
    }

    private fun updateCategories() {
        // The store flag is recomputed on every call, so a store just changed in UserStore is
        // picked up.
        val isMain = isMainStoreSelected()
        viewModel.loadCategories(true, isMain)
    }

    /**
     * Pops one entry from the activity's back stack only when that stack has at least one entry;
     * otherwise it does nothing.
     */
    override fun backScreen() {
        if ((activity as BaseActivity).getSupportFragmentManager() != null
            && ((activity as BaseActivity).getSupportFragmentManager()?.getBackStackEntryCount() ?: 0) > 0
        ) {
            (activity as BaseActivity).getSupportFragmentManager()?.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ids are set before initUI so that the first load and any later taps can see them.
        viewModel.onSetCategoryBrandId(UserStore.getCategoryBrand())
        viewModel.onSetCategoryNewReleaseId(UserStore.getCategoryNewReleases())

        val config = (activity as BaseActivity).remoteConfig
        // Remote config is passed on only when non-null; otherwise the view model keeps what it
        // had.
        if (config != null) {
            viewModel.onSetRemoteConfig(config)
        }

        initUI()

        // Each event from the unauthorized stream is forwarded to the activity's handler.
        observe(viewModel.getUnauthorized()) { (activity as BaseActivity).handleUnauthorized() }
    }

    override fun setupToolbar() {
        // The store is read before the toolbar and product count are refreshed. If it differs
        // afterwards, ignoring case, the loaded flag is cleared and categories are reloaded.
        val selectedStore = UserStore.getUserSelectedStore()

        viewModel.updateToolbar()

        updateProductCount()

        if (!UserStore.getUserSelectedStore().equals(selectedStore, ignoreCase = true)) {
            viewModel.onSetIsLoaded(false)
            updateCategories()
        }
    }

    /**
     * The activity is called with null rather than a count.
     */
    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView(this) {
            AppTheme {
                // The surface fills the screen and is padded below the status bar.
                Surface(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Callbacks are passed by position: toolbar setup, search, store change,
                        // then category tap. The toolbar callback does nothing while the fragment
                        // is detached, and search opens with an empty query.
                        ShopCatalogPage(
                            Modifier,
                            viewModel,
                            { toolbar: SSToolbar ->
                                activity?.let {
                                    (it as BaseActivity).setupBackToolbarDefaults(
                                        toolbar,
                                        this@ShopCatalogMainFragment,
                                        false,
                                        true
                                    )
                                }
                            },
                            {
                                (activity as BaseActivity).navigation.openAutoCompleteSearchPage(
                                    activity as BaseActivity,
                                    "",
                                    true
                                )
                            },
                            uiConfig,
                            { newStore: String ->
                                UserStore.setUserSelectedStore(newStore)
                                // The loaded flag is cleared before reloading, after the new store
                                // has been saved, so the flag computed next reflects the new
                                // store.
                                viewModel.onSetIsLoaded(false)

                                val isMainStoreSelected: Boolean = isMainStoreSelected()

                                viewModel.loadCategories(true, isMainStoreSelected)

                                // The left-menu event is posted under its tag, and the activity
                                // reloads its own categories with the same store flag, so both
                                // menus stay in step with this page.
                                RxBus.get().post("action_update_left_menu", EventUpdateLeftSideMenu())
                                (activity as BaseActivity).loadCategories(isMainStoreSelected)
                                viewModel.updateToolbar()
                            },
                            { category: Category -> onClickToCategory(category) }
                        )
                    }
                }
            }
        }
    }
}
