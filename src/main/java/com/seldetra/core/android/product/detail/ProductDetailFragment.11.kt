package com.seldetra.core.android.product.detail

import androidx.fragment.app.viewModels
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.event.EventRefreshProductDetail
import com.seldetra.core.android.base_ui.event.EventReviewSubmitted
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSliderUpdate
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.product.model.ProductViewType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductDetailFragment :
    BaseFragment(R.layout.fragment_product_detail), MainCartView {
  protected var baseProductPageAdapter: BaseProductPageAdapter? = null

  private val viewModel: ProductDetailViewModel by viewModels()

  // Receives bus events that affect the product detail page.
  inner class ProductDetailObserver {

    @Subscribe(
      tags = [Tag(value = "act_check_pend_online_req")],
      thread = EventThread.MAIN_THREAD
    )
    fun checkPendingOnlineRequest(event: RxEvent.EventCheckPendingOnlineRequest?) {
      // A null or failed result clears the pending flag. On success, the request runs only if one
      // was pending, and the flag is cleared first so a repeated event cannot run it twice.
      if (event == null || !event.success) {
        viewModel.onSetPendingOnlineRequest(false)
      } else if (viewModel.getPendingOnlineRequest()) {
        viewModel.onSetPendingOnlineRequest(false)
        checkUserAndSelectRequestProduct()
      }
    }

    @Subscribe(
      tags = [Tag(value = "action_select_store_for_buy_now")],
      thread = EventThread.MAIN_THREAD
    )
    fun needToAddToCartWithStore(eventSelectStoreForAddToCart: EventSelectStoreForAddToCart) {
      val selectedSize = eventSelectStoreForAddToCart.selectedSize
      viewModel.onSetSelectedSize(selectedSize)
      baseProductPageAdapter!!.updateSelectedSize(selectedSize)

      (requireActivity() as BaseActivity).navigation.openProductPickupCheckoutDialog(
        baseActivity = activity as BaseMainActivity,
        storeItems = eventSelectStoreForAddToCart.storeLocatorItems,
        currentProduct = viewModel.getCurrentProduct(),
        sizeSelected = selectedSize,
        addToCartHashKey = pickupCheckoutDialogAddToCardKey,
        googlePayHashKey = pickupCheckoutDialogGooglePayKey
      )
    }

    @Subscribe(tags = [Tag(value = "action_update_product_detail")], thread = EventThread.MAIN_THREAD)
    fun needToRefreshProductDetail(detail: EventRefreshProductDetail?) {
      // The event payload is not used. Any refresh event reloads the whole page.
      startRefreshPage()
    }

    @Subscribe(
      tags = [Tag(value = "act_upd_image_slr")],
      thread = EventThread.MAIN_THREAD
    )
    fun needToRefreshSlider(eventSliderUpdate: EventSliderUpdate) {
      // Slider events are shared across pages. Only an event whose sliderId matches the current
      // SKU, ignoring case, moves this page's slider.
      if (viewModel.getCurrentProduct() != null && viewModel.getCurrentProduct()!!.sku != null && viewModel
          .getCurrentProduct()!!.sku.equals(eventSliderUpdate.sliderId, ignoreCase = true)
      ) {
        baseProductPageAdapter!!.updateProductSlider(
          eventSliderUpdate.itemPositionInSlider,
          eventSliderUpdate.videoPostionMs,
          eventSliderUpdate.sliderPositionInList
        )
      }
    }

    @Subscribe(
      tags = [Tag(value = "action_review_submitted")],
      thread = EventThread.MAIN_THREAD
    )
    fun needToShowAddedReviewDialog(eventReviewSubmitted: EventReviewSubmitted?) {
      showSuccessfullAddNewReview()
    }

    @Subscribe(
      tags = [Tag(value = "payments_clients_ready")], thread = EventThread.MAIN_THREAD
    )
    fun paymentIsReady(event: RxEvent.EventPaymentClientReady?) {
      // A null event counts as not ready. The flag is stored before the product check, so it is
      // kept even when no product is loaded.
      val ready = event?.isReady ?: false
      viewModel.onSetIsBraintreeReady(ready)

      val product = viewModel.getCurrentProduct() ?: return
      // Google Pay checkout starts only for non-ONLINE products once payments are ready and either
      // price or minPrice is set.
      if (product.productViewType != ProductViewType.ONLINE && ready && (product.price != null || product.minPrice != null)) {
        startGooglePayCheckout()
      }
    }
  }
}
