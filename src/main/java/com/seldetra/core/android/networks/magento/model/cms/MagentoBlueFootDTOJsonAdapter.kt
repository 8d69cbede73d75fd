/*
 * Converts MagentoBlueFootDTO to and from JSON with Moshi, mapping 32 snake_case keys onto the
 * DTO's properties. fromJson walks the object once. It matches each key by its index in options,
 * hands the value to a delegate adapter for its type, and clears one bit of a 32-bit mask per key
 * seen. When every key appears it calls the constructor directly. Otherwise it looks up the Kotlin
 * default-argument constructor once, caches it in constructorRef, and lets the mask decide which
 * properties take defaults. toJson writes all 32 keys back in the same fixed order through the
 * same delegates.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

/**
 * Holds one delegate adapter per distinct property type, resolved from the Moshi instance when the
 * adapter is built, so each parse reuses them. The only field that changes after construction is
 * constructorRef.
 */
class MagentoBlueFootDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoBlueFootDTO>() {

    @Volatile
    private var constructorRef: Constructor<MagentoBlueFootDTO>? = null

    /**
     * The index order here is the contract for fromJson: selectName returns a key's position, and
     * each when branch relies on it, e.g. "title" is 3 and "css_classes" is 31. Adding or
     * reordering a key means renumbering the branches and their mask bits together. The wire keys
     * "link_url_filters" and "link_url_sortings" feed magentoCMSFilterDTOS and
     * _magentoCMSSortDTOS.
     */
    private val options = JsonReader.Options.of(
        "entity_id",
        "identifier",
        "link_url",
        "title",
        "html",
        "textarea",
        "color",
        "image",
        "mobile_image",
        "alt_tag",
        "video_url",
        "video_height",
        "autoplay",
        "autoplay_speed",
        "slider",
        "category_id",
        "link_url_type",
        "link_url_entity_id",
        "link_url_display_mode",
        "link_url_landing_page",
        "link_url_sku",
        "link_url_filters",
        "link_url_sortings",
        "name",
        "images",
        "sku",
        "price",
        "min_price",
        "products",
        "brand",
        "content",
        "css_classes")

