/*
 * Converts EstimateShippingAddressRequest to and from a JSON object with the keys country_id,
 * postcode, city, street, region_id and region. Reading walks the object once and matches each key
 * against the options table. Each matched value goes into a local variable, and the request is
 * built from those locals at the end. Writing emits all six keys in a fixed order. Both directions
 * go through two nested adapters taken from the Moshi instance at construction.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EstimateShippingAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EstimateShippingAddressRequest>() {
    /**
     * Positions in this table are the indices selectName returns, so the order here must match the
     * when branches 0 to 5 in fromJson.
     */
    private val options = JsonReader.Options.of("country_id", "postcode", "city", "street",
        "region_id", "region")

    /**
     * The countryId label is passed to the lookup, yet this one nullable String adapter is reused
     * for postcode, city, region_id and region as well.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "countryId")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")

    /**
     * 52 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 30 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("EstimateShippingAddressRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimateShippingAddressRequest {
        reader.beginObject()
        // A key absent from the JSON leaves its local at null, so a missing field and an explicit
        // JSON null give the same result.
        var countryId: String? = null
        var postcode: String? = null
        var city: String? = null
        var street: List<String>? = null
        var regionId: String? = null
        var region: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1 for any other key; a key that
            // appears twice overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> countryId = nullableStringAdapter.fromJson(reader)
                1 -> postcode = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> street = nullableListOfStringAdapter.fromJson(reader)
                4 -> regionId = nullableStringAdapter.fromJson(reader)
                5 -> region = nullableStringAdapter.fromJson(reader)
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EstimateShippingAddressRequest(
            countryId = countryId,
            postcode = postcode,
            city = city,
            street = street,
            regionId = regionId,
            region = region

        )
    }

    override fun toJson(writer: JsonWriter, value_: EstimateShippingAddressRequest?) {
        if (value_ == null) {
            // Null is rejected here rather than written as JSON null; callers that need it must go
            // through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_id")
        // Every key is written even when its value is null; whether such null pairs reach the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value_.street)
        writer.name("region_id")
        nullableStringAdapter.toJson(writer, value_.regionId)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)

        writer.endObject()
    }
}
