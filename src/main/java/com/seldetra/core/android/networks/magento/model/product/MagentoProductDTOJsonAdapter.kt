/*
 * Converts product JSON to and from MagentoProductDTO with Moshi, mapping 64 snake_case keys onto
 * the DTO's properties. The constructor asks Moshi once for one delegate adapter per distinct
 * value type and qualifier, and both fromJson and toJson route every property through those shared
 * delegates. fromJson matches each incoming key to an index in the options table, stores the value
 * in a local and clears that index's bit in one of two 32-bit presence masks. After the object
 * closes it calls the DTO constructor directly when every key was seen, and otherwise calls the
 * Kotlin defaults constructor found by reflection and cached in constructorRef. toJson writes the
 * same keys in the same order, so the options order, the when branches, the mask bits, the
 * reflective parameter list, the newInstance arguments and the written names must all stay aligned
 * with each other and with the DTO.
 */
package com.seldetra.core.android.networks.magento.model.product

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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MiscUtils
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, the adapter keeps no state between calls. The delegate
 * adapters are resolved once from the given Moshi when the instance is built, so a lookup failure
 * for any property type surfaces here rather than during parsing.
 */
class MagentoProductDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoProductDTO>() {

    /**
     * An entry's position in this list is both its branch number in fromJson's when and its mask
     * bit. Indices 0..31 use bit i of mask0, and indices 32..63 use bit i−32 of mask1. For
     * example, "size" is entry 12, so its branch clears 4096 (1 shl 12) in mask0, and
     * "kl_reward_info" is entry 32, so it clears bit 0 of mask1. Spellings must match the incoming
     * JSON exactly and match the names toJson writes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sku",
        "name", "price", "status", "visibility", "type_id", "created_at", "updated_at",
        "weight", "media_gallery_entries", "video_gallery_entries", "size", "size_groups", "links_products",
        "description", "stock_status", "color", "url_path", "min_price", "price_map",
        "brand", "gender", "images", "related", "labels", "categories",
        "info", "release_date", "bundle_sections", "store_pickup_available","reward_info", "kl_reward_info",
        "is_discount_excluded", "expedited_shipping_date", "expedited_shipping_today_message",
        "expedited_shipping_today_message_html", "expedited_shipping_today_message_html_dark",
        "expedited_shipping_tommorow_message", "expedited_shipping_tommorow_message_html",
        "expedited_shipping_tommorow_message_html_dark", "expedited_shipping_vendor_name",
        "coming_soon_label", "is_coming_soon", "data_layer",
        "expedited_shipping_common_message", "expedited_shipping_common_message_html", "expedited_shipping_common_message_html_dark",
        "expedited_shipping_on_day_message","expedited_shipping_on_day_message_html", "expedited_shipping_on_day_message_html_dark",
        "expedited_shipping_local_zone",  "expedited_shipping_schedule",
        "expedited_shipping_show_keys", "expedited_shipping_pickup_message",
        "product_view_type", "gift_amount", "drawing_steps", "drawing_current_step",
        "related_render", "related_sales_rules", "linked_products", "size_chart_url", "product_raffle_options")

    /**
     * The third argument only names a field for Moshi's lookup error messages. This one instance
     * also reads status and visibility.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by every plain string property, including all the expedited shipping message
     * variants. Color is the only string read through a separate, qualified adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Reused for price, weight, min_price and price_map.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val nullableListOfMagentoMediaGalleryEntryDTOAdapter: JsonAdapter<List<MagentoMediaGalleryEntryDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoMediaGalleryEntryDTO::class.java),
        emptySet(), "mediaGalleryEntries")

    private val nullableListOfVideoGalleryEntryAdapter: JsonAdapter<List<VideoGalleryEntry>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VideoGalleryEntry::class.java),
        emptySet(), "videoGalleryEntries")

    /**
     * Passing a SizeSimple instance as the annotation set makes Moshi return the adapter
     * registered for that qualifier instead of the plain list adapter. Swapping it for an
     * unqualified adapter would change how the size key is parsed.
     */
    private val nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java),
        setOf(SizeSimple()), "size" )

    private val nullableListOfMagentoSizeGroupDTOAdapter: JsonAdapter<List<MagentoSizeGroupDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoSizeGroupDTO::class.java),
        emptySet(), "sizeGroups" )

    private val nullableListOfMagentoLinkProductDTOAdapter: JsonAdapter<List<MagentoLinkProductDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoLinkProductDTO::class.java),
        emptySet(), "linksProducts" )

    /**
     * Reused for stock_status, store_pickup_available, is_discount_excluded and is_coming_soon.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),"stockStatus")

    /**
     * Used only for color. The ForceToString qualifier makes Moshi supply a different adapter from
     * nullableStringAdapter, so the two are not interchangeable even though both produce String?.
     */
    private val nullableStringAtForceToStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(
        ForceToString()
    ),"color")

    /**
     * The SingleToArray qualifier selects the adapter registered for it, not the plain list
     * adapter. The same qualifier is requested again for product_raffle_options further down.
     */
    private val nullableListOfMagentoBrandDTOAtSingleToArrayAdapter: JsonAdapter<List<MagentoBrandDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java),
        setOf(SingleToArray()), "brand")

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
        emptySet(), "images")

    /**
     * The element type is MagentoProductDTO itself, so each entry of the related array is parsed
     * as a full product by the adapter Moshi resolves for this type. Nesting follows the JSON to
     * whatever depth it has.
     */
    private val nullableListOfMagentoProductDTOAdapter: JsonAdapter<List<MagentoProductDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoProductDTO::class.java),
        emptySet(), "relatedProducts" )

    /**
     * Reused for labels, info and expedited_shipping_show_keys.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "labels" )

    private val nullableListOfMagentoExtendCategoryDTOAdapter: JsonAdapter<List<MagentoExtendCategoryDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoExtendCategoryDTO::class.java),
        emptySet(), "categoryDTOS" )

    private val nullableListOfBundleSectionDTOAdapter: JsonAdapter<List<BundleSectionDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BundleSectionDTO::class.java),
        emptySet(), "bundleSections" )

    /**
     * One instance serves both reward_info and kl_reward_info.
     */
    private val nullableProductDetailRewardInfoAdapter : JsonAdapter<ProductDetailRewardInfo?> = moshi.adapter(
        ProductDetailRewardInfo::class.java, emptySet(),"rewardInfo")

    private val nullableListOfNullableDataLayerAdapter: JsonAdapter<List<DataLayer>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DataLayer::class.java),
        emptySet(), "dataLayer")

    private val nullableExpeditedScheduleDTOAdapter: JsonAdapter<ExpeditedScheduleDTO?> = moshi.adapter(
        ExpeditedScheduleDTO::class.java, emptySet(), "expeditedScheduleDTO"
    )

    private val nullableListOfMagentoGiftCardDTOAdapter : JsonAdapter<List<MagentoGiftCardDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagentoGiftCardDTO::class.java),
        emptySet(), "giftAmount")

    /**
     * Reads the drawing_steps array. The single drawing_current_step object uses the element
     * adapter declared next.
     */
    private val nullableListOfDrawingStepAdapter : JsonAdapter<List<DrawingStep>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DrawingStep::class.java),
        emptySet(), "drawingSteps"
    )

    private val nullableDrawingStepAdapter : JsonAdapter<DrawingStep?> = moshi.adapter(
        DrawingStep::class.java, emptySet(), "drawingCurrentStep"
    )

    /**
     * The SafeRelatedRender qualifier makes Moshi pick the adapter registered for it instead of
     * the plain RelatedRender adapter. It is used for both reading and writing related_render.
     */
    private val nullableRelatedRenderAtSafeRelatedRenderAdapter : JsonAdapter<RelatedRender?> = moshi.adapter(
        RelatedRender::class.java, setOf(SafeRelatedRender()), "relatedRender")

    private val nullableListOfRelatedSalesRulesAdapter : JsonAdapter<List<RelatedSalesRules>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RelatedSalesRules::class.java),
        emptySet(), "relatedSalesRules")

    private val nullableListOfLinkedProductAdapter : JsonAdapter<List<LinkedProduct>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LinkedProduct::class.java),
        emptySet(), "linkedProducts"  )

    private val nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter : JsonAdapter<List<ProductRaffleOptions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductRaffleOptions::class.java),
            setOf(SingleToArray()), "productRaffleOptions")

    @Volatile private var constructorRef: Constructor<MagentoProductDTO>? = null

    /**
     * Returns the label built by MiscUtils.buildString from the given arguments. No other member
     * of this class calls it.
     */
    override fun toString(): String = MiscUtils.buildString(39,"GeneratedJsonAdapter(MagentoProductDTO)")

    /**
     * Every local starts as null, so an absent key and a key whose value is JSON null both leave
     * null in the local. Only the mask bit tells them apart, and that bit decides whether the DTO
     * receives the null or falls back to its own default. Input that is not an object fails at
     * beginObject. A failure inside any delegate propagates out unchanged, and no partial DTO is
     * returned.
     */
    override fun fromJson(reader: JsonReader): MagentoProductDTO {
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Covers options 32..63, from kl_reward_info through product_raffle_options. Starting at
        // -1 sets all 32 bits, meaning every one of those properties is still absent.
        var mask1 = -1
        var id: Int? = null
        var sku: String? = null
        var name: String? = null
        var price: Double? = null
        var status: Int? = null
        var visibility: Int? = null
        var typeId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var weight: Double? = null
        var mediaGalleryEntries: List<MagentoMediaGalleryEntryDTO>? = null
        var videoGalleryEntries: List<VideoGalleryEntry>? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var sizeGroups: List<MagentoSizeGroupDTO>? = null
        var linksProducts: List<MagentoLinkProductDTO>? = null
        var description: String? = null
        var stockStatus: Boolean? = null
        var color: String? = null
        var urlPath: String? = null
        var minPrice: Double? = null
        var priceMap: Double? = null
        var brand: List<MagentoBrandDTO>? = null
        var gender: String? = null
        var images: List<BaseImageV2DTO>? = null
        // Filled from the "related" key, option 24.
        var relatedProducts: List<MagentoProductDTO>? = null
        var labels: List<String>? = null
        // Filled from the "categories" key, option 26.
        var categoryDTOS: List<MagentoExtendCategoryDTO>? = null
        // Filled from the "info" key. It is handed to the DTO as the infoList parameter, and
        // toJson reads it back from infoList.
        var info: List<String>? = null
        var releaseDate: String? = null
        var bundleSections: List<BundleSectionDTO>? = null
        var storePickupAvailable: Boolean? = null
        var rewardInfo: ProductDetailRewardInfo? = null
        var klRewardInfo: ProductDetailRewardInfo? = null
        var isDiscountExcluded: Boolean? = null
        var expeditedShippingDate: String? = null
        var expeditedShippingTodayMessage: String? = null
        var expeditedShippingTodayMessageHtml: String? = null
        var expeditedShippingTodayMessageHtmlDark: String? = null
        // Filled from the "expedited_shipping_tommorow_message" key. The key text must stay
        // exactly as listed in options, or this branch will never match.
        var expeditedShippingTomorrowMessage: String? = null
        var expeditedShippingTommorowMessageHtml: String? = null
        var expeditedShippingTommorowMessageHtmlDark: String? = null
        var expeditedShippingVendorName: String? = null
        var comingSoonLabel: String? = null
        var isComingSoon: Boolean? = null
        var dataLayer: List<DataLayer>? = null
        var expeditedShippingCommonMessage: String? = null
        var expeditedShippingCommonMessageHtml: String? = null
        var expeditedShippingCommonMessageHtmlDark: String? = null
        var expediteShippingOnDayMessage: String? = null
        var expediteShippingOnDayMessageHtml: String? = null
        var expediteShippingOnDayMessageHtmlDark: String? = null
        var expeditedShippingLocalZone: String? = null
        // Filled from the "expedited_shipping_schedule" key, option 52.
        var expeditedScheduleDTO: ExpeditedScheduleDTO? = null
        var expeditedShippingShowKeys: List<String>? = null
        // Filled from the "expedited_shipping_pickup_message" key, option 54.
        var expeditedShippingPickMessage: String? = null
        var productViewType: String? = null
        var giftAmount: List<MagentoGiftCardDTO>? = null
        var drawingSteps: List<DrawingStep>? = null
        var drawingCurrentStep: DrawingStep? = null
        var relatedRender: RelatedRender? = null
        var relatedSalesRules: List<RelatedSalesRules>? = null
        var linkedProducts: List<LinkedProduct>? = null
        var sizeChartUrl: String? = null
        var productRaffleOptions: List<ProductRaffleOptions>? = null

        reader.beginObject()
        // Keys may arrive in any order and may repeat. A repeated key overwrites the local with
        // the later value and clears a bit that is already clear, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index only when the name is in options.
            // Otherwise it returns -1 without consuming anything, which is why the -1 branch has
            // to skip the name before skipping the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key. Unknown keys are dropped and leave both masks untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // 1.inv() has every bit set except bit 0, so the AND clears only id's presence
                    // bit. The bit is cleared even when the value read was null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    visibility = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    typeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    weight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    mediaGalleryEntries = nullableListOfMagentoMediaGalleryEntryDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    videoGalleryEntries = nullableListOfVideoGalleryEntryAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    size = nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    sizeGroups = nullableListOfMagentoSizeGroupDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    linksProducts = nullableListOfMagentoLinkProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    stockStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    color = nullableStringAtForceToStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    urlPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    minPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    priceMap = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    brand = nullableListOfMagentoBrandDTOAtSingleToArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    relatedProducts = nullableListOfMagentoProductDTOAdapter.fromJson(reader)
                    // From bit 24 upward the masks are written in hex: 0xfeffffff is the inverse
                    // of 1 shl 24. In Kotlin that literal does not fit in Int and is typed Long,
                    // so toInt() brings it back to the intended 32-bit pattern.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    categoryDTOS = nullableListOfMagentoExtendCategoryDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    info = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    bundleSections = nullableListOfBundleSectionDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    storePickupAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    rewardInfo = nullableProductDetailRewardInfoAdapter.fromJson(reader)
                    // 0x7fffffff already fits in Int, so no toInt() is needed. It clears bit 31,
                    // the sign bit, which is the last bit mask0 can hold.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    klRewardInfo = nullableProductDetailRewardInfoAdapter.fromJson(reader)
                    // Option 32 starts the second mask. It uses bit 0 of mask1, because an Int has
                    // no bit 32.
                    mask1 = mask1 and 0x1.inv()
                }

                33 -> {
                    isDiscountExcluded = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                34 -> {
                    expeditedShippingDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }

                35 -> {
                    expeditedShippingTodayMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }

                36 -> {
                    expeditedShippingTodayMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    expeditedShippingTodayMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                38 -> {
                    expeditedShippingTomorrowMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    expeditedShippingTommorowMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    expeditedShippingTommorowMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    expeditedShippingVendorName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    comingSoonLabel = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    isComingSoon = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    dataLayer = nullableListOfNullableDataLayerAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    expeditedShippingCommonMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }

                46 -> {
                    expeditedShippingCommonMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }

                47 -> {
                    expeditedShippingCommonMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }

                48 -> {
                    expediteShippingOnDayMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }


                49 -> {
                    expediteShippingOnDayMessageHtml = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    expediteShippingOnDayMessageHtmlDark = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    expeditedShippingLocalZone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    expeditedScheduleDTO = nullableExpeditedScheduleDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    expeditedShippingShowKeys = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    expeditedShippingPickMessage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    productViewType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    giftAmount = nullableListOfMagentoGiftCardDTOAdapter.fromJson(reader)
                    // Uses the same hex pattern as mask0's bit 24, now for option 56 (56 − 32 =
                    // 24).
                    mask1 = mask1 and 0xfeffffff.toInt()
                }

                57 -> {
                    drawingSteps = nullableListOfDrawingStepAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }

                58 -> {
                    drawingCurrentStep = nullableDrawingStepAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }

                59 -> {
                    relatedRender = nullableRelatedRenderAtSafeRelatedRenderAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }

                60 -> {
                    relatedSalesRules = nullableListOfRelatedSalesRulesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }

                61 -> {
                    linkedProducts = nullableListOfLinkedProductAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }

                62 -> {
                    sizeChartUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }

                63 -> {
                    productRaffleOptions = nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter.fromJson(reader)
                    // Clears bit 31 of mask1 for option 63, the last entry in options. A 65th key
                    // would need a third mask and a third Int constructor parameter.
                    mask1 = mask1 and 0x7fffffff
                }
            }
        }
        // Consumes the closing brace. It can only run once hasNext has reported that no names
        // remain.
        reader.endObject()

        // Both masks reach zero only when all 64 keys were seen at least once, whether their
        // values were null or not. For example, a body containing only id and sku leaves mask0 =
        // -1 and 1.inv() and 2.inv() = -4 (0xfffffffc) and mask1 = -1, so the reflective branch
        // runs.
        if (mask0 == 0 && mask1 == 0) {

            // Every property is supplied here, so the DTO's default values are never consulted and
            // any JSON null reaches the DTO as null.
            return MagentoProductDTO(
                id = id,
                sku = sku,
                name = name,
                price =price,
                status = status,
                visibility = visibility,
                typeId = typeId,
                createdAt = createdAt,
                updatedAt =updatedAt,
                weight = weight,
                mediaGalleryEntries =  mediaGalleryEntries,
                videoGalleryEntries = videoGalleryEntries,
                size = size,
                sizeGroups = sizeGroups,
                linksProducts = linksProducts,
                description = description,
                stockStatus = stockStatus,
                color = color,
                urlPath = urlPath,
                minPrice = minPrice,
                priceMap = priceMap,
                brand = brand,
                gender = gender,
                images = images,
                relatedProducts = relatedProducts,
                labels = labels,
                categoryDTOS = categoryDTOS,
                infoList = info,
                releaseDate = releaseDate,
                bundleSections = bundleSections,
                storePickupAvailable = storePickupAvailable,
                rewardInfo = rewardInfo,
                klRewardInfo = klRewardInfo,
                isDiscountExcluded = isDiscountExcluded,
                expeditedShippingDate = expeditedShippingDate,
                expeditedShippingTodayMessage = expeditedShippingTodayMessage,
                expeditedShippingTodayMessageHtml = expeditedShippingTodayMessageHtml,
                expeditedShippingTodayMessageHtmlDark = expeditedShippingTodayMessageHtmlDark,
                expeditedShippingTomorrowMessage = expeditedShippingTomorrowMessage,
                expeditedShippingTommorowMessageHtml = expeditedShippingTommorowMessageHtml,
                expeditedShippingTommorowMessageHtmlDark = expeditedShippingTommorowMessageHtmlDark,
                expeditedShippingVendorName = expeditedShippingVendorName,
                comingSoonLabel = comingSoonLabel,
                isComingSoon = isComingSoon,
                dataLayer = dataLayer,
                expeditedShippingCommonMessage = expeditedShippingCommonMessage,
                expeditedShippingCommonMessageHtml = expeditedShippingCommonMessageHtml,
                expeditedShippingCommonMessageHtmlDark = expeditedShippingCommonMessageHtmlDark,
                expediteShippingOnDayMessage = expediteShippingOnDayMessage,
                expediteShippingOnDayMessageHtml = expediteShippingOnDayMessageHtml,
                expediteShippingOnDayMessageHtmlDark = expediteShippingOnDayMessageHtmlDark,
                expeditedShippingLocalZone = expeditedShippingLocalZone,
                expeditedScheduleDTO = expeditedScheduleDTO,
                expeditedShippingShowKeys = expeditedShippingShowKeys,
                expeditedShippingPickMessage = expeditedShippingPickMessage,
                productViewType = productViewType,
                giftAmount = giftAmount,
                drawingSteps = drawingSteps,
                drawingCurrentStep = drawingCurrentStep,
                relatedRender = relatedRender,
                relatedSalesRules = relatedSalesRules,
                linkedProducts = linkedProducts,
                sizeChartUrl = sizeChartUrl,
                productRaffleOptions = productRaffleOptions
            )
        } else {

            // Some properties were absent: use the synthetic defaults constructor with the presence masks
            var constructorLocal = constructorRef
            // The lookup happens only on the first incomplete object. Later calls reuse the cached
            // reference.
            if (constructorLocal == null) {

                // Looks up the Kotlin-generated defaults constructor. Its parameters are the 64
                // property types in declaration order, then one Int mask per 32 parameters (two
                // here), then Moshi's DEFAULT_CONSTRUCTOR_MARKER type. Numeric and Boolean
                // properties use javaObjectType because nullable Kotlin parameters compile to
                // boxed types, while the masks are plain ints and use javaPrimitiveType. If any
                // type or position differs from the DTO, getDeclaredConstructor throws
                // NoSuchMethodException.
                constructorLocal = MagentoProductDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, List::class.java, String::class.java,List::class.java,
                    List::class.java, List::class.java, List::class.java,List::class.java,
                    String::class.java, List::class.java, Boolean::class.javaObjectType,
                    ProductDetailRewardInfo::class.java, ProductDetailRewardInfo::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, List::class.java, String::class.java,String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    ExpeditedScheduleDTO::class.java, List::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, DrawingStep::class.java, RelatedRender::class.java,
                    List::class.java, List::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stores the constructor so later incomplete objects skip the reflective lookup.
                this.constructorRef = constructorLocal
            }
            // Arguments follow the same order as the parameter types above. A set mask bit tells
            // the constructor to ignore the passed value and use the property's default, so an
            // absent key yields the default while a key present with null yields null. The
            // trailing null fills the marker parameter. An exception thrown while the DTO
            // initialises arrives wrapped in InvocationTargetException.
            return (constructorLocal as Constructor<MagentoProductDTO>).newInstance(
                id, sku, name, price, status, visibility, typeId, createdAt, updatedAt, weight,
                mediaGalleryEntries, videoGalleryEntries,size, sizeGroups, linksProducts,
                description, stockStatus, color, urlPath, minPrice, priceMap, brand, gender,
                images, relatedProducts, labels, categoryDTOS, info, releaseDate,
                bundleSections, storePickupAvailable, rewardInfo, klRewardInfo, isDiscountExcluded,
                expeditedShippingDate, expeditedShippingTodayMessage, expeditedShippingTodayMessageHtml,
                expeditedShippingTodayMessageHtmlDark,expeditedShippingTomorrowMessage,
                expeditedShippingTommorowMessageHtml,expeditedShippingTommorowMessageHtmlDark,
                expeditedShippingVendorName, comingSoonLabel, isComingSoon, dataLayer,
                expeditedShippingCommonMessage, expeditedShippingCommonMessageHtml,
                expeditedShippingCommonMessageHtmlDark, expediteShippingOnDayMessage,
                expediteShippingOnDayMessageHtml, expediteShippingOnDayMessageHtmlDark,
                expeditedShippingLocalZone, expeditedScheduleDTO, expeditedShippingShowKeys,
                expeditedShippingPickMessage, productViewType, giftAmount, drawingSteps,
                drawingCurrentStep, relatedRender, relatedSalesRules, linkedProducts, sizeChartUrl,
                productRaffleOptions,
                mask0, mask1,
                null
            )
        }
    }

    /**
     * Writes every property under a fixed key in options order, using the same delegate adapters
     * as fromJson so that written output reads back through this adapter. Key names here are
     * literal text, not derived from options, so a renamed key has to be changed in both places.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoProductDTO?) {
        if (value_ == null) {
            // A null DTO is rejected. Writing a null DTO requires the nullSafe wrapper, which
            // handles the null before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // A null property is still handed to its delegate. With Moshi's built-in nullable adapters
        // this writes a JSON null, which the writer drops along with its name unless
        // serializeNulls is enabled.
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("visibility")
        nullableIntAdapter.toJson(writer, value_.visibility)
        writer.name("type_id")
        nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value_.weight)

        writer.name("media_gallery_entries")
        nullableListOfMagentoMediaGalleryEntryDTOAdapter.toJson(writer, value_.mediaGalleryEntries)
        writer.name("video_gallery_entries")
        nullableListOfVideoGalleryEntryAdapter.toJson(writer, value_.videoGalleryEntries)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAtSizeSimpleAdapter.toJson(writer, value_.size)
        writer.name("size_groups")
        nullableListOfMagentoSizeGroupDTOAdapter.toJson(writer, value_.sizeGroups)
        writer.name("links_products")
        nullableListOfMagentoLinkProductDTOAdapter.toJson(writer, value_.linksProducts)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("stock_status")
        nullableBooleanAdapter.toJson(writer, value_.stockStatus)
        writer.name("color")
        // Written through the same ForceToString-qualified adapter used for reading, not through
        // nullableStringAdapter.
        nullableStringAtForceToStringAdapter.toJson(writer, value_.color)
        writer.name("url_path")
        nullableStringAdapter.toJson(writer, value_.urlPath)
        writer.name("min_price")
        nullableDoubleAdapter.toJson(writer, value_.minPrice)
        writer.name("price_map")
        nullableDoubleAdapter.toJson(writer, value_.priceMap)
        writer.name("brand")
        // Written through the SingleToArray-qualified adapter, matching the read path for brand.
        nullableListOfMagentoBrandDTOAtSingleToArrayAdapter.toJson(writer, value_.brand)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        // relatedProducts goes out under "related", matching option 24, so a round trip refills
        // the same property.
        writer.name("related")
        nullableListOfMagentoProductDTOAdapter.toJson(writer, value_.relatedProducts)
        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)
        // categoryDTOS is written under "categories", option 26.
        writer.name("categories")
        nullableListOfMagentoExtendCategoryDTOAdapter.toJson(writer, value_.categoryDTOS)
        writer.name("info")
        // Written from infoList, under the same "info" key that fromJson stores in its info local.
        nullableListOfStringAdapter.toJson(writer, value_.infoList)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("bundle_sections")
        nullableListOfBundleSectionDTOAdapter.toJson(writer, value_.bundleSections)
        writer.name("store_pickup_available")
        nullableBooleanAdapter.toJson(writer, value_.storePickupAvailable)
        writer.name("reward_info")
        nullableProductDetailRewardInfoAdapter.toJson(writer, value_.rewardInfo)
        writer.name("kl_reward_info")
        nullableProductDetailRewardInfoAdapter.toJson(writer, value_.klRewardInfo)
        writer.name("is_discount_excluded")
        nullableBooleanAdapter.toJson(writer, value_.isDiscountExcluded)
        writer.name("expedited_shipping_date")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingDate)
        writer.name("expedited_shipping_today_message")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessage)
        writer.name("expedited_shipping_today_message_html")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessageHtml)
        writer.name("expedited_shipping_today_message_html_dark")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessageHtmlDark)
        // This key keeps the "tommorow" spelling used in options, so the value reads back into
        // expeditedShippingTomorrowMessage.
        writer.name("expedited_shipping_tommorow_message")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingTomorrowMessage)
        writer.name("expedited_shipping_tommorow_message_html")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingTommorowMessageHtml)
        writer.name("expedited_shipping_tommorow_message_html_dark")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingTommorowMessageHtmlDark)
        writer.name("expedited_shipping_vendor_name")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingVendorName)
        writer.name("coming_soon_label")
        nullableStringAdapter.toJson(writer, value_.comingSoonLabel)
        writer.name("is_coming_soon")
        nullableBooleanAdapter.toJson(writer, value_.isComingSoon)
        writer.name("data_layer")
        nullableListOfNullableDataLayerAdapter.toJson(writer, value_.dataLayer)
        writer.name("expedited_shipping_common_message")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessage)
        writer.name("expedited_shipping_common_message_html")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessageHtml)
        writer.name("expedited_shipping_common_message_html_dark")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessageHtmlDark)
        writer.name("expedited_shipping_on_day_message")
        nullableStringAdapter.toJson(writer, value_.expediteShippingOnDayMessage)
        writer.name("expedited_shipping_on_day_message_html")
        nullableStringAdapter.toJson(writer, value_.expediteShippingOnDayMessageHtml)
        writer.name("expedited_shipping_on_day_message_html_dark")
        nullableStringAdapter.toJson(writer, value_.expediteShippingOnDayMessageHtmlDark)
        writer.name("expedited_shipping_local_zone")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingLocalZone)
        // expeditedScheduleDTO is written under "expedited_shipping_schedule", option 52.
        writer.name("expedited_shipping_schedule")
        nullableExpeditedScheduleDTOAdapter.toJson(writer, value_.expeditedScheduleDTO)
        writer.name("expedited_shipping_show_keys")
        nullableListOfStringAdapter.toJson(writer, value_.expeditedShippingShowKeys)
        // expeditedShippingPickMessage is written under "expedited_shipping_pickup_message",
        // option 54.
        writer.name("expedited_shipping_pickup_message")
        nullableStringAdapter.toJson(writer, value_.expeditedShippingPickMessage)
        writer.name("product_view_type")
        nullableStringAdapter.toJson(writer, value_.productViewType)
        writer.name("gift_amount")
        nullableListOfMagentoGiftCardDTOAdapter.toJson(writer,value_.giftAmount)
        writer.name("drawing_steps")
        nullableListOfDrawingStepAdapter.toJson(writer, value_.drawingSteps)
        writer.name("drawing_current_step")
        nullableDrawingStepAdapter.toJson(writer,value_.drawingCurrentStep)
        writer.name("related_render")
        // Uses the SafeRelatedRender-qualified adapter, the same one fromJson reads with.
        nullableRelatedRenderAtSafeRelatedRenderAdapter.toJson(writer, value_.relatedRender)
        writer.name("related_sales_rules")
        nullableListOfRelatedSalesRulesAdapter.toJson(writer,value_.relatedSalesRules)
        writer.name("linked_products")
        nullableListOfLinkedProductAdapter.toJson(writer,value_.linkedProducts)
        writer.name("size_chart_url")
        nullableStringAdapter.toJson(writer, value_.sizeChartUrl)
        writer.name("product_raffle_options")
        // Uses the SingleToArray-qualified list adapter, matching the read side for option 63.
        nullableListOfNullableProductRaffleOptionsAtSingleToArrayAdapter.toJson(writer, value_.productRaffleOptions)
        // Closes the object. Every beginObject in this method is matched here, and no key is
        // skipped, whatever the property values are.
        writer.endObject()

    }
}
