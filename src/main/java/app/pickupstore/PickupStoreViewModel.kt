/*
 * Holds a category repository and two mutable live data fields, one string and one untyped, which
 * callers write and observe directly.
 */
package app.pickupstore

import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.repo.CategoryRepository

class PickupStoreViewModel(val categoryRepository: CategoryRepository) :
    CoroutinesViewModel() {
    val shippingLiveData = MutableLiveData<String>()
    val pickupLiveData = MutableLiveData<Any>()
}
