/*
 * Three text composables built on Material 3 Text, all in the app font: body text at 14 sp by
 * default, bold headings at 16 sp, and prices that get a dollar sign and an optional
 * strike-through.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/** Body text in the app font. */
@Composable
fun BodyText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // Colour is passed positionally as Text's third parameter; an unspecified size, colour or line
    // height falls back to the current text style.
    Text(text, modifier, color, fontSize = fontSize, fontFamily = appFontFamily, textAlign = textAlign, lineHeight = lineHeight)
}

/** Bold heading text in the app font. */
@Composable
fun HeadingText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    Text(text, modifier, color, fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = appFontFamily, textAlign = textAlign, lineHeight = lineHeight)
}

/** A price ("$" + amount); strikeThrough 1 draws it crossed out (an old price). */
@Composable
fun PriceText(modifier: Modifier?, price: String, fontSize: TextUnit, color: Color, strikeThrough: Int, lineHeight: TextUnit) {
    // "$$price" gives a dollar sign followed by the value, so "12.50" shows as "$12.50". Only
    // strikeThrough == 1 adds the line-through; any other number leaves the price plain, and a
    // null modifier becomes the empty Modifier.
    Text(
        "$$price", modifier ?: Modifier, color, fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = appFontFamily,
        textDecoration = if (strikeThrough == 1) TextDecoration.LineThrough else null, lineHeight = lineHeight
    )
}
