/*
 * Converts AvailableCarrier to and from JSON objects with Moshi. fromJson records in a bit mask
 * which keys appeared, then picks either the plain constructor or the Kotlin defaults constructor;
 * toJson writes the four keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AvailableCarrierJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableCarrier>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 title, 1 value, 2
     * regex_kotlin, 3 is_enabled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value", "regex_kotlin", "is_enabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    /**
     * The defaults constructor is looked up by reflection on first need and kept here for later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<AvailableCarrier>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"AvailableCarrier"})"

    override fun fromJson(reader: JsonReader): AvailableCarrier {
        var title: String? = null
        var value: String? = null
        var regexKotlin: String? = null
        var isEnabled: Boolean? = null

        // All bits start set, and each key read clears its own bit (1, 2, 4, 8), so a key given
        // with an explicit JSON null still counts as present.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    regexKotlin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all four keys appeared (mask 0xFFFFFFF0) is every argument known, so the
        // primary constructor is used.
        if (mask == 0xfffffff0.toInt()) {
            return AvailableCarrier(
                title,
                value,
                regexKotlin,
                isEnabled
            )
        } else {
            // Otherwise the defaults constructor takes the mask, where a set bit means the
            // parameter gets its default. Example: with only title present the mask is 0xFFFFFFFE,
            // so value, regexKotlin and isEnabled fall back to null.
            val localConstructor: Constructor<AvailableCarrier> = this.constructorRef ?:
            AvailableCarrier::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                value,
                regexKotlin,
                isEnabled,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AvailableCarrier?) {
        // A null carrier is rejected; callers that need to write nulls wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)

        writer.name("regex_kotlin")
        nullableStringAdapter.toJson(writer, value.regexKotlin)

        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)

        writer.endObject()
    }
}
