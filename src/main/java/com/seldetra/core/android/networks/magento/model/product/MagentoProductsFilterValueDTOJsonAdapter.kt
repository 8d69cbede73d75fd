/*
 * Converts MagentoProductsFilterValueDTO to and from JSON objects with the keys "name", "count",
 * "code" and "store_code", all read and written through one string adapter. fromJson accepts the
 * keys in any order, skips unknown ones and records present keys in a bitmask. If all four were
 * present it calls the constructor directly; otherwise it calls the cached defaults constructor,
 * so absent fields take their declared default, which is null for every field here. toJson writes
 * all four keys in fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class MagentoProductsFilterValueDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoProductsFilterValueDTO>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson; "store_code" fills storeCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "count", "code",
        "store_code"
    )

    /**
     * One adapter serves all four fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "name"
        )

    /**
     * Looked up once and then reused; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoProductsFilterValueDTO>? =
        null

    override fun fromJson(reader: JsonReader): MagentoProductsFilterValueDTO {
        var name: String? = null
        var count: String? = null
        var code: String? = null
        var storeCode: String? = null
        // A bit left set marks a field that was absent and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 3 are cleared as fields are read, so all four give -1 and not 15 = -16. With
        // only "name" and "count" present, mask is -4, and bits 2 and 3 tell the constructor below
        // to default code and storeCode.
        if (mask == -16){
            return MagentoProductsFilterValueDTO(name, count, code, storeCode)
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = MagentoProductsFilterValueDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java, String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker parameter.
        return constructorRef.newInstance(name, count, code, storeCode, mask, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagentoProductsFilterValueDTO)"
    }

    override fun toJson(writer: JsonWriter, value_: MagentoProductsFilterValueDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)

        writer.endObject()
    }
}
