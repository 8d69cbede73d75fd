/*
 * Shows an expedited-shipping timer inside a Compose slot by inflating a view-binding layout and
 * filling it from a ProductItemMV. The update lambda is remembered with productDetail as its key,
 * so a changed model yields a new lambda and the binder runs again. The binder sets the root's
 * visibility and passes product and size fields to setExpeditedTime.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import theme.AppTheme
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.databinding.ProductSectionExpeditedShippingBinding
import com.seldetra.core.android.product.model.ProductItemMV
import com.seldetra.core.android.product.model.ProductSize

/**
 * Expedited shipping slot for Product Detail. Visible only when no related bundle product has a
 * selected size and the selected size carries an expedited shipping flag.
 */
@Composable
fun ProductExpeditedShippingUI(modifier: Modifier = Modifier, productDetail: ProductItemMV) {
    AndroidViewBinding(
        factory = ProductSectionExpeditedShippingBinding::inflate,
        update = remember(productDetail) { { bindExpeditedShipping(productDetail, this) } },
    )
}

@Composable
fun ProductExpeditedShippingUIPreview() {
    AppTheme {
        ProductExpeditedShippingUI(
            productDetail = ProductItemMV(
                selectedSize = ProductSize(useExpeditedShipping = false),
            ),
        )
    }
}

private fun bindExpeditedShipping(
    productDetail: ProductItemMV,
    binding: ProductSectionExpeditedShippingBinding,
) {
    // True only when the list is non-null and at least one related bundle product has a selected
    // size; a null list gives false through the == true comparison.
    val hasRelated = productDetail.relatedBundleProducts?.any { it.selectedSize != null } == true
    if (!hasRelated && productDetail.selectedSize != null) {
        // This tests for null, not for true, so a size whose useExpeditedShipping is false still
        // shows the section and passes false on; only a null flag hides it.
        if (productDetail.selectedSize?.useExpeditedShipping != null) {
            binding.productReleaseTimer.setExpeditedTime(
                productDetail.selectedSize?.useExpeditedShipping,
                productDetail.productItem?.expeditedShippingDate,
                productDetail.productItem?.expeditedTodayText,
                productDetail.productItem?.expeditedTomorrowText,
                productDetail.productItem?.expeditedCommonText,
                productDetail.selectedSize?.expeditedVendorName,
                productDetail.productItem?.expeditedLocalZone,
                productDetail.productItem?.expeditedOnDayText,
                productDetail.productItem?.expeditedScheduleDTO,
            )
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    } else {
        // Reached when any related bundle product has a selected size, or when no size is
        // selected.
        binding.root.visibility = View.GONE
    }
}
