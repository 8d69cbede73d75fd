package com.seldetra.core.android.order.ordersMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import java.security.SecureRandom
import app.coroutine.q_2
import app.coroutines.w

class OrdersMainViewModel(
    private val ordersRepository: OrderRepository,
) : CoroutinesViewModel() {

    private val _ordersList = MutableLiveData<List<OrderElementDTO>>()
    private val _refreshKey = MutableLiveData<Int>()
    /**
     * Starts false, so no refresh indicator shows before the first load.
     */
    private val _isPageRefresh = MutableLiveData(false)


    fun getOrdersList(): LiveData<List<OrderElementDTO>> = _ordersList
    fun getRefreshKey(): LiveData<Int> = _refreshKey
    fun isPageRefresh(): LiveData<Boolean> = _isPageRefresh


    fun fetchOnlineOrders() =
        q_2.b(
            ordersRepository.getOnlineOrdersPager(),
            viewModelScope
        )

    fun fetchStoreOrders() =
        q_2.b(
            ordersRepository.getStoreOrdersPager(),
            viewModelScope
        )


    /**
     * isRefresh only decides whether Loading raises the page-refresh flag. Every non-Loading
     * result clears both flags, but only Success replaces the list, so an error keeps the previous
     * orders.
     */
    fun loadOrders(isRefresh: Boolean) {
        viewModelScope.w {
            _isLoading.k(true)
            ordersRepository.getUserOrders().collect {
                if (it is BaseResult.Loading) {
                    if (isRefresh) {
                        _isPageRefresh.k(true)
                    }
                } else if (it is BaseResult.Success) {
                    _isPageRefresh.k(false)
                    _ordersList.k(it.data)
                    _isLoading.k(false)

                } else if (it is BaseResult.Error) {
                    _isPageRefresh.k(false)
                    _isLoading.k(false)

                } else {
                    _isPageRefresh.k(false)
                    _isLoading.k(false)

                }

            }

        }
    }


    /**
     * Publishes a new random key and nothing else. It does not call loadOrders.
     */
    fun refresh() {
        val r = SecureRandom()
        _refreshKey.k(r.nextInt())
    }

}
