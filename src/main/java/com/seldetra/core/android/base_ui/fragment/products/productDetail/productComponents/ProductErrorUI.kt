package com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents

import theme.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionErrorBinding

/**
 * Error slot for Product Detail.
 *
 * [item] — full product model (not bound to the section).
 * [errorMessage] — when set, shown as the error text; when `null`, the text is left unchanged.
 */
@Composable
fun ProductErrorUI(
    modifier: Modifier = Modifier,
    item: ProductItem,
    errorMessage: String? = null,
) {
    // Keying the update lambda on errorMessage gives AndroidViewBinding a new lambda whenever the
    // message changes, so the binding runs again with it.
    AndroidViewBinding(
        factory = ProductSectionErrorBinding::inflate,
        update = remember(errorMessage) { { bindErrorText(errorMessage, this) } },
    )
}

@Composable
fun ProductErrorUIPreview() {
    AppTheme {
        ProductErrorUI(item = ProductItem())
    }
}

private fun bindErrorText(errorMessage: String?, binding: ProductSectionErrorBinding) {
    // A null message keeps whatever text the view already shows.
    if (errorMessage == null) return
    binding.text.text = errorMessage
}
