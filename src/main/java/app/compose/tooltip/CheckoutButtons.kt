/*
 * Wraps Material3 Button in several styled variants and adds a display-only search bar.
 * LabeledButton takes each colour from its explicit argument first, otherwise from the selected
 * flag and the theme, and shows a spinner instead of its label while loading. FlatButton and
 * CheckoutButton build fixed colour pairs, and CheckoutButton greys out and disables itself once
 * selected. Each button draws its inner row through a private content composable that receives the
 * colour or size already worked out by the button.
 */
package app.compose.tooltip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.search.autocomplete.SearchBarWithButton

@Composable
fun LabeledButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    selected: Boolean = false,
    fontSize: TextUnit = 16.sp,
    contentPadding: PaddingValues? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    borderColor: Color? = null,
    elevation: Dp? = null,
) {
    // The Int overload is a percentage, so corners are rounded by 5% of the button's shorter side.
    val shape = RoundedCornerShape(5)
    val padding = contentPadding ?: PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    // Selected swaps the theme roles: with no overrides, a selected button is filled with primary
    // and uses surface for text and border, and an unselected one is the reverse. An explicit
    // colour wins regardless of selected.
    val cBorderColor = borderColor
        ?: if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary
    val containerColor = backgroundColor
        ?: if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface
    val cContentColor = contentColor
        ?: if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = cContentColor,
    )
    val border = BorderStroke(width = borderWidth, color = cBorderColor)
    // While loading or not enabled, the button is disabled and Material's default disabled colours
    // apply, but the label and spinner keep cContentColor because it is passed to them directly. A
    // null elevation keeps the default elevation set, while a given value replaces only the
    // resting elevation.
    Button(
        onClick = onClick,
        modifier = modifier,
        // Not clickable while loading
        enabled = !isLoading && enabled,
        shape = shape,
        colors = colors,
        border = border,
        elevation = elevation?.let { ButtonDefaults.buttonElevation(it) } ?: ButtonDefaults.buttonElevation(),
        contentPadding = padding,
        content = { LabeledButtonContent(isLoading, text, fontSize, cContentColor) }
    )
}

@Composable
fun FlatButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    fontSize: TextUnit = 14.sp,
    enabled: Boolean,
) {
    val padding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    // enabled only selects which colour pair is used, and the same content colour is handed to the
    // text.
    val containerColor = Color(if (enabled) 0xFF010101 else 0xFFF8F8F8)
    val cContentColor =
        if (enabled) Color.White else Color(0xFF222222)
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = cContentColor,
        )
    // A 0% corner shape gives square corners.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(0),
        colors = colors,
        contentPadding = padding,
        content = { FlatButtonContent(fontSize, cContentColor, text) }
    )
}

@Composable
fun CheckoutButton(
    modifier: Modifier,
    label: String = "Check out with",
    onClick: () -> Unit,
    color: Color,
    fontSize: TextUnit = 16.sp,
    selected: Boolean,
    enabled: Boolean = true,
    icon: Int,
    borderWidth: Dp,
    borderColor: Color?,
    iconSpacing: Dp = 0.dp,
) {
    val shape = RoundedCornerShape(5)
    val padding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    // Without a border colour, the border takes the fill colour, so it blends into the button.
    val cBorderColor = borderColor ?: color
    val containerColor = if (selected) Color.Gray else color
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = Color.Gray
        )
    val border =
        BorderStroke(width = borderWidth, color = if (selected) Color.Gray else cBorderColor)
    // A selected button is disabled, and disabledContainerColor is grey, so the fill stays grey
    // whether the button is disabled by selection or by enabled.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !selected && enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = padding,
        content = { CheckoutIconLabel(iconSpacing, icon, fontSize, selected) }
    )
}

@Composable
fun SearchBar(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
) {
    // The bar is display-only, so the full-width clickable is what handles taps. The remembered no-op lambdas keep the same instances across recompositions.
    val baseModifier = modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
    // Asks the keyboard for a Search action key on the field inside SearchBarWithButton.
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)

    SearchBarWithButton(
        modifier = baseModifier,
        term = "",
        label = text,
        onMakeAutocomplete = remember { { _: String -> } },
        onClickButton = remember { {} },
        showClose = false,
        keyboardOptions = keyboardOptions,
    )
}

/** A spinner while loading, else the label in the content colour. */
@Composable
private fun LabeledButtonContent(isLoading: Boolean, text: String, fontSize: TextUnit, color: Color) {
    if (isLoading) {
        // The spinner has a fixed 20dp size, independent of fontSize, and uses the same colour the
        // label would.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
    } else {
        Text(text = text, fontSize = fontSize, color = color)
    }
}

@Composable
private fun FlatButtonContent(fontSize: TextUnit, color: Color, text: String) {
    Text(text = text, fontSize = fontSize, color = color)
}

/** The payment method's logo after iconSpacing, dimmed when the method is already selected. */
@Composable
private fun CheckoutIconLabel(iconSpacing: Dp, icon: Int, fontSize: TextUnit, selected: Boolean) {
    // The spacer comes first in the button's row, so iconSpacing adds space before the logo.
    Spacer(modifier = Modifier.width(iconSpacing))
    // The image side is 1.5 times the font size's number in dp; for example, 16.sp gives 24dp.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(fontSize.value.dp * 1.5f),
        alpha = if (selected) 0.5f else 1f,
    )
}
