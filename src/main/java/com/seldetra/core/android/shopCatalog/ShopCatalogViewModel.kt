/*
 * Holds the shop catalog's screen state as LiveData: category lists, two parent category ids,
 * remote config, a loaded flag and a toolbar refresh trigger. loadCategories picks one repository
 * flow by the internal application name, collects it in viewModelScope and maps each BaseResult
 * onto the inherited _isLoading flag. Only a Success result replaces the published category list.
 * The setter methods swap individual values; the ones using setValue must run on the main thread,
 * while the postValue ones may be called from any thread.
 */
package com.seldetra.core.android.shopCatalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.utils.UserStore

import java.security.SecureRandom
import java.util.Random

import kotlinx.coroutines.launch

class ShopCatalogViewModel(
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

    /**
     * Only a Success result writes here, so after an error observers keep the last list they
     * received.
     */
    internal var _categoriesLiveData: MutableLiveData<List<Category>> = MutableLiveData()
    private var _isLoaded = MutableLiveData(false)
    /**
     * Starts at 514, and _categoryNewReleasesId below starts at 51; each keeps its default until
     * its onSet method replaces it.
     */
    private var _categoryBrandId = MutableLiveData(514)
    private var _categoryNewReleasesId = MutableLiveData(51)
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)
    val remoteConfig: LiveData<RemoteConfigResponse?> = _remoteConfig
    private var _toolbarUpdate = MutableLiveData<Int>()

    val categoriesLiveData: LiveData<List<Category>>
        get() = _categoriesLiveData
    val categoryBrandId: LiveData<Int>
        get() = _categoryBrandId
    val categoryNewReleasesId: LiveData<Int>
        get() = _categoryNewReleasesId
    val toolbarUpdate: LiveData<Int>
        get() = _toolbarUpdate
    val isLoaded: LiveData<Boolean>
        get() = _isLoaded

    /**
     * Any application name other than the three listed falls through the when, so nothing loads
     * and no loading flag is posted.
     */
    fun loadCategories(isLoadDB: Boolean, isPrimeABTest: Boolean) {
        when (UserStore.getInternalApplicationName()) {
            "Seldetra" -> loadCategoriesSeldetra(isLoadDB, isPrimeABTest)
            "Dalvomex" -> loadCategoriesDalvomex(isLoadDB)
            "Karmaloop" -> loadCategoriesKarmaloop(isLoadDB, isPrimeABTest)
        }
    }

    private fun loadCategoriesSeldetra(fromDB: Boolean, isPrimeABTest: Boolean) {
        // For example, isPrimeABTest = true requests the "athletic" categories and false requests
        // "fashion".
        val categoryType = when (isPrimeABTest) {
            true -> "athletic"
            false -> "fashion"
        }
        // Posted before the coroutine starts, so observers see the loading state even before the
        // flow emits anything.
        _isLoading.postValue(true)
        viewModelScope.launch {
            // Collects every emission until the flow completes; Loading sets the flag again, and
            // the authorization, app update and error results only clear it.
            categoryRepository.loadCategoriesSeldetra(fromDB, categoryType).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
                        _categoriesLiveData.postValue(it.data)
                    }
                    is BaseResult.Loading -> {
                        _isLoading.postValue(true)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.Error -> {
                        _isLoading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two loaders, this one has no A/B variant, so every call asks the repository
     * for the same category set.
     */
    private fun loadCategoriesDalvomex(fromDB: Boolean) {
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.loadCategoriesDALVOMEX(fromDB).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
                        _categoriesLiveData.postValue(it.data)
                    }
                    is BaseResult.Loading -> {
                        _isLoading.postValue(true)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.Error -> {
                        _isLoading.postValue(false)
                    }
                }
            }
        }
    }

    private fun loadCategoriesKarmaloop(fromDB: Boolean, isPrimeABTest: Boolean) {
        // True requests "karmaloop" and false requests "kazbah", then follows the same
        // collect-and-map flow as the Seldetra loader.
        val categoryType = when (isPrimeABTest) {
            true -> "karmaloop"
            false -> "kazbah"
        }
        _isLoading.postValue(true)
        viewModelScope.launch {
            categoryRepository.loadCategoriesKarmaloop(fromDB, categoryType).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.postValue(false)
                        _categoriesLiveData.postValue(it.data)
                    }
                    is BaseResult.Loading -> {
                        _isLoading.postValue(true)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.postValue(false)
                    }
                    is BaseResult.Error -> {
                        _isLoading.postValue(false)
                    }
                }
            }
        }
    }

    fun onSetCategoryBrandId(parentCategoryId: Int){
        // Uses setValue, so observers see the new id synchronously, but the call must happen on
        // the main thread.
        _categoryBrandId.setValue(parentCategoryId)
    }

    fun onSetCategoryNewReleaseId(parentCategoryId: Int){
        _categoryNewReleasesId.setValue(parentCategoryId)
    }

    fun onSetIsLoaded(isLoaded: Boolean){
        _isLoaded.setValue(isLoaded)
    }

    fun onSetRemoteConfig(remoteConfigResponse: RemoteConfigResponse){
        // Uses postValue, so it may be called from a background thread; if several values are
        // posted before the main thread runs, observers get only the last one.
        _remoteConfig.postValue(remoteConfigResponse)
    }

    fun updateToolbar() {
        // The number itself is not used here; each call posts a fresh random int so observers
        // receive a new emission to trigger a toolbar refresh.
        val random: Random = SecureRandom()
        _toolbarUpdate.postValue(random.nextInt())
    }
}
