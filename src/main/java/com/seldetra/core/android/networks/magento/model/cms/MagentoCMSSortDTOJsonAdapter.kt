/*
 * Converts MagentoCMSSortDTO to and from a JSON object with the keys "key" and "direction",
 * reading and writing both through one nullable String adapter from Moshi. Reading clears one mask
 * bit per key seen and uses the plain constructor only when both keys arrived. Otherwise it calls
 * Kotlin's synthetic defaults constructor, found by reflection once and cached.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter to convert json to/from [MagentoCMSSortDTO]
 */
internal class MagentoCMSSortDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoCMSSortDTO>() {
    /**
     * json options
     */
    private val options = JsonReader.Options.of("key", "direction")

    /**
     * logic to adapter nullable [String] json
     * and/or to object
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * constructor instance
     */
    @Volatile
    private var constructorRef: Constructor<MagentoCMSSortDTO>? = null

    /**
     * convert object of [MagentoCMSSortDTO] to json
     */
    override fun toJson(writer: JsonWriter, dto: MagentoCMSSortDTO?) {
        // Null input throws here; wrapping the adapter with nullSafe is how a null value gets
        // written.
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, dto.key)

        writer.name("direction")
        nullableStringAdapter.toJson(writer, dto.direction)

        writer.endObject()
    }

    /**
     * convert json to object of [MagentoCMSSortDTO]
     */
    override fun fromJson(reader: JsonReader): MagentoCMSSortDTO {
        var key: String? = null
        var direction: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, nested or not, before the
                    // loop asks for the next name.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // key
                    key = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // takes the place of the default.
                    mask0 = mask0 and 1.inv()
                    continue
                }
                1 -> {
                    // direction
                    direction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                    continue
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present. A body with only
        // "key" leaves -2 and takes the reflective path.
        if (mask0 == -4) {
            return MagentoCMSSortDTO(key = key, direction = direction)
        }
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The parameter types must follow the DTO's primary constructor order, then the int
            // mask, then the marker class.
            localConstructorRef = MagentoCMSSortDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructorRef
        }
        // With mask -2, bit 1 is still set, so direction takes its default while key takes the
        // value that was read.
        return localConstructorRef.newInstance(key, direction, mask0, null)
    }

    /**
     * [toString] method
     */
    override fun toString(): String {
        // The capacity of 39 equals the length of the appended text.
        return buildString(39) { append("GeneratedJsonAdapter(MagentoCMSSortDTO)") }
    }
}
