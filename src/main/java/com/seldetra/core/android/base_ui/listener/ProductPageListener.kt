/*
 * Callbacks from a product page, covering navigation, size and bundle selection, wishlist changes,
 * reviews, photos and the slider. Every method has an empty default body, so an implementer
 * overrides only the actions it handles. A call to any method that is not overridden does nothing.
 * Most parameters are nullable, so overrides must handle missing products, sizes, lists and
 * descriptions.
 */
package com.seldetra.core.android.base_ui.listener

import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.RelatedProductMV

interface ProductPageListener {
    fun actionOpenBrandPage() {}
    fun actionShowAffirmModal(price: Float) {}
    fun actionOpenSizeChart() {}
    /**
     * Has the same signature as PickUpInventoryListener.actionSelectProductSize, so a class
     * implementing both interfaces satisfies them with one override.
     */
    fun actionSelectProductSize(size: ProductSize?) {}
    fun actionEnableDisableSwipeRefresh(isEnable: Boolean) {}
    fun actionRefreshPage() {}
    fun actionOpenLoginActivity() {}
    fun actionAddProductToWishList(product: ProductItem?) {}
    fun actionDeleteProductFromWishList(product: ProductItem?) {}
    fun actionAddProductToWishListBundle(isInWishList: Boolean) {}
    fun actionEstimateBundle(list: List<BundleProductOption>?) {}
    fun actionOpenProductDetailBySku(sku: String?) {}
    fun actionShowPickkUpInventory() {}
    fun actionSelectRelatedBundleSize(product: RelatedProductMV?) {}
    fun actionDeselectRelatedBundleSize(product: RelatedProductMV?) {}
    fun actionOpenCustomerPhoto(photo: CustomerPhoto?) {}
    fun actionOpenReviewListLarge() {}
    fun actionScrollToReviewPage() {}
    fun actionApplyGiftCardDescription(description: GiftCardDescriptionMV?) {}
    fun actionOpenAddReviewDialog() {}
    /**
     * Unlike the other callbacks, this one takes a non-null MutableList together with a position,
     * so the implementer receives the list itself.
     */
    fun actionOpenFullScreenSlider(sliders: MutableList<ProductSliderItem>, itemPosition: Int) {}
}
