/*
 * Turns taps on rows of the bundle-based related list into ProductPageListener calls, looking each
 * position up in whichever adapter the shared MutableState holds when the click happens. This
 * keeps positions valid after the list swaps in a new adapter. Wishlist toggles are only for
 * logged-in users; other users are sent to login. Opening a product uses the item's sku, either
 * looked up by row or passed in directly.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.utils.UserStore

class ProductRelatedRelatedItemClickListener(
    private val relatedProductAdapter: MutableState<BaseProductsMainListAdapter?>,
    private val listener: ProductPageListener
) : ProductClickListener {


    override fun addProductToWishList(position: Int) {
        // Clicks on rows without a bound position are ignored.
        if (position == RecyclerView.NO_POSITION) return
        // Without a logged-in user, only the login screen is opened.
        if (UserStore.checkUser()) {

            // A position the current adapter cannot resolve gives no item, and nothing happens;
            // otherwise the listener is called, the item's inWishList flag is flipped in place,
            // and the row is rebound.
            relatedProductAdapter.value?.getProductItem(position)
                ?.let { productItem: ProductItem ->
                    if (productItem.isInWishList) {
                        listener.actionDeleteProductFromWishList(productItem)
                        productItem.inWishList = false
                    } else {
                        listener.actionAddProductToWishList(productItem)
                        productItem.inWishList = true
                    }
                    relatedProductAdapter.value?.notifyItemChanged(position)
                }


        } else {
            listener.actionOpenLoginActivity()
        }
    }

    override fun openProduct(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val productItem = relatedProductAdapter.value?.getProductItem(position)
        // No action when the row's item or its sku is null.
        productItem?.sku?.let {
            listener.actionOpenProductDetailBySku(it)
        }
    }

    override fun openProductBySku(sku: String?) {
        sku?.let {
            listener.actionOpenProductDetailBySku(it)
        }
    }
}
