/*
 * Shows a Compose search autocomplete page and turns the user's picks into navigation through the
 * host BaseActivity. newInstance stores an overlay flag in the fragment arguments. onViewCreated
 * passes that flag to the view model, starts the initial loads and subscribes to view model
 * streams that trigger further loads. The page's callbacks save search terms, open products or
 * route categories through openCategory. Every navigation casts activity to BaseActivity, so any
 * other host throws ClassCastException.
 */
package com.seldetra.core.android.search.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class SPAutocompleteFragment : Hilt_SPAutocompleteFragment() {
    companion object {
        const val TAG = "tg_search_search_spring_full"
        /**
         * The same key is written by newInstance and read in both onViewCreated and onCreateView,
         * where a missing argument falls back to false.
         */
        const val ARG_IS_OVERLAY = "is_overlay"
        /**
         * The flag goes into arguments rather than a field because fragment arguments are kept
         * when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(isOverlay: Boolean): SPAutocompleteFragment =
            SPAutocompleteFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_OVERLAY, isOverlay)
                }
            }
    }

    /**
     * The view model is scoped to this fragment, so its state lasts through configuration changes
     * but not beyond the fragment's lifetime.
     */
    private val viewModel: SPAutocompleteViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    private fun backOverlay() {
        // The overlay flag is read here, but no action is taken on it
        viewModel.isOverlay.value == true
    }

    /**
     * A category with children always opens the category detail screen with its subMenu. A leaf
     * category takes the first branch of the when that matches, so branch order sets priority.
     * Example: a leaf with id 0 whose link yields no filter options, whose title has neither
     * "Brands" nor "Releases" and whose displayMode is null is passed to parseWebUrl.
     */
    private fun openCategory(category: Category) {
        if (category.subMenu.isEmpty()) {
            val categoryBrand = UserStore.getCategoryBrand()
            val categoryNewReleases = UserStore.getCategoryNewReleases()
            // When the link parses into filter options, the filtered catalog wins over every id
            // and title check below.
            val result = DeeplinksManager.generateFiltersParam(category.link)
            val filterOptionsByCategory = result.filterOptionsByCategory
            when {
                !filterOptionsByCategory.isNullOrEmpty() -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openProductCatalogByCategoryWithFilter(
                        activity as BaseActivity, category.id, category.title, result, category.link
                    )
                }
                // Brand and new-release ids come from UserStore at call time and are compared with
                // the category id.
                category.id == categoryBrand -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openBrandsListFragmnet(
                        activity as BaseActivity, uiConfig.appInternalName
                    )
                }
                category.id == categoryNewReleases -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openNewReleaseMainList(
                        activity as BaseActivity, uiConfig.appInternalName
                    )
                }
                // Title checks are case-sensitive substring matches, so "Top Brands" opens the
                // brands list but "top brands" does not.
                category.title.contains("Brands") -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openBrandsListFragmnet(
                        activity as BaseActivity, uiConfig.appInternalName
                    )
                }
                category.title.contains("ALL Brands") -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openBrandsListFragmnet(
                        activity as BaseActivity, uiConfig.appInternalName
                    )
                }
                category.title.contains("Releases") -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openNewReleaseMainList(
                        activity as BaseActivity, uiConfig.appInternalName
                    )
                }
                // The null check comes before contains. The match ignores case, so a displayMode
                // of "cms_page" also opens a CMS page, keyed by the category id as a string.
                category.displayMode != null && category.displayMode.contains("CMS_PAGE", ignoreCase = true) -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openCMSPageByPageId(
                        activity as BaseActivity, category.id.toString(), false, true, category.link, category.title
                    )
                }
                // Ids 0 and -1 mark entries that are only links, so their link goes to the
                // activity's URL parser instead of a catalog.
                category.id == 0 || category.id == -1 -> {
                    backOverlay()
                    (activity as BaseActivity).parseWebUrl(category.link)
                }
                else -> {
                    backOverlay()
                    (activity as BaseActivity).navigation.openProductCatalogByCategory(
                        activity as BaseActivity, category.id, category.title, category.link
                    )
                }
            }
        } else {
            backOverlay()
            (activity as BaseActivity).navigation.openSPCategoryDetailFragment(
                activity as BaseActivity, category, category.subMenu
            )
        }
    }

    /**
     * Takes the first enabled remote-config block whose screenId is "search". A null remoteConfig,
     * data, matching block or blockId means nothing is loaded.
     */
    private fun loadCMSBLocks() {
        val block = (activity as BaseActivity)
            .remoteConfig?.data?.cmsBlocks
            ?.find { it.screenId == "search" && it.isEnabled == true }

        block?.blockId?.let { viewModel.loadTopCmsBlock(it) }
    }

    /**
     * The overlay flag reaches the view model before any load starts. Trending and history load
     * once here, and later reloads come from the observers below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isOverlay = arguments?.getBoolean(ARG_IS_OVERLAY) ?: false
        viewModel.onSetIsOverlay(isOverlay)
        viewModel.loadTrending()
        viewModel.loadSearchHistory()

        // Each emission reloads the history, so the visible list follows changes to the stored
        // terms.
        observe(viewModel.historyUpdated) { viewModel.loadSearchHistory() }
        // Null terms are skipped, and every non-null term starts a new autocomplete request.
        observe(viewModel.termFlow) { it?.let { viewModel.makeAutocomplete(it) } }
        // A suggestion with null text is ignored, and otherwise its text drives a suggestion-based
        // autocomplete load.
        observe(viewModel.suggestionQuery) { suggested -> suggested?.text?.let { viewModel.loadSuggestAutocomplete(it) } }
        observe(viewModel.getUnauthorized()) { (activity as BaseActivity).handleUnauthorized() }
        loadCMSBLocks()
    }

    override fun updateHomePages() {
        super.updateHomePages()
    }

    /**
     * The UI is built entirely in Compose. The overlay flag is read again from arguments here to
     * decide whether the toolbar shows its menu, while the cart is always shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                val isOverlay = arguments?.getBoolean(ARG_IS_OVERLAY) ?: false
                val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
                val cmsPageListener = (activity as BaseActivity).cmsPageListener
                AppTheme {
                    Surface(modifier = Modifier.fillMaxSize().statusBarsPadding(), color = MaterialTheme.colorScheme.background) {

                        SPAutocompletePage(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = viewModel,
                            onBack = { backScreen() },
                            onClosePage = {},
                            onDoSearch = { term ->
                                if (term.isNotBlank()) {
                                    // Blank or whitespace-only terms do nothing. A valid term is
                                    // saved to history before the search results screen opens.
                                    viewModel.saveSearchTerm(term)
                                    backOverlay()
                                    (activity as BaseActivity).navigation.openSPSearchFragment(activity as BaseActivity,
                                        term)
                                }
                            },
                            setupBackToolbarDefaults = { toolbar ->
                                (activity as BaseActivity).setupBackToolbarDefaults(
                                    toolbar = toolbar,
                                    fragment = this@SPAutocompleteFragment,
                                    showMenu = isOverlay,
                                    showCart = true
                                )
                                (activity as BaseActivity).updateProductCount(toolbar)
                            },
                            onRemoveTerm = { viewModel.removeSearchTerm(it) },
                            onSelectCategory = { openCategory(it) },
                            onSelectProduct = { result ->
                                val sku = UtilFunction.encodeSku(result.sku)
                                backOverlay()
                                (activity as BaseActivity).navigation.openProductDetailBySku(activity as BaseActivity, sku)
                            },
                            uiConfig = uiConfig,
                            clickableHtmlTextViewListener = htmlTextViewListener,
                            cmsPageInterface = cmsPageListener
                        )
                    }
                }
            }
        }
}
