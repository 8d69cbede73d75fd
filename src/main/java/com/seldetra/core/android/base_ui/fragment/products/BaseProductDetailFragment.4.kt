package com.seldetra.core.android.base_ui.fragment.products

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_FINISHED
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_IN_PROCESS
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_PAUSE
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_STOP
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState.STATE_UNKNOWN
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@AndroidEntryPoint
class BaseProductDetailFragment : Fragment(), MagentoProductsView, MainCartView,
    WishListView {

    private var binding: FragmentProductDetailBinding? = null

    protected var currentProduct: ProductItem? = null

    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    // Applies the raffle state to the product model and configures the product action button.
    private fun handleProductRaffleOption(raffleOption: ProductRaffleOptions, isRaffleJoin: Boolean) {
        val isRaffleDisable: Boolean = try {
            // The value is the start time minus now, in milliseconds. For example, a start at
            // 10:00 checked at 10:05 gives -300000, so the flag becomes true once the raffle start
            // has passed.
            val startDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withLocale(Locale.US).parseDateTime(raffleOption.startDate).millis -
                    DateTime.now().millis

            startDate < 0L
        } catch (e: java.lang.Exception) {
            // A missing or unparsable start date counts as not yet started, so the pre-start
            // layout is used.
            false
        }

        // Null products count as out of stock. Stock is true if either the product or one of its
        // raffle sizes is in stock.
        val isProductInStock = currentProduct?.inStock ?: false || currentProduct?.hasRaffleSizeInStock ?: false
        // Before the start time, every state shows only the release timer, and the state value has
        // no effect.
        if (!isRaffleDisable) {
            // A null state is handled as STATE_UNKNOWN.
            when (raffleOption.state ?: STATE_UNKNOWN) {
                STATE_IN_PROCESS -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
            }
        } else {
            when (raffleOption.state ?: STATE_UNKNOWN) {
                STATE_IN_PROCESS -> {
                    // Only IN_PROCESS after the start lets a user who has not joined pick a size
                    // and request a purchase. A user who has joined sees the waiting message
                    // instead.
                    currentProduct?.showSizeSection = !isRaffleJoin
                    currentProduct?.showButtonRequestPurchase = !isRaffleJoin
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = !isProductInStock
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = false
                }

                // STOP never shows the joined or closed button. PAUSE, FINISHED and UNKNOWN show
                // exactly one of them, chosen by isRaffleJoin.
                STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }

                STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = !isRaffleJoin
                }

                STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = !isRaffleJoin
                }

                STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage = isRaffleJoin
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = isRaffleJoin
                    currentProduct?.showButtonClosed = !isRaffleJoin
                }
            }
        }

        // The button is reset to hidden, with no click action and the accent tint. This stops a
        // previous call's text, visibility or listener from carrying over into this state.
        binding?.btnAddToCardPopUp?.visibility = View.GONE
        // Reset the click action before it is set again below
        binding?.btnAddToCardPopUp?.setOnClickListener { }
        binding?.btnAddToCardPopUp?.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)

        // Out of stock overrides the state table for all three action buttons. It leaves
        // showWaitingBottomMessage and showSizeSection as they were.
        if (currentProduct?.inStock != true) {
            currentProduct?.showButtonRequestPurchase = false
            currentProduct?.showButtonJoined = false
            currentProduct?.showButtonClosed = false
        }

        // This sets the click action but not visibility. The dialog is reachable only when the
        // joined or closed block below also shows the button.
        if (currentProduct?.showWaitingBottomMessage == true) {
            var message = UserStore.getProductDrawConfirmBody()
            // A null product name is replaced with an empty string.
            message = message.replace("{product_name}", currentProduct?.name ?: "")
            message = message.replace("{new_line}", "\n")
            binding?.btnAddToCardPopUp?.setOnClickListener {
                showDrawConfirmDialog(message)
            }
        }

        // This listener replaces the draw-confirm one. The state table never sets both flags
        // together, because they come from isRaffleJoin and its negation.
        if (currentProduct?.showButtonRequestPurchase == true) {
            val buttonTitle = UserStore.getProductRequestButtonTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = buttonTitle
            binding?.btnAddToCardPopUp?.setOnClickListener {
                onRequestPurchaseClick()
            }
        }

        // This keeps the click action set above. With a waiting message, tapping the joined button
        // opens the draw-confirm dialog.
        if (currentProduct?.showButtonJoined == true) {
            val waitingMessage = UserStore.getProductWaitingMessage()
            binding?.btnAddToCardPopUp?.text = waitingMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)
        }

        // Joined and closed are set from opposite values of isRaffleJoin. If both were true, this
        // block runs last and its text and tint win.
        if (currentProduct?.showButtonClosed == true) {
            val drawPausedMessage = UserStore.getProductDrawPausedMessage()
            binding?.btnAddToCardPopUp?.text = drawPausedMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray33)
        }

        // The adapter receives the same model object whose flags were changed above. Nothing is
        // pushed when the adapter is null.
        baseProductPageAdapter?.updateProductModel(currentProduct)
    }
}
