package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.seldetra.core.android.R

/** The app's font (Arquitecta) in each weight it ships. */
val appFontFamily = FontFamily(
    Font(R.font.arquitecta_regular, FontWeight.Normal),
    Font(R.font.arquitecta_black, FontWeight.Black),
    Font(R.font.arquitecta_bold, FontWeight.Bold),
    Font(R.font.arquitecta_heavy, FontWeight.ExtraBold),
    Font(R.font.arquitecta_light, FontWeight.Light),
    Font(R.font.arquitecta_medium, FontWeight.Medium),
    Font(R.font.arquitecta_thinitalic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.arquitecta_mediumitalic, FontWeight.Medium, FontStyle.Italic),
)
