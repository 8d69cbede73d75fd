/*
 * Backs a screen that shows either a CMS page or a CMS block as a list of CMSBlockListItem, plus
 * side data: new-release products, notify products and store locations. Callers first pick a
 * source with setPageId or setBlockId, then call loadCmsPage or loadCmsBlock. Later, reloadPage
 * repeats whichever source was picked last, with the refresh flag set. Each load collects a
 * repository flow and maps every BaseResult onto loading, refreshing and content LiveData, which
 * the UI reads through the read-only getters. Product SKU strings found in loaded items are
 * republished through skusListForLoadCollection, and loadNewReleaseCollection takes such a SKU
 * string.
 */
package com.seldetra.core.android.cms.cmsPages

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import java.security.SecureRandom
import kotlinx.coroutines.launch

class CMSPageViewModel(
    private val categoryRepository: CategoryRepository,
    private val productRepository: ProductRepository,
    private val storeRepository: StoreRepository,
    private val uiConfig: UIConfig,
) : CoroutinesViewModel() {

    /**
     * _blockId and _pageId hold the last source chosen, and _usePage tells reloadPage which of the
     * two to use.
     */
    private val _blockId = MutableLiveData<String>()
    /**
     * Starts at 1 so observers get a value as soon as they subscribe; updateToolbar later replaces
     * it with random numbers.
     */
    private val _toolbarRefresh = MutableLiveData<Int>(1)
    private val _pageId = MutableLiveData<String>()
    private val _usePage = MutableLiveData<Boolean>()
    private val _isHomePage = MutableLiveData<Boolean>()
    private val _enableSearchBar = MutableLiveData<Boolean>()
    private val _displayMode = MutableLiveData<String>()
    /**
     * Only refresh loads (isRefresh true) change this, separately from the inherited _isLoading
     * flag.
     */
    private val _isRefreshing = MutableLiveData<Boolean>()

    private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
    private val _skusListForLoadCollection = MutableLiveData<String>()
    private val _notifyProducts = MutableLiveData<List<NotifyProduct>>()

    private val _newReleasesCollection = MutableLiveData<NewReleasesCollectionResponse>()
    private val _availableStores = MutableLiveData<List<StoreLocatorItems>>()
    private val _currentLocation = MutableLiveData<Location>()

    /**
     * Uses setValue, so it must run on the main thread; a later successful loadStoreLocator
     * overwrites what is set here.
     */
    fun setAvailableStores(value: List<StoreLocatorItems>) {
        _availableStores.value = value
    }

    val availableStores: LiveData<List<StoreLocatorItems>> get() = _availableStores
    val blockId: LiveData<String> get() = _blockId
    val blockListItem: LiveData<List<CMSBlockListItem>> get() = _blockListItems
    val currentLocation: LiveData<Location> get() = _currentLocation
    val displayMode: LiveData<String> get() = _displayMode
    val enableSearchBar: LiveData<Boolean> get() = _enableSearchBar
    val newReleasesCollection: LiveData<NewReleasesCollectionResponse> get() = _newReleasesCollection
    val notifyProduct: LiveData<List<NotifyProduct>> get() = _notifyProducts

    val pageId: LiveData<String> get() = _pageId
    val skusListForLoadCollection: LiveData<String> get() = _skusListForLoadCollection
    val toolbarRefresh: LiveData<Int> get() = _toolbarRefresh

    val usePage: LiveData<Boolean> get() = _usePage
    val isHomePage: LiveData<Boolean> get() = _isHomePage
    val isRefreshing: LiveData<Boolean> get() = _isRefreshing

    /**
     * Items whose item is null or yields no product list are skipped. Because postValue keeps only
     * the latest pending value until the main thread runs, several matching items in one call may
     * reach observers as just the last string.
     */
    fun checkCMSBlockCollection(listItem: List<CMSBlockListItem>?) {
        listItem?.forEach {
            it.item?.getMagentoProductList()?.also { productList ->
                _skusListForLoadCollection.postValue(productList)
            }
        }
    }

    /**
     * The loading flag is posted before launching, so it is set even before the flow emits
     * Loading. Every terminal result (Success, Error, RequireAppUpdate, RequireAuthorization)
     * clears the loading flag. When isRefresh is true, each terminal result also clears
     * isRefreshing, so a failed refresh does not leave the indicator set.
     */
    fun loadCmsBlock(id: String, isRefresh: Boolean = false) {
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(true)
                        }
                        _isLoading.postValue(true)
                    }

                    is BaseResult.Success -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                        _blockListItems.postValue(result.data)
                        checkCMSBlockCollection(result.data)
                        // Blocks carry no display mode, so an empty string is posted; loadCmsPage
                        // instead posts the page's own categoryDisplayMode.
                        _displayMode.postValue("")
                    }

                    is BaseResult.Error -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                    }

                    is BaseResult.RequireAppUpdate -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                    }

                    is BaseResult.RequireAuthorization -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                    }
                }
            }
        }
    }

    fun loadCmsPage(id: String, isRefresh: Boolean = false) {
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.getCmsPageById(id).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(true)
                        }
                        _isLoading.postValue(true)
                    }

                    is BaseResult.Success -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                        // The mapper turns the page response into the same item list shape that
                        // loadCmsBlock receives directly, so blockListItem observers need no
                        // branch on the source.
                        val list: List<CMSBlockListItem> = BaseCMSPageMapper().apply(result.data)
                        _blockListItems.postValue(list)
                        // Here SKU extraction runs only for one fixed app internal name, whereas
                        // loadCmsBlock runs it for every app.
                        if(uiConfig.appInternalName == "Seldetra"){
                            checkCMSBlockCollection(list)
                        }
                        // A null categoryDisplayMode becomes an empty string, so a page with no
                        // mode posts "" just as a block load does.
                        _displayMode.postValue(result.data.categoryDisplayMode ?: "")
                    }

                    is BaseResult.Error -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                    }

                    is BaseResult.RequireAppUpdate -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                    }

                    is BaseResult.RequireAuthorization -> {
                        if (isRefresh) {
                            _isRefreshing.postValue(false)
                        }
                        _isLoading.postValue(false)
                    }

                }
            }
        }
    }

    /**
     * Only Success changes state; Loading and all failures leave newReleasesCollection as it was
     * and touch no loading flag.
     */
    fun loadNewReleaseCollection(skus: String) {
        viewModelScope.launch {
            productRepository.loadNewReleasesFromSkus(skus).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> {
                        _newReleasesCollection.postValue(result.data)
                    }

                    is BaseResult.Error -> {
                    }

                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    /**
     * Same pattern as loadNewReleaseCollection: the NotifyProduct, which may be null, is handed
     * straight to the repository, and only a successful list is published.
     */
    fun loadNotifyProducts(notifyProduct: NotifyProduct?) {
        viewModelScope.launch {
            productRepository.loadNotifyProducts(notifyProduct).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> {
                        _notifyProducts.postValue(result.data)
                    }

                    is BaseResult.Error -> {
                    }

                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    /**
     * Unlike the other loaders, an authorization failure here posts a sign-in message to the
     * inherited _unauthorized LiveData.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {

                    }

                    is BaseResult.Success -> {
                        _availableStores.postValue(result.data)
                    }

                    is BaseResult.Error -> {
                    }

                    is BaseResult.RequireAppUpdate -> {
                    }

                    is BaseResult.RequireAuthorization -> {
                        _unauthorized.postValue("You need to sign in.")
                    }
                }
            }
        }
    }

    /**
     * Reads the current values synchronously, which works because the setters use setValue. If
     * neither setter has run, usePage is null and the block branch is taken; with no block id,
     * nothing loads.
     */
    fun reloadPage() {
        if (usePage.value == true) {
            _pageId.value?.let { loadCmsPage(it, true) }
        } else {
            _blockId.value?.let { loadCmsBlock(it, true) }
        }
    }

    /**
     * Setting usePage to false before storing the id keeps reloadPage on the block path; setPageId
     * mirrors this with true.
     */
    fun setBlockId(id: String) {
        _usePage.value = false
        _blockId.value = id
    }

    fun setCurrentLocation(location: Location) {
        _currentLocation.value = location
    }

    fun setDisplayMode(displayMode: String) {
        _displayMode.value = displayMode
    }

    fun setIsEnableSearchBar(boolean: Boolean) {
        _enableSearchBar.value = boolean
    }

    fun setIsHomePage(boolean: Boolean) {
        _isHomePage.value = boolean
    }

    fun setPageId(id: String) {
        _usePage.value = true
        _pageId.value = id
    }

    fun updateToolbar() {
        // A new random number is posted on each call; nothing in this class reads the number
        // itself.
        _toolbarRefresh.postValue(SecureRandom().nextInt())
    }
}
