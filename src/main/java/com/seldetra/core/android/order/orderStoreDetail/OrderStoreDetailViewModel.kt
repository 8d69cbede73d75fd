/*
 * Holds the state of one store order's detail screen: the id the screen sets, the fetched order
 * and a pull-to-refresh flag. loadOrder collects the repository's result flow for an id and writes
 * each result into these LiveData values and the inherited loading flag. setOrderId only stores
 * the id and starts no fetch, so callers must call loadOrder themselves.
 */
package com.seldetra.core.android.order.orderStoreDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import kotlinx.coroutines.launch

class OrderStoreDetailViewModel(
    private val ordersRepository: OrderRepository
) : CoroutinesViewModel() {

    private val _storeId = MutableLiveData<String>()
    private val _storeOrder = MutableLiveData<OrdersStoreItem>()
    private  val _isPageRefresh = MutableLiveData(false)

    val storeId: LiveData<String> get() = _storeId
    val storeOrder: LiveData<OrdersStoreItem> get() = _storeOrder
    val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh

    fun setOrderId(orderId: String) {
        this._storeId.value = orderId
    }

    fun loadOrder(isRefresh: Boolean,orderId: String) {
        viewModelScope.launch {
            // Set before collecting, so the flag stays true until a non-Loading result clears it.
            _isLoading.value = true

            ordersRepository.getUserStoreOrderDetail(orderId).collect { response ->
                when (response) {
                    is BaseResult.Loading -> {
                        // Only a refresh raises the refresh indicator; a first load shows just the
                        // loading flag.
                        if(isRefresh){
                            _isPageRefresh.value = true
                        }
                    }
                    is BaseResult.Success -> {
                        _isPageRefresh.value = false
                        _storeOrder.value = response.data
                        _isLoading.value = false
                    }
                    is BaseResult.Error -> {
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                    else -> {
                        // Any other result also clears both flags, so neither indicator is left
                        // showing.
                        _isPageRefresh.value = false
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
