/*
 * Builds the order confirmation screen as a flat list of cell objects and exposes the cancel
 * result, tracking data and a device header as LiveData. The screen supplies a
 * FinalConfirmationModel and, optionally, a pickup store. setFinalConfirmation and
 * setStoreForPickup each rebuild the list through generateOrderList, but setFinalConfirmationModel
 * does not. generateOrderList reads whatever tracking data getTrackingInfo(orderId) last stored.
 * Storing that data does not trigger a rebuild, so generateOrderList must run again after tracking
 * arrives for tracking cells to appear. Network calls collect repository flows in viewModelScope
 * and map each BaseResult onto the inherited loading and unauthorized LiveData.
 */
package com.seldetra.core.android.order.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderInfoCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderNormalTextCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderProductItemCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderQuestionsCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderStoreCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderThanksCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.SectionHeaderCell
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemPickUpStoreCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingItemTrackDetailCellItem
import com.seldetra.core.android.common.adapterDelegate.cell.tracking.TrackingTitleTrackCellItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.data_store.repository.UserStateDSRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import kotlinx.coroutines.launch

class OrderViewModel(
    private val orderRepository: OrderRepository,
    private val uiConfig: UIConfig,
    private val storeRepository: StoreRepository,
    private val userStateRepo: UserStateDSRepository,
) : CoroutinesViewModel() {

    /**
     * Source data for generateOrderList. It stays null until one of the two setters assigns it.
     */
    private var finalConfirmationModel: FinalConfirmationModel? = null
    /**
     * Pickup store used in the tracking and pickup sections. When it is null, the pickup section
     * falls back to the plain shipping method text.
     */
    private var storeLocatorDetail: StoreLocatorItems? = null
    private val _orderItemsLiveData = MutableLiveData<List<Any>>()
    /**
     * Holds the latest tracking entries. generateOrderList reads its current value once per call
     * rather than observing it.
     */
    private val _trackingInfo = MutableLiveData<List<OrderTrackInfo>?>()

    /**
     * Remains null until the first successful cancel request.
     */
    private val _orderCancelRequested = MutableLiveData<Boolean?>()
    val orderCancelRequested: LiveData<Boolean?> get() = _orderCancelRequested

    /**
     * Starts null and changes only when a remote config response carries an Android order header.
     */
    private val _deviceHeader = MutableLiveData<String?>(null)
    val deviceHeader: LiveData<String?> get() = _deviceHeader

    /**
     * Loading is set before launching so the UI reacts at once. Every non-Loading result then
     * clears it.
     */
    fun getOrderCancelRequest(orderId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            orderRepository.getOrderCancelRequest(orderId).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _orderCancelRequested.value = result.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only authorization failures publish a message. Error and
                        // RequireAppUpdate just stop loading.
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Clears the stored last-selected shipping id asynchronously. The caller does not wait for the
     * write to finish.
     */
    fun resetLastSelectedShippingId() {
        viewModelScope.launch {
            userStateRepo.setLastSelectedShippingId(null)
        }
    }

    fun setFinalConfirmationModel(finalConfirmationModel: FinalConfirmationModel?) {
        this.finalConfirmationModel = finalConfirmationModel
    }

    fun getFinalConfirmationModel(): FinalConfirmationModel? {
        return finalConfirmationModel
    }

    /**
     * A null response or a missing header leaves the previous value untouched. postValue lets this
     * run off the main thread.
     */
    fun setRemoteConfig(response: RemoteConfigResponse?) {
        val deviceHeader = response?.data?.headers?.orderHeaderAndroid
        if (deviceHeader != null) {
            _deviceHeader.postValue(deviceHeader)
        }
    }

    /**
     * Unlike setFinalConfirmationModel, this also rebuilds the list.
     */
    fun setFinalConfirmation(finalConfirmationModel: FinalConfirmationModel) {
        this.finalConfirmationModel = finalConfirmationModel
        generateOrderList()
    }

    fun getOrderItemsLiveData(): LiveData<List<Any>> {
        return _orderItemsLiveData
    }

    fun setStoreForPickup(storeLocatorItems: StoreLocatorItems) {
        this.storeLocatorDetail = storeLocatorItems
        generateOrderList()
    }

    /**
     * The first cell is always a thanks cell. If the model is null, the list holds only that cell.
     * Otherwise, tracking, summary, addresses, shipping or pickup, payment and questions follow in
     * that fixed order.
     */
    fun generateOrderList() {
        val list =
            ArrayList<Any>()
        // A thanks screen uses a fixed title and an empty order number. Otherwise, an order number
        // of 1042 yields the title "ORDER #1042" with payload "1042".
        if (finalConfirmationModel?.needShowThanks == true) {
            list.add(OrderThanksCell("Thanks for Ordering!", true, ""))
        } else {
            list.add(
                OrderThanksCell(
                    "ORDER #" + finalConfirmationModel?.orderNumber,
                    false,
                    finalConfirmationModel?.orderNumber ?: ""
                )
            )
        }

        finalConfirmationModel?.let { thinConfirm ->
            val isPickup = thinConfirm.isPickUp ?: false
            // The tracking section appears only when tracking was fetched and holds at least one
            // entry.
            _trackingInfo.value?.let { trackingList ->
                if (trackingList.isNotEmpty()) {
                    list.add(SectionHeaderCell("Tracking Information"))
                    thinConfirm.statusLabel?.let { title ->
                        list.add(TrackingTitleTrackCellItem(title))
                    }

                    // Reversing shows the last entry of the repository list first.
                    trackingList.reversed().forEach { trackingModel ->
                        val childItem = trackingModel.toTrackItem()
                        list.add(TrackingItemTrackCellItem(childItem))
                        // The arguments are swapped so dates sort newest first: an entry updated
                        // later precedes an earlier one. compareValues ranks null below non-null,
                        // so entries without a date go last.
                        childItem.additionalParentDates?.sortedWith { adp1, adp2 ->
                            compareValues(
                                adp2?.updatedAt,
                                adp1?.updatedAt
                            )
                        }?.forEach {
                            list.add(
                                TrackingItemTrackDetailCellItem(
                                    it
                                )
                            )
                        }
                        // The store cell can repeat under every tracking entry that reports pickup
                        // info, but only for pickup orders with a known store.
                        if (trackingModel.isPickupIinfoAvailable()) {
                            storeLocatorDetail?.let {
                                if (isPickup) list.add(TrackingItemPickUpStoreCellItem(it))
                            }
                        }
                    }
                }
            }

            list.add(SectionHeaderCell("Summary"))

            thinConfirm.productItems?.forEach { item ->
                list.add(OrderProductItemCell(item))
            }
            list.add(OrderInfoCell(thinConfirm))

            // The shipping address is skipped for pickup orders and when blank.
            thinConfirm.shippingAddress?.let { address ->
                if (address.isNotBlank() && !isPickup) {
                    list.add(SectionHeaderCell("Shipping Address"))
                    list.add(OrderNormalTextCell(address))
                }
            }

            thinConfirm.billingAddress?.let { address ->
                if (address.isNotBlank()) {
                    list.add(SectionHeaderCell("Billing Address"))
                    list.add(OrderNormalTextCell(address))
                }
            }

            thinConfirm.shippingMethod?.let { method ->
                if (method.isNotBlank()) {
                    // ArrayList.add returns true, so the elvis fallback runs only when no pickup
                    // store is set. In that case the method text is shown instead.
                    if (isPickup) {
                        list.add(SectionHeaderCell("Pickup In-Store Location"))
                        storeLocatorDetail?.let { list.add(OrderStoreCell(it)) }
                            ?: list.add(OrderNormalTextCell(method))
                    } else {
                        list.add(SectionHeaderCell("Shipping Method"))
                        list.add(OrderNormalTextCell(method))
                    }
                }
            }

            thinConfirm.paymentMethod?.let {
                if (it.isNotBlank()) {
                    list.add(SectionHeaderCell("Payment Method"))
                    list.add(OrderNormalTextCell(it))
                }
            }

            // The questions section is always appended when a model exists, using contact details
            // from UIConfig.
            list.add(SectionHeaderCell("Questions?"))
            list.add(
                OrderQuestionsCell(
                    uiConfig.customerServiceNumber,
                    uiConfig.customerServiceEmail
                )
            )
        }

        // postValue delivers on the main thread later. Several quick rebuilds may collapse into
        // the last list.
        _orderItemsLiveData.postValue(list)
    }

    /**
     * A null orderId is sent as "0", while 57 is sent as "57".
     */
    fun getTrackingInfo(orderId: Int?) {
        _isLoading.value = true
        viewModelScope.launch {
            orderRepository.fetchTrackOrder(orderId?.toString() ?: "0").collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // This stores the tracking data without rebuilding the order list.
                        _trackingInfo.value = result.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Overload that exposes the tracking LiveData filled by getTrackingInfo(orderId).
     */
    fun getTrackingInfo(): LiveData<List<OrderTrackInfo>?> {
        return _trackingInfo
    }
}
