package app.compose.tooltip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import theme.appFontFamily

/** Texts in the app font as the sheets and dialogs use them: regular, highlighted (bold), title (bold) and body. */
@Composable
fun RegularText(modifier: Modifier = Modifier, text: String, fontSize: TextUnit = 14.sp, color: Color = Color.Unspecified, textAlign: TextAlign = TextAlign.Unspecified) =
    Text(text, modifier, color = color, fontSize = fontSize, fontFamily = appFontFamily, textAlign = textAlign)

@Composable
fun HighlightedText(modifier: Modifier = Modifier, text: String, fontSize: TextUnit = 14.sp, color: Color = Color.Unspecified, textAlign: TextAlign = TextAlign.Unspecified) =
    Text(text, modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = appFontFamily, textAlign = textAlign)

@Composable
fun TitleText(modifier: Modifier = Modifier, text: String, fontSize: TextUnit = 20.sp, color: Color = Color.Unspecified) =
    Text(text, modifier, color = color, fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = appFontFamily)

@Composable
fun BodyText(modifier: Modifier = Modifier, text: String, fontSize: TextUnit = 16.sp, color: Color = Color.Unspecified) =
    Text(text, modifier, color = color, fontSize = fontSize, fontFamily = appFontFamily)
