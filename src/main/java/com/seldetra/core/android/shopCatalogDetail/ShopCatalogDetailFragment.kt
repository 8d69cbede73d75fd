/*
 * Shows one shop category's detail page in Compose, inside a Hilt-injected fragment whose host
 * activity is cast to BaseActivity throughout. newInstance puts the Category into the arguments.
 * onViewCreated reads it back and passes it to the view model, together with the stored brand and
 * new-release category ids and the remote config. onCreateView hosts ShopCatalogDetailPage and
 * wires its toolbar, search and category-click callbacks back to the activity's navigation.
 * onClickToCategory picks the destination for a tapped category.
 */
package com.seldetra.core.android.shopCatalogDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class ShopCatalogDetailFragment : Hilt_ShopCatalogDetailFragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * Scoped to this fragment, so the page content and the click handler read the same state.
     */
    private val viewModel: ShopCatalogDetailViewModel by viewModels()

    companion object {
        const val TAG = "tag_shop_detail"
        const val ARG_CATEGORY = "arg_category"

        @JvmStatic
        fun newInstance(category: Category) = ShopCatalogDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CATEGORY, category)
            }
        }
    }

    /**
     * Pops exactly one back-stack entry when there is at least one, and does nothing on an empty
     * stack.
     */
    override fun backScreen() {
        if ((activity as BaseActivity).supportFragmentManager != null &&
                ((activity as BaseActivity).supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
            (activity as BaseActivity).supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both ids are stored before any click can occur, because onClickToCategory compares
        // tapped category ids against them.
        viewModel.onSetCategoryBrandId(UserStore.getCategoryBrand())
        viewModel.onSetCategoryNewReleaseId(UserStore.getCategoryNewReleases())

        // requireArguments throws if the fragment was built without arguments; BundleCompat gives
        // the typed Parcelable read on every API level.
        val category = BundleCompat.getParcelable(requireArguments(), ARG_CATEGORY, Category::class.java)
        if (category != null) {
            viewModel.onSetCategory(category)
        } else {
            // With no category, the fragment leaves the screen; the CMS check below is then
            // skipped because category is null.
            backScreen()
        }

        // Only the "PRODUCTS_AND_PAGE" and "PAGE" display modes load a CMS block, keyed by the
        // numeric id as a string; for example, "PRODUCTS" loads none.
        if ((category?.displayMode == "PRODUCTS_AND_PAGE" || category?.displayMode == "PAGE") && category != null) {
            viewModel.loadCmsBlockByCategoryId(category.id.toString())
        }

        (activity as BaseActivity).remoteConfig?.let { viewModel.onSetRemoteConfig(it) }

        // Each unauthorized signal from the view model is handed to the activity to handle.
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    override fun setupToolbar() = viewModel.updateToolbar()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // The activity's HTML and CMS listeners are read inside setContent and passed
                // straight down to the page.
                val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
                val cmsPageListener = (activity as BaseActivity).cmsPageListener

                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // Arguments are positional. The toolbar lambda applies back-toolbar
                        // defaults tied to this fragment, and the search lambda opens autocomplete
                        // search with an empty query.
                        ShopCatalogDetailPage(
                            Modifier,
                            viewModel,
                            { toolbar ->
                                activity?.let { act ->
                                    (act as BaseActivity).setupBackToolbarDefaults(
                                        toolbar,
                                        this@ShopCatalogDetailFragment,
                                        true,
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
                            { onClickToCategory(it) },
                            htmlTextViewListener,
                            cmsPageListener
                        )
                    }
                }
            }
        }
    }

    /**
     * The first matching rule wins, in this order: stored brand id, stored new-release id, title
     * text, id 0 or -1, filter options in the link, CMS display mode, submenu, then plain catalog.
     * Title matches are case-sensitive. For example, id 42 titled "New Releases" that matches
     * neither stored id opens the new-release list, and any category with id -1 opens its link as
     * a web URL.
     */
    fun onClickToCategory(category: Category) {
        // Either id is null until the view model has been given it; a null id skips that
        // comparison.
        val categoryBrandId = viewModel.categoryBrandId.value
        val categoryNewReleasesId = viewModel.categoryNewReleasesId.value
        // The filters are parsed from the link before any branch runs, even when an earlier branch
        // wins.
        val paramShopCatalogs = DeeplinksManager.generateFiltersParam(category.link)

        // The CMS rule ignores case, and both the submenu branch and the final fallback log an
        // open-category analytics event before navigating.
        if (categoryBrandId != null && category.id == categoryBrandId) {
            (activity as BaseActivity).navigation?.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)

        } else if (categoryNewReleasesId != null && category.id == categoryNewReleasesId) {
            (activity as BaseActivity).navigation?.openNewReleaseMainList(activity as BaseActivity, uiConfig.appInternalName)

        } else if (category.title.contains("Brands")) {
            (activity as BaseActivity).navigation?.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)

        } else if (category.title.contains("ALL Brands")) {

            (activity as BaseActivity).navigation?.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)

        } else if (category.title.contains("Releases")) {
            (activity as BaseActivity).navigation?.openNewReleaseMainList(activity as BaseActivity, uiConfig.appInternalName)

        } else if (category.id == 0 || category.id == -1) {
            (activity as BaseActivity).parseWebUrl(category.link)
        } else if (!paramShopCatalogs.filterOptionsByCategory.isNullOrEmpty()) {
            (activity as BaseActivity).navigation?.openProductCatalogByCategoryWithFilter(
                activity as BaseActivity,
                category.id,
                category.title,
                paramShopCatalogs,
                category.link
            )
        } else if (category.displayMode != null && category.displayMode.contains("CMS_PAGE", true)) {
            (activity as BaseActivity).navigation?.openCMSPageByPageId(
                activity as BaseActivity,
                category.id.toString(),
                false,
                true,
                category.link,
                category.title
            )

        } else if (category.subMenu.isNotEmpty()) {
            (activity as BaseActivity).analyticsHelper.eventOpenTopCategory(
                category.level,
                category.title
            )
            (activity as BaseActivity).navigation.openShopCategoryDetail(
                activity as BaseActivity,
                category
            )
        } else {
            (activity as BaseActivity).analyticsHelper?.eventOpenTopCategory(
                category.level,
                category.title
            )
            (activity as BaseActivity).navigation?.openProductCatalogByCategory(
                activity as BaseActivity,
                category.id,
                category.title,
                category.link
            )
        }
    }
}
