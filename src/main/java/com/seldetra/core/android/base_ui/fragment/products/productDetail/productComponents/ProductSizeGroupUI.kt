/*
 * Embeds the size section layout into Compose and fills its vertical list with the product's size
 * groups through a GroupSizeAdapter built around the page listener. The update block runs after
 * inflation and again on recomposition, so it builds a fresh adapter each time groups exist and
 * then marks the model's selected size.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.ui.adapter.GroupSizeAdapter
import theme.AppTheme

@Composable
fun ProductSizeGroupUI(
    modifier: Modifier = Modifier,
    mv: ProductItemMV?,
    productPageListener: ProductPageListener
) {
    AndroidViewBinding(ProductSectionSizeBinding::inflate) {
        val item = mv?.productItem
        availableSizeLabel.isVisible = true
        availableSizeLabel.text = "SIZES"
        rvSizes.isVisible = true
        // Stays null when the product has no size groups, so the selection step below does
        // nothing.
        var groupAdapter: GroupSizeAdapter? = null
        if (item?.sizeGroups != null) {
            groupAdapter = GroupSizeAdapter(productPageListener)
            rvSizes.layoutManager =
                LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
            // Leaves scrolling to the surrounding page instead of the list.
            rvSizes.isNestedScrollingEnabled = false
            rvSizes.adapter = groupAdapter
            groupAdapter.mSizes = item.sizeGroups ?: emptyList()
        }
        if (mv?.selectedSize != null) {
            groupAdapter?.setSelected(mv.selectedSize)
        }
    }
}

@Composable
fun ProductSizeGroupUIPreview() {
    AppTheme {
    }
}
