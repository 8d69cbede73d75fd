/*
 * Reads and writes ConsignmentConfigOptionResponse as a JSON object with the keys id, is_enabled,
 * title, value and type. fromJson records in a bit mask which keys appeared. When all five are
 * present it calls the ordinary constructor; otherwise it invokes the class's defaults constructor
 * reflectively, passing the mask so Kotlin substitutes the default for each missing property. That
 * reflective constructor is looked up once and cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ConsignmentConfigOptionResponse]. Field-name mapping:
 * `isEnabled` -> `is_enabled`; the other properties keep their names.
 * All fields default to null, so absent keys never fail.
 */
class ConsignmentConfigOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConsignmentConfigOptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_enabled",
        "title",
        "value",
        "type",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing on the first lookup may both resolve it, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<ConsignmentConfigOptionResponse>? = null

    /**
     * A null response throws; otherwise all five names are written in a fixed order, with null
     * fields left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: ConsignmentConfigOptionResponse?) {
        response ?: throw java.lang.NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, response.id)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, response.isEnabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, response.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, response.value)
        writer.name("type")
        nullableStringAdapter.toJson(writer, response.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConsignmentConfigOptionResponse {
        var id: Int? = null
        var isEnabled: Boolean? = null
        var title: String? = null
        var value: String? = null
        var type: String? = null
        // Each bit still set marks a property absent from the JSON, to be filled by its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // 1.inv() clears bit 0, and the later branches clear bits 1 to 4 with 2, 4, 8
                    // and 16, one bit per constructor parameter in declaration order.
                    mask = mask and 1.inv()
                }
                1 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning every key was seen. For example, with
        // only id and title present, mask is -1 and not 1 and not 4, which is -6, so bits 1, 3 and
        // 4 stay set and isEnabled, value and type take their null defaults.
        return if (mask == -32) {
            ConsignmentConfigOptionResponse(
                id = id,
                isEnabled = isEnabled,
                title = title,
                value = value,
                type = type,
            )
        } else {
            // The lookup signature is the five property types, then an Int for the mask, then the
            // marker type, which the call below fills with null.
            val constructor = constructorRef
                ?: ConsignmentConfigOptionResponse::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.java,
                    java.lang.Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            constructor.newInstance(
                id,
                isEnabled,
                title,
                value,
                type,
                mask,
                null,
            )
        }
    }

    /**
     * 53 is the exact length: 21 characters for GeneratedJsonAdapter( plus 31 for
     * ConsignmentConfigOptionResponse plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41 + 12) {
        append("GeneratedJsonAdapter(").append("ConsignmentConfigOptionResponse").append(')')
    }
}
