/*
 * Holds two Compose pieces of the product page: a tappable pickup row and a square pager that
 * draws each slider item as an image or a video player. Neither keeps state of its own beyond the
 * pager's remembered position, and every tap is handed back through the lambdas passed in.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.seldetra.core.android.R
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductSliderType

/** The product page's pickup row: store icon and message; a tap calls onStoreClick. */
@Composable
fun ProductPickupSection(onStoreClick: () -> Unit, modifier: Modifier = Modifier, pickupMessage: String) {
    // The click is applied before the padding, so the 16 dp padding is part of the tap target; the
    // caller's modifier stays outermost.
    Row(modifier.clickable(onClick = onStoreClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description lets accessibility services skip the icon and read only the
        // message.
        Image(painterResource(R.drawable.ic_pick_store), null)
        Text(pickupMessage, Modifier.padding(start = 8.dp))
    }
}

/** The product's images and videos in a pager; a tap on a page calls onItemClick with the list and its index. */
@Composable
fun ProductVideoSlider(
    modifier: Modifier,
    items: List<ProductSliderItem>,
    onItemClick: (MutableList<ProductSliderItem>, Int) -> Unit,
    initialPage: Int
) {
    // The page count lambda reads items.size, so the pager follows a changed list. initialPage
    // counts only when the state is first remembered. aspectRatio(1f) makes every page as tall as
    // it is wide.
    HorizontalPager(rememberPagerState(initialPage) { items.size }, modifier.aspectRatio(1f)) { index ->
        val onClick = { onItemClick(items.toMutableList(), index) }
        // Pages are drawn from items[index], and index stays below items.size because that is the
        // page count.
        when (items[index].sliderType) {
            ProductSliderType.IMAGE -> AsyncImage(items[index].sourceUrl, null, Modifier.fillMaxWidth().clickable(onClick = onClick))
            // The video player takes the click callback itself instead of a clickable modifier.
            ProductSliderType.VIDEO -> Media3VideoPlayer(items[index].sourceUrl, onClick)
        }
    }
}
