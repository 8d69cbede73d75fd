/*
 * Draws one search-result cell as a column. The price shown is the swatch price if present, else
 * the sales price unless it is blank or "0.00", else the list price. For example, salesPrice
 * "0.00" with price "19.99" shows "$19.99". With all three null, no price line is drawn.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem
import com.seldetra.core.android.product.model.BaseProduct

/** One search result: image (unless a pager above shows it), name and price; a chosen swatch replaces the product's own. */
@Composable
fun SearchProductItem(modifier: Modifier, product: BaseProduct, showImage: Boolean = true, swatch: SPSwatchesItem?, padding: Dp) {
    Column(modifier.padding(padding)) {
        // The image is always 250 dp tall at full width, whatever its own proportions.
        if (showImage) AsyncImage(product.image, null, Modifier.fillMaxWidth().height(250.dp))
        // A missing name still produces a Text, just an empty one.
        Text((swatch?.name ?: product.name).orEmpty())
        (swatch?.price ?: product.salesPrice?.takeUnless { it.isBlank() || it == "0.00" } ?: product.price)?.let { Text("$$it") }
    }
}
