package com.seldetra.core.android.base_ui.fragment.products

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(),
    MagentoProductsView, MainCartView, WishListView {

    private var binding: FragmentProductDetailBinding? = null
    protected lateinit var productPageListener: ProductPageListener
    protected var currentProduct: ProductItem? = null
    private var mSelectedSize: ProductSize? = null
    private var selectedSizeId = 0
    private var selectedSizeVariant: ProductSize? = null
    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var selectSizeDialog: AlertDialog? = null
    private var cartPresenter: CartPresenter? = null
    private var isFastCheckout = false
    private var googlePayReady = false
    private var addToCardReady = false
    private var paymentReady = false
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    private var sku: String? = null
    lateinit var productConfig: ProductConfig

    /**
     * Does nothing until paymentReady, so the ready flags can arrive in any order and the last
     * call settles the buttons.
     */
    private fun updatePaymentButton() {
        if (paymentReady) {
            if (addToCardReady) {
                binding?.apply {
                    btnAddToCardPopUp.visibility = View.VISIBLE
                }
            }
            if (googlePayReady) {
                binding?.apply {
                    googlePaymentButton.root.let {
                        it.isEnabled = true
                        it.alpha = 1f
                        it.visibility = View.VISIBLE
                    }
                }
            } else {
                // Without Google Pay, the button is still shown but dimmed and disabled, and only
                // once add-to-cart is ready.
                if (addToCardReady) {
                    binding?.googlePaymentButton?.root?.let {
                        // Dims only when currently enabled, so repeated calls leave an already
                        // dimmed button untouched.
                        if (it.isEnabled) {
                            binding?.googlePaymentButton?.root?.isEnabled = false
                            binding?.googlePaymentButton?.root?.alpha = 0.5f
                        }
                    }
                    binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
                }
            }
            // These hide checks run after the show steps above, so DRAWING and ONLINE products
            // never end up showing the Google Pay button, whatever the ready flags say.
            if (currentProduct?.productViewType == ProductViewType.DRAWING
                || currentProduct?.productViewType == ProductViewType.ONLINE
            ) {
                binding?.googlePaymentButton?.root?.visibility = View.GONE
            }
            // A RELATED product keeps the button only when its related render type is also
            // RELATED.
            if (currentProduct?.productViewType == ProductViewType.RELATED) {
                if (currentProduct?.relatedRender?.renderType != BundleRenderType.RELATED) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
            }
        }
    }

    private fun updateProductSize() {
        // Returns early while a dialog is showing, so repeated taps never stack dialogs.
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) return
        // Throws if the fragment is detached or its host is not a BaseMainActivity.
        val mActivity = activity as BaseMainActivity
        val builder = MaterialAlertDialogBuilder(
            mActivity,
            dialogTheme
        )
        if (currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
            builder.setTitle(getString(R.string.product_need_select_amount))
        } else {
            builder.setTitle(getString(R.string.product_need_select_size))
        }
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            mActivity,
            android.R.layout.select_dialog_singlechoice
        )
        // Rows are added in sizeForShoose order, so the tapped index maps straight back into that
        // list.
        for ((_, label) in sizeForShoose) {
            arrayAdapter.add(label)
        }
        // Row selectedSizeId starts checked, but selectedSizeVariant is only set by a tap, so
        // pressing Ok without tapping adds nothing even though a row looks selected.
        builder.setSingleChoiceItems(arrayAdapter,
            selectedSizeId,
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = sizeForShoose[which]
            })
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { dialog, which ->
                if (currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
                    if (giftCardDescriptionMV!!.validate()) {
                        baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescriptionMV)
                        baseProductPageAdapter!!.updateProductModel(
                            currentProduct
                        )
                    } else if (selectedSizeVariant != null) {
                        if (isFastCheckout) {
                            cartPresenter!!.addGiftCardToFastCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace(
                                    "$",
                                    ""
                                ),
                                giftCardDescriptionMV
                            )
                        } else {
                            cartPresenter!!.addGiftCardToCart(
                                currentProduct!!.sku,
                                1,
                                selectedSizeVariant!!.sizeLabel!!.replace(
                                    "$",
                                    ""
                                ),
                                giftCardDescriptionMV
                            )
                        }
                        // Cleared after adding so the next dialog starts with no carried-over
                        // choice.
                        selectedSizeVariant = null
                    }
                } else {
                    if (selectedSizeVariant != null) {
                        baseProductPageAdapter!!.updateSelectedSize(selectedSizeVariant)
                        mSelectedSize = selectedSizeVariant
                        if (isFastCheckout) {
                            cartPresenter!!.addItemToFastCart(
                                currentProduct,
                                1,
                                selectedSizeVariant!!.sizeId,
                                productConfig!!.sizeOptionId
                            )
                        } else {
                            cartPresenter!!.addItemToCart(
                                currentProduct,
                                1,
                                selectedSizeVariant!!.sizeId,
                                productConfig!!.sizeOptionId
                            )
                        }
                        selectedSizeVariant = null
                    }
                }
                // Closes through the stored field; the dialog closes whichever branch ran,
                // including when nothing was chosen.
                selectSizeDialog!!.dismiss()
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = null
                dialog.dismiss()
            })
        selectSizeDialog = builder.create()
        selectSizeDialog!!.show()
    }

    private fun updateProductSizeForOnlineProducts() {
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) return
        val mActivity = activity as BaseMainActivity
        val builder = MaterialAlertDialogBuilder(
            mActivity,
            dialogTheme
        )
        builder.setTitle(getString(R.string.product_need_select_size))
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            mActivity,
            android.R.layout.select_dialog_singlechoice
        )
        for ((_, label) in sizeForShoose) {
            arrayAdapter.add(label)
        }
        builder.setSingleChoiceItems(arrayAdapter,
            selectedSizeId,
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = sizeForShoose[which]
            })
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant?.let { size ->
                    requestOnlineProduct(
                        size
                    )
                }
                // Cleared whether or not a size was requested.
                selectedSizeVariant = null
                selectSizeDialog!!.dismiss()
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = null
                dialog.dismiss()
            })
        selectSizeDialog = builder.create()
        selectSizeDialog!!.show()
    }

    private fun updateProductSizeForPickUp() {
        if (selectSizeDialog != null && selectSizeDialog!!.isShowing) return
        val mActivity = activity as BaseMainActivity
        val builder = MaterialAlertDialogBuilder(
            mActivity,
            dialogTheme
        )
        builder.setTitle(getString(R.string.product_need_select_size))
        builder.setCancelable(true)
        val arrayAdapter = ArrayAdapter<String>(
            mActivity,
            android.R.layout.select_dialog_singlechoice
        )
        for ((_, label) in sizeForShoose) {
            arrayAdapter.add(label)
        }
        builder.setSingleChoiceItems(arrayAdapter,
            selectedSizeId,
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = sizeForShoose[which]
            })
        builder.setPositiveButton("Ok",
            DialogInterface.OnClickListener { dialog, which ->
                if (selectedSizeVariant != null) {
                    baseProductPageAdapter!!.updateSelectedSize(selectedSizeVariant)
                    mSelectedSize = selectedSizeVariant
                    // The chosen size is kept in a local because the selection is cleared before
                    // the inventory screen opens.
                    val sizeForOpenInventory = mSelectedSize
                    selectedSizeVariant = null
                    openPickUpInventory(sizeForOpenInventory)
                }
                selectSizeDialog!!.dismiss()
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                selectedSizeVariant = null
                dialog.dismiss()
            })
        selectSizeDialog = builder.create()
        selectSizeDialog!!.show()
    }

    override fun actionEstimateDelivery() {}
    fun actionPreEstimateRelatedSubtotal() {
        // Uses whatever related list the view model holds right now, and mSelectedSize may still
        // be null if no size was confirmed.
        val relatedProducts = baseProductDetailViewModel.relatedProductMVS.value
        baseProductDetailViewModel.preEstimateSubtotal(
            currentProduct,
            mSelectedSize,
            relatedProducts
        )
    }

    companion object {
        /**
         * Returns true for every item, including ids not handled here, so the menu event is always
         * consumed.
         */
        private fun onToolbarMenuItemSelected(fragment: BaseProductDetailFragment, item: MenuItem): Boolean {
            val id = item.itemId
            when (id) {
                R.id.action_share -> {
                    UtilFunction.hideSoftKeyboard(fragment.activity as BaseActivity)
                    fragment.shareProductDetail()
                    return true
                }
                R.id.action_wishlist -> {
                    UtilFunction.hideSoftKeyboard(fragment.activity as BaseActivity)
                    // With no current product the wishlist action does nothing but still consumes
                    // the event.
                    fragment.currentProduct?.let { product ->
                        if (UserStore.checkUser()) {
                            // Toggles the wishlist: remove when already in it, otherwise add.
                            if (product.isInWishList) {
                                fragment.productPageListener.actionDeleteProductFromWishList(
                                    fragment.currentProduct
                                )
                            } else {
                                fragment.productPageListener.actionAddProductToWishList(
                                    fragment.currentProduct
                                )
                            }
                        } else {
                            fragment.productPageListener.actionOpenLoginActivity()
                        }
                    }
                    return true
                }
            }
            return true
        }
    }
}
