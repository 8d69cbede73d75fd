/*
 * Renders a grouped product's detail screen with Jetpack Compose: a header with image, name, price
 * range and description, above a two-column grid of sub-product cards. GroupProductDetailPage
 * collects four StateFlows from GroupProductDetailViewModel, filters the sub-product list with the
 * current filter and derives the price range from the filtered items. It then passes plain values
 * down to GroupProductHeader and to one GroupProductCatalogItem per item. User actions travel back
 * up only through the onBack, onOpenFilter and onOpenProductDetail callbacks, so these composables
 * keep no state of their own.
 */
package com.seldetra.core.android.groupProduct.ui

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

import com.seldetra.core.android.R
import com.seldetra.core.android.consignment.ui.SSTopBar
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailViewModel
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.networks.magento.model.product.applyFilter

import java.util.Locale

import typography.BodyText
import typography.LabelText
import typography.PriceText
import typography.TitleText

/**
 * One grid card. The whole column is clickable and hands its own item back through onOpenProduct.
 * Missing fields show as empty text rather than hiding their row.
 */
@SuppressLint("UseKtx")
@Composable
fun GroupProductCatalogItem(modifier: Modifier = Modifier,
                            groupProductItem: GroupProductItem,
                            onOpenProduct: (GroupProductItem) -> Unit) {
    // Text color follows the system dark setting directly (white when dark, black otherwise), not
    // the MaterialTheme color scheme.
    val isDark = isSystemInDarkTheme()
    val textColor = if (isDark) Color.White else Color.Black

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onOpenProduct(groupProductItem) }
    ) {
        // Only the first image's mediumUrl is loaded, so a null or empty images list gives null
        // data and no URL is fetched. Size.ORIGINAL makes Coil decode at the source size rather
        // than the 150dp box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(groupProductItem.images?.getOrNull(0)?.mediumUrl)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(Color.White),
            placeholder = ColorPainter(Color.White),
            contentScale = s1.k.b
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The size row and the condition/price column are aligned to opposite top corners of the
        // same Box, not laid out side by side.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Size on the left, condition and price on the right
            Row(modifier = Modifier.align(Alignment.TopStart)) {
                Icon(
                    painter = painterResource(R.drawable.ruler),
                    contentDescription = "add",
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Shows only the first size entry's value. It is an empty string when size is null
                // or empty.
                LabelText(text = groupProductItem.size?.getOrNull(0)?.value ?: "", fontSize = 15.sp, color = textColor)
            }
            Column(modifier = Modifier.align(Alignment.TopEnd)) {
                LabelText(
                    text = groupProductItem.condition ?: "",
                    fontSize = 14.sp,
                    color = textColor,
                    modifier = Modifier.align(Alignment.End)
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The price text is minPriceText with a dollar sign prepended; no number
                // formatting happens here.
                TitleText(
                    text = "$" + groupProductItem.minPriceText,
                    fontSize = 16.sp,
                    color = textColor,
                    modifier = Modifier.align(Alignment.End)
                )
            }
        }
    }
}

