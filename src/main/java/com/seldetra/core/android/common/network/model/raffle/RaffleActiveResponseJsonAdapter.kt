/*
 * Reads and writes RaffleActiveResponse JSON through Moshi, delegating the list and the Versions
 * parts to adapters taken from the given Moshi instance. Both fields are optional: a missing key
 * or an explicit null leaves the property null, and unknown keys are skipped. toJson writes both
 * keys every time, handing null values to the delegate adapters.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RaffleActiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleActiveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "versions")

    /**
     * Built with a parameterized List type so the element type MagentoRaffleItemDTO reaches Moshi
     * despite erasure.
     */
    private val nullableListOfMagentoRaffleItemDTOAdapter: JsonAdapter<List<MagentoRaffleItemDTO>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            MagentoRaffleItemDTO::class.java
        ), emptySet(), "data")

    private val nullableVersionsAdapter: JsonAdapter<Versions?> = moshi.adapter(Versions::class.java,
        emptySet(), "versions")

    override fun fromJson(reader: JsonReader): RaffleActiveResponse {
        var data: List<MagentoRaffleItemDTO>? = null
        var versions: Versions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "data" key overwrites the earlier value, and the same holds
                // for "versions".
                0 -> data = nullableListOfMagentoRaffleItemDTOAdapter.fromJson(reader)
                1 -> versions = nullableVersionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No presence check is made, so {} yields RaffleActiveResponse(null, null).
        return RaffleActiveResponse(data, versions)
    }

    override fun toJson(writer: JsonWriter, value: RaffleActiveResponse?) {
        // Null top-level values are rejected, so callers that need null output must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfMagentoRaffleItemDTOAdapter.toJson(writer, value.data)
        writer.name("versions")
        nullableVersionsAdapter.toJson(writer, value.versions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RaffleActiveResponse)"
}
