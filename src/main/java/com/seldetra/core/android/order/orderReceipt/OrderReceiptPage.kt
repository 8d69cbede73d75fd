/*
 * Shows a full-screen receipt viewer with a close button in the top-right corner. While the view
 * model has no receipt URL it shows a spinner; once a URL arrives it shows a scrollable full-width
 * image with a Share button pinned to the bottom. The page keeps no state of its own: it observes
 * the view model's LiveData and passes close and share actions back through the two callbacks.
 */
package com.seldetra.core.android.order.orderReceipt

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import app.compose.tooltip.LabeledButton

@Composable
fun OrderReceiptPage(
    modifier: Modifier = Modifier,
    viewModel: OrderReceiptViewModel,
    onClose: () -> Unit,
    onShare: (shareText: String) -> Unit
) {

    val isLoading by viewModel.isLoading().observeAsState()

    // Stays null until the view model first sets a URL, because its LiveData starts with no value,
    // and null selects the loading branch below.
    val receiptUrl by viewModel.receiptUrl.observeAsState()

    val context = LocalContext.current

    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Dark theme uses the Material scheme background, while light theme uses a fixed color
    // instead.
    val backgroundColor =
        if (isSystemInDarkTheme()) MaterialTheme.colorScheme.background else Color(0xFFE6E5EC)

    Box(modifier.background(backgroundColor).fillMaxSize()) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.size(35.dp).align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        if(receiptUrl == null) {
            // The top padding scales with screen height and pushes the spinner below centre, so a
            // 900 dp tall screen gets 300 dp of padding.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = (screenHeight / 3).dp)
                    .align(Alignment.Center)
                    .size(25.dp)
            )
        } else {
            // The 50 dp top padding keeps the image clear of the close button, and the 90 dp
            // bottom padding keeps it clear of the 80 dp Share button drawn over this box.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(top = 50.dp, bottom = 90.dp)
                    .padding(horizontal = 10.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Loads the image at its original size and scales it to the width, so tall
                // receipts scroll, with grey showing until it loads.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(receiptUrl)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                    placeholder = ColorPainter(Color.LightGray),
                    contentScale = ContentScale.FillWidth
                )
            }
            // Declared after the image box so it draws on top of it, and it passes the receipt URL
            // itself to onShare as the share text.
            LabeledButton(
                modifier = Modifier
                    .height(80.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                text = "Share",
                onClick = {
                    onShare.invoke(receiptUrl ?: "")
                },
                enabled = true,
                isLoading = false
            )
        }
    }
}
