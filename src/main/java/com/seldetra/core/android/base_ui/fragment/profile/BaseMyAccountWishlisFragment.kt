/*
 * Shows wishlist entries in a two-column grid and loads them page by page through a
 * WishListPresenter, which calls back into this fragment through the WishListView methods.
 * initView creates the presenter and the adapter, resets the paging state and requests page 1.
 * showLoadedWishList hands each page to the adapter, clears the loading flag and checks the scroll
 * position again, so scrolling and finished loads keep requesting pages until setTotalCount sets
 * isLastPage. A delete sends the request by wishlist item id and updates the WishListViewModel at
 * once, but the grid row is removed only when the presenter confirms the delete.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseWishListAdapter
import com.seldetra.core.android.base_ui.listener.WishListListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentWishListBinding
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.profile.wishList.WishListViewModel
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseMyAccountWishlisFragment : Hilt_BaseMyAccountWishlisFragment(),
    WishListView {

    companion object {
        /**
         * Look-ahead in pages: the next page is requested once the rows up to the last visible one
         * reach within currentPageSize * 2 of the loaded total, which is 32 items at the default
         * page size of 16.
         */
        protected const val PRODUCTS_COUNT_LOADED_PAGE = 2

        const val TAG: String = "tag_my_account_wish_list"

        @JvmStatic
        fun newInstance(): BaseMyAccountWishlisFragment {
            val bundle = Bundle()
            val fragment = BaseMyAccountWishlisFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so every binding!! call outside that window
     * throws.
     */
    private var binding: FragmentWishListBinding? = null

    @Inject
    lateinit var uiConfig: UIConfig

    protected lateinit var baseNavigator: BaseNavigator

    /**
     * Created in initView and destroyed and nulled in onDestroyView; the load and delete paths use
     * !!, so they need a live view.
     */
    private var wishListPresenter: WishListPresenter? = null
    private lateinit var viewModel: WishListViewModel
    lateinit var seldetraWishListAdapter: BaseWishListAdapter
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Set by setTotalCount once the requested pages cover the total, and cleared on refresh; while
     * it is true, scrolling requests nothing.
     */
    protected var isLastPage = false
    /**
     * Stops the same next page from being requested twice; loadMoreItems sets it, and a loaded
     * page or an error clears it.
     */
    protected var _isLoading = false
    /**
     * 1-based number of the page most recently requested.
     */
    protected var currentPage = 1
    protected var currentPageSize = 16

    var wishListListener: WishListListener = object : WishListListener {
        // Navigation needs both a product and its SKU, and the SKU goes through
        // UtilFunction.encodeSku first; rows without them do nothing.
        override fun actionOpenProductFromWishList(index: Int) {
            if (index != RecyclerView.NO_POSITION) {
                val it = seldetraWishListAdapter.getWishListProduct(index)
                if (it != null) {
                    if (it.product != null && it.product!!.sku != null) {

                        (requireActivity() as com.seldetra.core.android.base_ui.activity.BaseActivity)
                            .navigation.openProductDetailBySku(
                                requireActivity() as BaseActivity,
                                UtilFunction.encodeSku(
                                    it.product!!.sku
                                )
                            )
                    }
                }
            }
        }

        override fun actionDeleteFromWishList(index: Int) {
            if (index != RecyclerView.NO_POSITION) {
                val it = seldetraWishListAdapter.getWishListProduct(index)
                // The server delete goes by wishlist item id, while the view model is updated by
                // SKU right away, before any confirmation.
                wishListPresenter!!.deleteProductFromWishListByWishItemId(it.wishlistItemId.toString())

                if (it.product != null && it.product!!.sku != null) {
                    viewModel.removeFromWishList(it.product!!.sku!!)
                }
            }
        }
    }

    /**
     * Example at page size 16: with 32 items loaded, the first visible item at 10 and 8 items
     * visible, 18 >= 32 - 32, so a page is requested. If fewer than 16 items are loaded in total,
     * nothing is requested.
     */
    private fun checkAndLoadMoreItems() {
        val visibleItemCount = gridLayoutManager.childCount;
        val totalItemCount = gridLayoutManager.getItemCount();
        val pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition()
        if (!_isLoading && !isLastPage) {
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount - currentPageSize * PRODUCTS_COUNT_LOADED_PAGE && totalItemCount >= currentPageSize) {
                loadMoreItems()
            }
        }
    }

    private fun loadMoreItems() {
        // The flag is set before the request, so scroll events that arrive while it is in flight
        // fail the check in checkAndLoadMoreItems.
        this._isLoading = true
        ++currentPage
        loadNewPage(currentPage, currentPageSize)
    }

    private fun loadNewPage(currentPage: Int, currentPageSize: Int) {
        wishListPresenter!!.loadWishList(currentPage, currentPageSize)
    }

    /**
     * Each scroll callback runs the paging check; the _isLoading and isLastPage guards keep
     * repeated events from stacking requests.
     */
    protected var recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkAndLoadMoreItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWishListBinding.inflate(inflater, container, false)
        val view = binding!!.root

        // The store is the fragment's own, so this WishListViewModel lives as long as the fragment
        // and is not shared with the activity.
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        viewModel = viewModelProvider.get(WishListViewModel::class.java)

        // This call must come after binding is assigned, because initView and initAdapter read
        // binding!!.
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onApplyWindowsInsets(view)
    }

    /**
     * The presenter and the binding are both dropped in onDestroyView; onDestroy releases any
     * presenter still held.
     */
    override fun onDestroy() {
        wishListPresenter?.destroy()
        super.onDestroy()
    }

    /**
     * The presenter is released here and the field is nulled, so the ?. call in onDestroy does
     * nothing afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        wishListPresenter?.destroy()
        wishListPresenter = null
        binding = null
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar, this, true, true, true, false
        )
        updateProductCount()
        binding!!.sstoolbar.showShadow(true, false)
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun updateProductCount() {
        (requireActivity() as BaseActivity).updateProductCount(binding!!.sstoolbar)
    }

    override fun showError(error: String) {
        Snackbar.make(binding!!.mainView, error, Snackbar.LENGTH_LONG).show()
        // Clearing the flag lets a later scroll or load request another page after a failure.
        _isLoading = false
    }

    override fun openLogin() {
        val activity = requireActivity() as BaseActivity
        activity.showLoginDialog(activity, activity.getString(R.string.error_account_401_unauthorized), Constant.Main.SIGN_IN_MY_ACCOUNT_REQUEST_CODE)
    }

    override fun confirmAddedProductToWishList(dto: WishListResponseDTO) {
    }

    override fun confirmDeleteProductFromWishListByProductId(dto: WishListResponseDTO) {
    }

    override fun confirmDeleteProductFromWishListByItemId(dto: WishListResponseDTO?) {
        // Only an explicit true result removes the row; a positive count returned by the adapter
        // keeps the list visible, and any other value shows the empty view.
        if (dto != null && dto.result != null && dto.result == true) {
            val count = seldetraWishListAdapter.deleteItemByWishListId(dto.wishListItemId)
            if (count > 0) {
                showNormal()
            } else {
                showEmpty()
            }
        }
    }

    fun initView(view: View) {
        baseNavigator = (requireActivity() as com.seldetra.core.android.base_ui.activity.BaseActivity).navigation
        wishListPresenter = WishListPresenter(this, requireActivity() as BaseActivity)
        initAdapter()
        binding!!.swipe.setOnRefreshListener(OnRefreshListener {
            refreshPage()
        })

        // The first load always starts at page 1, with the paging state reset to match.
        currentPage = 1
        _isLoading = false
        isLastPage = false
        loadNewPage(1, currentPageSize)
    }

    fun initAdapter() {
        val productBadgeMap =
            (requireActivity() as BaseActivity).productLabels

        seldetraWishListAdapter = BaseWishListAdapter(
            wishListListener, getBitmapRequestBuilder(), uiConfig, productBadgeMap
        )

        gridLayoutManager = GridLayoutManager((requireActivity() as BaseActivity), 2)

        binding!!.rvProducts.layoutManager = gridLayoutManager
        // A view cache size of 0 means every row that scrolls back into view is bound again by the
        // adapter.
        binding!!.rvProducts.setItemViewCacheSize(0)
        binding!!.rvProducts.addOnScrollListener(recyclerViewOnScrollListener)
        binding!!.rvProducts.adapter = seldetraWishListAdapter
    }

    fun refreshPage() {
        // The swipe spinner is stopped at once, and passing null to the adapter clears the grid
        // before page 1 is requested again.
        binding!!.swipe.isRefreshing = false

        currentPage = 1
        isLastPage = false
        seldetraWishListAdapter.updateWishListProducts(null)

        loadNewPage(currentPage, currentPageSize)
    }

    /**
     * Re-checking after the update matters when a page does not fill the screen: with no scroll
     * there is no onScrolled call, so only this call can request the next page.
     */
    override fun showLoadedWishList(wishList: List<WishListDTO>) {
        seldetraWishListAdapter.updateWishListProducts(wishList)

        if (wishList.size > 0) {
            showNormal()
        } else {
            showEmpty()
        }

        _isLoading = false
        checkAndLoadMoreItems()
    }

    /**
     * Example at page size 16: page 3 with a total of 40 gives 48 >= 40, so this is the last page,
     * while page 2 gives 32 < 40 and paging goes on.
     */
    override fun setTotalCount(totalCount: Long) {
        if (currentPageSize * currentPage >= totalCount) {
            isLastPage = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The search page opens with an empty query.
            baseNavigator.openAutoCompleteSearchPage(requireActivity() as BaseActivity, "", false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showEmpty() {
        binding!!.wishlistMainEmpty.visibility = View.VISIBLE
    }

    private fun showNormal() {
        binding!!.wishlistMainEmpty.visibility = View.GONE
    }

    /**
     * Glide.with(this) ties each image request to this fragment's lifecycle, and
     * uiConfig.placeHolder is shown until the bitmap loads.
     */
    fun getBitmapRequestBuilder(): RequestBuilder<Bitmap> {
        return Glide.with(this)
            .asBitmap()
            .placeholder(uiConfig.placeHolder)
    }
}
