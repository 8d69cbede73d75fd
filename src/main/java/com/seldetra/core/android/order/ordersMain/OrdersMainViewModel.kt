/*
 * Holds the order screen's state as read-only LiveData: the user's orders, a loading flag, a
 * page-refresh flag and a refresh key. loadOrders maps each repository result onto these values,
 * and the pager functions return repository paging flows cached in viewModelScope.
 */
package com.seldetra.core.android.order.ordersMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import java.security.SecureRandom
import androidx.paging.cachedIn
import kotlinx.coroutines.launch

class OrdersMainViewModel(
    private val ordersRepository: OrderRepository,
) : CoroutinesViewModel() {

    private val _ordersList = MutableLiveData<List<OrderElementDTO>>()
    private val _refreshKey = MutableLiveData<Int>()
    /**
     * Starts at false, while _refreshKey has no value until refresh() is first called.
     */
    private val _isPageRefresh = MutableLiveData(false)


    fun getOrdersList(): LiveData<List<OrderElementDTO>> = _ordersList
    fun getRefreshKey(): LiveData<Int> = _refreshKey
    fun isPageRefresh(): LiveData<Boolean> = _isPageRefresh


    /**
     * cachedIn keeps loaded pages while the ViewModel lives and shares them among collectors of
     * the returned flow. Each call builds a new cached flow.
     */
    fun fetchOnlineOrders() =
        ordersRepository.getOnlineOrdersPager().cachedIn(viewModelScope)

    fun fetchStoreOrders() =
        ordersRepository.getStoreOrdersPager().cachedIn(viewModelScope)


    fun loadOrders(isRefresh: Boolean) {
        viewModelScope.launch {
            _isLoading.value = true
            ordersRepository.getUserOrders().collect {
                // Loading raises the page-refresh flag only for refresh calls. Initial loads rely
                // on the loading flag set above.
                if (it is BaseResult.Loading) {
                    if (isRefresh) {
                        _isPageRefresh.value = true
                    }
                } else if (it is BaseResult.Success) {
                    _isPageRefresh.value = false
                    // Only Success replaces the list. Error and any other result clear both flags
                    // and keep the previous list.
                    _ordersList.value = it.data
                    _isLoading.value = false

                } else if (it is BaseResult.Error) {
                    _isPageRefresh.value = false
                    _isLoading.value = false

                } else {
                    _isPageRefresh.value = false
                    _isLoading.value = false

                }

            }

        }
    }


    fun refresh() {
        // Each call stores a new random int, and setValue notifies observers even if it equals the
        // old key.
        val r = SecureRandom()
        _refreshKey.value = r.nextInt()
    }

}
