/*
 * Shows the Affirm promotional message for a product inside Compose by inflating a view-binding
 * layout and configuring its promo view with the product's price. The composable hosts the layout
 * and passes the product to bindAffirmPromo, which does the Affirm setup.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.eldarix.android.Affirm
import com.eldarix.android.model.PromoPageType
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.databinding.ProductSectionAffirmPromoBinding
import com.seldetra.core.android.product.model.ProductItemMV
import theme.AppTheme
import java.math.BigDecimal

@Composable
fun ProductAffirmPromoUI(
    modifier: Modifier = Modifier,
    productDetail: ProductItemMV,
    productPageListener: ProductPageListener
) {
    // AndroidViewBinding inflates the layout once and runs the block after inflation and again on
    // recomposition, so the promo is reconfigured each time.
    AndroidViewBinding(
        ProductSectionAffirmPromoBinding::inflate
    ) {
        bindAffirmPromo(
            productDetail,
            this
        )
    }
}

fun bindAffirmPromo(
    productDetail: ProductItemMV,
    binding: ProductSectionAffirmPromoBinding
) {

    // A missing product item or price gives an amount of zero.
    val price = productDetail.productItem?.price?.toFloat() ?: 0f

    // Configures the binding's affirmPromo view for a product page, using the price as a
    // BigDecimal.
    Affirm.configureWithAmount(
        binding.affirmPromo,
        null,
        PromoPageType.PRODUCT,
        BigDecimal.valueOf(price.toDouble()),
        true
    )

}

@Preview
@Composable
fun ProductAffirmPromoUIPreview() {
    AppTheme {
    }
}
