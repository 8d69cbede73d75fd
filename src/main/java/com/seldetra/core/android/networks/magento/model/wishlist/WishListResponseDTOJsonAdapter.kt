/*
 * Reads and writes WishListResponseDTO as a JSON object with the keys result and wishListItemId,
 * using the same mask scheme as the product adapter. Each key seen clears one bit. Only a mask
 * that shows a missing key routes through the cached default-argument constructor.
 */
package com.seldetra.core.android.networks.magento.model.wishlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishListResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WishListResponseDTO>() {

    /**
     * Index 0 is result and index 1 is wishListItemId, and these indexes are the mask bits that
     * fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "wishListItemId")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "result"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "wishListItemId"
    )

    /**
     * Filled on the first read that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<WishListResponseDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WishListResponseDTO)"
    }

    override fun fromJson(reader: JsonReader): WishListResponseDTO {
        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        var result: Boolean? = null
        var wishListItemId: String? = null

        // Unknown keys are skipped, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    wishListItemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so both keys were present, even if null.
        // For example, {"result":true} leaves 0xFFFFFFFD and takes the else branch, where
        // wishListItemId gets its default of null.
        return if (mask == 0xFFFFFFFC.toInt()) {
            @Suppress("UNCHECKED_CAST")
            WishListResponseDTO(result, wishListItemId)
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor = constructorRef
                ?: WishListResponseDTO::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Passes the two values, the mask telling which to replace with defaults, and null for
            // the marker parameter.
            localConstructor.newInstance(result, wishListItemId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WishListResponseDTO?) {
        // A null DTO throws; use nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always emitted. A null value goes out as JSON null, which the writer
        // omits unless serializeNulls is set.
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value.result)

        writer.name("wishListItemId")
        nullableStringAdapter.toJson(writer, value.wishListItemId)

        writer.endObject()
    }
}
