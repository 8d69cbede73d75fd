/*
 * Reads and writes AdditionalParentData as one JSON object through Moshi's streaming JsonReader
 * and JsonWriter. Both directions use the same ten keys in the same order: options holds them for
 * reading, and toJson writes them out directly. During reading, the index that selectName returns
 * picks the field to fill. The string fields share one nullable String adapter and the tracking
 * list uses a list adapter; both come from the Moshi instance at construction.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdditionalParentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalParentData>() {
    /**
     * Order matters here: selectName returns a matched key's position, so 0 is type and 9 is
     * tracking_details, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "status_detail",
        "description", "tracking_code", "carrier", "track_status", "updated_at", "delivery_date",
        "tracking_details")

    /**
     * One adapter is reused for all nine string fields, including null values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Built for List<TrackingItem>, so decoding tracking_details relies on whatever adapter this
     * Moshi instance gives for TrackingItem.
     */
    private val nullableListOfNullableTrackingItemAdapter:
            JsonAdapter<List<TrackingItem?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TrackingItem::class.java), emptySet(), "easyPostData")

    /**
     * Writes all ten keys in a fixed order and passes a null field to its sub-adapter rather than
     * skipping it, so the writer's serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value_: AdditionalParentData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("status_detail")
        nullableStringAdapter.toJson(writer, value_.statusLabel)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.descriptionLabel)
        writer.name("tracking_code")
        nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value_.carrier)
        writer.name("track_status")
        nullableStringAdapter.toJson(writer, value_.trackStatus)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("delivery_date")
        nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("tracking_details")
        nullableListOfNullableTrackingItemAdapter.toJson(writer, value_.easyPostData)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(AdditionalParentData); 42 is only the starting buffer capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("AdditionalParentData")
        append(')')
    }

    /**
     * The reader must be at the start of an object, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): AdditionalParentData {
        reader.beginObject()
        // Each local starts as null, so a key missing from the JSON leaves that field null in the
        // result.
        var type: String? = null

        var status: String? = null

        var statusLabel: String? = null

        var descriptionLabel: String? = null

        var trackingNumber: String? = null

        var carrier: String? = null

        var trackStatus: String? = null

        var updatedAt: String? = null

        var deliveryDate: String? = null

        var easyPostData: List<TrackingItem?>? = null

        // A repeated key is read again and its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed: skipName consumes the key and skipValue consumes
                    // its whole value, including nested arrays or objects.
                    reader.skipValue()
                }
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> statusLabel = nullableStringAdapter.fromJson(reader)
                3 -> descriptionLabel = nullableStringAdapter.fromJson(reader)
                4 -> trackingNumber = nullableStringAdapter.fromJson(reader)
                5 -> carrier = nullableStringAdapter.fromJson(reader)
                6 -> trackStatus = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableStringAdapter.fromJson(reader)
                8 -> deliveryDate = nullableStringAdapter.fromJson(reader)
                // A JSON null here gives a null list, the same as an absent key.
                9 -> easyPostData = nullableListOfNullableTrackingItemAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject()
        // The object is built only after the whole JSON object is read, because every field is a
        // constructor parameter.
        return AdditionalParentData(
            type = type,
            status = status,
            statusLabel = statusLabel,
            descriptionLabel = descriptionLabel,
            trackingNumber = trackingNumber,
            carrier = carrier,
            trackStatus = trackStatus,
            updatedAt = updatedAt,
            deliveryDate = deliveryDate,
            easyPostData = easyPostData
        )
    }
}
