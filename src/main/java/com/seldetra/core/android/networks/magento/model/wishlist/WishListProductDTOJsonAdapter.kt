/*
 * Converts between wishlist-product JSON and WishListProductDTO with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed table of 24 JSON names and hands its value to
 * a per-type nullable adapter, resolved once from the Moshi instance at construction. It records
 * each key it sees by clearing one bit of a mask. When every key was seen it calls the primary
 * constructor; otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached, so the unseen properties keep their declared defaults. toJson writes the same 24 names
 * back in the same order.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per distinct value type rather than per property, so several properties share
 * the string, double, int and image-list adapters; the Moshi passed in must be able to resolve
 * BaseImageV2DTO, MagentoBrandDTO and the ForceToString-qualified String.
 */
class WishListProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WishListProductDTO>() {

    /**
     * A name's position here is the index selectName returns and the mask bit fromJson clears, so
     * inserting, removing or reordering a name shifts every later case and mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_links", "gender", "description", "stock_status", "brand", "color", "seldetra_collection_id",
        "url_path", "images", "required_options", "has_options", "min_price", "id", "sku", "name", "attribute_set_id",
        "price", "price_map", "status", "visibility", "type_id", "created_at", "updated_at", "labels"
    )

    /**
     * Shared by product_links and images, since both hold lists of BaseImageV2DTO.
     */
    private val nullableListOfBaseImageV2DTOAdapter = moshi.adapter<List<BaseImageV2DTO>?>(
        Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
        emptySet(),
        "productLinks"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "gender"
    )

    /**
     * Requests the boxed Boolean type so that a JSON null can come back as null instead of
     * failing.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "stockStatus"
    )

    private val nullableListOfMagentoBrandDTOAdapter = moshi.adapter<List<MagentoBrandDTO>?>(
        Types.newParameterizedType(List::class.java, MagentoBrandDTO::class.java),
        emptySet(),
        "brand"
    )

    /**
     * Same String type as nullableStringAdapter but looked up with the ForceToString qualifier, so
     * Moshi picks the adapter registered for that annotation; only color uses it, both when
     * reading and when writing.
     */
    private val nullableStringAtForceToStringAdapter = moshi.adapter<String?>(
        String::class.java,
        setOf(ForceToString()),
        "color"
    )

