/*
 * Converts AddressInformationAddress to and from a JSON object whose four keys match the property
 * names, passing every value through one shared nullable String adapter. fromJson matches keys by
 * their index in options and skips unknown ones, and toJson writes the keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressInformationAddressJsonAdapter(
    moshi: Moshi
): JsonAdapter<AddressInformationAddress>() {

    /**
     * Indices 0 to 3 here are the branches in fromJson, so this order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryId", "region", "regionId", "postcode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "countryId"
    )

    /**
     * A key missing from the object leaves its property null, so the constructor is called
     * directly without a mask; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AddressInformationAddress {
        var countryId: String? = null
        var region: String? = null
        var regionId: String? = null
        var postcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> countryId = nullableStringAdapter.fromJson(reader)
                1 -> region = nullableStringAdapter.fromJson(reader)
                2 -> regionId = nullableStringAdapter.fromJson(reader)
                3 -> postcode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return AddressInformationAddress(
            countryId,
            region,
            regionId,
            postcode
        )
    }

    /**
     * Each name is written even for a null value; whether it appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, address: AddressInformationAddress?) {
        if (address == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("countryId")
        nullableStringAdapter.toJson(writer, address.countryId)

        writer.name("region")
        nullableStringAdapter.toJson(writer, address.region)

        writer.name("regionId")
        nullableStringAdapter.toJson(writer, address.regionId)

        writer.name("postcode")
        nullableStringAdapter.toJson(writer, address.postcode)

        writer.endObject()
    }

    /**
     * Capacity 47 is 21 characters for the prefix, 25 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("AddressInformationAddress").append(')') }
    }

}
