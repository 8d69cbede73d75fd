/*
 * Converts NewReleaseProductResponse to and from JSON one key at a time. fromJson walks the object
 * once, sending each recognised key by its index in options to one of four shared value adapters.
 * It collects the results in locals that start as null, then builds the response. toJson writes
 * all seventeen keys in a fixed order with the same adapters. The order in options and the when
 * branches must stay in step, and both must match the names on the data class.
 */
package com.seldetra.core.android.common.network.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewReleaseProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewReleaseProductResponse>() {

    /**
     * selectName returns a key's position in this list, so inserting a name shifts every later
     * index; for example product_id is 11, which the when routes to the Int adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "age_group", "brand", "category", "color", "gender", "id", "image", "image_crop",
            "name", "price", "nickname", "product_id", "product_url", "release_date", "sku",
            "special_price", "button", )

    /**
     * One String adapter serves all thirteen text fields; the Double and Int adapters below use
     * boxed types so that null can be carried.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "ageGroup")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "productId")

    /**
     * Nested button objects go to whatever adapter Moshi supplies for NewReleasesButton.
     */
    private val nullableNewReleasesButtonAdapter: JsonAdapter<NewReleasesButton?> = moshi.adapter(NewReleasesButton::class.java, kotlin.collections.emptySet(), "button")

    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(NewReleaseProductResponse)").toString()

    /**
     * Keys absent from the input leave their property null, and a key repeated in the object
     * overwrites its earlier value because each branch only reassigns the local.
     */
    override fun fromJson(reader: JsonReader): NewReleaseProductResponse {
        var _reader = reader
        _reader.beginObject()

        var ageGroup: String? = null
        var brand: String? = null
        var category: String? = null
        var color: String? = null
        var gender: String? = null
        var id: String? = null
        var image: String? = null
        var imageCrop: String? = null
        var name: String? = null
        var price: Double? = null
        var nickname: String? = null
        var productId: Int? = null
        var productUrl: String? = null
        var releaseDate: String? = null
        var sku: String? = null
        var specialPrice: Double? = null
        var button: NewReleasesButton? = null

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped as name and value together, so extra fields neither
                    // fail the parse nor leave the reader out of step.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> ageGroup = nullableStringAdapter.fromJson(_reader)
                1 -> brand = nullableStringAdapter.fromJson(_reader)
                2 -> category = nullableStringAdapter.fromJson(_reader)
                3 -> color = nullableStringAdapter.fromJson(_reader)
                4 -> gender = nullableStringAdapter.fromJson(_reader)
                5 -> id = nullableStringAdapter.fromJson(_reader)
                6 -> image = nullableStringAdapter.fromJson(_reader)
                7 -> imageCrop = nullableStringAdapter.fromJson(_reader)
                8 -> name = nullableStringAdapter.fromJson(_reader)
                9 -> price = nullableDoubleAdapter.fromJson(_reader)
                10 -> nickname = nullableStringAdapter.fromJson(_reader)
                11 -> productId = nullableIntAdapter.fromJson(_reader)
                12 -> productUrl = nullableStringAdapter.fromJson(_reader)
                13 -> releaseDate = nullableStringAdapter.fromJson(_reader)
                14 -> sku = nullableStringAdapter.fromJson(_reader)
                15 -> specialPrice = nullableDoubleAdapter.fromJson(_reader)
                16 -> button = nullableNewReleasesButtonAdapter.fromJson(_reader)


            }
        }

        // The loop runs until hasNext is false, so endObject here leaves the reader positioned
        // after this object for any enclosing parser.
        _reader.endObject()

        // No property is required, so even an empty object produces a response with every field
        // null.
        return NewReleaseProductResponse(
            ageGroup = ageGroup,
            brand = brand,
            category = category,
            color = color,
            gender = gender,
            id = id,
            image = image,
            imageCrop = imageCrop,
            name = name,
            price = price,
            nickname = nickname,
            productId = productId,
            productUrl = productUrl,
            releaseDate = releaseDate,
            sku = sku,
            specialPrice = specialPrice,
            button = button
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewReleaseProductResponse?) {
        // A null value is rejected here rather than written as JSON null; callers needing nullable
        // output wrap the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null properties; whether null pairs actually appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("age_group")
        nullableStringAdapter.toJson(writer, value_.ageGroup)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("image_crop")
        nullableStringAdapter.toJson(writer, value_.imageCrop)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("product_url")
        nullableStringAdapter.toJson(writer, value_.productUrl)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("special_price")
        nullableDoubleAdapter.toJson(writer, value_.specialPrice)
        writer.name("button")
        nullableNewReleasesButtonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

}
