/*
 * Draws bordered, tappable option chips for the group product filter, with text rendered through
 * SimpleHtmlCompose. OptionItem shows a single-line label, and StoreOptionItem adds a store icon
 * and picks its label from the pickup flag. Both are stateless: the caller owns the selected flag
 * and reacts in onClick, and selection only changes the border's color and width.
 * OptionItemPreview lays sample chips out in a FlowRow under AppTheme.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme
import theme.appFontFamily

@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Unselected options get a faded border
    val color = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    }
    // A selected chip gets a 2dp full-strength border and an unselected one gets 1dp, so selection
    // shows through both width and contrast.
    val borderWidth = if (selected) 2.dp else 1.dp

    // Modifier order matters here. The first 5dp padding sits outside the click area and the
    // border, so it acts as spacing between chips. The trailing padding insets the text inside the
    // border. Swapping them would make the margin clickable and bordered.
    Box(
        modifier = modifier.padding(5.dp).wrapContentSize()
            .clickable { onClick() }
            .border(borderWidth, color, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // One line with an ellipsis keeps every chip the same height inside a FlowRow, so a label
        // too wide for the row is cut short rather than wrapped. The line height equals the font
        // size, so the chip hugs the text.
        SimpleHtmlCompose(
            modifier = Modifier.wrapContentSize().align(Alignment.Center),
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textStyle = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun OptionItemPreview() {
    AppTheme {
        // FlowRow moves chips to the next line when the row is full. The longer second label and
        // both pickup variants show how chip widths differ.
        FlowRow(modifier = Modifier.fillMaxWidth()) {
            OptionItem(
                modifier = Modifier.wrapContentSize(),
                label = "2.5"
            )
            OptionItem(
                modifier = Modifier.wrapContentSize(),
                label = "2.5 dadkdowk odwkd "
            )
            OptionItem(
                modifier = Modifier.wrapContentSize(),
                label = "2.5"
            )
            OptionItem(
                modifier = Modifier.wrapContentSize(),
                label = "2.5"
            )
            OptionItem(
                modifier = Modifier.wrapContentSize(),
                label = "2.5"
            )
            OptionItem(
                modifier = Modifier.wrapContentSize(),
                label = "2.5"
            )
            StoreOptionItem(
                modifier = Modifier.wrapContentSize(),
                isPickup = true,
                text = "2.5"
            )
            StoreOptionItem(
                modifier = Modifier.wrapContentSize(),
                isPickup = false,
                text = "2.5"
            )
        }
    }
}

@Composable
fun StoreOptionItem(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    isPickup : Boolean,
    text : String?
) {

    // With isPickup true, the caller's text is shown, or an empty string if it is null. With
    // false, the fixed prompt is shown and text is ignored; for example, isPickup = false with
    // text = "2.5" still shows the prompt.
    val label = if(isPickup){
        text ?: ""
    }else{
        "Select store for Pick up"
    }
    val color = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    }
    val borderWidth = if (selected) 2.dp else 1.dp

    // defaultMinSize keeps the chip at least 55dp wide and 50dp tall, so the 30dp icon still fits
    // when the label is empty.
    Box(
        modifier = modifier.padding(5.dp).wrapContentSize().defaultMinSize(55.dp, 50.dp)
            .clickable { onClick() }
            .border(borderWidth, color, RectangleShape)
            .padding(horizontal = 8.dp)
    ) {
        // The icon is pinned to the box's start edge and takes 30dp, which the text column's 35dp
        // start padding clears with 5dp spare. Changing one size needs the other changed too.
        Image(
            painter = painterResource(R.drawable.ic_pick_store),
            contentDescription = "check",
            modifier = Modifier.size(30.dp)
                .padding(5.dp)
                .align(Alignment.CenterStart),
            contentScale = ContentScale.Fit
        )

        // Text column starts after the store icon
        Column(
            modifier = Modifier.wrapContentSize()
                .padding(start = 35.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SimpleHtmlCompose(
                modifier = Modifier.wrapContentSize(),
                text = label,
                maxLines = 1,
                textStyle = TextStyle.Default.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            )
            // Only pickup chips get this second, 11sp line beneath the first.
            if(isPickup){
                SimpleHtmlCompose(
                    modifier = Modifier.wrapContentSize(),
                    text = label,
                    maxLines = 1,
                    textStyle = TextStyle.Default.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp
                    )
                )
            }
        }
    }
}
