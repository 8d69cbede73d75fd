package com.seldetra.core.android.product.detail

import android.view.View
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.fragment.products.ProductClickListener2
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import tint.getColorStateList

@AndroidEntryPoint
class ProductDetailFragment :
    BaseFragmentViewPager(R.layout.fragment_product_detail), MainCartView {
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var binding: FragmentProductDetailBinding? = null

    /**
     * Sets the display flags on the current product from the raffle start date and state, then
     * drives the single header button from those flags and hands the product to the adapter.
     */
    private fun handleProductRaffleOption(raffleOptions: ProductRaffleOptions, isProductLotID: Boolean) {
        var canJoinNow = false
        try {
            // The pattern needs a numeric zone offset such as +0000. A missing or unparseable
            // start date is swallowed by the catch and leaves canJoinNow false, so the pre-start
            // layout is shown.
            val fmt: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withLocale(Locale.US)
            val data: DateTime = fmt.parseDateTime(raffleOptions.startDate)
            // A negative difference means the start has passed. For example, a start of 10:00
            // checked at 10:05 gives -300000 ms, which opens joining. A difference of exactly 0
            // keeps it closed.
            val diffBetweenCurrentAndEnd = data.millis - DateTime.now().millis
            if (diffBetweenCurrentAndEnd < 0) {
                canJoinNow = true
            }
        }catch (t:Exception){
            //catch to make sure app not crash if issue there
        }

        // Only consulted in the after-start IN_PROCESS case. When inStock is false or null,
        // availability falls back to hasRaffleSizeInStock, and a null there counts as unavailable.
        var productAvailable = true
        if (getViewModel().currentProduct?.inStock != true){
            productAvailable = getViewModel().currentProduct?.hasRaffleSizeInStock?: false
        }

        // Before the start every state gets the same layout: only the release timer is shown.
        if (!canJoinNow) {
            // A null state is handled as STATE_UNKNOWN.
            when (raffleOptions.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = true
                    getViewModel().currentProduct?.showWaitingBottomMessage = false
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = false
                    getViewModel().currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_STOP -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = true
                    getViewModel().currentProduct?.showWaitingBottomMessage = false
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = false
                    getViewModel().currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_PAUSE -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = true
                    getViewModel().currentProduct?.showWaitingBottomMessage = false
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = false
                    getViewModel().currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = true
                    getViewModel().currentProduct?.showWaitingBottomMessage = false
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = false
                    getViewModel().currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = true
                    getViewModel().currentProduct?.showWaitingBottomMessage = false
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = false
                    getViewModel().currentProduct?.showButtonClosed = false
                }
            }
        } else {
            // After the start, isProductLotID chooses the path. Lot products get the waiting
            // message and, except under STOP, the joined button. Other products get the size
            // section and request button while IN_PROCESS, or the closed button under PAUSE,
            // FINISHED and UNKNOWN.
            when (raffleOptions.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    getViewModel().currentProduct?.showSizeSection = !isProductLotID
                    getViewModel().currentProduct?.showButtonRequestPurchase = !isProductLotID
                    getViewModel().currentProduct?.showReleaseTimer = false
                    getViewModel().currentProduct?.showWaitingBottomMessage = isProductLotID
                    getViewModel().currentProduct?.showOutOfStockMessage = !productAvailable
                    getViewModel().currentProduct?.showButtonJoined = isProductLotID
                    getViewModel().currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_STOP -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = false
                    getViewModel().currentProduct?.showWaitingBottomMessage = isProductLotID
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = false
                    getViewModel().currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_PAUSE -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = false
                    getViewModel().currentProduct?.showWaitingBottomMessage = isProductLotID
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = isProductLotID
                    getViewModel().currentProduct?.showButtonClosed = !isProductLotID
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = false
                    getViewModel().currentProduct?.showWaitingBottomMessage = isProductLotID
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = isProductLotID
                    getViewModel().currentProduct?.showButtonClosed = !isProductLotID
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    getViewModel().currentProduct?.showSizeSection = false
                    getViewModel().currentProduct?.showButtonRequestPurchase = false
                    getViewModel().currentProduct?.showReleaseTimer = false
                    getViewModel().currentProduct?.showWaitingBottomMessage = isProductLotID
                    getViewModel().currentProduct?.showOutOfStockMessage = false
                    getViewModel().currentProduct?.showButtonJoined = isProductLotID
                    getViewModel().currentProduct?.showButtonClosed = !isProductLotID
                }
            }
        }

        //header part button
        binding?.btnAddToCardPopUp?.visibility = View.GONE
        // Each call first hides the button and restores the default listener and accent tint, so
        // nothing from an earlier state carries over. The blocks below may override these.
        binding?.btnAddToCardPopUp?.setOnClickListener(ProductClickListener2(1))
        binding?.btnAddToCardPopUp?.backgroundTintList =
            getColorStateList(R.color.colorAccent, requireContext())

        // Runs after the state mapping so that inStock == false hides every button whatever the
        // raffle state. A null inStock does not trigger this. The waiting-message flag is left as
        // is.
        if (getViewModel().currentProduct?.inStock == false) {
            getViewModel().currentProduct?.showButtonRequestPurchase = false
            getViewModel().currentProduct?.showButtonJoined = false
            getViewModel().currentProduct?.showButtonClosed = false
        }

        // This listener is set before the request block. Waiting and request are never both true
        // from the mapping above. The joined block sets no listener, so a joined button keeps this
        // confirm action.
        if (getViewModel().currentProduct?.showWaitingBottomMessage == true) {
            // The text is built once here, not on tap. {product_name} becomes the product name, or
            // empty when there is none, and {new_line} becomes a line break.
            val confirmText = kotlin.jvm.internal.Ref.ObjectRef<String>().apply {
                element = UserStore.getProductDrawConfirmBody()
                element = element.replace(
                    "{product_name}",
                    getViewModel().currentProduct?.name ?: ""
                )
                element = element.replace(
                    "{new_line}",
                    "\n"
                )
            }
            binding?.btnAddToCardPopUp?.setOnClickListener {
                binding?.btnAddToCardPopUp?.confirmButtonAnalytics {
                    sendEventProductLotApplyConfirm(confirmText.element)
                    goToLot()
                }

            }
        }

        // Replaces any listener set above. This is the only block that shows the button without
        // changing the accent tint.
        if (getViewModel().currentProduct?.showButtonRequestPurchase == true) {
            val title = UserStore.getProductRequestButtonTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = title
            binding?.btnAddToCardPopUp?.setOnClickListener { _ ->
                binding?.btnAddToCardPopUp?.customBadgeAnalytics {
                    sendEventInStockBtnTap("draw_btn")
                    navigateDrawProduct()
                }
            }
        }

        // Joined and closed use mutually exclusive lot values, so at most one of them sets the
        // gray text.
        if (getViewModel().currentProduct?.showButtonJoined == true) {
            val title = UserStore.getProductWaitingMessage()
            binding?.btnAddToCardPopUp?.text = title
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                getColorStateList(R.color.gray33, requireContext())
        }


        if (getViewModel().currentProduct?.showButtonClosed == true) {
            val title = UserStore.getProductDrawPausedMessage()
            binding?.btnAddToCardPopUp?.text = title
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                getColorStateList(R.color.gray33, requireContext())

        }


        // Pushes the changed flags so the page sections, such as sizes and the timer, redraw to
        // match.
        baseProductPageAdapter?.updateProductModel(getViewModel().currentProduct)
    }
}
