/*
 * Renders one page of an image pager and recomputes the shared height that pads every page to the
 * same size. Page loads the page's URL with Coil, makes the image clickable only when cmsData is
 * present, and adds a spacer that fills the gap between that page's height in maxHeightMap and
 * webViewMaxHeight. refreshPageHeights clears the map and measured maximum, measures on the IO
 * dispatcher, then writes the chosen height into webViewMaxHeight and preferences. isMeasured goes
 * false before measuring and true after, so the padding that Page draws depends on that refresh
 * having filled the map and height.
 */
package app.cms.blocks

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One page of the CMS image pager: the image plus the spacer that pads it to the tallest page's height. */
internal class CmsPagerPage(
    private val urls: List<String>,
    private val cacheApp: android.content.Context,
    private val cmsData: CMSPageInterface?,
    private val blueFootData: MagentoBlueFootDTO,
    private val maxHeightMap: Map<Int, Int>,
    private val webViewMaxHeight: MutableState<Int>,
) {

    @Composable
    fun Page(pageScope: PagerScope, page: Int) {
        // page must be a valid index into urls, or this read throws IndexOutOfBoundsException.
        val url = urls[page]

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val request = ImageRequest.Builder(cacheApp)
                .data(url)
                .crossfade(true)
                .build()
            val usesCmsData = cmsData != null
            // Clicks are disabled when cmsData is null, and the click lambda is remembered by
            // page, blueFootData and cmsData, so a new one is made only when one of those changes.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().clickable(
                    enabled = usesCmsData,
                    onClick = remember(page, blueFootData, cmsData) {
                        { cmsData?.onBlueFootClick(blueFootData, page) }
                    },
                ),
                placeholder = ColorPainter(Color.LightGray),
                contentScale = ContentScale.FillWidth,
            )

            // A page with no entry in maxHeightMap, for example before measuring finishes, gets no
            // spacer.
            val maxHeight = maxHeightMap[page]
            if (maxHeight != null) {
                // Heights are in pixels: with webViewMaxHeight 800 and this page 600, a 200 px
                // spacer is converted to dp; a page as tall as or taller than the maximum gives
                // zero or less and no spacer.
                val differenceHeight = webViewMaxHeight.value - maxHeight
                if (differenceHeight > 0) {
                    val differenceDp = with(LocalDensity.current) { differenceHeight.toDp() }
                    Spacer(Modifier.height(differenceDp))
                }
            }
        }
    }
}

/**
 * Measures the pager pages again and keeps the tallest height, falling back to the
 * previously known one, and stores it under "height_" plus [cacheKey].
 */
suspend fun refreshPageHeights(
    isMeasured: MutableState<Boolean>,
    maxHeightMap: MutableMap<Int, Int>,
    measuredMaxHeight: MutableState<Int>,
    webViewMaxHeight: MutableState<Int>,
    preferences: SharedPreferences,
    cacheKey: String,
    urls: List<String>,
    context: Context,
    imageLoader: ImageLoader,
) {
    // Old entries are cleared before measuring, so pages that are not measured again lose their
    // earlier heights.
    isMeasured.value = false
    maxHeightMap.clear()
    measuredMaxHeight.value = 0
    // The call suspends until measuring on the IO dispatcher ends, and the result is then read
    // back from measuredMaxHeight.
    withContext(Dispatchers.IO) {
        measurePageHeights(urls, context, imageLoader, maxHeightMap, measuredMaxHeight)
    }

    // With measured 0 and a known 750, the 750 is kept and saved again; with both 0, nothing is
    // written.
    val maxHeight = if (measuredMaxHeight.value > 0) measuredMaxHeight.value else webViewMaxHeight.value
    if (maxHeight > 0) {
        webViewMaxHeight.value = maxHeight
        preferences.edit().putInt("height_$cacheKey", maxHeight).apply()
    }
    // This flag is set even when no height was found or saved.
    isMeasured.value = true
}