    /**
     * One String adapter serves every string property, 26 in all; the "entityId" label does not
     * tie it to that field.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "entityId")
    /**
     * Shared by "slider" and "products", so each element of either list is parsed as a
     * MagentoBlueFootDTO again, allowing nested block trees of any depth.
     */
    private val nullableListOfMagentoBlueFootDTOAdapter = moshi.adapter<List<MagentoBlueFootDTO>?>(
        Types.newParameterizedType(List::class.java, MagentoBlueFootDTO::class.java), emptySet(), "slider")
    private val nullableListOfMagentoCMSFilterDTOAdapter = moshi.adapter<List<MagentoCMSFilterDTO>?>(
        Types.newParameterizedType(List::class.java, MagentoCMSFilterDTO::class.java), emptySet(), "magentoCMSFilterDTOS")
    /**
     * Sortings arrive as a list of lists, so the type is built from two nested parameterized List
     * types.
     */
    private val nullableListOfListOfMagentoCMSSortDTOAdapter = moshi.adapter<List<List<MagentoCMSSortDTO>>?>(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, MagentoCMSSortDTO::class.java)), emptySet(), "_magentoCMSSortDTOS")
    private val nullableListOfBaseImageV2DTOAdapter = moshi.adapter<List<BaseImageV2DTO>?>(
        Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "images")
    private val nullableListOfMagentoBrandDTOAdapter = moshi.adapter<List<MagentoBrandDTO>?>(
        Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java), emptySet(), "brand")

    override fun toString() = MiscUtils.buildString(40, "GeneratedJsonAdapter(MagentoBlueFootDTO)")

    /**
     * Reads exactly one JSON object. Any IOException or data-shape error from a delegate
     * propagates out and aborts the whole parse; no partial DTO is returned.
     */
    override fun fromJson(reader: JsonReader): MagentoBlueFootDTO {
        // Every local starts null. An absent key leaves its local null and also leaves its mask
        // bit set, which is how "missing" is told apart from "explicitly null".
        var entityId: String? = null
        var identifier: String? = null
        var linkUrl: String? = null
        var title: String? = null
        var html: String? = null
        var textarea: String? = null
        var color: String? = null
        var image: String? = null
        var mobileImage: String? = null
        var altTag: String? = null
        var videoUrl: String? = null
        var videoHeight: String? = null
        var autoplay: String? = null
        var autoplaySpeed: String? = null
        var slider: List<MagentoBlueFootDTO>? = null
        var categoryId: String? = null
        var linkUrlType: String? = null
        var linkUrlEntityId: String? = null
        var linkUrlDisplayMode: String? = null
        var linkUrlLandingPage: String? = null
        var linkUrlSku: String? = null
        var magentoCMSFilterDTOS: List<MagentoCMSFilterDTO>? = null
        var _magentoCMSSortDTOS: List<List<MagentoCMSSortDTO>>? = null
        var name: String? = null
        var images: List<BaseImageV2DTO>? = null
        var sku: String? = null
        var price: String? = null
        var minPrice: String? = null
        var products: List<MagentoBlueFootDTO>? = null
        var brand: List<MagentoBrandDTO>? = null
        var content: String? = null
        var cssClasses: String? = null
        // Bit n is cleared once field n has been read; 0 means every field was present.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1. For a known name, the returned index selects both
            // the delegate and the bit to clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value both, so the reader stays aligned
                    // on the next key; they leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null stores null yet still clears bit 0, so the DTO receives null
                    // rather than its default. A repeated key overwrites the earlier value, and
                    // clearing a bit twice changes nothing.
                    entityId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe has every bit set except bit 0. Each later branch clears bit n
                    // the same way; for example, index 4 uses 0xffffffef to drop bit 4.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    textarea = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mobileImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    altTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    videoHeight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    autoplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    autoplaySpeed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // Nested slide objects recurse through the list delegate; a failure deep
                    // inside one of them surfaces from this call.
                    slider = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    linkUrlType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    linkUrlEntityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    linkUrlDisplayMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    linkUrlLandingPage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    linkUrlSku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    magentoCMSFilterDTOS = nullableListOfMagentoCMSFilterDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // The delegate expects an array of arrays; a flat array of sort objects fails
                    // here instead of being coerced.
                    _magentoCMSSortDTOS = nullableListOfListOfMagentoCMSSortDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    minPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    // Uses the same delegate as slider, so product entries carry the full block
                    // property set, not a product-specific shape.
                    products = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    cssClasses = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so this mask already fits a positive Int literal and
                    // needs no toInt(). After it is cleared, a complete payload leaves mask0 at
                    // exactly 0.
                    mask0 = mask0 and 0x7fffffff
                }
            }
        }
        // The loop exits only once hasNext reports no further keys, so the reader is at the
        // closing brace here as endObject requires.
        reader.endObject()
        // Example: a payload with only entity_id and title clears bits 0 and 3, giving mask0 =
        // 0xfffffff6. That is nonzero, so the reflective branch supplies defaults for the other 30
        // properties.
        return if (mask0 == 0) {
            // Arguments are positional and must follow the DTO constructor's parameter order
            // exactly; a mismatch between two same-typed String slots would compile and silently
            // swap values.
            MagentoBlueFootDTO(
                entityId,
                identifier,
                linkUrl,
                title,
                html,
                textarea,
                color,
                image,
                mobileImage,
                altTag,
                videoUrl,
                videoHeight,
                autoplay,
                autoplaySpeed,
                slider,
                categoryId,
                linkUrlType,
                linkUrlEntityId,
                linkUrlDisplayMode,
                linkUrlLandingPage,
                linkUrlSku,
                magentoCMSFilterDTOS,
                _magentoCMSSortDTOS,
                name,
                images,
                sku,
                price,
                minPrice,
                products,
                brand,
                content,
                cssClasses)
        } else {
            // Synthetic constructor that applies defaults for the fields whose bits are still set.
            val localConstructor = this.constructorRef ?:
            MagentoBlueFootDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, String::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 fills the Int slot, so each bit still set tells the constructor to ignore the
            // passed null and use that property's default. The trailing null fills the marker
            // parameter. Argument order must match the parameter classes listed in the lookup
            // above.
            localConstructor.newInstance(entityId, identifier, linkUrl, title, html, textarea, color, image, mobileImage, altTag, videoUrl, videoHeight, autoplay, autoplaySpeed, slider, categoryId, linkUrlType, linkUrlEntityId, linkUrlDisplayMode, linkUrlLandingPage, linkUrlSku, magentoCMSFilterDTOS, _magentoCMSSortDTOS, name, images, sku, price, minPrice, products, brand, content, cssClasses, mask0, null)
        }
    }

    /**
     * Always names all 32 keys in options order. Whether null properties appear in the output
     * depends on the writer's serializeNulls setting, not on this method.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoBlueFootDTO?): Unit = with(writer) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The object opened here is closed only by endObject at the end, so an exception from any
        // delegate leaves the writer mid-object.
        beginObject()
        name("entity_id")
        nullableStringAdapter.toJson(this, value_.entityId)
        name("identifier")
        nullableStringAdapter.toJson(this, value_.identifier)
        name("link_url")
        nullableStringAdapter.toJson(this, value_.linkUrl)
        name("title")
        nullableStringAdapter.toJson(this, value_.title)
        name("html")
        nullableStringAdapter.toJson(this, value_.html)
        name("textarea")
        nullableStringAdapter.toJson(this, value_.textarea)
        name("color")
        nullableStringAdapter.toJson(this, value_.color)
        name("image")
        nullableStringAdapter.toJson(this, value_.image)
        name("mobile_image")
        nullableStringAdapter.toJson(this, value_.mobileImage)
        name("alt_tag")
        nullableStringAdapter.toJson(this, value_.altTag)
        name("video_url")
        nullableStringAdapter.toJson(this, value_.videoUrl)
        name("video_height")
        nullableStringAdapter.toJson(this, value_.videoHeight)
        name("autoplay")
        nullableStringAdapter.toJson(this, value_.autoplay)
        name("autoplay_speed")
        nullableStringAdapter.toJson(this, value_.autoplaySpeed)
        name("slider")
        // Each nested block is written through the same list delegate used for reading, so read
        // and write stay symmetric for slider and products.
        nullableListOfMagentoBlueFootDTOAdapter.toJson(this, value_.slider)
        name("category_id")
        nullableStringAdapter.toJson(this, value_.categoryId)
        name("link_url_type")
        nullableStringAdapter.toJson(this, value_.linkUrlType)
        name("link_url_entity_id")
        nullableStringAdapter.toJson(this, value_.linkUrlEntityId)
        name("link_url_display_mode")
        nullableStringAdapter.toJson(this, value_.linkUrlDisplayMode)
        name("link_url_landing_page")
        nullableStringAdapter.toJson(this, value_.linkUrlLandingPage)
        name("link_url_sku")
        nullableStringAdapter.toJson(this, value_.linkUrkSku)
        name("link_url_filters")
        // Written under the wire key "link_url_filters", mirroring index 21 in fromJson.
        nullableListOfMagentoCMSFilterDTOAdapter.toJson(this, value_.magentoCMSFilterDTOS)
        name("link_url_sortings")
        // Written as an array of arrays under "link_url_sortings", the same shape the reader
        // requires at index 22.
        nullableListOfListOfMagentoCMSSortDTOAdapter.toJson(this, value_._magentoCMSSortDTOS)
        name("name")
        nullableStringAdapter.toJson(this, value_.name)
        name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(this, value_.images)
        name("sku")
        nullableStringAdapter.toJson(this, value_.sku)
        name("price")
        nullableStringAdapter.toJson(this, value_.price)
        name("min_price")
        nullableStringAdapter.toJson(this, value_.minPrice)
        name("products")
        // Product entries go back out through the block delegate, so each one is written with all
        // 32 keys as well.
        nullableListOfMagentoBlueFootDTOAdapter.toJson(this, value_.products)
        name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(this, value_.brand)
        name("content")
        nullableStringAdapter.toJson(this, value_.content)
        name("css_classes")
        nullableStringAdapter.toJson(this, value_.cssClasses)
        // No property is skipped between beginObject and here, so the output always carries the
        // same key set that options lists.
        endObject()
    }
}
