/*
 * Converts a Condition to and from a JSON object with exactly the keys id and label, both non-null
 * strings. Reading collects each key into a local and skips unknown keys. Only after the closing
 * brace does it check that both keys arrived, so a missing key fails at the end, while an explicit
 * null fails as soon as it is read.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Condition]. Both `id` and `label` are required and must not be null.
 */
class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")
    /**
     * One String adapter serves both keys, and the "id" passed here names the field in that
     * adapter's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: Condition?) {
        value ?: throw java.lang.NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Condition {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null throws at once
                // through Util.unexpectedNull rather than leaving the field unset.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader,
                )
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label", "label", reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Condition(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    /**
     * Capacity 31 is the exact length: 21 characters for GeneratedJsonAdapter( plus 9 for
     * Condition plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Condition").append(')')
    }
}
