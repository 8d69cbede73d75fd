package theme

import app.ui.theme.AppFonts

/** The app's font (Arquitecta). */
val appFontFamily = AppFonts.arquitectaFamily
