package com.seldetra.core.android.product.detail

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailFragment : BaseProductDetailFragment(), MainCartView {

    private var binding : FragmentProductDetailBinding ?= null

    @Inject
    lateinit var productConfig: ProductConfig

    private var cartPresenter: CartPresenter? = null

    private var selectSizeDialog: AlertDialog? = null

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    protected lateinit var productPageListener: ProductPageListener

        private fun showProductDetailRaffleClick(
            raffleId: String,
            it: View
        ) {
            (requireActivity() as BaseActivity).navigation.openRaffleNew(
                (activity as BaseMainActivity),
                raffleId, true, (activity as BaseActivity).remoteConfig,
                "product"
            )
        }

        private fun showProductDetailCmsClick(
            it: ProductItem
        ) {
            (requireActivity() as BaseActivity).navigation.openCMSPage(
                (activity as BaseMainActivity),
                it.detectedDeeplink, uiConfig?.appInternalName ?: "", "product"
            )
        }

        private fun showSuccessfulAddProductCartClick(
            it: View
        ) {
            (requireActivity() as BaseActivity).navigation.openCartMainFragment(
                (activity as BaseMainActivity)
            )
        }

        fun onToolbarMenuItemClick(item: MenuItem): Boolean {
            return toolbarItemClick(item)
        }

        /**
         * Every menu item, including unknown ids, is reported as handled.
         */
        private fun toolbarItemClick(
            item: MenuItem
        ) = when (item.itemId) {
            R.id.action_share -> {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                shareProductDetail()
                true
            }

            R.id.action_wishlist -> {
                UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                // The wishlist action does nothing while no product is loaded. Without a logged-in
                // user it opens login instead.
                viewModel.currentProduct?.let {
                    if (UserStore.checkUser()) {
                        // Membership is read from the current product, so the same tap toggles
                        // between add and delete.
                        if (viewModel.currentProduct?.isInWishList == true) {
                            productPageListener.actionDeleteProductFromWishList(viewModel.currentProduct)
                        } else {
                            productPageListener.actionAddProductToWishList(viewModel.currentProduct)
                        }

                    } else {
                        productPageListener.actionOpenLoginActivity()
                    }
                }
                true
            }

            else -> {
                true
            }
        }

        /**
         * `which` is an index into sizeForChoose. It is stored both as the checked position for
         * the next time the dialog is built and as the pending variant that OK will act on.
         */
        private fun selectSizeClick(di: DialogInterface, which: Int) {
                viewModel.onSetSelectedSizeId(which)
                viewModel.onSetSelectedSizeVariant(viewModel.sizeForChoose[which])
        }

        /**
         * The gift card path has three outcomes. With no description it only closes. A description
         * that passes validate() only refreshes the adapter and adds nothing to the cart.
         * Otherwise the pending amount is added.
         */
        private fun selectSizeOkClick(di: DialogInterface, which: Int) {
            if (viewModel.currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {
                val giftCardDescription: GiftCardDescriptionMV? = viewModel.giftCardDescription
                if (giftCardDescription == null) {
                    selectSizeDialog!!.dismiss()
                    return
                }
                if (giftCardDescription.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescription)
                    baseProductPageAdapter!!.updateProductModel(viewModel.currentProduct)
                } else if (viewModel.selectedSizeVariant != null) {
                    if (viewModel.isFastCheckout) {
                        if (cartPresenter != null) cartPresenter!!.addGiftCardToFastCart(
                            viewModel.currentProduct!!.sku,
                            1,
                            viewModel.selectedSizeVariant!!.sizeLabel!!.replace(
                                "$",
                                "", false
                            ),
                            giftCardDescription,
                        )
                    } else {
                        if (cartPresenter != null) cartPresenter!!.addGiftCardToCart(
                            viewModel.currentProduct!!.sku,
                            1,
                            viewModel.selectedSizeVariant!!.sizeLabel!!.replace(
                                "$",
                                "", false
                            ),
                            giftCardDescription,
                        )
                    }
                    // Clearing the pending variant after an add means the next OK with no new pick
                    // adds nothing. The clear also runs when cartPresenter is null and the add was
                    // skipped.
                    viewModel.onSetSelectedSizeVariant(null)
                }
            } else if (viewModel.selectedSizeVariant != null) {
                baseProductPageAdapter!!.updateSelectedSize(viewModel.selectedSizeVariant)
                viewModel.onSetSelectedSize(viewModel.selectedSizeVariant)
                if (viewModel.isFastCheckout) {
                    if (cartPresenter != null) cartPresenter!!.addItemToFastCart(
                        viewModel.currentProduct,
                        1,
                        viewModel.selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    if (cartPresenter != null) cartPresenter!!.addItemToCart(
                        viewModel.currentProduct,
                        1,
                        viewModel.selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                }
                viewModel.onSetSelectedSizeVariant(null)
            }
            selectSizeDialog!!.dismiss()
        }

        private fun selectSizeCancelClick(
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // Cancel drops the pending variant so a later OK cannot add it. The checked index is
            // not reset.
            viewModel.onSetSelectedSizeVariant(null)
            dialogInterface.dismiss()
        }

        private fun startGooglePayCheckoutResult(
            it: GooglePayReadinessResult
        ) {
            // Any readiness result other than ReadyToPay counts as not ready.
            isReadyToGooglePayFlow(it is GooglePayReadinessResult.ReadyToPay)
        }

        private fun startRefreshPageClick(it: View) {
            UtilFunction.hideSoftKeyboard(activity as BaseMainActivity)
            // A fastCartStatus of 1 restores the existing cart instead of adding the product
            // again.
            if (UserStore.fastCartStatus == 1){
                cartPresenter?.recoveryCart()
            }else{
                addToCart()
            }
        }

        private fun updatePaymentButton() {
            // Nothing is shown until payment is ready. Add-to-cart visibility is only ever turned
            // on here, never hidden.
            if (viewModel.paymentReady) {
                if (viewModel.addToCardReady) {
                    binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
                }
                if (viewModel.googlePayReady) {
                    binding?.googlePaymentButton?.root?.isEnabled = true
                    binding?.googlePaymentButton?.root?.alpha = 1f
                    binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                } else if (viewModel.addToCardReady) {
                    // The button is dimmed only on the enabled-to-disabled change. When neither
                    // Google Pay nor add-to-cart is ready, its visibility is left unchanged.
                    if (binding?.googlePaymentButton?.root?.isEnabled == true) {
                        binding?.googlePaymentButton?.root?.isEnabled = false
                        binding?.googlePaymentButton?.root?.alpha = 0.5f
                    }
                    binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                }
                // The checks run in order and later ones win. DRAWING and ONLINE products hide
                // Google Pay even when it is ready.
                if (viewModel.currentProduct?.productViewType === ProductViewType.DRAWING ||
                    viewModel.currentProduct?.productViewType === ProductViewType.ONLINE
                ) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
                // A RELATED product keeps the button only when its bundle also renders as RELATED.
                if (viewModel.currentProduct?.productViewType === ProductViewType.RELATED
                    &&
                    viewModel.currentProduct?.relatedRender?.renderType !== BundleRenderType.RELATED
                ) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
            }
        }

        private fun updateProductSize() {
            // A new dialog is only built when none is showing, so repeated calls never stack
            // dialogs.
            if (selectSizeDialog == null || !selectSizeDialog!!.isShowing) {
                val builder: MaterialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(getActivity() as BaseMainActivity, R.style.AppCompatAlertDialogStyle)
                if (viewModel.currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {
                    builder.setTitle(getString(R.string.product_need_select_amount))
                } else {
                    builder.setTitle(getString(R.string.product_need_select_size))
                }
                builder.setCancelable(true)
                val arrayAdapter = ArrayAdapter<Any?>(
                    getActivity() as BaseMainActivity,
                    android.R.layout.select_dialog_singlechoice
                )
                // Each entry shows the second component of the size
                for ((_, sizeValue) in viewModel.sizeForChoose) {
                    arrayAdapter.add(sizeValue)
                }
                // selectedSizeId becomes the pre-checked row. It keeps the last tapped index even
                // after a cancel.
                builder.setSingleChoiceItems(arrayAdapter, viewModel.selectedSizeId,
                    { dialog, which ->
                        (dialog as DialogInterface)
                        selectSizeClick(
                            dialog,
                            which
                        )
                    })
                builder.setPositiveButton(
                    "Ok",
                    { dialog, which ->
                        (dialog as DialogInterface)
                        selectSizeOkClick(
                            dialog,
                            which
                        )
                    })
                builder.setNegativeButton(
                    "Cancel",
                    { dialog, which ->
                        (dialog as DialogInterface)
                        selectSizeCancelClick(
                            dialog,
                            which
                        )
                    })
                selectSizeDialog = builder.create()
                selectSizeDialog!!.show()
            }
        }
    }
