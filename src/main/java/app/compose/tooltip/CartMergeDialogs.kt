/*
 * Shows a modal bottom sheet that passes the user's and the guest's product lists to
 * CartSheetContent, along with onResult for its Boolean answer and onDismissRequest. The sheet
 * colour and the text colour passed down both follow the system dark theme, and the sheet has
 * rounded top corners and the standard drag handle.
 */
package app.compose.tooltip

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.BottomSheetDefaults
import app.checkout.CartSheetContent
import com.seldetra.core.android.cart.model.CartProductItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MergeCartDialog(
    userCartProducts: List<CartProductItem>,
    guestCartProducts: List<CartProductItem>,
    onDismissRequest: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and hide,
    // rather than stop halfway, when dragged down.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // Keyed on both callbacks, so a new lambda is built only when one of them changes; it forwards
    // to onDismissRequest alone.
    val onDismiss = remember(onResult, onDismissRequest) {
        { onDismissRequest() }
    }

    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    val containerColor =
        if (isSystemInDarkTheme()) Color(0xFF222222) else Color.White

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        content = {
            CartSheetContent(
                textColor,
                userCartProducts,
                guestCartProducts,
                onResult,
                onDismissRequest
            )
        },
    )
}