@SuppressLint("UseKtx")
@Composable
fun GroupProductDetailPage(
    modifier: Modifier = Modifier,
    viewModel: GroupProductDetailViewModel,
    onBack: () -> Unit,
    onOpenProductDetail: (GroupProductItem) -> Unit,
    onOpenFilter: () -> Unit
) {
    // Each collectAsState recomposes the page when its flow emits. isLoading is later compared
    // with true, so a null value counts as not loading.
    val isLoading by viewModel.isLoading.collectAsState()
    val groupProductDetail by viewModel.groupProductDetail.collectAsState()
    val subProductList by viewModel.subProductList.collectAsState()
    val filter by viewModel.filter.collectAsState()

    // Filtering reruns on every recomposition. A null sub-product list stays null, which later
    // falls through to the product's own price and hides the grid.
    val filteredList = subProductList?.applyFilter(filter)
    // Items with no price count as 0.0. For prices [null, 12.0, 30.0], the null-priced item is
    // lowest and the 30.0 item is highest. The text shown is each item's minPriceText, not its
    // price.
    val lowestPrice = filteredList?.minByOrNull { it.price ?: 0.0 }
    val highestPrice = filteredList?.maxByOrNull { it.price ?: 0.0 }

    // Range from the cheapest to the most expensive filtered item, else the product's own price
    val priceRange = lowestPrice?.let { l ->
        highestPrice?.let { h ->
            "$${l.minPriceText} - $${h.minPriceText}"
        }
    } ?: ("$${groupProductDetail?.price ?: ""}")

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The title slot holds only the filter button, which calls onOpenFilter. Back presses go
        // to onBack.
        SSTopBar(
            showBackButton = true,
            title = {
                Box(modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
                    IconButton(
                        onClick = onOpenFilter,
                        content = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(R.drawable.filter_icon),
                                    contentDescription = "",
                                    modifier = Modifier.size(22.dp),
                                    colorFilter = ColorFilter.tint(Color.White)
                                )
                            }
                        }
                    )
                }
            },
            onBackClicked = onBack,
            label = "VNDS"
        )

        // The progress indicator is drawn above the header and grid rather than replacing them, so
        // stale content stays visible while loading.
        if (isLoading == true) {
            CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The header appears only once the detail has loaded, and brand is always passed as empty
        // text.
        groupProductDetail?.let {
            GroupProductHeader(
                modifier = Modifier.padding(horizontal = 4.dp),
                productImage = it.image,
                brand = "",
                name = it.productName,
                priceRange = priceRange,
                description = it.description
            )
        }


        // When filtering leaves no items, nothing is drawn below the header, not even an
        // empty-state message.
        if (!filteredList.isNullOrEmpty()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier,
                contentPadding = PaddingValues(horizontal = 8.dp),
            ) {
                // Items are addressed by index into filteredList. The card's callback argument is
                // ignored and the captured item is passed on instead, though both are the same
                // object.
                items(count = filteredList.size) { index ->
                    val item = filteredList[index]
                    GroupProductCatalogItem(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                        groupProductItem = item,
                        onOpenProduct = { onOpenProductDetail(item) }
                    )
                }
            }
        }
    }
}

/**
 * Pure display of the given strings. In the Row, the image takes 3 of 9 weight parts and the text
 * column takes 6, so the text gets twice the image's width after the 4dp spacer.
 */
@Composable
fun GroupProductHeader(modifier: Modifier = Modifier,
                            productImage: String,
                            brand: String,
                            name: String,
                            priceRange: String,
                            description: String){
    val isDark = isSystemInDarkTheme()
    val textColor = if (isDark) Color.White else Color.Black

    Row(modifier = modifier) {
        // This uses the same Coil request setup as the catalog card, but the padding is applied
        // before the white background. The background therefore fills only the inset area inside
        // the 150dp height.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(productImage)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .weight(3f)
                .fillMaxWidth()
                .height(150.dp)
                .padding(start = 5.dp, top = 8.dp, bottom = 8.dp)
                .background(Color.White),
            placeholder = ColorPainter(Color.White),
            contentScale = s1.k.b
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column(modifier = Modifier.weight(6f).fillMaxWidth().wrapContentHeight().padding(horizontal = 8.dp)) {
            TitleText(text = brand, fontSize = 12.sp, color = textColor)
            Spacer(modifier = Modifier.height(5.dp))
            // Uppercasing with Locale.ROOT keeps the result independent of the device language.
            // For example, a Turkish locale would otherwise map "i" to a dotted capital.
            TitleText(text = name.uppercase(Locale.ROOT), fontSize = 17.sp, color = textColor)
            Spacer(modifier = Modifier.height(5.dp))
            PriceText(text = priceRange, fontSize = 18.sp, color = textColor)
            Spacer(modifier = Modifier.height(5.dp))
            // The description is the only text tinted with the theme's primary color. All other
            // text uses the dark-mode-dependent textColor.
            BodyText(text = description, fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)

        }
    }
}
