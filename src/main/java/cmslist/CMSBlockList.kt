/*
 * Turns each list item into rows chosen by its block type, reads fields from the item's block, and
 * sends taps back through the callbacks. New-release rows come from the separate collection, not
 * from the block.
 */
package cmslist

import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.networks.magento.model.product.applyBaseFilter
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.newReleaseProductToBaseProduct
import com.seldetra.core.android.store.model.StoreLocatorItems
import no.BlockType

/** Draws CMS blocks in order; taps go to the page listener, release products to onAction; color fills images while they load. */
@Composable
fun CMSBlockList(
    modifier: Modifier,
    items: List<CMSBlockListItem>?,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener?,
    cmsPageInterface: CMSPageInterface?,
    newReleasesCollection: NewReleasesCollectionResponse? = null,
    stores: List<StoreLocatorItems>? = null,
    notifyProducts: List<NotifyProduct>? = null,
    onAction: (BaseProduct) -> Unit = {},
    filter: ProductFilter? = null,
    color: ComposeColor = ComposeColor.Unspecified,
    onRequestLocation: () -> Unit = {},
) {
    // A plain Column composes every block at once, with no lazy scrolling.
    Column(modifier) {
        // Null items draw nothing; rows keep the list's order.
        items?.forEach { listItem ->
            val block = listItem.item
            val pad = Modifier.fillMaxWidth().padding(8.dp)
            // Block types without a branch fall to else and draw nothing.
            when (listItem.getBlockType()) {
                BlockType.HEADING -> Text(block?.title.orEmpty(), pad, fontWeight = FontWeight.Bold)
                // Shows the first non-null of html, textarea and content; for example, a null html
                // with textarea set shows the textarea.
                BlockType.HTML, BlockType.TEXT_AREA, BlockType.HTML_BROWSER_CONTENT -> AndroidView(
                    { ClickableHtmlTextView(it) }, pad,
                    update = { it.setTextHTML(block?.html ?: block?.textarea ?: block?.content, clickableHtmlTextViewListener, Color.BLACK) }
                )
                BlockType.DRIVER -> Column(pad.clickable { cmsPageInterface?.openCMSPage(block) }) {
                    // mobileImage is used before image; the placeholder paints color, which
                    // defaults to Unspecified.
                    AsyncImage(block?.mobileImage ?: block?.image, block?.altTag, Modifier.fillMaxWidth(), placeholder = ColorPainter(color))
                    Text(block?.title.orEmpty())
                }
                // Shows the name, else the sku, else empty text; a tap sends the whole list item.
                BlockType.CMS_PRODUCT -> Text(block?.name ?: block?.sku.orEmpty(), pad.clickable { cmsPageInterface?.actionOpenProductDetail(listItem) })
                // Each slide gets its own row that opens as a CMS page; a null slider draws
                // nothing.
                BlockType.SLIDER -> block?.slider?.forEach { slide ->
                    Text(slide.title.orEmpty(), pad.clickable { cmsPageInterface?.openCMSPage(slide) })
                }
                // Each product is wrapped in a new CMSBlockListItem so it goes through the same
                // detail callback as CMS_PRODUCT.
                BlockType.EXTRA_PRODUCT_LIST, BlockType.PRODUCT_LIST -> block?.products?.forEach { product ->
                    Text(product.name.orEmpty(), pad.clickable { cmsPageInterface?.actionOpenProductDetail(CMSBlockListItem(item = product)) })
                }
                // Upcoming releases come before dropped ones; nulls are removed before conversion
                // and filtering.
                BlockType.EXTRA_NEW_RELEASE_CAROUSEL -> (newReleasesCollection?.upcoming.orEmpty() + newReleasesCollection?.dropped.orEmpty())
                    .filterNotNull().map(newReleaseProductToBaseProduct).applyBaseFilter(filter).forEach { product ->
                        val notified = notifyProducts?.any { it.sku == product.sku } == true
                        // A check mark is added when any notify product has the same sku; a null
                        // notifyProducts list adds none.
                        Text(product.name.orEmpty() + if (notified) " ✓" else "", pad.clickable { onAction(product) })
                    }
                // Null or empty stores give one prompt row that asks for location; otherwise there
                // is one row per store.
                BlockType.STORE_LOCATOR_SLIDER -> if (stores.isNullOrEmpty()) {
                    Text(block?.title ?: "Stores near you", pad.clickable { onRequestLocation() })
                } else stores.forEach { store ->
                    Text(store.storeName.orEmpty(), pad.clickable { cmsPageInterface?.openStoreDetail(store) })
                }
                else -> Unit
            }
        }
    }
}
