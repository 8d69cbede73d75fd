/*
 * Collects a repository flow for one block and copies each emission into the loading state and the
 * block items.
 */
package category

import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch

/** Loads the CMS block shown in CategoryBottomSheet. */
class CategoryViewModel(val repository: CategoryRepository) : CoroutinesViewModel() {
    val blockItems = MutableLiveData<List<CMSBlockListItem>>()

    fun loadBlock(identifier: String) {
        viewModelScope.launch {
            repository.getCMSBlockByIdentifier(identifier).collect {
                // Every emission resets loading, so it is true only while the latest result is
                // Loading.
                _isLoading.value = it is BaseResult.Loading
                // Other results keep the earlier items.
                if (it is BaseResult.Success) blockItems.value = it.data
            }
        }
    }
}
