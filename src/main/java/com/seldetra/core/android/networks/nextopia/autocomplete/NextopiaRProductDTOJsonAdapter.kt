/*
 * Moshi adapter that reads and writes NextopiaRProductDTO as a JSON object with six string keys,
 * from "Sku" to "Saleprice". fromJson reads each known key through one shared nullable string
 * adapter and clears one bit in mask0 for that key. It skips any key it does not know. If all six
 * keys were seen, it calls the normal constructor. Otherwise it calls, through reflection, the
 * Kotlin default-argument constructor with the mask, so absent properties take their defaults;
 * that constructor is cached in constructorRef. toJson writes the same six keys in the same order.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaRProductDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NextopiaRProductDTO>() {
    /**
     * The position of each name here is the number selectName returns in fromJson. This order must
     * match the when branches and mask bits: Sku is 0 and bit 0x1, and Saleprice is 5 and bit
     * 0x20.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Sku",
            "Name",
            "Image",
            "Url",
            "Price",
            "Saleprice",
        )

    /**
     * Every property is a String?, so this one adapter serves all six; "sku" is only the field
     * name Moshi gives in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sku",
        )

    /**
     * It is filled on first use by a reflective lookup; volatile makes a written reference visible
     * to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NextopiaRProductDTO>? = null

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("NextopiaRProductDTO")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NextopiaRProductDTO {
        var sku: String? = null
        var _name: String? = null
        var _image: String? = null
        var _url: String? = null
        var _price: String? = null
        var _saleprice: String? = null

        // All bits start set; a bit still set after the loop means that key never appeared in the
        // JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = nullableStringAdapter.fromJson(reader)

                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    _name = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    _image = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    _url = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    _price = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    _saleprice = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x0000_0020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all six keys present, mask0 is -1 with bits 0 to 5 cleared, which equals
        // 0x3f.inv(). With only Sku and Name present, bits 2 to 5 stay set and the else branch
        // runs.
        if (mask0 == 0x0000_003f.inv()) {
            return NextopiaRProductDTO(
                sku = sku,
                name = _name,
                image = _image,
                url = _url,
                price = _price,
                saleprice = _saleprice,
            )
        } else {
            // The volatile field is read once into a local, so the lookup and the call use the
            // same reference.
            val localConstructor = constructorRef
            // This constructor takes the six values, then the mask marking which parameters use
            // defaults, then a null marker argument.
            return (
                localConstructor ?: NextopiaRProductDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            ).newInstance(
                sku,
                _name,
                _image,
                _url,
                _price,
                _saleprice,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: NextopiaRProductDTO?,
    ) {
        // Only non-null values are accepted; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys match the names in options, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("Sku")
        nullableStringAdapter.toJson(writer, value.sku)

        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("Image")
        nullableStringAdapter.toJson(writer, value.image)

        writer.name("Url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("Price")
        nullableStringAdapter.toJson(writer, value.price)

        writer.name("Saleprice")
        nullableStringAdapter.toJson(writer, value.saleprice)

        writer.endObject()
    }
}
