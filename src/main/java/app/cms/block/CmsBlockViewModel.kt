/*
 * Fetches a CMS block by identifier from the category repository within viewModelScope. The flow's
 * values go to a LoadingStateCollector that is given this view model.
 */
package app.cms.block

import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.repo.CategoryRepository
import kotlinx.coroutines.launch

/** Loads the CMS block shown in CmsBlockBottomSheet. */
class CmsBlockViewModel(private val categoryRepository: CategoryRepository) : CoroutinesViewModel() {
    @JvmField
    val blockContent = MutableLiveData<List<CMSBlockListItem>>()

    fun loadBlock(identifier: String) {
        // Each call starts a new collection, and earlier collections are not cancelled.
        viewModelScope.launch { categoryRepository.getCMSBlockByIdentifier(identifier).collect(LoadingStateCollector(this@CmsBlockViewModel)) }
    }
}
