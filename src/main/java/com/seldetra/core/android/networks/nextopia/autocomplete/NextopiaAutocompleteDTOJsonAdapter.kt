/*
 * Converts NextopiaAutocompleteDTO to and from JSON with Moshi's streaming reader and writer,
 * delegating each field to a nested adapter taken from the shared Moshi instance. fromJson records
 * in a bit mask which keys appeared, then picks either the plain constructor or Kotlin's
 * default-argument constructor, which it finds once by reflection and caches.
 */
package com.seldetra.core.android.networks.nextopia.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NextopiaAutocompleteDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NextopiaAutocompleteDTO>() {

    /**
     * selectName returns each name's index in this list, so 0 means "products" and 1 means
     * "terms"; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "terms")

    private val nullableNextopiaProductDTOAdapter: JsonAdapter<NextopiaProductDTO?> =
        moshi.adapter(NextopiaProductDTO::class.java, emptySet(), "products")

    private val nullableNextopiaTermsDTOAdapter: JsonAdapter<NextopiaTermsDTO?> =
        moshi.adapter(NextopiaTermsDTO::class.java, emptySet(), "searchTerms")

    @Volatile
    private var constructorRef: Constructor<NextopiaAutocompleteDTO>? = null

    override fun fromJson(reader: JsonReader): NextopiaAutocompleteDTO {
        var products: NextopiaProductDTO? = null
        var searchTerms: NextopiaTermsDTO? = null

        reader.beginObject()
        // All bits start set; reading products clears bit 0 and reading terms clears bit 1, even
        // when the JSON value is null, and a later duplicate key overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = nullableNextopiaProductDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    searchTerms = nullableNextopiaTermsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys gives 0xfffffffc; with only "products" the mask stays 0xfffffffe, so
        // the else branch passes it on and the set bit 1 makes searchTerms take its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return NextopiaAutocompleteDTO(
                products = products,
                searchTerms = searchTerms
            )
        } else {
            // Parameter types must match the default-argument constructor: the two fields, the Int
            // mask, then the marker type; the trailing null below fills the marker slot.
            val constructor = this.constructorRef ?: NextopiaAutocompleteDTO::class.java.getDeclaredConstructor(
                NextopiaProductDTO::class.java,
                NextopiaTermsDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(products, searchTerms, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaAutocompleteDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableNextopiaProductDTOAdapter.toJson(writer, value_.products)
        writer.name("terms")
        nullableNextopiaTermsDTOAdapter.toJson(writer, value_.searchTerms)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NextopiaAutocompleteDTO").append(')')
    }
}
