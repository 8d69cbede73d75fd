/*
 * Converts RCPage to and from JSON with the keys type, page_id and block_id. fromJson clears one
 * mask bit per key it reads and skips unknown keys. When all three keys were present, it calls the
 * constructor directly. Otherwise it calls the reflective default-arguments constructor, which is
 * cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCPageJsonAdapter(moshi: Moshi) : JsonAdapter<RCPage>() {

    @Volatile
    private var constructorRef: Constructor<RCPage>? = null

    private val options = JsonReader.Options.of(
        "type", "page_id", "block_id"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")
    /**
     * This one adapter serves both pageId and blockId. A non-numeric value for either key makes it
     * throw.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "pageId")

    override fun fromJson(reader: JsonReader): RCPage {
        var type: String? = null
        var pageId: Int? = null
        var blockId: Int? = null
        // Bits 1, 2 and 4 track type, page_id and block_id respectively.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { pageId = nullableIntAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { blockId = nullableIntAdapter.fromJson(reader); mask = mask and 4.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8. A body containing only page_id gives -1 & ~2 =
        // -3, so type and block_id take defaults.
        return if (mask== -8) {
            RCPage(type, pageId, blockId)
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor: Constructor<RCPage> = this.constructorRef ?: RCPage::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The parameter types passed to getDeclaredConstructor above must match the synthetic
            // constructor's signature, including the primitive int mask and the marker, or the
            // lookup throws.
            localConstructor.newInstance(type, pageId, blockId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RCPage?) {
		// toJson requires a non-null value, and callers wrap the adapter with nullSafe to write
		// null RCPage values.
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("type")
		nullableStringAdapter.toJson(writer, value.type)
		writer.name("page_id")
		nullableIntAdapter.toJson(writer, value.pageId)
		writer.name("block_id")
		nullableIntAdapter.toJson(writer, value.blockId)
		writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(RCPage)") }
}
