/*
 * Decides between a sale price and the regular price of a BaseProduct and lays the result out in
 * one row at 13 sp.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.product.model.BaseProduct

/** A product's price: the sale price with the struck-through regular price when on sale, then an optional divider. */
@Composable
fun ProductPrice(modifier: Modifier, product: BaseProduct, color: Color, showDivider: Boolean) {
    // A sale counts only when salesPrice is non-blank, is not "0.00" and differs from price. For
    // example, price "20.00" with salesPrice "15.00" shows "$15.00" and then a grey,
    // struck-through "$20.00", while salesPrice "0.00" shows just "$20.00".
    val sale = product.salesPrice?.takeIf { it.isNotBlank() && it != "0.00" && it != product.price }
    Column(modifier) {
        Row {
            Text("$" + (sale ?: product.price.orEmpty()), color = color, fontSize = 13.sp)
            if (sale != null) Text("$" + product.price, Modifier.padding(start = 6.dp), Color.Gray, fontSize = 13.sp, textDecoration = TextDecoration.LineThrough)
        }
        if (showDivider) HorizontalDivider()
    }
}
