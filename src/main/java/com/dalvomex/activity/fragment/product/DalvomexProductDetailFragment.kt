/*
 * Shows one product's detail, identified by a SKU in its arguments, on top of the shared base
 * detail screen. Toolbar menu clicks go to a companion function that either shares the product or
 * toggles its wishlist state. Users who fail UserStore.checkUser are sent to login instead.
 * showWishListStatus sets the wishlist icon state, and product count updates reach only a
 * DalvomexMainActivity host.
 */
package com.dalvomex.activity.fragment.product

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

class DalvomexProductDetailFragment : BaseProductDetailFragment() {
    companion object {
        fun detailForSku(sku: String?): DalvomexProductDetailFragment {
            return DalvomexProductDetailFragment().apply {
                // Stores the SKU under "arg_sku"; a null SKU is stored as a null value rather than
                // omitted.
                arguments = bundleOf("arg_sku" to sku)
            }
        }

        /**
         * Takes the fragment explicitly so the listener built in the property initializer can
         * reach its state. It returns true for every item, including ids it does not handle, so
         * each click is consumed.
         */
        private fun onToolbarMenuItemClick(fragment: DalvomexProductDetailFragment, item: MenuItem) : Boolean {
            when (item.itemId) {
                R.id.action_share -> {
                    UtilFunction.hideSoftKeyboard(fragment.requireActivity())
                    fragment.shareProductDetail()
                }
                R.id.action_wishlist -> {
                    UtilFunction.hideSoftKeyboard(fragment.requireActivity())
                    // Does nothing when the product or the listener is missing, so no login prompt
                    // appears without a listener.
                    if (fragment.currentProduct != null && fragment.productPageListener != null) {
                        if (UserStore.checkUser()) {
                            // Toggle: a product already in the wishlist is deleted, otherwise it
                            // is added.
                            if (fragment.currentProduct!!.isInWishList) {
                                fragment.productPageListener?.actionDeleteProductFromWishList(fragment.currentProduct)
                            } else {
                                fragment.productPageListener?.actionAddProductToWishList(fragment.currentProduct)
                            }
                        } else {
                            fragment.productPageListener?.actionOpenLoginActivity()
                        }
                    }
                }
            }
            return true
        }
    }

    /**
     * Built once at construction; the lambda captures this and reads currentProduct only when a
     * click arrives.
     */
    override val toolbarClickListener: Toolbar.OnMenuItemClickListener =
        Toolbar.OnMenuItemClickListener { onToolbarMenuItemClick(this, it) }

    override fun showWishListStatus(isInList: Boolean, toolbar: SSToolbar?) {
        if (isInList) {
            // Both branches pass the same red and border drawables; only the boolean differs.
            toolbar?.changeWishListButton(true, R.id.action_wishlist, R.drawable.ic_wish_red, R.drawable.ic_wish_border)
        } else {
            toolbar?.changeWishListButton(false, R.id.action_wishlist, R.drawable.ic_wish_red, R.drawable.ic_wish_border)
        }
    }

    override fun getToolbarMenuResId(): Int {
        return R.menu.dalvomex_product_detail
    }

    override fun updateProductCount() {
        val activity = this.activity
        if (activity != null) {
            // Only a DalvomexMainActivity host gets the count update; any other host is ignored.
            when (activity) {
                is DalvomexMainActivity -> activity.updateProductCount(null)
            }
        }
    }

}
