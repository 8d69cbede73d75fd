/*
 * Shows a horizontal list of a product's related products inside Compose, backed by a RecyclerView
 * from a view binding. The composable keeps the adapter and layout manager in remembered state and
 * passes setter lambdas to the binding function. That function creates both on the first pass that
 * finds related products and stores them back through the setters. Item clicks go through a
 * listener object that looks up the item in the remembered adapter and forwards product opens,
 * wishlist changes and login requests to the page listener.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.adapter.catalog.MiniProductMainListAdapter
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import android.view.View
import theme.AppTheme

@Composable
fun ProductRelatedProductUI(
    modifier: Modifier = Modifier,
    productDetail: ProductItemMV,
    productPageListener: ProductPageListener,
    config: UIConfig?,
    fragment: Fragment? = null,
    clickableHtmlTextViewListener:ClickableHtmlTextViewListener,
    productLabelsConfig: List<RCProductLabels>
) {
    // Remembered so that the adapter built on the first binding survives recomposition and is not
    // rebuilt.
    var relatedProductAdapter: BaseProductsMainListAdapter? by remember { mutableStateOf(null) }
    var productSectionRelatedProductLayoutManager: LinearLayoutManagerWrapContent? by remember { mutableStateOf(null) }

    // The listener reads relatedProductAdapter only when a click arrives, by which time the
    // binding has stored the adapter whose views raise the click.
    val productClickListener = object : ProductClickListener {
        override fun openProduct(position: Int) {
            // NO_POSITION is reported for a holder no longer bound to an item, so such clicks are
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                val item = relatedProductAdapter!!.getProductItem(position)
                if (item != null && item.sku != null) {
                        productPageListener.actionOpenProductDetailBySku(item.sku)
                }
            }
        }

        override fun addProductToWishList(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                // When UserStore.checkUser() fails, the login screen is requested instead.
                // Otherwise the wishlist state is toggled: an item already in the wishlist is
                // removed, and any other item is added.
                if (UserStore.checkUser()){
                    val item = relatedProductAdapter!!.getProductItem(position)
                    if (item.isInWishList){
                        productPageListener.actionDeleteProductFromWishList(item)
                    }else{
                        productPageListener.actionAddProductToWishList(item)
                    }
                }else{
                    productPageListener.actionOpenLoginActivity()
                }
            }
        }

        // A null SKU is ignored rather than forwarded.
        override fun openProductBySku(sku: String?) {
            if (sku !=null){
                productPageListener.actionOpenProductDetailBySku(sku)
            }
        }

    }
    AndroidViewBinding(
        ProductSectionRelatedProductBinding::inflate
    ) {
        // The setter lambdas write into the remembered state, so the next pass receives a non-null
        // adapter and skips creation.
        bindRelatedProductSection(productDetail, relatedProductAdapter, config, productClickListener, productLabelsConfig, { productSectionRelatedProductLayoutManager = it },{relatedProductAdapter = it}, this)
    }
}

private fun bindRelatedProductSection(
    mv: ProductItemMV, relatedProductAdapter: BaseProductsMainListAdapter?,config: UIConfig?,productClickListener: ProductClickListener,productLabelsConfig: List<RCProductLabels>,
    setSectionRelatedProductLayoutManager : (LinearLayoutManagerWrapContent)->Unit,
    setRelatedProductAdapter :(MiniProductMainListAdapter)-> Unit,binding: ProductSectionRelatedProductBinding
) {
    val products = mv.productItem?.relatedProducts

    // A null list and an empty list both hide the list and its label.
    if (  !products.isNullOrEmpty() ) {
        binding.rvRelatedProducts.visibility = View.VISIBLE
        binding.relatedProductsLabel.visibility = View.VISIBLE
        // Once created, the adapter is kept as it is and is not given new data in later passes.
        if (relatedProductAdapter == null) {

            val newAdapter = MiniProductMainListAdapter(
                config,
                mv.productItem?.relatedProducts ?: listOf(),
                productClickListener,
                binding.root.context,
                false,
                productLabelsConfig
            )
            // The adapter is stored before the RecyclerView is wired, so the click listener can
            // find items through it.
            setRelatedProductAdapter.invoke(newAdapter)
            // With a cache size of zero, item views scrolled off screen go straight to the shared
            // pool and are rebound when they return.
            binding.rvRelatedProducts.setItemViewCacheSize(0)
            // The layout is horizontal and not reversed, so the first related product appears at
            // the start edge.
            val newLayoutManager = LinearLayoutManagerWrapContent(binding.rvRelatedProducts, LinearLayoutManager.HORIZONTAL, false)
            setSectionRelatedProductLayoutManager.invoke(newLayoutManager)
            binding.rvRelatedProducts.apply {
                layoutManager = newLayoutManager
                // Keeps the horizontal list out of nested scrolling with the page's scrolling
                // parent.
                isNestedScrollingEnabled = false
                adapter = newAdapter
            }
        }
    }
    else{
        binding.rvRelatedProducts.visibility = View.GONE
        binding.relatedProductsLabel.visibility = View.GONE
    }
}

@Preview
@Composable
fun ProductRelatedProductUIPreview() {
    AppTheme {

    }
}
