package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.seldetra.core.android.R

/**
 * Both font families are built once at class load. Each entry pairs a font resource with a weight
 * from FontWeight; entries whose resource name contains italic use FontStyle.Italic.
 */
object AppFonts {
    @JvmField
    val arquitectaFamily = FontFamily(Font(R.font.arquitecta_regular, FontWeight.Normal), Font(R.font.arquitecta_black, FontWeight.Black), Font(R.font.arquitecta_bold, FontWeight.Bold), Font(R.font.arquitecta_heavy, FontWeight.ExtraBold), Font(R.font.arquitecta_light, FontWeight.Light), Font(R.font.arquitecta_medium, FontWeight.Medium), Font(R.font.arquitecta_thinitalic, FontWeight.Thin, FontStyle.Italic), Font(R.font.arquitecta_mediumitalic, FontWeight.Medium, FontStyle.Italic))

    // To add a font, add one more Font entry to the list.
    @JvmField
    val groteskFamily = FontFamily(Font(R.font.grotesk_bold, FontWeight.Bold), Font(R.font.grotesk_medium, FontWeight.Medium), Font(R.font.grotesk_regular, FontWeight.Normal), Font(R.font.grotesk_italic, FontWeight.Normal, FontStyle.Italic), Font(R.font.grotesk_light, FontWeight.Light), Font(R.font.grotesk_light_italic, FontWeight.Light, FontStyle.Italic))
}
