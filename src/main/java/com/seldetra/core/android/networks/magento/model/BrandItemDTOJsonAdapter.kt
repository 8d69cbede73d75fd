/*
 * Reads and writes a BrandItemDTO as a JSON object with ten keys, using two nullable adapters from
 * the Moshi instance, one for integers and one for strings. fromJson walks the object once, stores
 * each known value in a local, clears that key's bit in a mask and skips unknown keys. After the
 * object closes, the mask decides between the plain constructor and Kotlin's default-argument
 * constructor, which is found by reflection on first need and kept in constructorRef. toJson
 * writes every property back in declaration order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class BrandItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BrandItemDTO>() {
    /**
     * Positions 0 to 9 match the when branches in fromJson and bits 0 to 9 of the mask, so adding
     * a key means extending all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "seldetra_logo", "image_url", "image_url_png", "status", "brand_value_id", "is_featured", "featured_order", "url_category")
    /**
     * Shared by the six Int? properties; the boxed type is requested because each of them is
     * nullable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    @Volatile
    private var constructorRef: Constructor<BrandItemDTO>? = null
    
    override fun fromJson(reader: JsonReader): BrandItemDTO {
        var id: Int? = null
        var name: String? = null
        var logo: String? = null
        var imageUrl: String? = null
        var imageUrlPng: String? = null
        var status: Int? = null
        var brandValueId: Int? = null
        var isFeatured: Int? = null
        var featuredOrder: Int? = null
        var urlCategory: Int? = null
        // Bits still set mark properties missing from the JSON, which fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and since its bit is already
                    // clear the mask does not change.
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    imageUrlPng = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    brandValueId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    isFeatured = nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    featuredOrder = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    urlCategory = nullableIntAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    // An unmatched name is left unread by selectName, so skipName consumes it
                    // before skipValue drops its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the ten low bits cleared, meaning all ten keys appeared. Example: JSON
        // with only id and name gives a mask of -4 and takes the other branch.
        return if (mask == -1024) {
            BrandItemDTO(
                id = id,
                name = name,
                logo = logo,
                imageUrl = imageUrl,
                imageUrlPng = imageUrlPng,
                status = status,
                brandValueId = brandValueId,
                isFeatured = isFeatured,
                featuredOrder = featuredOrder,
                urlCategory = urlCategory
            )
        } else {
            // The parameter list is the ten boxed properties, then the primitive int mask, then
            // the DefaultConstructorMarker. This must match the synthetic constructor exactly, or
            // the lookup throws.
            val localConstructor = constructorRef ?: BrandItemDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
            // Set bits select the declared defaults, all null here, so a missing key and an
            // explicit JSON null produce equal objects. The final null fills the marker slot.
            localConstructor.newInstance(id, name, logo, imageUrl, imageUrlPng, status, brandValueId, isFeatured, featuredOrder, urlCategory, mask, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: BrandItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written as null values, so whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("seldetra_logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("image_url_png")
        nullableStringAdapter.toJson(writer, value_.imageUrlPng)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("brand_value_id")
        nullableIntAdapter.toJson(writer, value_.brandValueId)
        writer.name("is_featured")
        nullableIntAdapter.toJson(writer, value_.isFeatured)
        writer.name("featured_order")
        nullableIntAdapter.toJson(writer, value_.featuredOrder)
        writer.name("url_category")
        nullableIntAdapter.toJson(writer, value_.urlCategory)
        writer.endObject()
    }
    
    /**
     * 34 is the exact length: 21 characters for the prefix, 12 for BrandItemDTO and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("BrandItemDTO").append(')')
    }
}
