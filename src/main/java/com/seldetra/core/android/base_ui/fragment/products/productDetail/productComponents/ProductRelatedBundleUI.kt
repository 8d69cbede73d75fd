/*
 * Renders the product page's related-products section in Compose by inflating
 * ProductSectionRelatedProductBinding through AndroidViewBinding and filling its RecyclerView from
 * the update callback. Each composable remembers MutableState holders for its adapter and layout
 * manager, so the RecyclerView is wired once and later updates only refresh data. The bundle path
 * pushes relatedBundleProducts into a vertical ProductRelatedBundleAdapter. The two related paths
 * build a horizontal MiniProductMainListAdapter and replace it when the product list changes.
 * Click listeners get the same adapter state holder and read it on each click, so they use
 * whichever adapter is attached at that moment.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.adapter.catalog.MiniProductMainListAdapter
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.ProductSectionRelatedProductBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.ProductRelatedBundleAdapter
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

/**
 * Picks the layout from item.renderType: BUNDLE and a null render type both show the vertical
 * bundle list, and RELATED shows the horizontal list built from relatedBundleProducts.
 */
@Composable
fun ProductRelatedBundleSection(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    uiConfig: UIConfig,
    listener: ProductPageListener,
    productLabelsConfig: List<RCProductLabels>
) {
    when (item.renderType) {
        BundleRenderType.BUNDLE -> {
            ProductRelatedBundleUI(
                modifier = modifier,
                item = item,
                listener = listener
            )
        }

        BundleRenderType.RELATED -> {
            ProductRelatedRelatedItemsUI(
                modifier = modifier,
                item = item,
                uiConfig = uiConfig,
                listener = listener,
                productLabelsConfig = productLabelsConfig
            )
        }
        // A missing render type falls back to the bundle list, which needs neither uiConfig nor
        // the label config.
        null -> {
            ProductRelatedBundleUI(modifier, item, listener)
        }


    }
}


// ================= BUNDLE =================

@Composable
fun ProductRelatedBundleUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    listener: ProductPageListener
) {
    // remember has no keys here, so the adapter created on the first update is kept across
    // recompositions, even when a different item arrives.
    val adapterRef = remember { mutableStateOf<ProductRelatedBundleAdapter?>(null) }
    val layoutManagerRef = remember { mutableStateOf<LinearLayoutManagerWrapContent?>(null) }

    // factory inflates the layout once; update runs after inflation and again on later updates,
    // rebinding the same views each time.
    AndroidViewBinding(
        factory = ProductSectionRelatedProductBinding::inflate,
        update = {
            bindRelatedBundleLabel(
                mv = item,
                adapterRef = adapterRef,
                listener = listener,
                layoutManagerRef = layoutManagerRef
            )
        }
    )
}

/**
 * Safe to call repeatedly: the label is reset on every call, the RecyclerView is wired only while
 * no adapter is stored, and the items are replaced every time.
 */
private fun ProductSectionRelatedProductBinding.bindRelatedBundleLabel(
    mv: ProductItemMV,
    adapterRef: MutableState<ProductRelatedBundleAdapter?>,
    listener: ProductPageListener,
    layoutManagerRef: MutableState<LinearLayoutManagerWrapContent?>
) {
    relatedProductsLabel.visibility = View.VISIBLE
    // A null relatedSectionTitle falls back to the fixed title.
    relatedProductsLabel.text = mv.relatedSectionTitle ?: "Add to Bundle"

    if (adapterRef.value == null) {
        // Visibility is set only on this first pass, so the list stays visible for the life of the
        // view even if the bundle list later becomes empty.
        rvRelatedProducts.visibility = View.VISIBLE

        adapterRef.value = ProductRelatedBundleAdapter(listener)

        // Stored next to the adapter so both are created together on the first pass and never
        // replaced afterwards.
        layoutManagerRef.value = LinearLayoutManagerWrapContent(
            rvRelatedProducts,
            LinearLayoutManager.VERTICAL,
            false
        )
        rvRelatedProducts.layoutManager = layoutManagerRef.value
        // Keeps the list out of nested scrolling, so the enclosing page handles the scroll.
        rvRelatedProducts.isNestedScrollingEnabled = false
        rvRelatedProducts.adapter = adapterRef.value
    }

    // Runs on every update, the first included, so the adapter always holds the current bundle
    // list; a null list becomes empty instead of leaving the old items in place.
    adapterRef.value?.items = mv.relatedBundleProducts ?: emptyList()
}

// ================= RELATED =================

@Composable
fun ProductRelatedItemsUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    uiConfig: UIConfig,
    listener: ProductPageListener,
    productLabelsConfig: List<RCProductLabels>
) {
    // Same remember pattern as the bundle section, but typed as the base list adapter so the click
    // listener can look items up by position.
    val adapterRef = remember { mutableStateOf<BaseProductsMainListAdapter?>(null) }
    val layoutManagerRef = remember { mutableStateOf<LinearLayoutManagerWrapContent?>(null) }

    AndroidViewBinding(
        factory = ProductSectionRelatedProductBinding::inflate,
        update = {
            bindRelatedItemsList(
                mv = item,
                adapterRef = adapterRef,
                config = uiConfig,
                list = productLabelsConfig,
                layoutManagerRef = layoutManagerRef,
                listener = listener
            )
        }
    )
}

