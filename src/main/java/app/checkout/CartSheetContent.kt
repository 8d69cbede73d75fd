package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.tooltip.LabeledButton
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.checkout.CheckoutUIProduct

/**
 * Sheet content after a guest cart was merged at sign-in: the products just added to the cart, then
 * the ones already in it, with "review cart" (result false) and "continue checkout" (result true)
 * pinned below. Each button reports its result, then dismisses.
 */
@Composable
fun CartSheetContent(
    textColor: Color,
    cartItems: List<CartProductItem>,
    alreadyInCart: List<CartProductItem>,
    onResult: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    Box(Modifier.fillMaxWidth().fillMaxHeight(0.9f)) {
        // Scrollable column with room left at the bottom for the buttons
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 140.dp).verticalScroll(rememberScrollState())) {
            Box(Modifier.fillMaxWidth()) {
                Text("CART UPDATED", Modifier.align(Alignment.Center), fontSize = 20.sp, color = textColor)
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterEnd)) {
                    Icon(Icons.Filled.Close, contentDescription = "Close")
                }
            }
            Spacer(Modifier.height(16.dp))
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = Color(0xFFF1F8EF)) {
                Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text("Items were added to your cart", color = Color.Black)
                }
            }
            Spacer(Modifier.height(24.dp))
            Text("ADDED TO CART", fontSize = 16.sp, color = textColor)
            // Added items carry the "ADDED" badge; prices come from the price text.
            cartItems.forEach { item ->
                CheckoutUIProduct(
                    Modifier, item.productImage ?: "", item.brandName ?: "", item.productName ?: "", item.sizeValue,
                    item.qty ?: 1, "$${item.getPriceText() ?: ""}", item.availableForPickUp, false, "In Stock", "Out of Stock", "ADDED"
                )
            }
            Spacer(Modifier.height(24.dp))
            Text("ALREADY IN YOUR CART", fontSize = 16.sp, color = textColor)
            // Prices of the existing lines come from subTotal instead of the price text.
            alreadyInCart.forEach { item ->
                CheckoutUIProduct(
                    Modifier, item.productImage ?: "", item.brandName ?: "", item.productName ?: "", item.sizeValue,
                    item.qty ?: 1, "$${item.subTotal ?: ""}", item.availableForPickUp, false, "In Stock", "Out of Stock"
                )
            }
        }
        // Buttons pinned to the bottom of the sheet
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(if (textColor == Color.White) Color(0xFF222222) else Color.White).padding(16.dp)) {
            LabeledButton(Modifier.fillMaxWidth(), "REVIEW CART", { onResult(false); onDismiss() })
            Spacer(Modifier.height(8.dp))
            LabeledButton(Modifier.fillMaxWidth(), "CONTINUE CHECKOUT", { onResult(true); onDismiss() })
        }
    }
}
