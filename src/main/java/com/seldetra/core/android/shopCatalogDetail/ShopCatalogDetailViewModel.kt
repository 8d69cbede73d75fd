/*
 * Holds the state of a category detail screen as LiveData, with each private mutable holder paired
 * with a read-only public view. Most values are pushed in by the caller through the onSet methods,
 * which use setValue and so must run on the main thread. loadCmsBlockByCategoryId is the only path
 * that fetches data: it collects the repository flow in viewModelScope and maps each BaseResult
 * onto the loading flag and the block list. updateToolbar posts a fresh random number only so that
 * toolbarUpdate observers get a new emission.
 */
package com.seldetra.core.android.shopCatalogDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch
import java.security.SecureRandom

class ShopCatalogDetailViewModel(private val categoryRepository: CategoryRepository) : CoroutinesViewModel() {

    private var _category: MutableLiveData<Category> = MutableLiveData<Category>()
    val category: LiveData<Category> = _category

    private var _isLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isLoaded: LiveData<Boolean> = _isLoaded

    /**
     * Starts at 514 until onSetCategoryBrandId replaces it, so observers get this default when
     * they first subscribe.
     */
    private var _categoryBrandId: MutableLiveData<Int> = MutableLiveData<Int>(514)
    val categoryBrandId: LiveData<Int> = _categoryBrandId

    private var _categoryNewReleasesId: MutableLiveData<Int> = MutableLiveData<Int>(51)
    val categoryNewReleasesId: LiveData<Int> = _categoryNewReleasesId

    private val _remoteConfig: MutableLiveData<RemoteConfigResponse?> =
        MutableLiveData<RemoteConfigResponse?>(null)
    val remoteConfig: LiveData<RemoteConfigResponse?> =
        _remoteConfig

    private var _toolbarUpdate: MutableLiveData<Int> = MutableLiveData<Int>()
    val toolbarUpdate: LiveData<Int> = _toolbarUpdate

    /**
     * Stays unset until a Success result arrives; Error, RequireAppUpdate and RequireAuthorization
     * leave any earlier list in place.
     */
    private var _blockListItems: MutableLiveData<List<CMSBlockListItem>?> = MutableLiveData<List<CMSBlockListItem>?>()

    val blockListItem: LiveData<List<CMSBlockListItem>?> = _blockListItems
    

    fun loadCmsBlockByCategoryId(categoryId: String) {
        // Set before launching so the loading state shows before the flow's first emission.
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.getCMSBlockByCategoryId(categoryId).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.postValue(true)
                    }
                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
                        // result.data may be null, and observers then receive a null list.
                        _blockListItems.postValue(result.data)
                    }
                    is BaseResult.Error -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.postValue(false)
                    }
                }
            }
        }
    }

    fun onSetCategory(value: Category) {
        _category.setValue(value)
    }

    fun onSetCategoryBrandId(id: Int) {
        _categoryBrandId.setValue(id)
    }

    fun onSetCategoryNewReleaseId(id: Int) {
        _categoryNewReleasesId.setValue(id)
    }

    fun onSetIsLoaded(value: Boolean) {
        _isLoaded.setValue(value)
    }

    fun onSetRemoteConfig(remoteConfigResponse: RemoteConfigResponse) {
        _remoteConfig.setValue(remoteConfigResponse)
    }

    fun updateToolbar() {
        val random = SecureRandom()
        // postValue lets this run from any thread, but if it is called several times before the
        // main thread runs, only the last value is delivered.
        _toolbarUpdate.postValue(random.nextInt())
    }

}
