/*
 * Converts between a BaseImageV2DTO and a JSON object with the keys medium, large, medium_crop and
 * large_crop, for use by a Moshi instance. fromJson reads the keys in any order into locals and
 * records in a bitmask which keys appeared. If all four appeared, it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor, which it finds by reflection
 * once and caches in constructorRef. toJson writes the four keys back in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class BaseImageV2DTOJsonAdapter(moshi: Moshi) : JsonAdapter<BaseImageV2DTO>() {
    /**
     * The position of each name is what selectName returns, so the order must match branches 0 to
     * 3 in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("medium", "large", "medium_crop", "large_crop")
    /**
     * This one adapter is shared by all four String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mediumLegacy")
    @Volatile
    private var constructorRef: Constructor<BaseImageV2DTO>? = null
    
    override fun fromJson(reader: JsonReader): BaseImageV2DTO {
        var mediumLegacy: String? = null
        var largeLegacy: String? = null
        var mediumCrop: String? = null
        var largeCrop: String? = null
        // Bits still set mark properties missing from the JSON, which fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediumLegacy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    largeLegacy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mediumCrop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    largeCrop = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four keys read, the mask is -1 with bits 1, 2, 4 and 8 cleared, which is -16.
        // An explicit JSON null still clears its bit, so that property gets null rather than its
        // default.
        return if (mask == -16) {
            BaseImageV2DTO(
                mediumLegacy = mediumLegacy,
                largeLegacy = largeLegacy,
                mediumCrop = mediumCrop,
                largeCrop = largeCrop
            )
        } else {
            // The reflective lookup runs only when a key was absent. Concurrent first callers may
            // each look the constructor up before one of them stores it.
            val localConstructor = constructorRef ?: BaseImageV2DTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
            // Example: if only medium and large are present, the mask is -4, so bits 4 and 8 stay
            // set and the constructor's defaults fill mediumCrop and largeCrop. The trailing null
            // fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(mediumLegacy, largeLegacy, mediumCrop, largeCrop, mask, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: BaseImageV2DTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value_.mediumLegacy)
        writer.name("large")
        nullableStringAdapter.toJson(writer, value_.largeLegacy)
        writer.name("medium_crop")
        nullableStringAdapter.toJson(writer, value_.mediumCrop)
        writer.name("large_crop")
        nullableStringAdapter.toJson(writer, value_.largeCrop)
        writer.endObject()
    }
    
    /**
     * 36 is the exact length: 21 characters for the prefix, 14 for BaseImageV2DTO and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("BaseImageV2DTO").append(')')
    }
}
