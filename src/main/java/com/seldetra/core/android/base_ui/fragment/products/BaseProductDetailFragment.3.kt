package com.seldetra.core.android.base_ui.fragment.products

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.bundle.ArgsBundleFactory
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(),
    MagentoProductsView, MainCartView,
    WishListView {
    private val baseProductDetailViewModel: BaseProductDetailViewModel by viewModels()
    private var sku: String? = null
    protected var currentProduct: ProductItem? = null
    private var binding: FragmentProductDetailBinding? = null
    private var isFastCheckout = false
    private var mainProductAdded = false
    private var isBundle = false
    private var relatedProductForAddingToCart: MutableList<RelatedProductMV>? = null

    private var cartPresenter: CartPresenter? = null
    private var mSelectedSize: ProductSize? = null

    private var selectedSizeVariant: ProductSize? = null
    lateinit var productConfig: ProductConfig
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private fun addToCart() {
        val quantity = 1
        // The bundle path runs before the product null check and sends the fragment's sku rather
        // than currentProduct.sku.
        if (isBundle) {
            addToCartBundle(binding!!.rvProductPage)
            return
        }

        // Nothing is added when the product or its sku is missing.
        if (currentProduct != null && currentProduct?.sku != null) {
            if (currentProduct!!.productViewType === ProductViewType.GIFT_CARD) {
                if (giftCardDescriptionMV!!.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescriptionMV)
                    baseProductPageAdapter!!.updateProductModel(currentProduct)
                    return
                }
                if (mSelectedSize != null) {
                    if (isFastCheckout) {
                        cartPresenter!!.addGiftCardToFastCart(
                            currentProduct!!.sku,
                            quantity,
                            mSelectedSize!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    } else {
                        cartPresenter!!.addGiftCardToCart(
                            currentProduct!!.sku,
                            quantity,
                            mSelectedSize!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    }
                } else if (selectedSizeVariant != null) {
                    if (isFastCheckout) {
                        cartPresenter!!.addGiftCardToFastCart(
                            currentProduct!!.sku,
                            quantity,
                            selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    } else {
                        cartPresenter!!.addGiftCardToCart(
                            currentProduct!!.sku,
                            quantity,
                            selectedSizeVariant!!.sizeLabel!!.replace("$", ""),
                            giftCardDescriptionMV
                        )
                    }
                    selectedSizeVariant = null
                } else {
                    updateProductSize()
                    return
                }
                return
            }

            // Virtual products need no size, so a null size id is sent and the related queue is
            // left untouched.
            if (currentProduct?.isVirtualProduct == true) {
                if (isFastCheckout) {
                    cartPresenter!!.addItemToFastCart(
                        currentProduct,
                        quantity,
                        null,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter!!.addItemToCart(
                        currentProduct,
                        quantity,
                        null,
                        productConfig!!.sizeOptionId
                    )
                }
                return
            }

            // The queue and the main-added flag are reset on every attempt, so items from an
            // earlier attempt are never sent again.
            relatedProductForAddingToCart = ArrayList()
            mainProductAdded = false

            if (currentProduct!!.productViewType === ProductViewType.RELATED) {
                baseProductDetailViewModel.relatedProductMVS.value?.let { items ->
                    if (items.isNotEmpty()) {
                        items.forEach {
                            // Only related items with both a chosen size and a product are queued.
                            // The others are dropped silently.
                            if (it.selectedSize != null && it.productItem != null && relatedProductForAddingToCart != null) {
                                relatedProductForAddingToCart!!.add(it)
                            }
                        }
                    }
                }
            }

            // A size chosen through mSelectedSize wins over selectedSizeVariant. The variant is
            // cleared after one use, so it applies to a single add only.
            if (mSelectedSize != null) {
                if (isFastCheckout) {
                    cartPresenter!!.addItemToFastCart(
                        currentProduct,
                        quantity,
                        mSelectedSize!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter!!.addItemToCart(
                        currentProduct,
                        quantity,
                        mSelectedSize!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                }
            } else if (selectedSizeVariant != null) {
                if (isFastCheckout) {
                    cartPresenter!!.addItemToFastCart(
                        currentProduct,
                        quantity,
                        selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                } else {
                    cartPresenter!!.addItemToCart(
                        currentProduct,
                        quantity,
                        selectedSizeVariant!!.sizeId,
                        productConfig!!.sizeOptionId
                    )
                }
                selectedSizeVariant = null
            } else {
                updateProductSize()
                return
            }
        }
    }

    private fun addToCartBundle(rvProductPage: RecyclerView) {
        val quantity = 1
        // A bundle is sent only when every section is filled and at least one option is chosen.
        // Otherwise the list scrolls to the first unfilled section.
        if (baseProductPageAdapter != null && baseProductPageAdapter!!.itAllSelected() && baseProductPageAdapter!!.atleastOneOptionSelected()) {
            if (isFastCheckout) {
                cartPresenter!!.addBundleItemToFastCart(
                    sku,
                    quantity,
                    baseProductPageAdapter!!.addToCartParam
                )
            } else {
                cartPresenter!!.addBundleItemToCart(
                    sku,
                    quantity,
                    baseProductPageAdapter!!.addToCartParam
                )
            }
        } else {
            if (baseProductPageAdapter != null) {
                rvProductPage.smoothScrollToPosition(baseProductPageAdapter!!.firstNonSelectedSection)
            }
            showError("Please specify product option(s).")
        }
    }

    private fun addToCartFromStore(storeLocatorItems: StoreLocatorItems?) {
        storeLocatorItems?.let {
            // The store code is saved before the add, so the cart request runs after it is set. A
            // null store does nothing.
            UserStore.setLastSelectedShippingMethodCode(it.storeCode)
            addToCart()
        }
    }

    private fun checkAndAddToCartRelatedBundle(isRelatedBundle: Boolean) {
        var isAnyRequestsInProgress = false
        if (mainProductAdded && relatedProductForAddingToCart != null && relatedProductForAddingToCart!!.isNotEmpty()) {
            val firstRelatedProduct = relatedProductForAddingToCart!!.getOrNull(0)
            isAnyRequestsInProgress = true
            if (firstRelatedProduct != null && cartPresenter != null) {
                // Related items always go to the regular cart with quantity 1, even when the main
                // product went to the fast cart.
                cartPresenter!!.addItemToCart(
                    firstRelatedProduct.productItem,
                    1,
                    firstRelatedProduct.selectedSize!!.sizeId,
                    productConfig?.sizeOptionId
                )
            }
            // The queue shrinks by one item per call. Each call sends its first entry and keeps
            // the rest, so three entries become two, then one, then null. subList is a view over
            // the previous list.
            relatedProductForAddingToCart = if (relatedProductForAddingToCart!!.size == 1) {
                null
            } else {
                relatedProductForAddingToCart!!.subList(1, relatedProductForAddingToCart!!.size)
            }
        }

        // Success is shown only after the main product was added and this call sent no related
        // item. With two queued related items, the message appears on the third call, after the
        // queue is empty.
        if (mainProductAdded && !isAnyRequestsInProgress) {
            mainProductAdded = false
            showSuccessfulAddProduct()
        } else if (isBundle && !isRelatedBundle) {
            showSuccessfulAddProduct()
        }
    }

    private val dialogTheme: Int
        get() = R.style.AppCompatAlertDialogStyle

    companion object {
        @JvmStatic
        fun detailForSku(sku: String?): BaseProductDetailFragment {
            // The sku is stored under "arg_sku" and may be null.
            val args = ArgsBundleFactory.createBundle("arg_sku", sku)
            val fragment = BaseProductDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
