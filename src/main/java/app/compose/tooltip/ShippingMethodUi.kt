/*
 * Shows shipping methods in a fully expanded modal bottom sheet and reports the tapped one by its
 * position. ShippingMethodDialog hosts the sheet, ShippingMethodList marks the entry whose
 * methodCode matches the current item and lays out the rows with dividers, and ShippingMethodRow
 * draws a radio button, title and price for one entry. Taps flow back up as an index into items,
 * through onItemSelected and then onResult, while the close button and a sheet dismissal both end
 * in onDismissRequest. Nothing here stores the selection: it is derived from item on each
 * composition.
 */
package app.compose.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIDivider
import kotlin.Unit
import components.AppText
import components.HeadingText

/**
 * Choosing a method only forwards the index; the sheet does not close itself, so the caller
 * decides whether to hide it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShippingMethodDialog(
    item: ShippingMethodItem?,
    items: List<ShippingMethodItem>,
    onDismissRequest: () -> Unit,
    onResult: (Int) -> Unit
) {

    // skipPartiallyExpanded makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // dragHandle is an empty lambda, so no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest.invoke()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {}
    ) {
        ShippingMethodList(
            item = item,
            items = items,
            onItemSelected = { index ->
                onResult.invoke(index)
            },
            onCloseClick = {
                onDismissRequest.invoke()
            }
        )
    }
}


/**
 * Selection comes from comparing each entry's methodCode with item, not from the entry's own
 * isSelected flag, which is replaced in a copy.
 */
@Composable
fun ShippingMethodList(
    item: ShippingMethodItem?,
    items: List<ShippingMethodItem>,
    onCloseClick: () -> Unit,
    onItemSelected: (Int) -> Unit
) {

    // Text colour follows the system dark setting rather than the MaterialTheme colour scheme.
    val color = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {

        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }

        Column (
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ){
            HeadingText(
                text = "SHIPPING METHOD",
                fontSize = 20.sp,
                color = color
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Every entry sharing item's methodCode is marked, so duplicates all show as selected;
            // when item is null, no entry with a non-null methodCode is marked.
            items.forEachIndexed { index, shippingMethod ->
                val newShippingOption = shippingMethod.copy(
                    isSelected = shippingMethod.methodCode == item?.methodCode
                )
                // The callback captures this loop's index, so a tap reports a position in items,
                // not a method code.
                ShippingMethodRow(
                    item = newShippingOption,
                    onClick = { onItemSelected(index) }
                )

                // Dividers go only between rows: with three items, they follow indices 0 and 1.
                if (index < items.size - 1) {
                    CheckoutUIDivider(
                        ratio = 1.dp
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The whole row and the radio button share onClick, so tapping either one reports the same
 * selection.
 */
@Composable
fun ShippingMethodRow(
    item: ShippingMethodItem,
    onClick: () -> Unit
) {

    val color = if (isSystemInDarkTheme())
        Color.White
    else
        Color.Black

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = true,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button and the title are both shifted 14dp left; offset moves only the
        // drawing, so the measured widths in the row do not change.
        RadioButton(
            selected = item.isSelected,
            onClick = onClick,
            modifier = Modifier.offset(x = (-14).dp)
        )

        // Title prefixed with a space when present; trimmed before display
        val titleText = buildString {
            // For example, a methodTitle of "Ground" becomes " Ground" and is shown as "Ground"; a
            // null title leaves an empty string.
            item.methodTitle?.let { append(" ".plus(it)) }
        }

        // Selected rows use the heading style for both title and price, and other rows use plain
        // text.
        if (item.isSelected) {
            HeadingText(
                modifier = Modifier.weight(1f).offset(x = (-14).dp),
                text = titleText.trim(),
                fontSize = 16.sp,
                color = color
            )
        } else {
            AppText(
                modifier = Modifier.weight(1f).offset(x = (-14).dp),
                text = titleText.trim(),
                fontSize = 16.sp,
                color = color
            )
        }

        // The price sits right-aligned in a fixed 80dp box, so the weighted title takes the rest
        // of the row.
        Box(
            modifier = Modifier.width(80.dp)
        ) {

            // A null amount string shows as "$0.00"; otherwise, for example, "5.99" becomes
            // "$5.99".
            val amountText = "$".plus(item.getAmountString() ?: "0.00")

            if (item.isSelected) {
                HeadingText(
                    modifier = Modifier.fillMaxWidth(),
                    text = amountText,
                    fontSize = 16.sp,
                    color = color,
                    textAlign = TextAlign.End
                )
            } else {
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = amountText,
                    fontSize = 16.sp,
                    color = color,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
