/*
 * Shows a paged product grid for either a category or a search term, with sort, filter and
 * store-availability controls and wish-list toggles. initView creates the presenters, reads the
 * arguments, builds the starting filter and requests page 1. The presenters answer through the
 * view callbacks such as showProducts, showProductFilter and setTotalCount. Scrolling near the end
 * requests the next page. Sort, filter and store choices come back as fragment results and all go
 * through acceptFilter, which resets paging and clears the adapter before reloading. The paging
 * state (mainFilter, currentPage, isLastPage, _isLoading) is shared across all of these paths, so
 * they must keep it consistent.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import theme.AppTheme
import androidx.core.os.BundleCompat

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.BaseFragmentProductsListBinding
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.ProductListViewModel
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.UUID

import com.google.android.material.snackbar.Snackbar

class BaseProductsListFragment : Hilt_BaseProductsListFragment(), MagentoProductsView,
    WishListView, MagentoCategoriesView {

    /**
     * Set in onCreateView and cleared in onDestroyView; read it only through the binding getter
     * while the view exists.
     */
    private var _binding: BaseFragmentProductsListBinding? = null

    var categoryId = 0
    /**
     * The next page to request. showProducts sets it to the returned page plus one, and
     * acceptFilter resets it to 1.
     */
    var currentPage = 1
    /**
     * initView sets it to 10 for search and 16 for categories. It also drives the prefetch
     * threshold in checkAndLoadMoreItems and the last-page test in setTotalCount.
     */
    var currentPageSize = 16
    var searchTerm: String? = null
    var categoryName: String? = null
    /**
     * Stays null until showProductFilter delivers groups, and the filter button does nothing while
     * it is null. refreshPage and the suggested-spelling path reset it so fresh groups are used.
     */
    var filterGroups: ArrayList<ProductFilterGroup>? = null
    /**
     * Set by setTotalCount once the loaded pages cover the total, and cleared by acceptFilter.
     * While it is true, scrolling requests nothing more.
     */
    var isLastPage = false
    /**
     * Blocks duplicate page requests from repeated scroll events. It is set in loadMoreItems and
     * cleared in showProducts, showError and acceptFilter.
     */
    var _isLoading = false
    var adapter: BaseProductsMainListAdapter? = null
    /**
     * The filter and sort state sent with every page request. It is replaced, not edited, by
     * acceptFilter and acceptStoreFilterResult.
     */
    var mainFilter: ProductsFilterResult? = null
    var magentoProductsPresenter: MagentoProductsPresenter? = null
    var wishListPresenter: WishListPresenter? = null
    var categoriesPresenter: CategoriesPresenter? = null
    /**
     * Compared against "PAGE", "PRODUCTS" and "PRODUCTS_AND_PAGE". Category pages start at ""
     * until showCMSBlockContainter sets it, and search pages use "PRODUCTS".
     */
    var displayMode = ""
    /**
     * Filled by showProductSortOptions. The category sort button does nothing while it is null.
     */
    var sortingOptions: List<SPOption>? = null
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Makes sure the search-result analytics event is sent only once per instance, whether or not
     * results were found.
     */
    var searchEventSend = false
    /**
     * When true, showParseUrlResult keeps this screen open and uses the item name as the alt tag,
     * then resets the flag to false.
     */
    var noNeedBackScreen = false
    /**
     * Read from the arguments in initView. It chooses between the category and search request
     * paths and the matching sort and filter screens.
     */
    var galleryType = TYPE_BY_CATEGORY_ID
    /**
     * Makes sure the screen name is reported to analytics only once per instance.
     */
    var analyticsScreenNameSended = false

    @JvmField
    var uiConfig: UIConfig? = null

    /**
     * The adapter calls these with item positions. A position of -1 is ignored.
     */
    var productClickListener: ProductClickListener = object : ProductClickListener {
        override fun addProductToWishList(productNumber: Int) {
            if (productNumber == -1) return
            // Signed-in users toggle the item. The view model is updated right away and the
            // presenter request is sent, but the adapter marks the item only later, through
            // confirmAddedProductToWishList or confirmDeleteProductFromWishListByProductId. Users
            // who are not signed in are sent to login with request code 40.
            if (UserStore.checkUser()) {
                val product = adapter!!.getProductItem(productNumber)
                if (product.isInWishList) {
                    // A null sku is passed as an empty string.
                    viewModel.removeFromWishList(product.sku ?: "")
                    wishListPresenter?.deleteProductFromWishListByProductId(product.id.toString())
                    (requireActivity() as BaseActivity).analyticsHelper
                        .eventRemoveFromWishList(
                            product, product.sku, product.name, product.lastCategory,
                            product.price, "USD", product.brand, product.color, "",
                            product.gender
                        )
                } else {
                    (requireActivity() as BaseActivity).analyticsHelper
                        .eventAddToWishList(
                            product, product.sku, product.name, product.lastCategory,
                            product.price, "USD", product.brand, product.color, "",
                            product.gender
                        )
                    // The analytics event is sent before the add requests here, while in the
                    // removal branch it is sent after them.
                    viewModel.addToWishList(product.sku ?: "")
                    wishListPresenter?.addProductToWishList(product.id.toString())
                }
            } else {
                (activity as BaseActivity).navigation.openLoginActivity(
                    requireActivity() as BaseActivity,
                    40,
                    LoginType.TYPE_LOGIN_MAIN,
                    (activity as BaseActivity).remoteConfig
                )
            }
        }

        // Opens the detail screen by encoded sku. Items without a sku are ignored.
        override fun openProduct(productNumber: Int) {
            if (productNumber == -1) return
            val product = adapter!!.getProductItem(productNumber)
            if (product != null && product.sku != null) {
                (getActivity() as BaseActivity).navigation.openProductDetailBySku(
                    requireActivity() as BaseActivity,
                    UtilFunction.encodeSku(product.sku)
                )
            }
        }

        // Same navigation as openProduct, but it takes the sku directly instead of an adapter
        // position.
        override fun openProductBySku(sku: String?) {
            if (sku != null) {
                (getActivity() as BaseActivity).navigation.openProductDetailBySku(
                    requireActivity() as BaseActivity,
                    UtilFunction.encodeSku(sku)
                )
            }
        }
    }

    /**
     * Every scroll event re-checks whether the next page should be requested.
     */
    var recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkAndLoadMoreItems()
        }

        // Only the default handling runs here; paging is driven from onScrolled.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Each instance uses its own result keys. A FragmentManager holds one listener per request key
     * and a later registration replaces the earlier one, so shared keys would route results to the
     * wrong list. The store key is kept in the arguments, so a recreated instance reuses it.
     */
    private val resultKey = "rkey_select_filter" + UUID.randomUUID().toString()
    internal val resultStoreKey: String by lazy {
        requireArguments().getString(ARG_STORE_RESULT_KEY)
            ?: ("rkey_select_store_filter" + UUID.randomUUID().toString()).also {
                // Writing the generated key back into the arguments bundle is what makes the key
                // survive recreation. The first access happens in onViewCreated, once the
                // arguments are attached.
                requireArguments().putString(ARG_STORE_RESULT_KEY, it)
            }
    }
    /**
     * Scoped to this fragment, so it survives configuration changes together with its saved
     * wish-list and store state.
     */
    internal val viewModel by viewModels<ProductListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView runs, because initView writes to views through
        // it.
        _binding = BaseFragmentProductsListBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // The search widget is hidden only when the app internal name is exactly "Dalvomex". A
        // null uiConfig also shows the widget. initAdapter repeats this check to attach the
        // hide-on-scroll listener.
        if (uiConfig?.appInternalName != "Dalvomex") {
            binding.searchWidget.visibility = View.VISIBLE
            binding.searchWidget.apply {
                // Disposes the composition when the view is detached, so it does not outlive the
                // fragment view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
                )

                setContent {
                    AppTheme {
                        // The composable is built from this fragment and invoked inside the app
                        // theme.
                        SearchBarContent(this@BaseProductsListFragment)()
                    }
                }
            }
        }else{
            binding.searchWidget.visibility = View.GONE

        }

        // Unlike the search widget, the store filter composable is set up for every app.
        binding.storeFilter.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )

            setContent {
                AppTheme {
                    StoreFilterContent(this@BaseProductsListFragment)()
                }
            }
        }



        // Category pages need server sort options from showProductSortOptions first, and nothing
        // opens before they arrive. Search pages use the fixed list. The choice returns through
        // the "rk_sp_sort_item" listener.
        binding.sortLl.setOnClickListener {
            when (galleryType) {
                TYPE_BY_CATEGORY_ID -> {
                    val sortsOptions = sortingOptions
                    if (sortsOptions != null) {
                        showSortPopUpForCatalogDialog(sortsOptions)
                    }
                }
                TYPE_BY_SEARCH_TERM -> showSortPopUpForSearchCatalogDialog()
            }
        }

        // Opens the filter screen only after showProductFilter has run. searchTerm is non-null
        // here because initView reads it with an empty-string default. The result returns under
        // resultKey.
        binding.filterLl.setOnClickListener {
            if (filterGroups != null) {
                if (galleryType == TYPE_BY_SEARCH_TERM) {
                    (activity as BaseActivity).navigation.openProductFilterNextopia(
                        requireActivity() as BaseActivity,
                        this.filterGroups!!,
                        mainFilter!!,
                        searchTerm!!,
                        resultKey
                    )
                } else {
                    (activity as BaseActivity).navigation.openProductFilter(
                        requireActivity() as BaseActivity,
                        this.filterGroups!!,
                        mainFilter!!,
                        categoryId.toString(),
                        resultKey
                    )
                }
            }
        }
        // Must follow the inflate, because initView uses binding and the arguments.
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sort dialog returns the chosen option. Its direction, field and label are copied
        // into mainFilter and the sort title, then the list reloads from page 1.
        parentFragmentManager.setFragmentResultListener("rk_sp_sort_item", this) { _, bundle ->
            val selected = BundleCompat.getParcelable(bundle, "bk_sp_sort_item", SPOption::class.java)
            mainFilter!!.sortDirection = selected!!.direction
            mainFilter!!.sortField = selected.field
            binding.sortTitle.text = selected.label
            acceptFilter(mainFilter)
        }
        // The filter screen returns a complete filter, which replaces mainFilter and triggers a
        // reload.
        parentFragmentManager.setFragmentResultListener(resultKey, this) { _, bundle ->
            val filter = BundleCompat.getParcelable(
                bundle,
                "bk_category_products_filter",
                ProductsFilterResult::class.java
            )
            acceptFilter(filter)
        }
        // A store pick is saved as the user's store, written into the store-availability filter
        // and reported to the view model. A missing selection or a missing store code is ignored.
        parentFragmentManager.setFragmentResultListener(resultStoreKey, this) { _, bundle ->
            val selected = BundleCompat.getParcelable(bundle, "bkey_filter_select_store", StoreLocatorItems::class.java)
            if (selected != null) {
                val storeCode = selected.storeCode
                if (storeCode != null) {
                    UserStore.setMyStoreCode(storeCode)
                    acceptStoreFilterResult(selected)
                    viewModel.changeMyStore(storeCode)
                }
            }
        }
        onApplyWindowsInsets(view)
    }

    /**
     * Requests more items once the last visible position comes within two pages of the end.
     * Example with a page size of 16 and 48 items: 6 visible children starting at position 11
     * gives 17 >= 48 - 32 = 16, so the next page loads. The totalItemCount >= currentPageSize
     * check stops requests when even the first load was shorter than one page.
     */
    private fun checkAndLoadMoreItems() {
        val visibleItemCount = gridLayoutManager!!.childCount
        val totalItemCount = gridLayoutManager!!.itemCount
        val pastVisibleItems = gridLayoutManager!!.findFirstVisibleItemPosition()
        if (!_isLoading) {
            if (!isLastPage) {
                if (visibleItemCount + pastVisibleItems >= totalItemCount - currentPageSize * 2) {
                    if (totalItemCount >= currentPageSize) {
                        loadMoreItems()
                    }
                }
            }
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Presenters are destroyed before the view is torn down, and the binding is dropped last so no
     * view is held after destruction.
     */
    override fun onDestroyView() {
        magentoProductsPresenter?.destroy()
        wishListPresenter?.destroy()
        categoriesPresenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the product and category presenters are resumed here and paused in onPause.
     */
    override fun onResume() {
        magentoProductsPresenter?.resume()
        categoriesPresenter?.resume()
        super.onResume()
    }

    /**
     * Restores the activity bottom bar whenever this screen is paused.
     */
    override fun onPause() {
        (requireActivity() as BaseActivity).showBottomBar()
        magentoProductsPresenter?.pause()
        categoriesPresenter?.pause()
        super.onPause()
    }

    /**
     * Runs once per view creation, in this order: presenters, arguments and starting filter,
     * adapter, analytics, sort defaults, CMS request, first page, then observers. If presenter
     * creation throws, the error is logged and the presenters stay null, so every later ?. call on
     * them does nothing.
     */
    fun initView(view: View?) {
        try {
            magentoProductsPresenter = MagentoProductsPresenter(
                this, requireActivity() as BaseActivity,
                (requireActivity() as BaseActivity).uiConfig.appVersionName
            )
            wishListPresenter = WishListPresenter(this, requireActivity() as BaseActivity)
            categoriesPresenter = CategoriesPresenter(this, requireActivity() as BaseActivity)
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Presenter setup failed", e)
        } catch (e: IOException) {
            Log.e(TAG, "Presenter setup failed", e)
        }

        categoryId = requireArguments().getInt(ARG_CATEGORY_ID)
        mainFilter = ProductsFilterResult()
        // Fragments created with forFilter carry a prepared filter, which replaces the empty one.
        if (BundleCompat.getParcelable(
                requireArguments(),
                ARG_FILTER_RESULT,
                ProductsFilterResult::class.java
            ) != null
        ) {
            mainFilter =
                BundleCompat.getParcelable(
                    requireArguments(),
                    ARG_FILTER_RESULT,
                    ProductsFilterResult::class.java
                )

            // For each store-availability group, asks the view model to fill in store data. Each
            // callback goes through acceptFilter, which reloads from page 1.
            mainFilter?.filterOptionsByCategory?.forEach {
                if(it.isStoreAvailabilityFilter()){
                    viewModel.fillStoreAvailableForFilter(mainFilter!!, categoryId.toString()){updatedFilter ->
                        acceptFilter(updatedFilter)
                    }
                }
            }

        }
        // A missing name falls back to "Catalog", and a missing term falls back to an empty
        // string.
        categoryName = requireArguments().getString(ARG_CATEGORY_NAME, "Catalog")
        searchTerm = requireArguments().getString(ARG_SEARCH_TERM, "")
        galleryType = requireArguments().getInt(ARG_GALLERY_TYPE)
        // Search pages load 10 items per page, category pages 16.
        currentPageSize = if (galleryType == TYPE_BY_SEARCH_TERM) 10 else 16
        initAdapter()
        binding.swipe.setOnRefreshListener { refreshPage() }
        binding.categoryTitle.text = categoryName
        (requireActivity() as BaseActivity).analyticsHelper
            .eventViewItemList(categoryName, categoryId)
        // Category pages start with no sort, so showDefaultSorting can apply the server default;
        // it returns early once both fields are set. Search pages start on Relevance ascending.
        if (galleryType == TYPE_BY_CATEGORY_ID) {
            mainFilter!!.sortDirection = null
            mainFilter!!.sortField = null
        } else {
            binding.sortTitle.text = "Relevance"
            mainFilter!!.sortDirection = "ASC"
            mainFilter!!.sortField = "Relevance"
        }
        // Category pages wait for the CMS container to set displayMode. Search pages always show
        // products.
        if (galleryType == TYPE_BY_CATEGORY_ID) {
            displayMode = ""
            categoriesPresenter?.loadCMSPageByCategoryId(categoryId)
        } else {
            displayMode = "PRODUCTS"
        }
        // Requests page 1 with the starting filter.
        loadNewPage(categoryId, 1, currentPageSize, mainFilter, searchTerm)
        // The screen-name check reads displayMode as it stands right after the load calls are
        // issued.
        if (categoryName != null && !analyticsScreenNameSended) {
            if (displayMode == "PAGE") {
                (requireActivity() as BaseActivity).analyticsHelper
                    .setCurrentScreen("CMS - $categoryName", "", false, null)
            } else {
                (requireActivity() as BaseActivity).analyticsHelper
                    .setCurrentScreen("Category - $categoryName", "", false, null)
            }
            analyticsScreenNameSended = true
        }
        // Keeps the adapter's wish-list markers in step with the saved short list.
        observe(viewModel.wishListShortLiveData) { wishListShorts ->
            adapter!!.updateWishListShort(wishListShorts)
        }

        // A zero count makes the badge invisible but keeps its layout space; any other count is
        // shown as text.
        observe(viewModel.filtersCount) {
            if (it == 0) {
                binding.filterCount.visibility = View.INVISIBLE
            } else {
                binding.filterCount.visibility = View.VISIBLE
                binding.filterCount.text = it.toString()
            }
        }
        // Triggers the first wish-list emission for the observer above.
        viewModel.loadSavedWishListShort()
    }

    /**
     * Builds the adapter and a 12-span grid. View types 10 and 11 take 6 spans each, so two fit in
     * a row, and every other item fills the full 12-span row.
     */
    fun initAdapter() {
        val isSearch = this.galleryType == TYPE_BY_SEARCH_TERM
        val cmsPageListener = (activity as BaseActivity).cmsPageListener
        val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
        val productLabels = (activity as BaseActivity).productLabels
        adapter = ProductsMainListAdapter(
            uiConfig!!, arrayListOf(), productClickListener,
            isSearch, cmsPageListener, requireContext(), htmlTextViewListener, productLabels
        )
        gridLayoutManager = GridLayoutManager((requireActivity() as BaseActivity), 12).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter?.getItemViewType(position)
                    // View types 10 and 11 take half of the 12-span row
                    return if (viewType == 10 || viewType == 11)
                        6
                    else 12

                }
            }

        }


        binding.rvProducts.run {
            // Keeps no off-screen views in the cache, so items scrolled back into view are rebound
            // by the adapter.
            setItemViewCacheSize(0)
            layoutManager =  gridLayoutManager 
            // Paging listener; the search-bar listener is added separately below.
            addOnScrollListener(recyclerViewOnScrollListener)
            adapter = this@BaseProductsListFragment.adapter
        }

        // Matches the visibility check in onCreateView. The bar starts shown before the listener
        // is attached.
        if (uiConfig?.appInternalName != "Dalvomex") {
            isSearchBarVisible = true
            binding.rvProducts.addOnScrollListener(searchBarScrollListener)
        }
    }


    /**
     * Compose state, so composables reading it recompose when it changes. Only this class can set
     * it.
     */
    internal var isSearchBarVisible by mutableStateOf(true)
        private set

    /**
     * Shows the search bar whenever the first completely visible item is at position 0, and hides
     * it on any vertical scroll elsewhere. Scrolling up does not bring it back until the top is
     * reached. When no item is completely visible the position is -1, so a scroll hides the bar.
     */
    private val searchBarScrollListener = object : RecyclerView.OnScrollListener() {
        private var lastScrollPosition = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val currentPosition =
                (recyclerView.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                    ?: 0


            if (currentPosition == 0) {
                isSearchBarVisible = true
                lastScrollPosition = 0
                return

            }

            if (dy != 0) {
                isSearchBarVisible = false
                lastScrollPosition = currentPosition
            }
        }
    }

    private fun showEmptyText() {
        binding.productsListEmpty.visibility = View.VISIBLE
    }

    private fun hideEmptyText() {
        binding.productsListEmpty.visibility = View.GONE
    }

    /**
     * Sets up the back toolbar from the activity defaults, refreshes the count shown on it and
     * sets its shadow.
     */
    override fun setupToolbar() {
        val mainActivity = requireActivity() as BaseActivity
        mainActivity.setupBackToolbarDefaults(
            binding.sstoolbar, this,
            true, true, true
        )
        updateProductCount()
        binding.sstoolbar.showShadow(false, true)
    }

    /**
     * The sort and filter submenu shows for search pages and for category pages in "PRODUCTS" or
     * "PRODUCTS_AND_PAGE" mode. It is hidden for "" and "PAGE".
     */
    override fun showProducts(products: MagentoProducts?) {
        if (galleryType != TYPE_BY_CATEGORY_ID) {
            binding.submenu.visibility = View.VISIBLE
        } else {
            if (displayMode == "PRODUCTS_AND_PAGE") {
                binding.submenu.visibility = View.VISIBLE
            } else if (displayMode == "PRODUCTS") {
                binding.submenu.visibility = View.VISIBLE
            } else {
                binding.submenu.visibility = View.GONE
            }
        }
        if (products?.productItems != null && products.productItems!!.isNotEmpty()) {
            // Sent once per instance, with "true" when the first response has items.
            if (!searchEventSend && galleryType == TYPE_BY_SEARCH_TERM) {
                (requireActivity() as BaseActivity).analyticsHelper
                    .eventViewSearchResult(searchTerm, "true")
                searchEventSend = true
            }
            hideEmptyText()
        } else {
            if (!searchEventSend && galleryType == TYPE_BY_SEARCH_TERM) {
                (requireActivity() as BaseActivity).analyticsHelper
                    .eventViewSearchResult(searchTerm, "false")
                searchEventSend = true
            }
            if (adapter != null) {
                // The adapter count is checked before this response is appended. The empty text
                // appears only on page 1, with no items, in "PRODUCTS" mode, so a category page
                // shows it only after the CMS container reports that mode.
                if (adapter?.itemCount == 0 && currentPage == 1) {
                    if (displayMode == "PRODUCTS") showEmptyText()
                }
            }
        }
        // Appends the items and banners, then advances paging. For example, a paginator page of 3
        // makes the next request page 4. A missing paginator passes page 0 and sets currentPage to
        // 1. A null item list appends nothing and resets to page 1.
        if (products?.productItems != null) {
            if (products.categoryBanners == null) {
                products.categoryBanners = ArrayList()
            }
            adapter!!.addNewItemToProductList(
                ArrayList(
                    products.productItems!!
                ),
                ArrayList(products.categoryBanners!!),
                products.productsFilterPaginator?.currentPage ?: 0
            )
            currentPage = (products.productsFilterPaginator?.currentPage ?: 0) + 1
        } else {
            adapter!!.addNewItemToProductList(ArrayList(), ArrayList(), 1)
            currentPage = 1
        }
        // Cleared only after appending, so a scroll event cannot request the same page twice.
        _isLoading = false
        if (products?.productItems != null) {
            // An empty result with a non-empty suggested spelling switches the search to the
            // suggestion. For example, "abc" with suggestion "abd" shows a snackbar, retitles the
            // page "abd", drops the filter groups and reloads page 1 for "abd". An empty
            // suggestion stops here.
            if (products.productItems?.isEmpty() == true && products.productsFilterPaginator != null) {
                if (products.productsFilterPaginator?.suggestedSpelling != null) {
                    if (products.productsFilterPaginator != null && products.productsFilterPaginator?.suggestedSpelling?.equals(
                            ""
                        ) == true
                    ) {
                        return
                    }
                    showSuggestedWarning(
                        searchTerm,
                        products.productsFilterPaginator?.suggestedSpelling ?: ""
                    )
                    searchTerm = products.productsFilterPaginator?.suggestedSpelling ?: ""
                    categoryName = products.productsFilterPaginator?.suggestedSpelling ?: ""
                    binding.categoryTitle.text = categoryName
                    filterGroups = null
                    mainFilter?.let { acceptFilter(it) }
                }
            }
        }
    }

    /**
     * Applies the server default sort only when mainFilter has no sort yet, which in practice
     * means category pages. Every option whose value matches the label, ignoring case, sets the
     * sort title, so the last match wins.
     */
    override fun showDefaultSorting(label: String?, direction: String?, options: List<SPOption>?) {
        if (label != null && direction != null && options != null) {
            if (mainFilter!!.sortDirection != null && mainFilter!!.sortField != null) return
            for (item in options) {
                val (_, _, itemValue, itemLabel) = item
                if (itemValue != null) {
                    if (itemValue.equals(label, ignoreCase = true)) {
                        binding.sortTitle.text = itemLabel
                        mainFilter!!.sortDirection = direction
                        mainFilter!!.sortField = label
                    }
                }
            }
        }
    }

    override fun showBrandsList(list: List<BrandItem>?) {}

    /**
     * Expands server options for the sort dialog. "position" becomes one ascending entry, "price"
     * becomes two entries with fixed low-to-high and high-to-low labels, anything else becomes a
     * descending entry, and options without a value are dropped. For example, [position, price,
     * name] gives 4 entries.
     */
    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {
        val items = ArrayList<SPOption>()
        for (item in sortOrderOptions) {
            val (_, _, itemValue, itemLabel) = item
            if (itemValue != null) {
                if (itemValue.equals("position", ignoreCase = true)) {
                    items.add(SPOption(0, "ASC", itemValue, itemLabel))
                } else if (itemValue.equals("price", ignoreCase = true)) {
                    val itemAsc = SPOption(
                        0,
                        "ASC",
                        itemValue,
                        "Price: Low to High"
                    )
                    val itemDesk = SPOption(
                        0,
                        "DESC",
                        itemValue,
                        "Price: High to Low"
                    )
                    items.add(itemAsc)
                    items.add(itemDesk)
                } else {
                    items.add(
                        SPOption(
                            0,
                            "DESC",
                            itemValue,
                            itemLabel
                        )
                    )
                }
            }
        }
        sortingOptions = ArrayList(items)
    }

    /**
     * The last store-availability group's values are sent to the view model as store options, or
     * an empty list when there is no such group. A null filter leaves the previous groups
     * unchanged.
     */
    override fun showProductFilter(filter: MutableList<ProductFilterGroup>?) {
        if (filter != null) {
            val storeFilters = filter.lastOrNull { it.isStoreAvailabilityFilter() }

            viewModel.onSetStoreFilterOptions(storeFilters?.values?.map {
                MagentoProductsFilterValueDTO(
                    it.name ?: "",
                    "1",
                    it.code ?: "",
                    it.storeCode ?: ""
                )
            } ?: emptyList<MagentoProductsFilterValueDTO>())
            filterGroups = ArrayList(filter)
        }
    }

    override fun showSearchAutocompleteResult(autocompleteResult: NextopiaAutocompleteDTO?) {

    }

    /**
     * Long snackbar with a fixed background color and black text allowing up to 6 lines, so long
     * terms are not cut short.
     */
    fun showSuggestedWarning(
        searchedValue: String?,
        suggested: String
    ) {
        val mainView = binding.mainView
        val snackbar = Snackbar.make(
            mainView,
            "No results found for \"" + searchedValue + "\". Showing results for \"" + suggested + "\"",
            Snackbar.LENGTH_LONG
        )
        val snackBarView = snackbar.view
        snackBarView.setBackgroundColor(Color.parseColor("#e5bb01"))
        val textView = snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 6
        snackbar.show()
    }

    /**
     * Adopts the CMS display mode, updates the submenu on category pages as showProducts does,
     * then adds the CMS blocks. A null block list returns without adding anything.
     */
    override fun showCMSBlockContainter(cmsItemsContainer: CMSItemsContainer?) {
        if (cmsItemsContainer != null) {
            val mode = cmsItemsContainer.displayMode
            if (mode != null) {
                displayMode = mode
                if (galleryType == TYPE_BY_CATEGORY_ID) {
                    if (cmsItemsContainer.displayMode == "PRODUCTS_AND_PAGE") {
                        binding.submenu.visibility = View.VISIBLE
                    } else {
                        if (displayMode == "PRODUCTS") {
                            binding.submenu.visibility = View.VISIBLE
                        } else {
                            binding.submenu.visibility = View.GONE
                        }
                    }
                }
            }
        }
        if (cmsItemsContainer != null) {
            adapter?.addCMSItems(cmsItemsContainer.cmsBlockListItems ?: return)
        }
    }

    /**
     * Hands the merchandizing string to the category presenter for parsing.
     */
    override fun loadMerchandize(merchandize: String) {
        categoriesPresenter?.parseMerchandizingUrl(merchandize)
    }

    /**
     * Clearing the loading flag lets the next scroll event retry the failed page.
     */
    override fun showError(message: String) {
        val mainView = binding.mainView
        val snackbar = Snackbar.make(mainView, message, Snackbar.LENGTH_LONG)
        snackbar.show()
        _isLoading = false
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Example: currentPage 3 with a page size of 16 gives 48 >= 45, so with a total of 45 no more
     * pages are requested.
     */
    override fun setTotalCount(totalCount: Long) {
        if (currentPage * currentPageSize >= totalCount) {
            isLastPage = true
        }
    }

    override fun setCurrentPage(currentPage: Long) {}
    /**
     * currentPage already holds the next page, because showProducts advanced it.
     */
    private fun loadMoreItems() {
        _isLoading = true
        loadNewPage(categoryId, currentPage, currentPageSize, mainFilter, searchTerm)
    }

    /**
     * Sends the request to the category or search endpoint by galleryType. Any other type, or a
     * null presenter, requests nothing.
     */
    fun loadNewPage(
        categoryId: Int,
        page: Int,
        limit: Int,
        filter: ProductsFilterResult?,
        searchTerm: String?
    ) {
        when (galleryType) {
            TYPE_BY_CATEGORY_ID -> {
                magentoProductsPresenter?.loadMagentoProducts(categoryId, page, filter, limit)
            }
            TYPE_BY_SEARCH_TERM -> {
                magentoProductsPresenter?.loadMagentoProductBySearchTerm(
                    page,
                    filter,
                    limit,
                    searchTerm
                )
            }
        }
    }

    override fun updateProductCount() {
        (requireActivity() as BaseActivity).updateProductCount(binding.sstoolbar)
    }

    override fun showProductDetail(productsDTO: ProductItem?) {}

    override fun showLoadedWishList(wishList: List<WishListDTO?>?) {}

    /**
     * Marks the item only when the server confirms with result true.
     */
    override fun confirmAddedProductToWishList(wishListItem: WishListResponseDTO?) {
        if (wishListItem != null && wishListItem.result != null && wishListItem.result == true) {
            adapter!!.applyWishListItem(wishListItem.wishListItemId, true)
        }
    }

    override fun confirmDeleteProductFromWishListByItemId(id: WishListResponseDTO?) {}
    /**
     * The counterpart of confirmAddedProductToWishList: it clears the marker only on a confirmed
     * result.
     */
    override fun confirmDeleteProductFromWishListByProductId(id: WishListResponseDTO?) {
        if (id != null && id.result != null && id.result == true) {
            adapter!!.applyWishListItem(id.wishListItemId, false)
        }
    }

    /**
     * The alt tag defaults to the search term. With noNeedBackScreen set, the item name replaces
     * it and this screen stays open. Otherwise backScreen runs before the CMS item opens.
     */
    override fun showParseUrlResult(urlParseResult: MagentoBlueFootDTO?) {
        if (urlParseResult != null) {
            urlParseResult.altTag = searchTerm
            if (noNeedBackScreen) {
                if (urlParseResult.name != null) {
                    urlParseResult.altTag = urlParseResult.name
                }
                noNeedBackScreen = false
            } else {
                backScreen()
            }
            UtilFunction.openCmsPageItem(
                urlParseResult, (activity as BaseActivity).navigation,
                requireActivity() as BaseActivity, uiConfig!!.appInternalName
            )
        }
    }

    /**
     * Uses the same login request as the wish-list toggle for users who are not signed in.
     */
    override fun openLogin() {
        (activity as BaseActivity).navigation.openLoginActivity(
            (requireActivity() as BaseActivity),
            40,
            LoginType.TYPE_LOGIN_MAIN,
            (activity as BaseActivity).remoteConfig
        )
    }

    /**
     * An empty or null list opens nothing. The choice returns through the "rk_sp_sort_item"
     * listener.
     */
    private fun showSortPopUpForCatalogDialog(options: List<SPOption>?) {
        if (options != null && options.isNotEmpty()) {
            (getActivity() as BaseActivity).navigation.openSPSortDialog(
                requireActivity() as BaseActivity,
                options
            )
        }
    }

    /**
     * Search pages use a fixed list: Relevance, plus ascending and descending sort on the
     * "Saleprice" field.
     */
    private fun showSortPopUpForSearchCatalogDialog() {
        val options = ArrayList<SPOption>()
        options.add(SPOption(0, "ASC", "Relevance", "Relevance"))
        val optionsPriceLowHigh = SPOption(0, "ASC", "Saleprice", "Price: Low to High")
        val optionsPriceHighLow = SPOption(0, "DESC", "Saleprice", "Price: High to Low")
        options.add(optionsPriceLowHigh)
        options.add(optionsPriceHighLow)
        (getActivity() as BaseActivity).navigation.openSPSortDialog(
            requireActivity() as BaseActivity,
            options
        )
    }

    /**
     * Finds the chosen store in the view model options by store code, taking the last match. Every
     * store-availability group is given a single option for that store, and other groups are kept
     * as they are. Copies are built instead of editing the old filter. When no store matches, the
     * option has empty code and name and a null store code. A null mainFilter stays null.
     */
    private fun acceptStoreFilterResult(selected: StoreLocatorItems){

        val storeFilter = viewModel.storeFilerOptions.value?.lastOrNull { it.storeCode == selected.storeCode }
        mainFilter = mainFilter?.let { mainFilter ->
            val returnFilters = mainFilter.filterOptionsByCategory?.map { filterCategory ->
                if (filterCategory.isStoreAvailabilityFilter()) {
                    filterCategory.copy(
                        filterOptions = listOf(
                            FilterProductOption(
                                storeFilter?.code ?: "",
                                storeFilter?.name ?: "",
                                storeFilter?.name ?: "",
                                "store_availability",
                                false,
                                storeFilter?.storeCode
                            )
                        )
                    )
                } else {
                    filterCategory
                }
            }

            mainFilter.copy(filterOptionsByCategory = returnFilters)
        }
        acceptFilter(mainFilter)

    }

    /**
     * Every filter change ends here. The selected store name sent to the view model is the
     * itemName of the last "store_availability" option in the first store group. Paging and
     * loading state are reset and the list is cleared before page 1 is requested, so old pages
     * never mix with new results.
     */
    internal fun acceptFilter(mainFilter: ProductsFilterResult?) {
        viewModel.onSetSelectedStoreName(
            mainFilter?.filterOptionsByCategory?.firstOrNull { it.isStoreAvailabilityFilter() }
                ?.filterOptions?.lastOrNull(){ it.filterCategoryCode.equals("store_availability", ignoreCase = true)}?.itemName
        )
        this.mainFilter = mainFilter
        isLastPage = false
        _isLoading = false
        currentPage = 1
        adapter!!.clearList()
        viewModel.onSetFilterCount(mainFilter?.filterCount ?: 0)
        loadNewPage(categoryId, currentPage, currentPageSize, this.mainFilter, searchTerm)
    }

    /**
     * Stops the refresh spinner at once, re-requests CMS content for category pages, and clears
     * filterGroups so fresh groups arrive with the reload.
     */
    fun refreshPage() {
        binding.swipe.isRefreshing = false
        if (galleryType == TYPE_BY_CATEGORY_ID) {
            displayMode = ""
            categoriesPresenter?.loadCMSPageByCategoryId(categoryId)
        }
        filterGroups = null
        if (mainFilter != null) acceptFilter(mainFilter)
    }

    companion object {

        const val PRODUCTS_COUNT_LOADED_PAGE = 2
        /**
         * Also used as the log tag for presenter setup errors.
         */
        const val TAG = "tag_products_main_list"
        const val TAG_SEARCH = "tag_search_product_list"
        const val ARG_CATEGORY_ID = "arg_category_id"
        const val ARG_CATEGORY_NAME = "arg_category_name"
        const val ARG_FILTER_RESULT = "arg_filter_result"
        const val ARG_SEARCH_TERM = "arg_search_term"
        private const val ARG_ENABLE_SEARCH_BAR = "arg_enable_search_bar"
        private const val ARG_STORE_RESULT_KEY = "arg_store_result_key"
        const val ARG_GALLERY_TYPE = "arg_gallery_type"
        /**
         * Values stored under ARG_GALLERY_TYPE and compared against galleryType.
         */
        const val TYPE_BY_CATEGORY_ID = 0
        const val TYPE_BY_SEARCH_TERM = 1

        /**
         * A plain category list with no preset filter. The category sort defaults are applied in
         * initView.
         */
        @JvmStatic
        fun newInstance(
            categoryId: Int,
            categoryName: String?
        ): BaseProductsListFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_CATEGORY_ID, categoryId)
            bundle.putString(ARG_CATEGORY_NAME, categoryName)
            bundle.putInt(ARG_GALLERY_TYPE, TYPE_BY_CATEGORY_ID)
            val fragment = BaseProductsListFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Like newInstance, but with a preset filter that initView adopts and checks for
         * store-availability groups.
         */
        @JvmStatic
        fun forFilter(
            categoryId: Int,
            categoryName: String?,
            filter: ProductsFilterResult?
        ): BaseProductsListFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_CATEGORY_ID, categoryId)
            bundle.putString(ARG_CATEGORY_NAME, categoryName)
            bundle.putParcelable(ARG_FILTER_RESULT, filter)
            bundle.putInt(ARG_GALLERY_TYPE, TYPE_BY_CATEGORY_ID)
            val fragment = BaseProductsListFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The term also becomes the page title. No category id is stored, so initView reads 0.
         */
        @JvmStatic
        fun forSearchTerm(searchTerm: String?): BaseProductsListFragment {
            val bundle = Bundle()
            bundle.putString(ARG_SEARCH_TERM, searchTerm)
            bundle.putString(ARG_CATEGORY_NAME, searchTerm)
            bundle.putInt(ARG_GALLERY_TYPE, TYPE_BY_SEARCH_TERM)
            val fragment = BaseProductsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
