/*
 * Defines the Magento product payload and a filter for lists of already-mapped products.
 * applyBaseFilter keeps a BaseProduct only if, for each filter type with at least one selected
 * option, one of those options matches the product's value; types with no selection are ignored.
 * MagentoProductDTO is a Moshi data class whose fields are all optional. It adds helpers for price
 * display and for picking the drawing step that is still open, and that choice relies on a
 * Joda-Time check of each step's countdown.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.common.network.model.product.RelatedRender
import com.seldetra.core.android.common.network.model.product.RelatedSalesRules
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.MagentoMediaGalleryEntryDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.seldetra.core.android.utils.converter.ForceToString
import com.seldetra.core.android.utils.converter.SafeRelatedRender
import com.seldetra.core.android.utils.converter.SingleToArray
import com.seldetra.core.android.utils.converter.SizeSimple
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import org.joda.time.DateTime

/**
 * Returns this same list when nothing is selected, and otherwise a new list in the original order.
 * A null filter or null options count as no selection.
 */
fun List<BaseProduct>.applyBaseFilter(baseFilterOption: ProductFilter?): List<BaseProduct> {
    val filteredProducts = arrayListOf<BaseProduct>()

    // Only selected options take part, and within one type they are alternatives: with sizes 9 and
    // 10 selected, a product of either size is accepted.
    val size = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.SIZE && it.isSelected }
    val condition = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.CONDITION && it.isSelected }
    val brand = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.BRAND && it.isSelected }
    val color = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.COLOR && it.isSelected }
    val gender = baseFilterOption?.options?.filter { it.type == ProductFilterOptionType.GENDER && it.isSelected }


    val isSizeSelected = size?.isNotEmpty() ?: false
    val isConditionSelected = condition?.isNotEmpty() ?: false
    val isBrandSelected = brand?.isNotEmpty() ?: false
    val isColorSelected = color?.isNotEmpty() ?: false
    val isGenderSelected = gender?.isNotEmpty() ?: false

    // Types are combined with AND: with brand X and color red selected, a product of brand X in
    // blue is dropped.
    if (
        isSizeSelected
        || isConditionSelected
        || isBrandSelected
        || isColorSelected
        || isGenderSelected
    ) {
        for (product in this) {

            // Starts true so that each active type can only clear it, never set it back.
            var hasSelected = true

            if (isSizeSelected) {
                // Only the first entry of the product's size list is compared. A product with no
                // sizes is compared as an empty string, so it matches only an option whose text is
                // empty.
                val isSizeExist = size?.any { it.option == (product.size?.getOrNull(0)?.value ?: "") } ?: false
                hasSelected = isSizeExist && hasSelected
            }

            if (isConditionSelected) {
                // Condition, brand, color and gender compare the product's whole value with the
                // option by plain equality, with no trimming or case folding.
                val isConditionExist = condition?.any { it.option == product.condition } ?: false
                hasSelected = isConditionExist && hasSelected
            }

            if (isBrandSelected) {
                val isBrandExist = brand?.any { it.option == product.brand } ?: false
                hasSelected = isBrandExist && hasSelected
            }

            if (isColorSelected) {
                val isColorExist = color?.any { it.option == product.color } ?: false
                hasSelected = isColorExist && hasSelected
            }

            if (isGenderSelected) {
                val isColorExist = gender?.any { it.option == product.gender } ?: false
                hasSelected = isColorExist && hasSelected
            }

            if (hasSelected) filteredProducts.add(product)
        }
        return filteredProducts
    }

    return this
}

