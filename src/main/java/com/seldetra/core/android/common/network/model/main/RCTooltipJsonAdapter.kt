/*
 * Converts RCTooltip values to and from JSON objects with the keys tag, is_enabled, text and
 * render_type, using Moshi. Both directions go through two delegate adapters fetched once from the
 * Moshi instance at construction: one for nullable strings, shared by three fields, and one for
 * nullable Booleans. Writing emits every key, even when its value is null. Reading accepts keys in
 * any order, ignores unknown ones and leaves absent ones null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RCTooltipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCTooltip?>() {

    /**
     * The position of each key in this list is the index selectName returns below, so this list
     * and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "is_enabled", "text", "render_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    override fun toJson(
        writer: JsonWriter,
        value_: RCTooltip?,
    ) {
        // Passing null throws here; an adapter wrapped with nullSafe() writes JSON null instead of
        // reaching this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("render_type")
        nullableStringAdapter.toJson(writer, value_.renderType)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(RCTooltip)") }

    override fun fromJson(reader: JsonReader): RCTooltip {
        reader.beginObject()
        var _tag: String? = null
        var _isEnabled: Boolean? = null
        var _text: String? = null
        var _renderType: String? = null
        while (true) {
            if (reader.hasNext()) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                when (reader.selectName(options)) {
                    0 ->
                        _tag = nullableStringAdapter.fromJson(reader)

                    1 ->
                        _isEnabled = nullableBooleanAdapter.fromJson(reader)

                    2 ->
                        _text = nullableStringAdapter.fromJson(reader)

                    3 ->
                        _renderType = nullableStringAdapter.fromJson(reader)

                    -1 -> {
                        // Unknown keys give -1. Both the name and its whole value, even a nested
                        // object, are skipped so the reader stays on the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                reader.endObject()
                return RCTooltip(
                    tag = _tag,
                    isEnabled = _isEnabled,
                    text = _text,
                    renderType = _renderType,
                )
            }
        }
    }
}
