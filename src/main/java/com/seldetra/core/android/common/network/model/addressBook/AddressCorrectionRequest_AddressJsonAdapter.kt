/*
 * An AddressCorrectionRequest.Address is converted to and from JSON by hand. toJson writes each
 * field under a fixed key and hands the street list to a Moshi list adapter. fromJson reads the
 * whole object into a generic map and casts each entry back. The keys in both methods must match
 * for a round trip to work.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** [JsonAdapter] for [AddressCorrectionRequest.Address]: its fields under their JSON names, nulls written too. */
class AddressCorrectionRequest_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<AddressCorrectionRequest.Address>() {
    /**
     * This is built once from the Moshi instance passed in and is reused for every write.
     */
    private val streetAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    override fun toJson(writer: JsonWriter, value: AddressCorrectionRequest.Address?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("telephone").value(value.telephone)
        writer.name("firstname").value(value.firstName)
        writer.name("lastname").value(value.lastName)
        writer.name("city").value(value.city)
        writer.name("country_id").value(value.countryId)
        writer.name("postcode").value(value.postCode)
        writer.name("region").value(value.region)
        writer.name("region_id").value(value.regionId)
        writer.name("street")
        streetAdapter.toJson(writer, value.streetValue)
        writer.endObject()
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AddressCorrectionRequest.Address {
        // readJsonValue turns every JSON number into a Double, so region_id goes through Number
        // and toInt; for example, 12.0 becomes 12. Unknown keys are ignored, a missing key gives
        // null, and a value of the wrong JSON type throws ClassCastException at its cast.
        val m = reader.readJsonValue() as Map<String, Any?>
        // The arguments are positional, so their order must match the Address constructor.
        return AddressCorrectionRequest.Address(
            m["telephone"] as String?, m["firstname"] as String?, m["lastname"] as String?, m["city"] as String?,
            m["country_id"] as String?, m["postcode"] as String?, m["region"] as String?,
            (m["region_id"] as Number?)?.toInt(), m["street"] as List<String>?
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressCorrectionRequest.Address)"
}
