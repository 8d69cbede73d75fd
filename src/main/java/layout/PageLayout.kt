package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** A page fills the space its host gives it. */
fun Modifier.pageLayout(): Modifier = fillMaxSize()
