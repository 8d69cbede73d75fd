/*
 * Loads a CMS page by its URL key and exposes it to observers as LiveData. The observers get the
 * mapped block items, the loading and pull-to-refresh flags, the current URL key and a toolbar
 * refresh signal. loadCmsPageByUrlKey collects the repository flow and maps each result type onto
 * these flags.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.cmsmodule.BaseCMSPageMapper
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.seldetra.core.android.product.repo.CategoryRepository
import java.security.SecureRandom
import kotlinx.coroutines.launch

class CMSPageByUrlKeyViewModel(private val categoryRepository: CategoryRepository) :
  CoroutinesViewModel() {

  private val _urlKey = MutableLiveData<String>()
  private val _toolbarRefresh = MutableLiveData(1)
  private val _isRefreshing = MutableLiveData<Boolean>()
  private val _blockListItems = MutableLiveData<List<CMSBlockListItem>>()

  val blockListItem: LiveData<List<CMSBlockListItem>>
    get() = _blockListItems

  val toolbarRefresh: LiveData<Int>
    get() = _toolbarRefresh

  val urlKey: LiveData<String>
    get() = _urlKey

  val isRefreshing: LiveData<Boolean>
    get() = _isRefreshing


  /**
   * postValue may be called from any thread. The new key reaches observers later, on the main
   * thread.
   */
  fun setUrlKey(key: String) {
    _urlKey.postValue(key)
  }

  /**
   * Loading is set to true before the coroutine starts, so the indicator shows before the first
   * emission. The refreshing flag is touched only when isRefresh is true. Loading sets both flags,
   * and Success, RequireAuthorization, RequireAppUpdate and Error all clear them.
   */
  fun loadCmsPageByUrlKey(key: String, isRefresh: Boolean = false) {
    _isLoading.value = true
    // viewModelScope runs on the main thread, so assigning .value inside collect is allowed there.
    // The coroutine is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
      categoryRepository.getCMSPageByUrlKey(key)
        .collect {
          when(it){
            is BaseResult.Success -> {
              if (isRefresh) {
                _isRefreshing.value = false
              }
              _isLoading.value = false
              // A fresh mapper converts the page DTO into the list of blocks to render.
              _blockListItems.value = BaseCMSPageMapper().apply(it.data)
              when(it.data.categoryDisplayMode){
              }
            }
            is BaseResult.Loading -> {
              if (isRefresh) {
                _isRefreshing.value = true
              }
              _isLoading.value = true
            }
            is BaseResult.RequireAuthorization -> {
              if (isRefresh) {
                _isRefreshing.value = false
              }
              _isLoading.value = false
            }
            is BaseResult.RequireAppUpdate -> {
              if (isRefresh) {
                _isRefreshing.value = false
              }
              _isLoading.value = false
            }
            is BaseResult.Error -> {
              if (isRefresh) {
                _isRefreshing.value = false
              }
              _isLoading.value = false
            }
          }
        }
    }
  }

 fun updateToolbar() {
    // Any assignment notifies observers of toolbarRefresh. The random number itself is never read.
    _toolbarRefresh.value = SecureRandom().nextInt()
  }

}
