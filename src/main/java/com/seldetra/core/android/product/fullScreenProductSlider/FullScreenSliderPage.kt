/*
 * Renders a full-screen, swipeable gallery of product images and videos backed by
 * FullScreenSliderViewModel. FullScreenSliderPage observes the view model's slide list as
 * LiveData. Once the list is non-null, the page passes it to ProductVideoSliderFullScreen with a
 * callback that writes the visible page back through onSetSelectedPosition. The pager opens at the
 * list's selected position, image pages support pinch zoom and panning, and video pages use
 * Media3VideoPlayer. A close button sits over the top-end corner.
 */
package com.seldetra.core.android.product.fullScreenProductSlider

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.seldetra.core.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductSliderType
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import com.seldetra.core.android.product.ui.Media3VideoPlayer
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer

// Close icon shown on the full-screen slider page
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close_24px),
        contentDescription = "Close",
        tint = Color.Black
    )
}

@Composable
fun FullScreenSliderPage(
    modifier: Modifier = Modifier,
    viewModel: FullScreenSliderViewModel,
    onClose: () -> Unit
) {
    val isLoading by viewModel.isLoading().observeAsState()
    val list by viewModel.productSlideItems.observeAsState()
    Box(modifier = modifier.background(Color.White).fillMaxSize()) {
        // Until the view model posts a list, only the close button is drawn; the ?: fallback below
        // just satisfies the nullable delegate type.
        if (list != null) {
            ProductVideoSliderFullScreen(
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                imageSliderUrls = list ?: listOf(),
                onSelectedPosition = {
                    viewModel.onSetSelectedPosition(it)
                }
            )
        }

        // Declared after the pager inside the Box, so it is drawn on top of the slides.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
fun ProductVideoSliderFullScreen(
    modifier: Modifier,
    imageSliderUrls: List<ProductSliderItem>,
    onSelectedPosition: (Int) -> Unit
) {
    // pageCount is a lambda, so the pager reads the list's current size, and an empty list yields
    // zero pages.
    val pagerState = rememberPagerState(
        initialPage = imageSliderUrls.getSelectedSliderPosition(),
        pageCount = { imageSliderUrls.size }
    )
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) { index ->
        Box(modifier = Modifier.background(Color.White).fillMaxSize()) {
            val item = imageSliderUrls[index]
            when (item.sliderType) {
                ProductSliderType.IMAGE -> {
                    // Size.ORIGINAL makes Coil load the full-resolution image rather than one
                    // sized to the view, so zooming does not magnify a downsampled bitmap.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(item.sourceUrl)
                        .size(Size.ORIGINAL)
                        .scale(Scale.FIT)
                        .build()
                    // zoom and pan are remembered inside each page's content, so every page keeps
                    // its own transform while composed.
                    var zoom by remember { mutableFloatStateOf(1f) }
                    var pan by remember { mutableStateOf(Offset.Zero) }
                    // Each gesture multiplies zoom by the incremental factor and clamps it at 1.
                    // For example, zoom 1.5 with a pinch factor of 0.5 gives 0.75, which is
                    // clamped to 1. When zoom is back at 1 the pan resets to zero; otherwise the
                    // pan delta is added. Rotation is ignored.
                    val zoomState = rememberTransformableState { z, p, _ ->
                        zoom = (zoom * z).coerceAtLeast(1f); pan = if (zoom > 1f) pan + p else Offset.Zero
                    }
                    // canPan allows one-finger panning only while zoom exceeds 1, and
                    // graphicsLayer applies zoom as both scaleX and scaleY with pan as
                    // translation.
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .transformable(zoomState, canPan = { zoom > 1f })
                            .graphicsLayer(zoom, zoom, translationX = pan.x, translationY = pan.y),
                        placeholder = ColorPainter(Color.LightGray),
                        contentScale = ContentScale.Fit
                    )
                }

                ProductSliderType.VIDEO -> {
                    // Video pages get no zoom handling and pass an empty lambda as the player's
                    // second argument.
                    Media3VideoPlayer(item.sourceUrl, {})
                }
            }
        }
    }

    // Report the current page back to the caller whenever it changes
    LaunchedEffect(pagerState, onSelectedPosition) {
        // snapshotFlow emits the page on start and again on each distinct change, so the caller
        // also receives the initial page; the effect restarts if pagerState or the callback
        // instance changes.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onSelectedPosition(page)
            }
    }
}
