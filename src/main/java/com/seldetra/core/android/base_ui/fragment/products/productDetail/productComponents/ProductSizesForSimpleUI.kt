/*
 * Shows a simple product's size as one text label built from its size entries, with the size list
 * hidden.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.isVisible
import com.seldetra.core.android.databinding.ProductSectionSizeBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.ProductSize
import theme.AppTheme

@Composable
fun ProductSizesForSimpleUI(
    modifier: Modifier = Modifier,
    item: ProductItemMV
) {
    AndroidViewBinding(ProductSectionSizeBinding::inflate) {
        val sizes: MutableList<ProductSize> = ArrayList()
        // Throws if the model has no product item, so callers must supply one.
        val productItem = item.productItem!!
        var sizeLabel = ""
        val subGroup: MutableList<ProductSize> = ArrayList()
        val mFilterGroups: MutableList<ProductSize> = ArrayList()
        // A missing size list counts as empty, which leaves no size after the label's prefix.
        val mGroups = productItem.size ?: emptyList()
        for (group in mGroups) {
            // Only entries with a positive quantity update the label, and later ones overwrite
            // earlier ones: for S qty 0, M qty 3, L qty 2 the label reads "SIZE: L".
            if (group.qty != null&& (group.qty ?: -1) > 0) {
                mFilterGroups.add(group)
                sizeLabel = group.sizeLabel ?: ""
            }
            subGroup.add(group)
        }
        rvSizes.isVisible = false
        availableSizeLabel.isVisible = true
        availableSizeLabel.text = "SIZE: $sizeLabel"
    }
}

@Composable
fun ProductSizesForSimpleUIPreview() {
    AppTheme {
    }
}