    /**
     * Boxed Double shared by min_price, price and price_map.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "minPrice"
    )

    /**
     * Boxed Int shared by id, attribute_set_id, status and visibility.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "labels"
    )

    /**
     * Caches the reflective default-argument constructor on the first read that misses a key.
     * Volatile makes a stored reference visible to other threads; concurrent first reads may each
     * do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<WishListProductDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WishListProductDTO)"
    }

    /**
     * Expects the reader to be at a JSON object, since beginObject throws otherwise; a top-level
     * JSON null therefore fails unless the adapter is wrapped with nullSafe().
     */
    override fun fromJson(reader: JsonReader): WishListProductDTO {
        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        // Every local starts as null, so an absent key and a key present with JSON null both leave
        // null here; only the mask tells them apart.
        var productLinks: List<BaseImageV2DTO>? = null
        var gender: String? = null
        var description: String? = null
        var stockStatus: Boolean? = null
        var brand: List<MagentoBrandDTO>? = null
        var color: String? = null
        var seldetraCollectionId: String? = null
        var urlPath: String? = null
        var images: List<BaseImageV2DTO>? = null
        var requiredOptions: String? = null
        var hasOptions: String? = null
        var minPrice: Double? = null
        var id: Int? = null
        var sku: String? = null
        var name: String? = null
        var attributeSetId: Int? = null
        var price: Double? = null
        var mapPrice: Double? = null
        var status: Int? = null
        var visibility: Int? = null
        var typeId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var labels: List<String>? = null

        // Keys may come in any order. A repeated key is read again and overwrites the earlier
        // value, and its bit, already cleared, stays cleared.
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for an unknown key, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    productLinks = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    // 0xFFFFFFFE is ~1, so this clears bit 0. It marks product_links as seen even
                    // when the value was null, so an explicit null overrides the default. Case n
                    // clears bit n in the same way.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    stockStatus = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    brand = nullableListOfMagentoBrandDTOAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    color = nullableStringAtForceToStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    seldetraCollectionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    urlPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    requiredOptions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    hasOptions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    minPrice = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    attributeSetId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    mapPrice = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    visibility = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    typeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 23 is the last property bit, so bits 24 to 31 stay set.
                    mask = mask and 0xFF7FFFFF.toInt()
                }
                -1 -> {
                    // skipName drops the unknown key and skipValue drops its whole value,
                    // including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all 24 low bits while leaving the upper 8 set gives 0xFF000000, which means
        // every key appeared. For example, JSON with only id and sku leaves 0xFFFFCFFF and takes
        // the else branch.
        return if (mask == 0xFF000000.toInt()) {
            // Calls the primary constructor directly, copying the three object lists into new
            // mutable lists with toMutableList; labels is passed as read.
            @Suppress("UNCHECKED_CAST")
            WishListProductDTO(
                productLinks?.toMutableList(),
                gender,
                description,
                stockStatus,
                brand?.toMutableList(),
                color,
                seldetraCollectionId,
                urlPath,
                images?.toMutableList(),
                requiredOptions,
                hasOptions,
                minPrice,
                id,
                sku,
                name,
                attributeSetId,
                price,
                mapPrice,
                status,
                visibility,
                typeId,
                createdAt,
                updatedAt,
                labels
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor = constructorRef
                ?: WishListProductDTO::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The types looked up above are the 24 property types, then the Int mask, then the
            // marker class, which is the shape of Kotlin's default-argument constructor. Here each
            // local is passed along with the mask and a null marker. The constructor uses the
            // declared default for every parameter whose bit is still set, so in the id-and-sku
            // example every property except id and sku gets its default.
            localConstructor.newInstance(
                productLinks,
                gender,
                description,
                stockStatus,
                brand,
                color,
                seldetraCollectionId,
                urlPath,
                images,
                requiredOptions,
                hasOptions,
                minPrice,
                id,
                sku,
                name,
                attributeSetId,
                price,
                mapPrice,
                status,
                visibility,
                typeId,
                createdAt,
                updatedAt,
                labels,
                mask,
                null
            )
        }
    }

    /**
     * Always writes all 24 names in options order, whatever the values.
     */
    override fun toJson(writer: JsonWriter, value: WishListProductDTO?) {
        // A null DTO throws instead of writing a JSON null; wrapping with nullSafe() handles that
        // case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_links")
        // A null property reaches the writer as a JSON null, which the writer drops together with
        // its name unless serializeNulls is set; the same holds for every field below.
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value.productLinks)

        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("stock_status")
        nullableBooleanAdapter.toJson(writer, value.stockStatus)

        writer.name("brand")
        nullableListOfMagentoBrandDTOAdapter.toJson(writer, value.brand)

        writer.name("color")
        // Goes through the ForceToString-qualified adapter, mirroring how fromJson reads color.
        nullableStringAtForceToStringAdapter.toJson(writer, value.color)

        writer.name("seldetra_collection_id")
        nullableStringAdapter.toJson(writer, value.seldetraCollectionId)

        writer.name("url_path")
        nullableStringAdapter.toJson(writer, value.urlPath)

        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value.images)

        writer.name("required_options")
        nullableStringAdapter.toJson(writer, value.requiredOptions)

        writer.name("has_options")
        nullableStringAdapter.toJson(writer, value.hasOptions)

        writer.name("min_price")
        nullableDoubleAdapter.toJson(writer, value.minPrice)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("attribute_set_id")
        nullableIntAdapter.toJson(writer, value.attributeSetId)

        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)

        // mapPrice is written under price_map, the key fromJson reads it from, so a round trip
        // keeps it.
        writer.name("price_map")
        nullableDoubleAdapter.toJson(writer, value.mapPrice)

        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)

        writer.name("visibility")
        nullableIntAdapter.toJson(writer, value.visibility)

        writer.name("type_id")
        nullableStringAdapter.toJson(writer, value.typeId)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)

        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value.labels)

        writer.endObject()
    }
}
