/*
 * Shows a horizontal "also available" list of a product's linked items inside Compose through a
 * view-binding layout. The composable keeps the list adapter in a remembered reference keyed on
 * the item. The click callback reads the adapter through that same reference to find the tapped
 * link's sku and ask the listener to open that product. bindAlsoAvailable hides the section when
 * there are no links. Otherwise it sets a count label and, on the first bind only, builds the
 * adapter and configures the RecyclerView.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionAlsoAvailableBinding
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration
import theme.AppTheme
import kotlin.jvm.internal.Ref

@Composable
fun ProductAlsoAvailableUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    listener: ProductPageListener,
    pageTypeId: Int
) {

    // Because the reference is keyed on item, a different product gets an empty reference, and
    // bindAlsoAvailable then builds a new adapter for it.
    val productAlsoAvailableAdapter = remember(item) {
        Ref.ObjectRef<BaseProductAlsoAvailableAdapter>()
    }

    // The callback is recreated on every composition but reaches the adapter only through the
    // shared reference, so it always uses the adapter currently stored there.
    val adapterCallback = object : BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener {
        override fun selectAvailableProduct(selectedPosition: Int) {
            // Guards against a click on a row that is no longer bound to an adapter position.
            if (selectedPosition != RecyclerView.NO_POSITION) {
                productAlsoAvailableAdapter.element?.getProductLink(selectedPosition)?.sku?.let {
                    listener.actionOpenProductDetailBySku(it)
                }
            }
        }

        // Bundle option selection is not handled for this list.
        override fun selectBundleProductOption(
            bundleSku: String?,
            optionLabel: String?,
            optionId: Int,
            position: Int
        ) {
        }
    }

    AndroidViewBinding(
        ProductSectionAlsoAvailableBinding::inflate
    ) {

        bindAlsoAvailable(
            productItem = item,
            adapter = productAlsoAvailableAdapter,
            adapterCallback = adapterCallback,
            pageTypeId = pageTypeId,
            binding = this
        )

    }
}

fun bindAlsoAvailable(
    productItem: ProductItem,
    adapter: Ref.ObjectRef<BaseProductAlsoAvailableAdapter>,
    adapterCallback: BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener,
    pageTypeId: Int,
    binding: ProductSectionAlsoAvailableBinding
) {

    // A null or empty link list hides both the label and the list and returns before any adapter
    // setup.
    if (productItem.productLinks.isNullOrEmpty()) {
        binding.alsoAvailableLabel.visibility = View.GONE
        binding.rvAlsoAvailable.visibility = View.GONE
        return
    }

    binding.rvAlsoAvailable.visibility = View.VISIBLE
    binding.alsoAvailableLabel.visibility = View.VISIBLE

    // For example, one link gives "ALSO AVAILABLE IN 1 COLOR" and three give "ALSO AVAILABLE IN 3
    // COLORS".
    if (productItem.productLinks?.size == 1)
        binding.alsoAvailableLabel.text =
            "ALSO AVAILABLE IN 1 COLOR" else binding.alsoAvailableLabel.text =
        "ALSO AVAILABLE IN ${productItem.productLinks?.size ?: 0} COLORS"


    // Setup runs only while the reference is empty, so repeated update calls for the same item do
    // not rebuild the adapter or layout manager.
    if (adapter.element == null) {

        adapter.element = BaseProductAlsoAvailableAdapter(adapterCallback, pageTypeId)
        val llm = LinearLayoutManagerWrapContent(binding.rvAlsoAvailable, LinearLayoutManager.HORIZONTAL, false)

        // Adds the spacing decoration only if the view has none, so building a new adapter on the
        // same view does not stack extra spacing.
        if (binding.rvAlsoAvailable.itemDecorationCount == 0) {
            val itemSpace = binding.root.resources.getDimensionPixelOffset(
                R.dimen.item_space_for_also_available_pr
            )

            binding.rvAlsoAvailable.addItemDecoration(
                SeldetraSpacingItemDecoration(
                    itemSpace,
                    itemSpace
                )
            )
        }
        (binding.rvAlsoAvailable.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.rvAlsoAvailable.layoutManager = llm
        binding.rvAlsoAvailable.isNestedScrollingEnabled = false
        binding.rvAlsoAvailable.adapter = adapter.element

        // The link list is handed to the adapter only here, when the adapter is created.
        adapter.element?.mList = productItem.productLinks ?: emptyList()

    }

}

@Preview
@Composable
fun ProductAlsoAvailableUIPreview() {
    AppTheme {
    }
}
