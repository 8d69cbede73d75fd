/*
 * Reads and writes BillingInformationParam as a JSON object with one address key. The nested
 * object goes through whatever adapter Moshi supplies for BillingAddress.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class BillingInformationParamJsonAdapter(moshi: Moshi) : JsonAdapter<BillingInformationParam>() {

    private val options: Options = Options.of("address")

    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> = moshi.adapter(BillingAddress::class.java, emptySet(), "address")

    override fun toString(): String = MiscUtils.buildString(45, "GeneratedJsonAdapter(BillingInformationParam)")

    override fun fromJson(reader: JsonReader): BillingInformationParam {
        // Stays null when the key is absent or holds JSON null, and the constructor receives that
        // null directly rather than a default.
        var address: BillingAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped with its value; a repeated address key keeps the
                    // last value read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> address = nullableBillingAddressAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BillingInformationParam(address)
    }


    override fun toJson(writer: JsonWriter, value_: BillingInformationParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // address is always named; a null value is kept or dropped according to the writer's
            // serializeNulls setting.
            writer.name("address")
            nullableBillingAddressAdapter.toJson(writer, value_.address)
            writer.endObject()
        }
    }
}
