/*
 * Reads and writes MagentoError as a JSON object with "message" and "code" fields, using delegate
 * adapters from the given Moshi for each value. fromJson records which fields appeared in a
 * bitmask and picks a constructor from it. toJson emits both fields in a fixed order.
 */
package com.seldetra.core.android.base_ui.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoErrorJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoError>() {
    private val options = JsonReader.Options.of("message", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<MagentoError>? = null

    override fun fromJson(reader: JsonReader): MagentoError {
        var message: String? = null
        var code: Int? = null
        // All bits start set. Bit 0 is cleared when "message" is read and bit 1 when "code" is
        // read, so a bit left set marks a field missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both fields were seen, mask0 is 0xfffffffc and the primary constructor is used. If
        // only "message" was present, mask0 is 0xfffffffe, and its set bit 1 tells Kotlin's
        // default-argument constructor to use the default for code.
        return if (mask0 == 0xfffffffc.toInt()) {
            MagentoError(
                message = message,
                code = code
            )
        } else {
            // The reflective lookup is cached in a volatile field. Concurrent first calls may each
            // do the lookup, which only repeats work.
            val localConstructorRef = constructorRef ?:
            MagentoError::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructorRef.newInstance(
                message,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both names are always written, even when their values are null.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MagentoError").append(')')
    }
}
