/*
 * Hosts the search results screen as a Compose page driven by SPSearchViewModel and connects it to
 * activity navigation. onViewCreated starts the first search from the ARG_SEARCH_TERM argument and
 * registers listeners for fragment results. The sort dialog, the filter dialog and the store
 * locator hand their picks back through those results, and the fragment forwards each pick to the
 * view model. It also observes view model streams for unauthorized responses, "did you mean" terms
 * and redirects, and a redirect removes this screen from the back stack.
 */
package com.seldetra.core.android.search.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.search.page.SPSearchPage
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import theme.AppTheme
import ui.composeView
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class SPSearchFragment : Hilt_SPSearchFragment() {

    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: SPSearchViewModel by viewModels()

    private val toolbarMenuResId: Int
        get() = R.menu.menu_search_list

    /**
     * The random suffix gives each instance its own request key, so the filter listener registered
     * in onViewCreated matches only the key passed to openSPFilterDialog. Unlike resultStoreKey,
     * it is not saved in the arguments and is generated again on recreation.
     */
    private val filterResultKey = "rkey_select_filter" + UUID.randomUUID().toString()
    /**
     * Unique per fragment for the same reason as the filter key, and kept in the arguments so a
     * recreated fragment reuses it. This key is handed to the store locator in openStoreFilter.
     */
    private val resultStoreKey: String by lazy {
        // requireArguments throws if no arguments were set, and newInstance always sets them. On
        // first access the generated key is written back into the arguments, so later reads get
        // the same string.
        requireArguments().getString(ARG_STORE_RESULT_KEY)
            ?: ("rkey_select_store_filter" + UUID.randomUUID().toString()).also {
                requireArguments().putString(ARG_STORE_RESULT_KEY, it)
            }
    }

    /**
     * Returns true for every item, so the click is consumed even for ids other than sort and
     * filter.
     */
    private val toolbarClickListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.action_sort -> openSortDialog()
            R.id.action_filter -> openFilterDialog()
        }
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }

        // A missing argument falls back to an empty string, which is still passed to
        // onSetupSearch.
        val searchTerm = requireArguments().getString(ARG_SEARCH_TERM, "")
        onSetupSearch(searchTerm)

        // The sort result uses a fixed request key, unlike the per-instance filter key. A missing
        // parcel is ignored.
        setFragmentResultListener("rk_sp_sort_item") { requestKey, bundle ->
            val sortItem = bundle.getParcelable<SPOption>("bk_sp_sort_item")
            sortItem?.let {
                viewModel.onApplySorting(it)
            }
        }

        setFragmentResultListener(filterResultKey) { requestKey, bundle ->
            bundle.getParcelableArrayList<SPFacet>(
                "bk_sp_filter_result"
            )?.let {
                viewModel.onApplyFilter(it)
            }
        }

        // Any non-null invalidation payload re-applies sorting and filtering through the view
        // model.
        observe(viewModel.invalidateSearch) { data ->
            data?.let { viewModel.onApplySortAndFilter(it) }
        }

        // A suggested term goes through the same setup as the initial term, so the input field is
        // replaced and a new search starts.
        observe(viewModel.didYouMean) { newTerm ->
            newTerm?.let { onSetupSearch(it) }
        }

        // A null link returns before any navigation. Otherwise the URL is handed to the activity
        // first, then the back stack is popped up to and including the entry named TAG. An
        // exception from the pop, such as the one popBackStackImmediate throws after state is
        // saved, is swallowed.
        observe(viewModel.getRedirect()) { link ->
            (activity as BaseActivity).parseWebUrl(link ?: return@observe)
            val baseActivity = activity as BaseActivity
            try {
                baseActivity.supportFragmentManager.popBackStackImmediate(
                    TAG,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {
                // Ignored
            }
        }

        observe(viewModel.getRedirectProductSku()) { sku ->
            val encodedSku = UtilFunction.encodeSku(sku)
            val baseActivity = activity as BaseActivity
            // Unlike the URL redirect, the pop runs before navigation, so the product detail
            // screen opens after this screen is removed.
            try {
                baseActivity.supportFragmentManager.popBackStackImmediate(
                    TAG,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {
                // Ignored
            }
            baseActivity.navigation.openProductDetailBySku(
                baseActivity,
                encodedSku
            )
        }

        // Applies the store picked in the store locator as a search filter
        parentFragmentManager.setFragmentResultListener(resultStoreKey, this) { _, bundle ->
            val store = bundle.getParcelable<StoreLocatorItems>("bkey_filter_select_store")
            store?.let {
                val storeCode = store.storeCode
                // A store without a code is ignored. Otherwise the code is stored in UserStore,
                // then added as a filter option, then passed to changeMyStore.
                if (storeCode != null) {
                    UserStore.setMyStoreCode(storeCode)
                    viewModel.addStoreFilterOption(store)
                    viewModel.changeMyStore(storeCode)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize().systemBarsPadding(),
                    color = MaterialTheme.colorScheme.background
                ) {

                    // The page receives navigation as callbacks, so it never touches the activity
                    // directly.
                    SPSearchPage(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        onBack = {
                            backScreen()
                        },
                        onSelectProduct = { sku ->
                            val encodedSku = UtilFunction.encodeSku(sku)
                            (activity as BaseActivity).navigation.openProductDetailBySku(
                                (activity as BaseActivity),
                                encodedSku
                            )
                        },
                        setupBackToolbarDefaults = { toolbar ->
                            (activity as BaseActivity).setupBackToolbarDefaults(
                                toolbar,
                                this@SPSearchFragment,
                                true,
                                true
                            )
                            toolbar?.setupOptionMenu(toolbarMenuResId, toolbarClickListener)
                        },
                        onDoSearch = { term ->
                            viewModel.onInitialSearch(term)
                        },
                        onSelectStore = {
                            var filterOptions = viewModel.filterOptions.value?.findLast {
                                it.isStoreAvailabilityFilter()
                            }?.values

                            var bundle: ArrayList<FilterOptionsForStoreLocator>? = null

                            if (!filterOptions.isNullOrEmpty()) {
                                bundle = filterOptions.map {
                                    FilterOptionsForStoreLocator(null, it.value, true)
                                } as ArrayList<FilterOptionsForStoreLocator>?
                                (activity as BaseActivity).navigation.openFilterStoreLocator(
                                    (activity as BaseActivity),
                                    bundle.orEmpty(),
                                    resultStoreKey
                                )
                            }
                        },
                        uiConfig = uiConfig
                    )
                }
            }
        }
    }

    private fun openSortDialog() {
        // Does nothing until sort options are loaded and non-empty. A chosen option is applied by
        // the rk_sp_sort_item listener.
        val sortOptions = viewModel.sortOptions.value
        if (sortOptions.isNullOrEmpty()) return
        (activity as BaseActivity).navigation.openSPSortDialog(
            (activity as BaseActivity),
            sortOptions
        )
    }

    private fun openFilterDialog() {
        // Both the facets and the current search term are required. For example, with facets
        // loaded but a null term the dialog stays closed. A null product count is sent as 0.
        val filterOptions = viewModel.filterOptions.value
        val query = viewModel.termFlow.value
        val productCount = viewModel.productCount.value ?: 0
        if (filterOptions.isNullOrEmpty()) return
        if (query.searchTerm.isNullOrEmpty()) return
        (activity as BaseActivity).navigation.openSPFilterDialog(
            (activity as BaseActivity),
            filterOptions.toMutableList(),
            query.searchTerm,
            productCount,
            filterResultKey
        )
    }

    private fun onSetupSearch(input: String) {
        // The input is set before the search runs, so the field and the request use the same term.
        viewModel.onSetInput(input)
        viewModel.onInitialSearch(input)
    }

    companion object {
        /**
         * Also used as the back-stack name when the redirect observers pop this screen.
         */
        const val TAG = "tg_search_search_spring_full"
        const val ARG_SEARCH_TERM = "arg_search_term"
        private const val ARG_STORE_RESULT_KEY = "arg_store_result_key"

        @JvmStatic
        fun newInstance(searchTerm: String): SPSearchFragment {
            // Only the search term is stored here. The store result key is added to the same
            // bundle later, on first use.
            val args = Bundle()
            args.putString(ARG_SEARCH_TERM, searchTerm)
            val fragment = SPSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
