/*
 * Wraps Material 3 Text so that callers get the app font. The default size is 14 sp, and colour
 * and alignment are left to the theme unless given.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/** A text in the app font. */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    // maxLines defaults to Int.MAX_VALUE, which puts no limit on wrapping.
    Text(text, modifier, color = color, fontSize = fontSize, fontFamily = appFontFamily, textAlign = textAlign, maxLines = maxLines)
}
