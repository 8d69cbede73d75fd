/*
 * Converts ShippingInformationParam to and from a JSON object with a single key. The nested
 * address is handed to an AddressInformation adapter that is taken from the Moshi instance once,
 * at construction. Reading walks every member of the object, keeps the one known field and
 * discards the rest. Writing rejects a null value and otherwise passes the field, even when it is
 * null, to that same nested adapter.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ShippingInformationParamJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingInformationParam>() {
    /**
     * Prebuilt name table: selectName returns 0 for addressInformation and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addressInformation")

    private val nullableAddressInformationAdapter: JsonAdapter<AddressInformation?> =
        moshi.adapter(
            AddressInformation::class.java,
            emptySet(),
            "addressInformation"
        )

            override fun toString(): String =
                MiscUtils.buildString(46, "GeneratedJsonAdapter(ShippingInformationParam)")

            override fun fromJson(reader: JsonReader): ShippingInformationParam {
                var addressInformation: AddressInformation? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    // A missing key leaves the field null, and if the key repeats, the last value
                    // read wins.
                    when (reader.selectName(options)) {
                        0 -> addressInformation = nullableAddressInformationAdapter.fromJson(reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            // skipValue consumes the unknown member's whole value, nested objects
                            // included, so the loop resumes at the next name.
                            reader.skipValue()
                        }

                    }
                }
                reader.endObject()
                return ShippingInformationParam(addressInformation)
            }

            override fun toJson(writer: JsonWriter, value: ShippingInformationParam?) {
                if (value == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("addressInformation")
                nullableAddressInformationAdapter.toJson(writer, value.addressInformation)
                writer.endObject()
            }
}
