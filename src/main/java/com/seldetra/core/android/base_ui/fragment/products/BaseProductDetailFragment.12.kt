package com.seldetra.core.android.base_ui.fragment.products

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSliderUpdate
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.product.model.ProductViewType

class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView, WishListView {

    protected var currentProduct: ProductItem? = null
    private var baseNavigator: BaseNavigator? = null
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var braintreeReady = false
    private var pendingOnlineRequest = false

    // RxBus subscriber that reacts to product detail related events
    inner class ProductDetailObserver {
        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("act_upd_image_slr")])
        fun needToRefreshSlider(eventSliderUpdate: EventSliderUpdate) {
            if (currentProduct != null && currentProduct?.sku != null) {
                // Every subscriber receives slider events; only the one whose product sku matches
                // sliderId, ignoring case, updates its slider.
                if (currentProduct?.sku.equals(eventSliderUpdate.sliderId, ignoreCase = true)) {
                    baseProductPageAdapter!!.updateProductSlider(
                            eventSliderUpdate.itemPositionInSlider,
                            eventSliderUpdate.videoPostionMs,
                            eventSliderUpdate.sliderPositionInList)
                }
            }
        }


        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_update_product_detail")])
        fun needToRefreshProductDetail(eventRefreshProductDetail: EventRefreshProductDetail?) {
            startRefreshPage()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_select_store_for_buy_now")])
        fun needToAddToCartWithStore(eventSelectStoreForAddToCart: EventSelectStoreForAddToCart) {
            // The event's size replaces the current selection before the adapter and the pickup
            // dialog read it.
            mSelectedSize = eventSelectStoreForAddToCart.selectedSize
            baseProductPageAdapter!!.updateSelectedSize(mSelectedSize)
            // Without a navigator the size is still updated but no dialog opens.
            if (baseNavigator != null) {
                baseNavigator?.openProductPickupCheckoutDialog(
                        activity as BaseMainActivity,
                        eventSelectStoreForAddToCart.storeLocatorItems,
                        currentProduct,
                        mSelectedSize,
                        getPickupCheckoutDialogAddToCardKey(),
                        getPickupCheckoutDialogGooglePayKey()
                )
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("action_review_submitted")])
        fun needToShowAddedReviewDialog(eventReviewSubmitted: EventReviewSubmitted?) {
            showSuccessfullAddNewReview()
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("payments_clients_ready")])
        fun paymentIsReady(clientReady: RxEvent.EventPaymentClientReady?) {
            // A null event counts as not ready, so the flag is reset to false rather than left
            // unchanged.
            braintreeReady = clientReady?.isReady ?: false
            currentProduct?.let { product ->
                if (product.productViewType != ProductViewType.ONLINE && braintreeReady && (product.price != null || product.minPrice != null)) {
                    startGooglePayCheckout()
                }
            }
        }

        @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = [Tag("act_check_pend_online_req")])
        /**
         * The parameter shadows the pendingOnlineRequest field, so the field is reached through
         * this@BaseProductDetailFragment.
         */
        fun checkPendingOnlineRequest(pendingOnlineRequest: RxEvent.EventCheckPendingOnlineRequest?) {
            if (pendingOnlineRequest != null && pendingOnlineRequest.success) {
                if (this@BaseProductDetailFragment.pendingOnlineRequest) {
                    // Cleared before the call so a repeated success event does not select the
                    // request product twice.
                    this@BaseProductDetailFragment.pendingOnlineRequest = false
                    checkUserAndSelectRequestProduct()
                }
            } else {
                // A null or failed event drops the pending request without retrying it.
                this@BaseProductDetailFragment.pendingOnlineRequest = false
            }
        }
    }
}
