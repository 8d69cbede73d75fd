/*
 * Shows or hides a product page's pickup and shipping block inside Compose by inflating a view
 * binding and filling it from the product model. On each binding pass, the private function picks
 * visibility from the product type and stock, sets the button caption, and writes the adjusted
 * layout params back.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionPickupShippingBinding
import com.seldetra.core.android.product.model.ProductItemMV
import theme.AppTheme

@Composable
fun ProductPickupShippingUI(
    modifier: Modifier = Modifier,
    productDetail: ProductItemMV,
    productPageListener: ProductPageListener
) {
    AndroidViewBinding(
        ProductSectionPickupShippingBinding::inflate
    ) {
        bindPickupShippingSection(productDetail, this)
    }
}

private fun bindPickupShippingSection(
    mv: ProductItemMV, binding: ProductSectionPickupShippingBinding
) {
    val params = binding.productSectionMainView.layoutParams
    // equals on a nullable String returns false for null, so a missing typeId counts as not a
    // bundle.
    val isBundle = mv.productItem?.typeId.equals("bundle", ignoreCase = true)
    // Missing sizes or quantities count as zero. Sizes with quantities 0 and 3 mean the product
    // has stock, while an empty or null size list means it has none.
    val hasInventory = mv.productItem?.size?.any{ it?.qty?:0 > 0 }?:false
    when{
        isBundle -> {
            binding.productSectionMainView.visibility = View.GONE
            params.height = 0
        }
        !hasInventory -> {
            binding.productSectionMainView.visibility = View.GONE
            params.height = 0
        }
        else -> {
            binding.productSectionMainView.visibility = View.VISIBLE
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    // The caption falls back to a fixed pickup message when the product gives none.
    binding.btnShowStoreInventory.text = mv.productItem?.expeditedShippingPickupMessage
        ?: "AVAILABLE TODAY WITH FREE IN-STORE PICKUP"

    // Writing the params back applies the new height, since the steps above only changed the
    // fetched object.
    binding.productSectionMainView.layoutParams = params
}

@Preview
@Composable
fun ProductPickupShippingUIPreview() {
    AppTheme {

    }
}
