/*
 * A mutable product model that holds catalog, price, stock, media, expedited-shipping, raffle and
 * CMS data, and derives display values from them. The derived properties are recomputed on every
 * read, so they always reflect the current field values. Prices are formatted to two decimals with
 * an English locale. Backing fields prefixed with an underscore are read through getters that fill
 * in defaults or normalize the value. Customer photos are filled by setCustomerPhotos from review
 * items. The related-section title falls back from the sales rule to the backend render, then to a
 * title kept in UserStore.
 */
package com.seldetra.core.android.base_ui.model

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.model.product.BundleSection
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.base_ui.model.product.SwatchItem
import com.seldetra.core.android.common.network.model.product.RelatedRender
import com.seldetra.core.android.common.network.model.product.RelatedSalesRules
import com.seldetra.core.android.common.productNameNoColor
import com.seldetra.core.android.networks.magento.model.MagentoMediaGalleryEntryDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.seldetra.core.android.networks.magento.model.product.CategoryBanner
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import com.seldetra.core.android.networks.magento.model.product.DrawingStep
import com.seldetra.core.android.networks.magento.model.product.LinkedProduct
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import com.seldetra.core.android.networks.magento.model.product.VideoGalleryEntry
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductSliderType
import com.seldetra.core.android.product.model.ProductType
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.utils.UserStore
import java.util.Locale

/**
 * As a data class, equals, hashCode, toString and copy cover only these constructor parameters;
 * properties declared in the body are left out.
 */
