/*
 * Builds ProductItem values directly, mostly from default arguments, and checks the derived
 * properties the product page reads. Each test pairs a rule with its edge case: no price, a zero
 * map price, sizes with no quantity, and a gallery entry with no images.
 */
package com.seldetra.core.android.base_ui.model

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.MagentoMediaGalleryEntryDTO
import com.seldetra.core.android.networks.magento.model.product.VideoGalleryEntry
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Rules the product page reads from its product: price texts, stock, wish-list flag, slider order. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductItemTest {
    @Test
    fun pricesShowTwoDecimalsAndAMissingPriceShowsADash() {
        val item = ProductItem(price = 120.0, minPrice = 89.99)
        assertEquals("120.00", item.priceText)
        assertEquals("89.99", item.minPriceText)
        // The discount is price minus minPrice: 120.00 - 89.99 gives 30.01. With no prices it is
        // 0.00, while the price text is a dash.
        assertEquals("30.01", item.discountText)
        assertEquals("-", ProductItem().priceText)
        assertEquals("0.00", ProductItem().discountText)
    }

    @Test
    fun aPositiveMapPriceHidesThePriceBehindTheCart() {
        assertTrue(ProductItem(mapPrice = 150.0).isShowMapPrice)
        assertFalse(ProductItem(mapPrice = 0.0).isShowMapPrice)
        assertFalse(ProductItem().isShowMapPrice)
        // The map price text is the same whether or not a map price is set.
        assertEquals("SEE CART FOR PRICE", ProductItem().mapPriceText)
    }

    @Test
    fun inStockOnlyWhenSomeSizeHasQuantity() {
        assertFalse(ProductItem().hasUsualSizeInStock())
        // A size with no _qty given counts as out of stock, just like one with 0.
        assertFalse(ProductItem(size = listOf(ProductSize(sizeLabel = "9", _qty = 0), ProductSize(sizeLabel = "10"))).hasUsualSizeInStock())
        assertTrue(ProductItem(size = listOf(ProductSize(sizeLabel = "9", _qty = 0), ProductSize(sizeLabel = "10", _qty = 2))).hasUsualSizeInStock())
    }

    @Test
    fun wishListFlagDefaultsToNotInTheList() {
        assertFalse(ProductItem().isInWishList)
        assertTrue(ProductItem(inWishList = true).isInWishList)
    }

    @Test
    fun sliderListsVideosBeforeImagesAndMarksTheSelectedIndex() {
        val item = ProductItem(
            mediaGalleryEntries = listOf(
                MagentoMediaGalleryEntryDTO(position = 1, images = listOf(BaseImageV2DTO(largeCrop = "img1.jpg"))),
                MagentoMediaGalleryEntryDTO(position = 2, images = emptyList()),
            ),
            videoGalleryEntries = listOf(VideoGalleryEntry(position = "x", url = "v.mp4")),
            selectedSliderPosition = 1,
        )
        // The video's position "x" is not a number, yet the video still comes first and gets slide
        // position 0.
        val slides = item.productSliderItems
        assertEquals(listOf(ProductSliderType.VIDEO, ProductSliderType.IMAGE, ProductSliderType.IMAGE), slides.map { it.sliderType })
        // The gallery entry with no images still makes an image slide, with an empty URL.
        assertEquals(listOf("v.mp4", "img1.jpg", ""), slides.map { it.sourceUrl })
        assertEquals(0, slides[0].position)
        // selectedSliderPosition 1 marks the second slide of the combined list, which is the first
        // image, because the video is counted first.
        assertEquals(listOf(false, true, false), slides.map { it.selectedPosition })
    }
}
