/*
 * Reads and writes InfoCmsBlockResponse as a JSON object keyed block_id, is_enabled and type.
 * fromJson records each key it sees in a bitmask. It builds the object directly when all three
 * keys appeared, and otherwise uses the Kotlin defaults constructor, which it finds by reflection
 * once and caches. toJson always writes the three keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoCmsBlockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoCmsBlockResponse>() {
    /**
     * The key order sets the index that selectName returns and the mask bit that each field
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block_id", "is_enabled", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "blockId"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isEnabled"
    )

    /**
     * Set by the first fromJson call that lacks a key, then reused; volatile makes the stored
     * reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<InfoCmsBlockResponse>? = null

    override fun fromJson(reader: JsonReader): InfoCmsBlockResponse {
        var blockId: String? = null
        var isEnabled: Boolean? = null
        var type: String? = null
        // Starts with all bits set; reading a key clears its bit, even when the value is JSON
        // null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown keys give -1; skipping both the name and the value leaves the reader
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 means bits 0 to 2 were all cleared. Example: a body with only block_id and type
        // clears bits 0 and 2, giving -6, so isEnabled takes its default.
        return if (mask == -8) {
            InfoCmsBlockResponse(blockId, isEnabled, type)
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in
            val constructor = constructorRef ?: InfoCmsBlockResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(blockId, isEnabled, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoCmsBlockResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block_id")
        nullableStringAdapter.toJson(writer, value_.blockId)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString() = MiscUtils.buildString(42, "GeneratedJsonAdapter(InfoCmsBlockResponse)")
}