data class ProductItem(
    var uuid : String? = null,
    var id: Int? = null,
    var sku: String? = null,
    var _name: String? = null,
    var price: Double? = null,
    var mapPrice: Double? = null,
    var status: Int? = null,
    var visibility: Int? = null,
    var typeId: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var weight: Double? = null,
    var fullCategory: String? = null,
    var lastCategory: String? = null,
    var categories : List<MagentoExtendCategoryDTO>? = null,
    var size: List<ProductSize>? = null,
    var sizeGroups: List<ProductSizeGroup>? = null,
    var mediaGalleryEntries: List<MagentoMediaGalleryEntryDTO>? = null,
    var videoGalleryEntries: List<VideoGalleryEntry>? = null,
    var selectedSliderPosition : Int? = 0,
    var productLinks: List<ProductLink>? = null,
    var relatedProducts: List<ProductItem>? = null,
    var labels: List<String>? = null,
    var bundleSections: List<BundleSection>? = null,
    var swatchItems: List<SwatchItem>? = null,
    var selectedSwatchSku: String? = null,
    var description: String? = null,
    var gender: String? = null,
    var height: Double? = null,
    var width: Double? = null,
    var length: Double? = null,
    var _color: String? = null,
    var brand: String? = null,
    var brandId: String? = null,
    var brandCategoryId: String? = null,
    var stockStatus: Boolean? = null,
    var urlPath: String? = null,
    var qty: Int? = null,
    var imageMedium: String? = null,
    var imageLarger: String? = null,
    var inWishList: Boolean? = null,
    var inNotifyStatus: Boolean? = null,
    var inStock : Boolean = false,
    var isLoopedIn : Boolean? = null,
    var minPrice: Double? = null,
    var releaseTime :String? = null,
    var storePickUpAvailable : Boolean? = null,

    var expeditedShippingDate : String? = null,
    var expeditedTodayText : String? = null,
    var expeditedTodayTextHtml : String? = null,
    var expeditedTodayTextHtmlDark : String? = null,
    var expeditedTomorrowText : String? = null,
    var expeditedTomorrowTextHtml : String? = null,
    var expeditedTomorrowTextHtmlDark : String? = null,
    var expeditedCommonText : String? = null,
    var expeditedCommonTextHtml : String? = null,
    var expeditedCommonTextHtmlDark : String? = null,
    var expeditedOnDayText : String? = null,
    var expeditedOnDayTextHtml : String? = null,
    var expeditedOnDayTextHtmlDark : String? = null,
    var expeditedLocalZone : String? = null,
    var expeditedScheduleDTO: ExpeditedScheduleDTO? = null,
    var expeditedShippingShowKeys : List<String>? = null,
    var expeditedShippingPickupMessage: String? = null,
    var reviewsModelView: ReviewsModelView? = null,
    var _customerPhotos: List<CustomerPhoto>? = null,
    var _productViewType : ProductViewType? = null,
    var _productType : ProductType? = null,

    var relatedSalesRules : List<RelatedSalesRules>? = null,
    var relatedRender : RelatedRender? = null,
    var linkedProducts : List<LinkedProduct>? = null,
    var categoryBanner : CategoryBanner? = null,
    var isDiscountExcluded : Boolean? = null,
    var sizeChartUrl : String? = null,
    var productRaffleOptions: ProductRaffleOptions?=null,
    var detectedDeeplink: String? = null,
    var estimatedBundlePrice: String? = "",
    var showSizeSection:Boolean? = true,
    var showButtonRequestPurchase: Boolean? = false,
    var showReleaseTimer: Boolean? = false,
    var showWaitingBottomMessage: Boolean? = false,
    var showOutOfStockMessage: Boolean? = false,
    var showButtonJoined: Boolean? = false,
    var showButtonClosed: Boolean? = false,
    var comingSoonLabel: String? = "COMING SOON",
    var isComingSoon: Boolean? = false,
    var hasRaffleSizeInStock: Boolean? = false,
    var currentValidDrawingStep: DrawingStep? = null,
    var dataLayer: DataLayer? = null,
    var rewardInfo: ProductDetailRewardInfo? = null,
    var infoList: List<String>? = null,
    var cmsTopItem: List<CMSBlockListItem>? = null,
    var cmsSunbitItem: List<CMSBlockListItem>? = null
) {
    // Declared in the body, so it is not compared by equals and is not carried over by copy.
    var isInWishListBundle: Boolean? = null

    // The setter stores "0" as an empty string; every other value, null included, is stored
    // unchanged. The getter returns the stored value as is.
    var color: String?
        get() = _color
        set(value) {
        if (value == "0"){
            _color = ""
        } else {
            _color = value
        }
    }

    val customerPhotos : List<CustomerPhoto>?
            get() = _customerPhotos

    // Never null; computed on each read by passing _name and the normalized _color to
    // productNameNoColor.
    val name : String
            get() = _name.productNameNoColor(_color)

    // A null _productType reads as UNKNOW, so callers never see null.
    val productType : ProductType
            get() = _productType ?: ProductType.UNKNOW

    val productViewType : ProductViewType
            get() = _productViewType ?: ProductViewType.USUAL

    // Price minus minPrice, with two decimals. For example, 120.0 and 99.5 give "20.50", while
    // 90.0 and 100.0 give "-10.00". If either value is null the result is "0.00".
    val discountText : String get() {
        val minPrice = this.minPrice
        val price = this.price
        return if (price != null && minPrice != null)
            "%.2f".format(Locale.ENGLISH, price - minPrice)
        else
            "%.2f".format(Locale.ENGLISH, 0.0)
    }

    val mapPriceText : String
            get() = "SEE CART FOR PRICE"

    // Gives one entry per gallery item: the largeUrl of its first image, or "" when that is
    // missing. The list therefore stays index-aligned with mediaGalleryEntries. A null gallery
    // gives an empty list.
    fun getMediaGalleryUrlsLarge(): List<String>
            = mediaGalleryEntries?.map { it.images?.getOrNull(0)?.largeUrl?:"" } ?: emptyList()

    fun getMediaGalleryUrlsMedium(): List<String>
            = mediaGalleryEntries?.map { it.images?.getOrNull(0)?.mediumUrl?:"" } ?: emptyList()

    // A null minPrice is formatted as "0.00", not shown as missing.
    val minPriceText : String
            get() = "%.2f".format(Locale.ENGLISH, (minPrice ?: 0.0))

    // Uses "-" when price is null; 5.0 becomes "5.00". The English locale keeps a dot as the
    // decimal separator on every device.
    val priceText : String
            get() = "${price?.let { "%.2f".format(Locale.ENGLISH, it) } ?: "-"}"

    // Videos come before images, in their source order; the list is not sorted by position. A
    // video position that does not parse as an integer becomes 0.
    val productSliderItems : List<ProductSliderItem> get() {
        val videos =
            videoGalleryEntries
                ?.map {
                    Triple(
                        it.position?.toIntOrNull() ?: 0,
                        ProductSliderType.VIDEO, it.url ?: ""
                    )
                } ?: emptyList()

        val images =
            mediaGalleryEntries
                ?.map {
                    Triple(
                        it.position ?: 0,
                        ProductSliderType.IMAGE, it.images?.getOrNull(0)?.largeUrl ?: ""
                    )
                } ?: emptyList()

        // selectedPosition compares the list index, not the entry's position. With 2 videos and 3
        // images, a selectedSliderPosition of 2 marks the first image. A null
        // selectedSliderPosition marks nothing.
        return (videos + images).mapIndexed { index, datum ->
            ProductSliderItem(
                sliderType = datum.second,
                sourceUrl = datum.third,
                position = datum.first,
                selectedPosition = selectedSliderPosition != null && index == selectedSliderPosition
            )
        }
    }

    // Priority runs from the first sales rule's message, to the render title, to the stored
    // default. Empty strings from the first two are skipped. The stored default is returned
    // whenever it is non-null, even if it is empty.
    fun getRelatedSectionTitle() : String {
        val backendMessage = relatedRender?.title
        val saleRuleMessage = (relatedSalesRules?.toList()?.firstOrNull())?.message
        val defaultMessage = UserStore.getRelatedMessageTitle()

        if (!saleRuleMessage.isNullOrEmpty()){
            return saleRuleMessage
        }

        if (!backendMessage.isNullOrEmpty()){
            return backendMessage
        }

        if (defaultMessage != null){
            return defaultMessage
        }

        return ""
    }

    // Picks the dark or light HTML variant. If that variant is null or blank, it falls back to the
    // plain text, which may itself be null.
    fun getExpeditedShippingTodayMessage(dark : Boolean): String? =
        ((if (dark) expeditedTodayTextHtmlDark else expeditedTodayTextHtml)
            ?.takeIf { it.isNotBlank() }
            ?:expeditedTodayText)

    // Uses the same dark/light HTML selection with a plain-text fallback as the today message.
    fun getExpeditedShippingTomorrowMessage(dark : Boolean): String? =
        ((if (dark) expeditedTomorrowTextHtmlDark else expeditedTomorrowTextHtml)
            ?.takeIf { it.isNotBlank() }
            ?:expeditedTomorrowText)

    fun getExpeditedShippingCommonMessage(dark : Boolean): String? =
        ((if (dark) expeditedCommonTextHtmlDark else expeditedCommonTextHtml)
            ?.takeIf { it.isNotBlank() }
            ?:expeditedCommonText)

    fun getExpeditedShippingOnDayMessage(dark : Boolean): String? =
        ((if (dark) expeditedOnDayTextHtmlDark else expeditedOnDayTextHtml)
            ?.takeIf { it.isNotBlank() }
            ?:expeditedOnDayText)

    // True if any size has a qty above zero. A null list, null elements and null quantities all
    // count as out of stock.
    fun hasUsualSizeInStock() : Boolean {
        var hasInStock = false
        size?.forEach {
            if ((it?.qty ?: 0) > 0)
                hasInStock = true
        }
        return hasInStock
    }

    // Treats a missing notify status as not subscribed.
    fun isInNotifyList() : Boolean
            = inNotifyStatus ?: false

    val isInWishList : Boolean
            get() = inWishList ?: false

    // The map price is shown only when it is strictly positive; null or 0.0 hides it.
    val isShowMapPrice : Boolean
        get() = (mapPrice ?: 0.0) > 0.0

    // Reads the raw field, so a null view type is not virtual. The productViewType getter reports
    // the same case as USUAL.
    val isVirtualProduct : Boolean
        get() = _productViewType == ProductViewType.VIRTUAL

    // Lets a nullable source value set the non-null inStock field, with null treated as false.
    fun setInStock(value: Boolean?){
        inStock = value ?: false
    }

    // Replaces _customerPhotos with a newly built list on every call. Each photo of each review
    // becomes one CustomerPhoto paired with its review, in review order and then photo order. Null
    // or empty input, and reviews without photos, give an empty list rather than null.
    fun setCustomerPhotos(customerReviewsItems: List<ReviewsModelView.ReviewsModelItem>?){
        _customerPhotos =
            mutableListOf<CustomerPhoto>().let { photos ->
                customerReviewsItems?.let { list ->
                    if (list.isNotEmpty()){
                        list.forEach { item ->
                            item.media?.photo?.let { list ->
                                if (list.isNotEmpty()){
                                    list.forEach { photo ->
                                        photos.add(
                                            CustomerPhoto(
                                                review = item,
                                                photo = photo
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                photos
            }
    }
}
