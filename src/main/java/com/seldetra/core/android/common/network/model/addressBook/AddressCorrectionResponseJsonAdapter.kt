/*
 * Reads and writes `AddressCorrectionResponse` as a flat JSON object, using Moshi's streaming
 * `JsonReader` and `JsonWriter`. Three delegate adapters are resolved once from the given Moshi
 * instance and shared by every call. One handles nullable strings, one nullable boxed ints and one
 * nullable string lists. `fromJson` matches each key against a precomputed name table and collects
 * values into locals. `toJson` emits the same nine keys in the same fixed order.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressCorrectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressCorrectionResponse>() {
    /**
     * The position of each name here is the index `selectName` returns, so it must match the
     * branch numbers in `fromJson`; reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("telephone",
        "firstname", "lastname", "city", "country_id", "postcode", "region", "region_id", "street")
    /**
     * One adapter instance serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "telephone")
    /**
     * `javaObjectType` requests the boxed Integer class so the adapter can return and accept null,
     * not primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "regionId")
    /**
     * Built as a parameterized `List<String>` type so Moshi resolves a list adapter with string
     * elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "streetValue")

    /**
     * Capacity 47 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 25 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddressCorrectionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressCorrectionResponse {
        reader.beginObject()
        var telephone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var city: String? = null
        var countryId: String? = null
        var postCode: String? = null
        var region: String? = null
        var regionId: Int? = null
        var streetValue: List<String>? = null
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply overwrites
            // its local.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> telephone = this.nullableStringAdapter.fromJson(reader)
                1 -> firstName = this.nullableStringAdapter.fromJson(reader)
                2 -> lastName = this.nullableStringAdapter.fromJson(reader)
                3 -> city = this.nullableStringAdapter.fromJson(reader)
                4 -> countryId = this.nullableStringAdapter.fromJson(reader)
                5 -> postCode = this.nullableStringAdapter.fromJson(reader)
                6 -> region = this.nullableStringAdapter.fromJson(reader)
                7 -> regionId = this.nullableIntAdapter.fromJson(reader)
                8 -> streetValue = this.nullableListOfStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // All nine arguments are passed explicitly, so a key absent from the JSON yields null
        // rather than the class default. For example, {"city":"Oslo"} gives firstName null, and
        // the street getter then returns two empty lines.
        return AddressCorrectionResponse(
            telephone=telephone,
            firstName=firstName,
            lastName=lastName,
            city=city,
            countryId=countryId,
            postCode=postCode,
            region=region,
            regionId=regionId,
            streetValue=streetValue,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressCorrectionResponse?) {
        val `value`: AddressCorrectionResponse = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, null ones included through the delegate adapters, in the same
        // order as the options table.
        writer.beginObject()
        writer.name("telephone")
        this.nullableStringAdapter.toJson(writer, `value`.telephone)
        writer.name("firstname")
        this.nullableStringAdapter.toJson(writer, `value`.firstName)
        writer.name("lastname")
        this.nullableStringAdapter.toJson(writer, `value`.lastName)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, `value`.city)
        writer.name("country_id")
        this.nullableStringAdapter.toJson(writer, `value`.countryId)
        writer.name("postcode")
        this.nullableStringAdapter.toJson(writer, `value`.postCode)
        writer.name("region")
        this.nullableStringAdapter.toJson(writer, `value`.region)
        writer.name("region_id")
        this.nullableIntAdapter.toJson(writer, `value`.regionId)
        writer.name("street")
        this.nullableListOfStringAdapter.toJson(writer, `value`.streetValue)
        writer.endObject()
    }
}
