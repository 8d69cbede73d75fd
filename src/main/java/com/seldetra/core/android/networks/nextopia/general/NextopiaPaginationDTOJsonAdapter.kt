/*
 * Converts a NextopiaPaginationDTO to and from JSON. fromJson matches each key against options,
 * reads its value through one shared Int? adapter and clears that key's bit in a mask. The mask
 * then decides between the plain constructor and a defaults-aware one, which is looked up once and
 * cached in constructorRef. toJson writes the same seven keys back in the same order.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NextopiaPaginationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NextopiaPaginationDTO>() {
    /**
     * Key order here fixes the index selectName returns, which picks the when branch and the mask
     * bit cleared in fromJson, so the three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_products",
        "product_min",
        "product_max",
        "current_page",
        "total_pages",
        "prev_page",
        "next_page",
    )

    /**
     * A single adapter serves all seven fields because each is an Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "totalProducts",
    )

    /**
     * Holds the reflective constructor after its first lookup; concurrent first calls may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<NextopiaPaginationDTO>? = null

    /**
     * 43 is the exact length of the built text: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("NextopiaPaginationDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NextopiaPaginationDTO {
        var totalProducts: Int? = null
        var productMin: Int? = null
        var productMax: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null
        var prevPage: Int? = null
        var nextPage: Int? = null
        // Bits start all set and key i clears bit i (1, 2, 4 up to 64), so a set low bit
        // afterwards marks an absent key; a key given as JSON null still clears its bit and passes
        // null instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    totalProducts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    productMin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    productMax = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    prevPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    nextPage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key appeared; with only
        // current_page present the mask is -1 and not 8 = -9, which takes the else branch.
        return if (mask0 == -128) {
            NextopiaPaginationDTO(
                totalProducts = totalProducts,
                productMin = productMin,
                productMax = productMax,
                currentPage = currentPage,
                totalPages = totalPages,
                prevPage = prevPage,
                nextPage = nextPage,
            )
        } else {
            val localConstructor: Constructor<NextopiaPaginationDTO>? = this.constructorRef
            // Kotlin's default-argument constructor takes the seven values, an int whose set bits
            // mark parameters to fill with their declared defaults, and a trailing marker passed
            // as null.
            val constructorRef: Constructor<NextopiaPaginationDTO>? =
                localConstructor ?: NextopiaPaginationDTO::class.java.getDeclaredConstructor(
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            constructorRef!!.newInstance(
                totalProducts,
                productMin,
                productMax,
                currentPage,
                totalPages,
                prevPage,
                nextPage,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NextopiaPaginationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output written here carries all seven keys, so reading it back always takes the primary
        // constructor.
        writer.beginObject()
        writer.name("total_products")
        nullableIntAdapter.toJson(writer, value_.totalProducts)
        writer.name("product_min")
        nullableIntAdapter.toJson(writer, value_.productMin)
        writer.name("product_max")
        nullableIntAdapter.toJson(writer, value_.productMax)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("total_pages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("prev_page")
        nullableIntAdapter.toJson(writer, value_.prevPage)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.endObject()
    }
}
