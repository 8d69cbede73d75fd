/*
 * Renders a full-screen sheet that lists shipping methods as selectable rows, each with a radio
 * button, a title, an optional subtitle and a price. ShippingMethodBottomSheet creates the list
 * scroll state and wraps the content in a surface-colored Surface. It also narrows the
 * two-argument selection callback to onResult, which receives only the method.
 * ShippingMethodSheetContent draws a header with a centered title and a close button, then one
 * ShippingMethodItemRow per method, passing every row the same first store. Row colors depend on
 * the system dark setting and on each item's isSelected flag, so the highlight comes from the data
 * passed in rather than from local state.
 */
package app.shipping.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.store.model.StoreLocatorItems

@Composable
fun ShippingMethodBottomSheet(
    shippingMethods: List<ShippingMethodItem>?,
    storeList: List<StoreLocatorItems>?,
    selectedMethod: ShippingMethodItem?,
    onDismissRequest: () -> Unit,
    onResult: (ShippingMethodItem) -> Unit,
    onSeeRequirements: () -> Unit
) {
    // The scroll state is remembered here and passed down, so the scroll position survives
    // recomposition of the content composable.
    val lazyListState = rememberLazyListState()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface
    ) {
        // The store argument of the selection callback is ignored at this level, so callers of the
        // bottom sheet never see which store was paired with the row.
        ShippingMethodSheetContent(
            shippingMethods = shippingMethods,
            storeList = storeList,
            selectedMethod = selectedMethod,
            lazyListState = lazyListState,
            onCloseClick = onDismissRequest,
            onSeeRequirements = onSeeRequirements,
            onShippingMethodSelected = { method, _ -> onResult(method) }
        )
    }
}

@Composable
fun ShippingMethodItemRow(
    modifier: Modifier,
    item: ShippingMethodItem,
    items: StoreLocatorItems?,
    onClick: () -> Unit
) {
    val isDark = isSystemInDarkTheme()
    val titleColor = if (isDark) Color.White else Color.Black
    val subtitleColor = Color(if (isDark) 0xFFE5E5EA else 0xFF878787)
    val priceColor = if (isDark) Color.White else Color.Black
    // Selected rows get a filled background, while unselected rows stay transparent so that only
    // their border shows.
    val backgroundColor = if (item.isSelected) {
        Color(if (isDark) 0xFF2A2A2A else 0xFFF5F5F5)
    } else {
        Color.Transparent
    }
    val borderColor = if (item.isSelected) {
        if (isDark) Color.White else Color(0xFFE0E0E0)
    } else {
        Color(if (isDark) 0xFF333333 else 0xFFF0F0F0)
    }

    // Background and border come before clickable and padding, so the touch area and ripple cover
    // the whole bordered box, and the 12/10 dp padding only insets the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(
                onClick = onClick
            )
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button and the row share the same onClick, so tapping either one fires the
        // same callback. The checked state comes only from item.isSelected.
        RadioButton(
            selected = item.isSelected,
            onClick = onClick
        )
        // weight(1f) gives this text column all the width left after the radio button and the
        // price column.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp)
        ) {
            val title = item.methodTitle.orEmpty()
            // Store address parts when a store is given, otherwise the carrier name
            val extras = items?.let {
                // Each part is trimmed and blank parts are dropped. For example, address "12 Main
                // St", city " ", state "CA" and a null zipcode give "12 Main St, CA". If every
                // part is blank, the result is an empty string rather than null, so the carrier
                // name is not used as a fallback.
                listOf(
                    it.address?.trim()?.ifEmpty { null },
                    it.city?.trim()?.ifEmpty { null },
                    it.state?.trim()?.ifEmpty { null },
                    it.zipcode?.trim()?.ifEmpty { null }
                ).filterNotNull().joinToString(", ")
            } ?: item.carrierTitle.orEmpty()

            Text(
                text = title,
                fontSize = 15.sp,
                color = titleColor,
                lineHeight = 18.sp
            )
            // When extras is empty, both the spacer and the subtitle are left out, so the title
            // stands alone in the row.
            if (extras.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = extras,
                    fontSize = 13.sp,
                    color = subtitleColor,
                    lineHeight = 16.sp
                )
            }
        }

        Column(
            horizontalAlignment = Alignment.End
        ) {
            // The first $ is a literal dollar sign. A null amount string is shown as "$0.00".
            Text(
                text = "$${item.getAmountString() ?: "0.00"}",
                fontSize = 16.sp,
                color = priceColor
            )
        }
    }
}

@Composable
fun ShippingMethodSheetContent(
    shippingMethods: List<ShippingMethodItem>?,
    storeList: List<StoreLocatorItems>?,
    selectedMethod: ShippingMethodItem?,
    lazyListState: LazyListState,
    onCloseClick: () -> Unit,
    onSeeRequirements: () -> Unit,
    onShippingMethodSelected: (ShippingMethodItem, StoreLocatorItems?) -> Unit
) {
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
        ) {
            Text(
                text = "Select Pickup Store",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 20.sp,
                color = textColor,
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            state = lazyListState
        ) {
            // A null shippingMethods list renders no rows at all.
            items(shippingMethods.orEmpty()) { item: ShippingMethodItem ->
                val store = storeList?.firstOrNull()
                ShippingMethodItemRow(
                    modifier = Modifier,
                    item = item,
                    items = store,
                    onClick = {
                        onShippingMethodSelected(item, store)
                    }
                )
            }
        }
    }
}

/**
 * Enqueues a single [request] (the body the decompiler inlined from WorkManager.enqueue).
 */
fun WorkManager.enqueueRequest(request: WorkRequest) {
    // The Operation returned by enqueue is discarded, so callers cannot observe whether the
    // enqueue succeeded.
    enqueue(request)
}
