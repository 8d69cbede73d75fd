/*
 * Draws one cart line item as the content of a swipeable row: product image with an optional
 * corner label, a details column, an overflow button, and an optional warning banner underneath.
 * Plain display values are fixed when the instance is built. The three click callbacks come in as
 * State and are read through .value only when a button is tapped, so each tap runs whatever lambda
 * the State holds at that moment. While isLoading is true, the minus, plus and overflow buttons
 * are all disabled and drawn dimmed. The overflow button communicates only by setting the shared
 * showBottomSheet flag to true.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.MagentoOptionDTO
import components.BodyText
import components.HeadingText
import components.PriceText

class CartUIProductSwipeContent(
    private val message: String?,
    private val isLoading: Boolean,
    private val imageUrl: String?,
    private val label: String?,
    private val brand: String,
    private val textColor: Color,
    private val productName: String,
    private val size: String?,
    private val productColor: String,
    private val options: List<MagentoOptionDTO>?,
    private val price: String,
    private val shippingMethodItem: ShippingMethodItem?,
    private val textInStock: String,
    private val counterBackgroundColor: Color,
    private val counterCornerColor: Color,
    private val quantity: Int,
    private val latestOnRemoveItem: State<() -> Unit>,
    private val latestOnProductMinusQTY: State<() -> Unit>,
    private val counterTextColor: Color,
    private val latestOnProductPlusQTY: State<() -> Unit>,
    private val counterDisableTextColor: Color,
    private val showBottomSheet: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(swipeToDismissBox: RowScope) {
        // The surface-coloured background spans the product row and the warning banner below it,
        // and the 8dp vertical padding applies around both.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
                .padding(horizontal = 0.dp, vertical = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A Box lets the label badge be drawn over the image and aligned to its top-end
                // corner.
                Box {
                    // The order of modifiers matters: the white rounded background is drawn first,
                    // the clip then rounds the image, and the trailing 1dp padding insets the
                    // image so a thin white edge shows. Light grey fills the slot until the image
                    // arrives.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 100.dp, height = 130.dp)
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                            .padding(1.dp),
                        placeholder = ColorPainter(Color.LightGray),
                        contentScale = ContentScale.Fit
                    )
                    // The badge appears only for a non-null, non-empty label. The 10dp right and
                    // 5dp upward offset makes it stick out past the image's top-right corner, and
                    // its width is fixed at 48dp whatever the text length.
                    if (!label.isNullOrEmpty()) {
                        BodyText(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = 10.dp, y = (-5).dp)
                                .width(48.dp)
                                .background(Color.Black, RoundedCornerShape(8.dp))
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            text = label,
                            fontSize = 10.sp,
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // weight(1f) gives this column all the width left over after the 100dp image and
                // the 40dp overflow button, which keeps the button at the far end of the row.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The brand is always shown in upper case, whatever case it arrives in.
                    HeadingText(
                        text = brand.uppercase(),
                        fontSize = 14.sp,
                        color = textColor,
                        lineHeight = 14.sp
                    )
                    BodyText(
                        text = productName,
                        fontSize = 14.sp,
                        color = textColor,
                        lineHeight = 14.sp
                    )

                    // Size and colour are joined when both are present; a "-" size counts as missing
                    val sizeWithColor = if (!size.isNullOrEmpty() && size != "-" && !productColor.isBlank()) {
                        "$size - $productColor"
                    } else if (!size.isNullOrEmpty() && size != "-") {
                        // Worked cases: size "M" and colour "Red" give "M - Red"; size "-" and
                        // colour "Red" give "Red"; size "M" and colour " " give "M"; a null size
                        // with a blank colour gives "".
                        size
                    } else if (productColor.isBlank()) {
                        ""
                    } else {
                        productColor
                    }
                    // An empty result hides the line completely rather than leaving an empty text
                    // gap.
                    if (sizeWithColor.isNotEmpty()) {
                        BodyText(
                            text = sizeWithColor,
                            fontSize = 13.sp,
                            color = textColor,
                            lineHeight = 13.sp
                        )
                    }

                    // Bundle options are listed only when size is exactly null. A size of "" or
                    // "-" hides the line above but does not bring in the options, and a null or
                    // empty options list shows nothing.
                    if (size == null && options != null && options.isNotEmpty()) {
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            options.forEach {
                                BundleOptionView(it, textColor)
                            }
                        }
                    }

                    PriceText(null, price, 17.sp, textColor, 0, 17.sp)

                    // The in-stock text appears only when a shipping method is set and that method
                    // reports itself as store pickup; it uses the theme's primary colour.
                    if (shippingMethodItem != null && shippingMethodItem.isStorePickupMethod()) {
                        BodyText(
                            text = textInStock,
                            fontSize = 13.sp,
                            color = MaterialTheme.colorScheme.primary,
                            lineHeight = 13.sp
                        )
                    }

                    // This is the quantity stepper: a rounded, bordered box holding the minus
                    // button, the current count and the plus button, spaced 16dp apart.
                    Row(
                        modifier = Modifier
                            .background(counterBackgroundColor, RoundedCornerShape(8.dp))
                            .border(1.dp, counterCornerColor, RoundedCornerShape(8.dp))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a single item left, the minus button removes the product
                        val onProductMinus = remember(quantity, latestOnRemoveItem, latestOnProductMinusQTY) {
                            {
                                // quantity is one of the remember keys, so the lambda is rebuilt
                                // whenever the count changes. For example, after a decrement from
                                // 2 to 1, the next tap calls the remove callback rather than the
                                // decrement callback.
                                if (quantity == 1) {
                                    latestOnRemoveItem.value.invoke()
                                } else {
                                    latestOnProductMinusQTY.value.invoke()
                                }
                            }
                        }
                        // While isLoading is true, taps on this button do nothing.
                        IconButton(
                            onClick = onProductMinus,
                            modifier = Modifier.size(28.dp),
                            enabled = !isLoading
                        ) {
                            val color = if (isLoading) counterDisableTextColor else counterTextColor
                            // The icon matches the action the tap will take: a trash icon when
                            // quantity is 1 and a "-" otherwise. Both use the dimmed colour while
                            // loading.
                            if (quantity == 1) {
                                Icon(
                                    imageVector = Icons.Filled.Delete,
                                    contentDescription = null,
                                    tint = color
                                )
                            } else {
                                BodyText(text = "-", fontSize = 16.sp, color = color)
                            }
                        }

                        // The count text is always drawn in counterTextColor and is not dimmed
                        // during loading.
                        BodyText(
                            text = quantity.toString(),
                            fontSize = 16.sp,
                            color = counterTextColor,
                            lineHeight = 16.sp
                        )

                        // The lambda is keyed only on the State object. Because .value is read at
                        // tap time, a new callback placed in the same State is still used without
                        // rebuilding the lambda.
                        val onProductPlusQTY = remember(latestOnProductPlusQTY) {
                            { latestOnProductPlusQTY.value.invoke() }
                        }
                        IconButton(
                            onClick = onProductPlusQTY,
                            modifier = Modifier.size(28.dp),
                            enabled = !isLoading
                        ) {
                            BodyText(
                                text = "+",
                                fontSize = 16.sp,
                                color = if (isLoading) counterDisableTextColor else counterTextColor
                            )
                        }
                    }
                }

                // This lambda only ever sets the flag to true. Nothing in this code sets it back
                // to false, so closing the sheet is left to whatever reads showBottomSheet.
                val bottomSheetAction = remember {
                    { showBottomSheet.value = true }
                }
                IconButton(
                    onClick = bottomSheetAction,
                    modifier = Modifier.size(40.dp),
                    enabled = !isLoading
                ) {
                    // While loading, the overflow icon is drawn at half opacity to match its
                    // disabled button.
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        tint = textColor.copy(alpha = if (isLoading) 0.5f else 1f)
                    )
                }
            }

            // The banner is shown only for a non-null, non-empty message. The first padding gives
            // a 16dp horizontal and 10dp vertical margin outside the tinted background, and the
            // second adds 10dp of space inside it.
            if (!message.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .background(Color(0xFFF4E5E4), RoundedCornerShape(8.dp))
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 14dp warning icon and the message text share the same fixed colour and
                    // are separated by an 8dp spacer.
                    Icon(
                        painter = painterResource(R.drawable.warning_24px),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color(0xFF990100)
                    )
                    Spacer(Modifier.width(8.dp))
                    BodyText(
                        text = message,
                        fontSize = 14.sp,
                        color = Color(0xFF990100)
                    )
                }
            }
        }
    }
}
