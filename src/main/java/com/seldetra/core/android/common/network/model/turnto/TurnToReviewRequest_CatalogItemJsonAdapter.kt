/*
 * Converts a catalog item to and from a JSON object with one required string field, "sku". The
 * constructor fetches a String adapter from Moshi once. toJson writes through that adapter.
 * fromJson matches each name by its index in options, skips unknown names and throws if "sku" is
 * null or missing.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * ```
 * // A [JsonAdapter] for [TurnToReviewRequest.CatalogItem].
 * ```
 */
public class TurnToReviewRequest_CatalogItemJsonAdapter : JsonAdapter<TurnToReviewRequest.CatalogItem> {
    /**
     * Position 0 here is the branch taken in fromJson, so reordering or adding names changes the
     * dispatch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val stringAdapter: JsonAdapter<String>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "sku")
    }

    override fun toJson(writer: JsonWriter, value: TurnToReviewRequest.CatalogItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.CatalogItem {
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, and a repeated "sku" key keeps the last value read.
                    sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sku", "sku", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TurnToReviewRequest.CatalogItem(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
        )
    }

    /**
     * The capacity equals the output length: 21 prefix characters, 31 for the type name and one
     * parenthesis make 53.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TurnToReviewRequest.CatalogItem").append(')')
    }
}
