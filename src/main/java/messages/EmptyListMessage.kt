/*
 * Centres an optional drawable-resource image above a centred message, arranged vertically and
 * horizontally within the given modifier's bounds.
 */
package messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

/** The message shown in place of an empty list, under an image when imageRes is not 0. */
@Composable
fun EmptyListMessage(modifier: Modifier, text: String, imageRes: Int, color: Color) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // A resource id of 0 skips the image and leaves the text alone in the centre.
        if (imageRes != 0) Image(painterResource(imageRes), contentDescription = null)
        Text(text, color = color, textAlign = TextAlign.Center)
    }
}
