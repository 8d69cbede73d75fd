/*
 * Reads and writes LoqateFindRequest as a JSON object through Moshi, delegating each field to a
 * String, nullable String or Int adapter obtained once at construction. Reading matches each name
 * against a fixed option list and records in a bit mask whether limit was present. It then calls
 * either the primary constructor or a reflected defaults constructor that is cached after the
 * first lookup. Writing emits all five names in a fixed order and names Container even when it is
 * null.
 */
package com.seldetra.core.android.common.network.model.loqate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LoqateFindRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoqateFindRequest>() {
    @Volatile
    private var constructorRef: Constructor<LoqateFindRequest>? = null

    /**
     * The position in this list is what selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "Key",
        "Text",
        "Countries",
        "Container",
        "limit"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "container")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "limit")
    
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LoqateFindRequest").append(')') 
    }
    
    override fun fromJson(reader: JsonReader): LoqateFindRequest {
        var key: String? = null
        var text: String? = null
        var country: String? = null
        var container: String? = null
        var limit: Int? = 0
        // mask0 starts with every bit set; clearing bit 4 (and -17) marks limit, the fifth
        // constructor parameter, as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string throws here, while an absent key is only
                // caught after the loop by missingProperty.
                0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "Key", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "Text", reader)
                2 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "Countries", reader)
                3 -> container = nullableStringAdapter.fromJson(reader)
                4 -> {
                    limit = intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -17 means limit was read, so every argument is explicit and the primary
        // constructor is used. JSON without limit leaves the mask at -1, and the set bit makes the
        // defaults constructor apply 7.
        return if (mask0 == -17) {
            LoqateFindRequest(
                key = key ?: throw missingProperty("key", "Key", reader),
                text = text ?: throw missingProperty("text", "Text", reader),
                country = country ?: throw missingProperty("country", "Countries", reader),
                container = container,
                limit = limit!!
            )
        } else {
            // Defaulted limit: go through the synthetic constructor that takes the default mask
            val localConstructor: Constructor<LoqateFindRequest> = this.constructorRef ?:
                LoqateFindRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker slot; a missing Key, Text or Countries throws before any instance is made.
            localConstructor.newInstance(
                key ?: throw missingProperty("key", "Key", reader),
                text ?: throw missingProperty("text", "Text", reader),
                country ?: throw missingProperty("country", "Countries", reader),
                container,
                limit,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: LoqateFindRequest?) {
        if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
        writer.name("Key")
        stringAdapter.toJson(writer, value.key)
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("Countries")
        stringAdapter.toJson(writer, value.country)
        writer.name("Container")
        nullableStringAdapter.toJson(writer, value.container)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.endObject()
    }
}