@JsonClass(generateAdapter = true)
data class MagentoProductDTO(
    val id: Int? = null,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "visibility")
    val visibility: Int? = null,
    @Json(name = "type_id")
    val typeId: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "weight")
    val weight: Double? = null,
    @Json(name = "media_gallery_entries")
    val mediaGalleryEntries: List<MagentoMediaGalleryEntryDTO>? = null,
    @Json(name = "video_gallery_entries")
    val videoGalleryEntries: List<VideoGalleryEntry>? = null,
    @SizeSimple
    @Json(name = "size")
    val size: List<MagentoProductsSizeDTO>? = null,
    @Json(name = "size_groups")
    val sizeGroups: List<MagentoSizeGroupDTO>? = null,
    @Json(name = "links_products")
    val linksProducts: List<MagentoLinkProductDTO>? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "stock_status")
    val stockStatus: Boolean? = null,
    @ForceToString
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "url_path")
    val urlPath: String? = null,
    @Json(name = "min_price")
    val minPrice: Double? = null,
    @Json(name = "price_map")
    val priceMap: Double? = null,
    @SingleToArray
    @Json(name = "brand")
    val brand: List<MagentoBrandDTO>? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null,
    @Json(name = "related")
    val relatedProducts: List<MagentoProductDTO>? = null,
    @Json(name = "labels")
    val labels: List<String>? = null,
    @Json(name = "categories")
    val categoryDTOS: List<MagentoExtendCategoryDTO>? = null,
    @Json(name = "info")
    val infoList: List<String>? = null,
    @Json(name = "release_date")
    val releaseDate: String? = null,
    @Json(name = "bundle_sections")
    val bundleSections: List<BundleSectionDTO>? = null,
    @Json(name = "store_pickup_available")
    val storePickupAvailable: Boolean? = null,
    @Json(name = "reward_info")
    val rewardInfo: ProductDetailRewardInfo? = null,
    @Json(name = "kl_reward_info")
    val klRewardInfo: ProductDetailRewardInfo? = null,
    @Json(name = "is_discount_excluded")
    val isDiscountExcluded: Boolean? = false,

    @Json(name = "expedited_shipping_date")
    val expeditedShippingDate: String? = null,

    @Json(name = "expedited_shipping_today_message")
    val expeditedShippingTodayMessage: String? = null,

    @Json(name = "expedited_shipping_today_message_html")
    val expeditedShippingTodayMessageHtml: String? = null,

    @Json(name = "expedited_shipping_today_message_html_dark")
    val expeditedShippingTodayMessageHtmlDark: String? = null,

    @Json(name = "expedited_shipping_tommorow_message")
    val expeditedShippingTomorrowMessage: String? = null,

    @Json(name = "expedited_shipping_tommorow_message_html")
    val expeditedShippingTommorowMessageHtml: String? = null,

    @Json(name = "expedited_shipping_tommorow_message_html_dark")
    val expeditedShippingTommorowMessageHtmlDark: String? = null,

    @Json(name = "expedited_shipping_vendor_name")
    val expeditedShippingVendorName: String? = null,

    @Json(name = "coming_soon_label")
    val comingSoonLabel: String? = null,

    @Json(name = "is_coming_soon")
    val isComingSoon: Boolean? = null,

    @Json(name = "data_layer")
    val dataLayer: List<DataLayer>? = null,

    @Json(name = "expedited_shipping_common_message")
    val expeditedShippingCommonMessage: String? = null,

    @Json(name = "expedited_shipping_common_message_html")
    val expeditedShippingCommonMessageHtml: String? = null,

    @Json(name = "expedited_shipping_common_message_html_dark")
    val expeditedShippingCommonMessageHtmlDark: String? = null,

    @Json(name = "expedited_shipping_on_day_message")
    val expediteShippingOnDayMessage: String? = null,

    @Json(name = "expedited_shipping_on_day_message_html")
    val expediteShippingOnDayMessageHtml: String? = null,

    @Json(name = "expedited_shipping_on_day_message_html_dark")
    val expediteShippingOnDayMessageHtmlDark: String? = null,

    @Json(name = "expedited_shipping_local_zone")
    val expeditedShippingLocalZone: String? = null,

    @Json(name = "expedited_shipping_schedule")
    val expeditedScheduleDTO: ExpeditedScheduleDTO? = null,

    @Json(name = "expedited_shipping_show_keys")
    var expeditedShippingShowKeys: List<String>? = null,

    @Json(name = "expedited_shipping_pickup_message")
    var expeditedShippingPickMessage: String? = null,

    @Json(name = "product_view_type")
    val productViewType: String? = null,
    @Json(name = "gift_amount")
    val giftAmount: List<MagentoGiftCardDTO>? = null,
    @Json(name = "drawing_steps")
    val drawingSteps: List<DrawingStep>? = null,
    @Json(name = "drawing_current_step")
    val drawingCurrentStep: DrawingStep? = null,
    @SafeRelatedRender
    @Json(name = "related_render")
    val relatedRender: RelatedRender? = null,
    @Json(name = "related_sales_rules")
    val relatedSalesRules: List<RelatedSalesRules>? = null,
    @Json(name = "linked_products")
    val linkedProducts: List<LinkedProduct>? = null,
    @Json(name = "size_chart_url")
    val sizeChartUrl: String? = null,
    @SingleToArray
    @Json(name = "product_raffle_options")
    val productRaffleOptions: List<ProductRaffleOptions>? = null

) {

    // Formats with two decimals and a dot separator whatever the device locale: null becomes
    // "0.00" and 12.5 becomes "12.50".
    fun getMinPriceText() =
        String.format(Locale.ENGLISH, "%.2f", minPrice ?: 0.0)

    // True only for a strictly positive map price; null, zero and negative values give false.
    fun showMapPrice() = (priceMap ?: 0.0) > 0.0

    // First step that is the current one or comes after it and whose countdown is still running or unset.
    fun getValidDrawingProductStep(): DrawingStep? {
        // Returns the first match in list order, not the lowest code, and null step codes compare
        // as 0. Example: with current step 2 and list 1, 2, 3, where step 2's countdown has passed
        // and step 3 has none, step 1 is too early and step 2 has expired, so step 3 is returned.
        // Returns null if drawingSteps is null or nothing qualifies.
        return drawingSteps.orEmpty().firstOrNull { item ->
            (item.stepCode != drawingCurrentStep?.stepCode &&
                    (item.stepCode ?: 0) > (drawingCurrentStep?.stepCode ?: 0)
                    && (isCountdownInFuture(item) || item.countdownTime.isNullOrBlank())) ||
                    (item.stepCode == drawingCurrentStep?.stepCode &&
                            (isCountdownInFuture(item) || item.countdownTime.isNullOrBlank()))
        }
    }

    private fun isCountdownInFuture(drawingStep: DrawingStep): Boolean {
        val countdownTime = drawingStep.countdownTime
        try {
            // The pattern needs a numeric zone offset such as +0000. Text in any other shape
            // throws while parsing and ends in false.
            val formatter =
                org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .withLocale(Locale.US)
                    .withZoneUTC()
            val dateTime = formatter.parseDateTime(countdownTime) ?: DateTime.now()
            // A countdown equal to the current millisecond does not count as in the future.
            if ((dateTime.millis - DateTime.now().millis) > 0) {
                return true
            }
        } catch (ex: Exception) {
        }
        // Null, blank or unparsable countdown text all end here, which is why
        // getValidDrawingProductStep tests for blank text separately before it treats a step as
        // open.
        return false
    }
}
