package com.seldetra.core.android.product.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailFragment : BaseAuthorizedFragment(), MainCartView {
    companion object {
        @JvmStatic
        fun detailForSku(sku: String?): ProductDetailFragment = ProductDetailFragment().apply {
            // A null sku is still stored under "arg_sku".
            arguments = bundleOf("arg_sku" to sku)
        }

    }

    @Inject
    lateinit var productConfig: ProductConfig
    private val viewModel: ProductDetailViewModel by viewModels()
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    private var cartPresenter: CartPresenter? = null
    private var binding: FragmentProductDetailBinding? = null

    private fun addToCart() {
        if (viewModel.isBundle) {
            binding?.rvProductPage?.let { addToCartBundle(it) }
        } else if (viewModel.currentProduct != null && viewModel.currentProduct!!.sku != null) {
            if (viewModel.currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
                val giftCardDescription = viewModel.giftCardDescription
                // Without gift card details there is nothing to add yet, so the size UI is
                // refreshed instead.
                if (giftCardDescription == null) {
                    updateProductSize()
                    return
                }
                // When validate() returns true, the card info is pushed back into the adapter and
                // nothing is added to the cart.
                if (giftCardDescription.validate()) {
                    baseProductPageAdapter!!.updateGiftCardInfo(giftCardDescription)
                    baseProductPageAdapter!!.updateProductModel(viewModel.currentProduct)
                    return
                }
                if (viewModel.selectedSize == null) {
                    if (viewModel.selectedSizeVariant != null) {
                        // The "$" is stripped from the size label before it is sent, so "$50" is
                        // passed as "50". Quantity is always 1.
                        if (viewModel.isFastCheckout) {
                            // With no cartPresenter, every add path here does nothing without
                            // notice.
                            if (cartPresenter != null) {
                                cartPresenter!!.addGiftCardToFastCart(
                                    viewModel.currentProduct!!.sku, 1, viewModel.selectedSizeVariant!!
                                        .sizeLabel!!.replace("$", ""), giftCardDescription
                                )
                            }
                        } else {
                            if (cartPresenter != null) {
                                cartPresenter!!.addGiftCardToCart(
                                    viewModel.currentProduct!!.sku, 1, viewModel.selectedSizeVariant!!
                                        .sizeLabel!!.replace("$", ""), giftCardDescription
                                )
                            }
                        }
                        // Clearing the variant after adding means the next add needs a fresh
                        // selection.
                        viewModel.onSetSelectedSizeVariant(null)
                        return
                    }
                    updateProductSize()
                    return
                }
                if (viewModel.isFastCheckout) {
                    if (cartPresenter != null) {
                        cartPresenter!!.addGiftCardToFastCart(
                            viewModel.currentProduct!!.sku, 1, viewModel.selectedSize!!
                                .sizeLabel!!.replace("$", ""), giftCardDescription
                        )
                    }
                } else {
                    if (cartPresenter != null) {
                        cartPresenter!!.addGiftCardToCart(
                            viewModel.currentProduct!!.sku, 1, viewModel.selectedSize!!
                                .sizeLabel!!.replace("$", ""), giftCardDescription
                        )
                    }
                }
            } else if (viewModel.currentProduct?.isVirtualProduct == true) {
                if (viewModel.isFastCheckout) {
                    if (cartPresenter != null) {
                        cartPresenter!!.addItemToFastCart(
                            viewModel.currentProduct,
                            1,
                            null,
                            productConfig.sizeOptionId
                        )
                    }
                } else {
                    if (cartPresenter != null) {
                        cartPresenter!!.addItemToCart(
                            viewModel.currentProduct,
                            1,
                            null,
                            productConfig.sizeOptionId
                        )
                    }
                }
            } else {
                // The related-product queue and the main-added flag are reset before every
                // non-gift, non-virtual add, so a failed earlier attempt cannot leak queued items
                // into this one.
                viewModel.onSetRelatedProductForAddingToCart(listOf())
                viewModel.onSetMainProductAdded(false)
                if (viewModel.currentProduct?.productViewType == ProductViewType.RELATED) {
                    // Only related entries with both a size and a product are queued; a null list
                    // becomes an empty queue.
                    val list = viewModel.relatedProductMVS.value?.filter {
                        it.selectedSize != null && it.productItem != null
                    }
                    viewModel.onSetRelatedProductForAddingToCart(list ?: listOf())
                } else {
                    viewModel.onSetRelatedProductForAddingToCart(listOf())
                }
                // selectedSize wins over selectedSizeVariant when both are set.
                if (viewModel.selectedSize != null) {
                    if (viewModel.isFastCheckout) {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToFastCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSize!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    } else {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSize!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    }
                } else if (viewModel.selectedSizeVariant != null) {
                    if (viewModel.isFastCheckout) {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToFastCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSizeVariant!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    } else {
                        if (cartPresenter != null) {
                            cartPresenter!!.addItemToCart(
                                viewModel.currentProduct,
                                1,
                                viewModel.selectedSizeVariant!!.sizeId,
                                productConfig.sizeOptionId
                            )
                        }
                    }
                    // Only the variant is cleared; a selectedSize is kept across adds.
                    viewModel.onSetSelectedSizeVariant(null)
                } else {
                    updateProductSize()
                }
            }
        }
    }

    private fun addToCartBundle(view: RecyclerView) {
        // A null adapter also counts as nothing selected and shows the error.
        if (baseProductPageAdapter == null || !baseProductPageAdapter!!.itAllSelected() || !baseProductPageAdapter!!.atleastOneOptionSelected()) {
            baseProductPageAdapter?.let {
                // Scrolls to the first section still missing a choice so the user sees what to
                // pick.
                view.smoothScrollToPosition(baseProductPageAdapter!!.firstNonSelectedSection)
            }
            showError("Please specify product option(s).")
        } else {
            if (viewModel.isFastCheckout) {
                if (cartPresenter != null) {
                    cartPresenter!!.addBundleItemToFastCart(
                        viewModel.sku, 1,
                        baseProductPageAdapter!!.addToCartParam
                    )
                }
            } else {
                if (cartPresenter != null) {
                    cartPresenter!!.addBundleItemToCart(
                        viewModel.sku,
                        1,
                        baseProductPageAdapter!!.addToCartParam
                    )
                }
            }
        }
    }

    private fun addToCartFromStore(items: StoreLocatorItems?) {
        if (items != null) {
            // The store code is saved as the last shipping method before adding, so the cart add
            // can use it; a null selection adds nothing.
            UserStore.setLastSelectedShippingMethodCode(items.storeCode)
            addToCart()
        }
    }

    // Adds the next queued related product to the cart; once none are left after the main
    // product, the success view is shown.
    private fun checkAndAddToCartRelatedBundle(skipBundleMessage: Boolean) {
        val relatedProductForAddingToCart = viewModel.relatedProductForAddingToCart
        val relatedAdded: Boolean
        // Each call sends at most one related item, so the queue is drained one step per call.
        if (viewModel.mainProductAdded && relatedProductForAddingToCart.isNotEmpty()) {
            val relatedProduct = relatedProductForAddingToCart.firstOrNull()
            relatedAdded = true
            // Related items always go to the regular cart, even during fast checkout.
            if (relatedProduct?.productItem != null && relatedProduct.selectedSize?.sizeId != null) {
                cartPresenter?.addItemToCart(
                    relatedProduct.productItem,
                    1,
                    relatedProduct.selectedSize!!.sizeId,
                    productConfig.sizeOptionId
                )
            }
            // The head is dropped even when it had no product or size, so a bad entry cannot stall
            // the queue.
            viewModel.onSetRelatedProductForAddingToCart(relatedProductForAddingToCart.drop(1))
        } else {
            relatedAdded = false
        }
        // Reached once the queue is empty after the main product was added; the flag is reset so
        // success shows only once.
        if (viewModel.mainProductAdded && !relatedAdded) {
            viewModel.onSetMainProductAdded(false)
            showSuccessfulAddProduct()
            return
        }
        // Bundles show success here unless the caller asks to skip it.
        if (viewModel.isBundle && !skipBundleMessage) {
            showSuccessfulAddProduct()
        }
    }
}
