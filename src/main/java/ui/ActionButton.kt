package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A filled or outlined action button; while loading it shows a spinner instead of the label. */
@Composable
fun ActionButton(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit,
    filled: Boolean = true,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    fontSize: TextUnit = 14.sp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
) {
    val content: @Composable () -> Unit = { if (isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text(label, fontSize = fontSize) }
    if (filled) Button(onClick, modifier, enabled, contentPadding = contentPadding) { content() }
    else OutlinedButton(onClick, modifier, enabled, colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor),
        border = BorderStroke(1.dp, borderColor), contentPadding = contentPadding) { content() }
}
