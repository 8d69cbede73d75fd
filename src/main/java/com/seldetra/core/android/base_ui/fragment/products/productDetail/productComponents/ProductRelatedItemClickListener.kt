/*
 * Handles taps on related-product rows by resolving the row position against the adapter currently
 * held in the shared MutableState and forwarding the action to ProductPageListener. Because the
 * state is read on every click, a position maps to the adapter attached at that moment, even after
 * the list was rebuilt with a new adapter. Wishlist taps need a logged-in user, and opening a
 * product needs a non-null sku.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.utils.UserStore

class ProductRelatedItemClickListener(
    private val relatedProductAdapter: MutableState<BaseProductsMainListAdapter?>,
    private val listener: ProductPageListener
) : ProductClickListener {

    override fun addProductToWishList(position: Int) {
        // NO_POSITION is a click on a row that is not bound to an adapter
        // position. It is ignored.
        if (position == RecyclerView.NO_POSITION) return

        // A user who is not logged in is sent to login instead, and no wishlist flag changes.
        if (UserStore.checkUser()) {
            relatedProductAdapter.value?.getProductItem(position)?.let { productItem ->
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
        // Items without a sku are ignored.
        productItem?.sku?.let { sku ->
            listener.actionOpenProductDetailBySku(sku)
        }
    }

    /**
     * A null sku is ignored and does nothing.
     */
    override fun openProductBySku(sku: String?) {
        sku?.let {
            listener.actionOpenProductDetailBySku(it)
        }
    }
}