private fun ProductSectionRelatedProductBinding.bindRelatedItemsList(
    mv: ProductItemMV,
    adapterRef: MutableState<BaseProductsMainListAdapter?>,
    config: UIConfig,
    list: List<RCProductLabels>,
    layoutManagerRef: MutableState<LinearLayoutManagerWrapContent?>,
    listener: ProductPageListener
) {
    // Reads the loaded product's own relatedProducts; a null product and a null list both count as
    // empty and hide the section.
    val relatedProducts = mv.productItem?.relatedProducts ?: emptyList()

    if (relatedProducts.isNotEmpty()) {
        rvRelatedProducts.visibility = View.VISIBLE
        relatedProductsLabel.visibility = View.VISIBLE
        relatedProductsLabel.text = "Related Products"

        // The layout manager is set up only on the first non-empty update. An update with a
        // different list builds the adapter and its click listener with that list.
        if (adapterRef.value == null) {
            val clickProductListener =
                ProductRelatedItemClickListener(adapterRef, listener)

            // The adapter is built around this exact list; later changes are detected by comparing
            // against it, not by mutating it.
            adapterRef.value = MiniProductMainListAdapter(
                config,
                relatedProducts,
                clickProductListener,
                root.context,
                false,
                list
            )

            // With no offscreen view cache, rows scrolled out of view go straight to the recycled
            // pool and are rebound when they return.
            rvRelatedProducts.setItemViewCacheSize(0)
            layoutManagerRef.value = LinearLayoutManagerWrapContent(
                rvRelatedProducts,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvRelatedProducts.layoutManager = layoutManagerRef.value
            rvRelatedProducts.isNestedScrollingEnabled = false
            rvRelatedProducts.adapter = adapterRef.value
        } else if (relatedProducts != List(adapterRef.value!!.itemCount, adapterRef.value!!::getProductItem)) {
            // Reached when the adapter's current contents, rebuilt as List(itemCount) of
            // getProductItem, differ from the new list in size or element equality. For example,
            // if the adapter holds A, B, C and the update brings A, B, the sizes 3 and 2 differ
            // and a new adapter replaces it. Equal lists skip this branch.
            adapterRef.value = MiniProductMainListAdapter(
                config,
                relatedProducts,
                ProductRelatedItemClickListener(adapterRef, listener),
                root.context,
                false,
                list
            )
            // Only the adapter is swapped; the layout manager, cache size and nested-scrolling
            // setting from the first pass still apply.
            rvRelatedProducts.adapter = adapterRef.value
        }
    } else {
        // Hiding keeps the stored adapter, so the next non-empty update goes through the
        // comparison branch and not the first-time setup.
        rvRelatedProducts.visibility = View.GONE
        relatedProductsLabel.visibility = View.GONE
    }
}

/**
 * Horizontal variant fed from relatedBundleProducts rather than productItem.relatedProducts, with
 * its own remembered adapter and layout manager.
 */
@Composable
fun ProductRelatedRelatedItemsUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV,
    uiConfig: UIConfig,
    listener: ProductPageListener,
    productLabelsConfig: List<RCProductLabels>
) {
    val adapterRef = remember { mutableStateOf<BaseProductsMainListAdapter?>(null) }
    val layoutManagerRef = remember { mutableStateOf<LinearLayoutManagerWrapContent?>(null) }

    AndroidViewBinding(
        factory = ProductSectionRelatedProductBinding::inflate,
        update = {
            bindRelatedRelatedItemsList(
                mv = item,
                adapterRef = adapterRef,
                config = uiConfig,
                list = productLabelsConfig,
                layoutManagerRef = layoutManagerRef,
                listener = listener
            )
        }
    )
}

private fun ProductSectionRelatedProductBinding.bindRelatedRelatedItemsList(
    mv: ProductItemMV,
    adapterRef: MutableState<BaseProductsMainListAdapter?>,
    config: UIConfig,
    list: List<RCProductLabels>,
    layoutManagerRef: MutableState<LinearLayoutManagerWrapContent?>,
    listener: ProductPageListener
) {
    // Unwraps each bundle entry to its productItem and drops entries that have none; a null bundle
    // list gives an empty list. For example, three entries with one null productItem give a
    // two-item adapter.
    val relatedProductItems = mv.relatedBundleProducts
        ?.mapNotNull { it.productItem }
        ?: emptyList()

    if (relatedProductItems.isNotEmpty()) {
        rvRelatedProducts.visibility = View.VISIBLE
        relatedProductsLabel.visibility = View.VISIBLE
        // Uses the same title fallback as the bundle list.
        relatedProductsLabel.text = mv.relatedSectionTitle ?: "Add to Bundle"

        // Only the first non-empty update creates the listener, the horizontal layout manager and
        // the view settings; later updates at most swap the adapter.
        if (adapterRef.value == null) {
            val clickProductListener =
                ProductRelatedRelatedItemClickListener(adapterRef, listener)

            adapterRef.value = MiniProductMainListAdapter(
                config,
                relatedProductItems,
                clickProductListener,
                root.context,
                false,
                list
            )

            rvRelatedProducts.setItemViewCacheSize(0)

            layoutManagerRef.value = LinearLayoutManagerWrapContent(
                rvRelatedProducts,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            rvRelatedProducts.layoutManager = layoutManagerRef.value
            rvRelatedProducts.isNestedScrollingEnabled = false
            rvRelatedProducts.adapter = adapterRef.value
        } else if (relatedProductItems != List(adapterRef.value!!.itemCount, adapterRef.value!!::getProductItem)) {
            // The items differ from what the adapter holds, in size or element equality, so a new
            // adapter and listener are built around the same state holder.
            adapterRef.value = MiniProductMainListAdapter(
                config,
                relatedProductItems,
                ProductRelatedRelatedItemClickListener(adapterRef, listener),
                root.context,
                false,
                list
            )
            rvRelatedProducts.adapter = adapterRef.value
        }
    } else {
        // Both views are hidden, but the adapter stays stored for comparison on the next non-empty
        // update.
        rvRelatedProducts.visibility = View.GONE
        relatedProductsLabel.visibility = View.GONE
    }
}
