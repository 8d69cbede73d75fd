package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/** A detail line in the app font. */
@Composable
fun DetailText(modifier: Modifier, text: String, fontSize: TextUnit, color: Color) {
    Text(text, modifier, color, fontSize = fontSize, fontFamily = appFontFamily)
}

/** A large centred message (e.g. an empty state) in the app font, padded by [padding] dp. */
@Composable
fun DisplayText(modifier: Modifier, text: String, padding: Int, color: Color) {
    Text(text, modifier.padding(padding.dp), color, fontSize = 20.sp, fontFamily = appFontFamily, textAlign = TextAlign.Center)
}
