/*
 * Draws a strip of product swatch thumbnails that both follows and drives a horizontal pager, plus
 * an empty preview wrapper. The first four list entries become tappable tiles that scroll the
 * shared PagerState to their own index, and the tile matching the current page gets a black
 * border. When the list has more than four entries, a fifth tile shows how many are left over and
 * calls openMainProduct instead of scrolling. Coil loads each image at its original size, with a
 * light-gray placeholder.
 */
package com.seldetra.core.android.search.page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem
import kotlinx.coroutines.launch
import components.AppText
import theme.AppTheme

/**
 * The preview renders only the theme and an empty Surface, so it shows no swatches.
 */
@Preview
@Composable
fun SPComponentsPreview() {
    AppTheme {
        androidx.compose.material.Surface(modifier = Modifier) {

        }
    }
}


/**
 * Tile index is used directly as the pager page index, so list order must match page order. Width
 * also sets the default height and spacing, giving square tiles spaced one tile apart.
 */
@Composable
fun SPSwatchIndicator(
    modifier: Modifier = Modifier,
    result: SPResult?,
    list: List<SPSwatchesItem>?,
    pagerState: PagerState,
    width: Dp = 10.dp,
    height: Dp = width,
    spaceSize: Dp = width,
    shouldExpand: Boolean = false,
    openMainProduct: () -> Unit
) {
    val limit = 4
    val min = minOf(list?.size ?: 0, limit)
    // Hidden counts the entries beyond the first four. With 7 entries, min is 4 and hidden is 3,
    // so the counter reads "+3". With 5 entries it reads "+1", because the counter takes the fifth
    // entry's place. With 4 or fewer entries hidden is 0 and no counter tile is drawn.
    val hidden = (list?.size ?: 0) - min
    val context = LocalContext.current
    Box(
        modifier = modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spaceSize),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This scope is tied to the composition, so a pending scroll is cancelled if the
            // indicator leaves the screen.
            val swatchScope = rememberCoroutineScope()
            val swatchModifier = Modifier.size(width, height)
            // Taking limit + 1 items yields at most five tiles. The fifth exists only when there
            // is overflow, and it becomes the counter.
            list?.take(limit + 1)?.forEachIndexed { index, variants ->
                val color = if (index == pagerState.currentPage && !shouldExpand) 0xFF000000 else 0xFFCCCCCC
                // When shouldExpand is true the border width is 0 and no tile is drawn black, so
                // no selection highlight shows.
                Box(
                    modifier = swatchModifier
                        .border(if (shouldExpand) 0.dp else 1.dp, Color(color), RectangleShape)
                        .clickable {
                            // Only the four swatch tiles scroll the pager. The counter tile at
                            // index limit opens the main product instead.
                            if (index < limit) {
                                swatchScope.launch {
                                    pagerState.scrollToPage(index)
                                }
                            } else {
                                openMainProduct()
                            }
                        },
                ) {
                    // The last slot shows how many swatches are not displayed
                    if (index == limit) {
                        AppText(
                            Modifier.width(width).align(Alignment.Center),
                            "+${hidden}",
                            10.sp,
                            Color.Black,
                            TextAlign.Center,
                            1
                        )
                    } else {
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    when (index) {
                                        // The first tile shows the result's own image URL rather
                                        // than its variant thumbnail.
                                        0 -> result?.imageUrl ?: ""
                                        else -> variants.thumbnailUrl ?: ""
                                    }
                                )
                                .size(Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(1.dp)
                                .size(
                                    width,
                                    height
                                )
                                .background(
                                    color = Color.White,
                                    shape = RectangleShape,
                                ),
                            placeholder = ColorPainter(Color.LightGray),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }
    }
}
