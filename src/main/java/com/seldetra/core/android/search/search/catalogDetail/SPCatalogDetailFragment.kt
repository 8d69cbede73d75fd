/*
 * Shows one level of a category tree as a scrollable Compose list under a native toolbar, and
 * routes each tapped category to a deeper copy of this screen or to a destination screen.
 * newInstance stores the parent and its submenu in the arguments bundle, onViewCreated reads them
 * back and passes them to the view model, and the composable observes the view model's LiveData to
 * draw the title and rows. A row tap goes through CategoryItem to openCategory, which chooses a
 * destination through the host activity's navigation.
 */
package com.seldetra.core.android.search.search.catalogDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.search.autocomplete.CategoryItem
import com.seldetra.core.android.utils.UserStore
import androidx.compose.material3.Text as TitledLabel
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class SPCatalogDetailFragment : Hilt_SPCatalogDetailFragment() {

    /**
     * The ARG_ keys must match between newInstance, which writes them, and onViewCreated, which
     * reads them back.
     */
    companion object {
        const val TAG = "sp_categories_detail"
        const val ARG_PARENT = "sp_det_parent"
        const val ARG_SUBMENU = "sp_submenu"

        @JvmStatic
        fun newInstance(parent: Category, submenu: List<Category>) =
            SPCatalogDetailFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(ARG_PARENT, parent)
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    putParcelableArrayList(ARG_SUBMENU, ArrayList(submenu))
                }
            }
    }

    /**
     * Supplied by Hilt; its appInternalName is passed to the brands and new-release screens.
     */
    @Inject lateinit var uiConfig: UIConfig

    private val viewModel: SPCatalogDetailViewModel by viewModels()

    /**
     * This fails if the fragment is detached or its host is not a BaseActivity, so every method
     * that uses it must run while the fragment is attached.
     */
    private val baseActivity get() = activity as BaseActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unauthorized observer is registered before setup runs.
        observe(viewModel.getUnauthorized(), this::onUnauthorized)
        // BundleCompat gives null for a missing or mistyped entry, so setup can receive a null
        // parent or submenu.
        val parent = BundleCompat.getParcelable(requireArguments(), ARG_PARENT, Category::class.java)
        val submenu = BundleCompat.getParcelableArrayList(requireArguments(), ARG_SUBMENU, Category::class.java)
        viewModel.setup(parent, submenu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        AppTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
            ) {
                // Title text color follows the system dark/light theme
                val dividerLineColor = if (isSystemInDarkTheme()) Color.White else Color.Black
                // Each LiveData change updates these states and recomposes the list.
                val toolbarCategories = viewModel.categoriesLiveData.observeAsState()
                val parentCategory = viewModel.parentCategory.observeAsState()

                val categories = toolbarCategories.value
                val parent = parentCategory.value

                Column(
                    modifier = Modifier.fillMaxSize().systemBarsPadding(),
                ) {
                    // The factory builds the toolbar with the style from createToolbar, and update
                    // then applies the back-navigation defaults to it.
                    AndroidView(
                        factory = { context -> createToolbar(context) },
                        update = { toolbar -> setupBackToolbar(toolbar) }
                    )

                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                    ) {
                        // A null or empty list draws nothing below the toolbar, and the parent
                        // title is hidden too.
                        categories?.also {
                            if (categories.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(10.dp))

                                parent?.also {
                                    // A parent whose title is null shows the fallback text
                                    // "categories".
                                    TitledLabel(
                                        text = it.title ?: "categories",
                                        color = dividerLineColor,
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                    )
                                }

                                Spacer(modifier = Modifier.height(10.dp))

                                // Each category becomes one 40dp row, and a tap on it calls
                                // openCategory with that category.
                                categories.forEach {
                                    CategoryItem(
                                        Modifier.fillMaxWidth().padding(vertical = 0.dp).height(40.dp),
                                        it,
                                        this@SPCatalogDetailFragment::openCategory,
                                        16.dp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A category with a non-empty subMenu opens another copy of this screen one level deeper. For
     * a leaf, the first matching branch wins, checked in this order: non-empty filter params from
     * the link, then the brand id, the new-release id, the exact titles, CMS_PAGE display mode, an
     * id of 0 or -1, and finally the plain catalog. For example, a leaf whose id equals the stored
     * brand id, but whose link yields filter options, opens the filtered catalog and not the
     * brands list.
     */
    private fun openCategory(category: Category) {
        if (category.subMenu.isEmpty()) {
            val brandId = UserStore.getCategoryBrand()
            val newReleaseId = UserStore.getCategoryNewReleases()
            val params = DeeplinksManager.generateFiltersParam(category.link)
            if (params.filterOptionsByCategory != null && params.filterOptionsByCategory?.isNotEmpty() == true) {
                baseActivity.navigation?.openProductCatalogByCategoryWithFilter(
                    baseActivity,
                    category.id,
                    category.title,
                    params,
                    category.link,
                )
            } else if (category.id == brandId) {
                baseActivity.navigation?.openBrandsListFragmnet(baseActivity, uiConfig.appInternalName)
            } else if (category.id == newReleaseId) {
                baseActivity.navigation?.openNewReleaseMainList(baseActivity, uiConfig.appInternalName)
            } else if (category.title.equals("Brands", ignoreCase = false)) {
                baseActivity.navigation?.openBrandsListFragmnet(baseActivity, uiConfig.appInternalName)
            } else if (category.title.equals("ALL Brands", ignoreCase = false)) {
                baseActivity.navigation?.openBrandsListFragmnet(baseActivity, uiConfig.appInternalName)
            } else if (category.title.equals("Releases", ignoreCase = false)) {
                baseActivity.navigation?.openNewReleaseMainList(baseActivity, uiConfig.appInternalName)
            } else if (category.displayMode != null && category.displayMode.equals("CMS_PAGE", ignoreCase = true)) {
                baseActivity.navigation?.openCMSPageByPageId(
                    baseActivity,
                    category.id.toString(),
                    false,
                    true,
                    category.link,
                    category.title,
                )
            } else if (category.id == 0 || category.id == -1) {
                baseActivity.parseWebUrl(category.link)
            } else {
                baseActivity.navigation?.openProductCatalogByCategory(
                    baseActivity,
                    category.id,
                    category.title,
                    category.link,
                )
            }
        } else {
            // This screen is reopened with the child category as the new parent and its subMenu as
            // the new list.
            baseActivity.navigation?.openSPCategoryDetailFragment(baseActivity, category, category.subMenu)
        }
    }

    /**
     * The fragment argument defaults to this instance, so the toolbar's back handling targets this
     * screen.
     */
    private fun setupBackToolbar(
        toolbar: SSToolbar,
        fragment: SPCatalogDetailFragment = this@SPCatalogDetailFragment
    ) {
        baseActivity.setupBackToolbarDefaults(
            toolbar,
            fragment,
            true,
            true
        )
    }

    private fun createToolbar(
        context: Context,
    ): SSToolbar {
        // Wrapping the Compose context applies ToolbarStyle to the view without changing the
        // surrounding theme.
        return SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
    }

    /**
     * The event value is ignored; the activity alone decides how to handle an unauthorized state.
     */
    private fun onUnauthorized(it: Any?) {
        baseActivity.handleUnauthorized()
    }
}
