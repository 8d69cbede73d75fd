/*
 * Moshi adapter for ApplyGiftCardParam and its single giftCardAccountData key. Reading ignores
 * unknown keys and passes the matched value to a GiftCardAccountData adapter obtained from moshi.
 * Unlike AddressItemParamJsonAdapter, it keeps no presence mask, so a missing key and an explicit
 * null both give a null property. Writing always emits the key.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ApplyGiftCardParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyGiftCardParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("giftCardAccountData")

    private val nullableGiftCardAccountDataAdapter: JsonAdapter<GiftCardAccountData?> =
        moshi.adapter(
            GiftCardAccountData::class.java,
            emptySet(),
            "giftCardAccountData"
        )

    override fun toString(): String =
        MiscUtils.buildString(40, "GeneratedJsonAdapter(ApplyGiftCardParam)")

    override fun fromJson(reader: JsonReader): ApplyGiftCardParam {
        var giftCardAccountData: GiftCardAccountData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key appears more than once, the last value read is kept.
                0 -> giftCardAccountData = nullableGiftCardAccountDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApplyGiftCardParam(
            giftCardAccountData
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplyGiftCardParam?) {
        if (value == null) {
            // Null instances are refused; wrap the adapter with nullSafe() to permit them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftCardAccountData")
        nullableGiftCardAccountDataAdapter.toJson(writer, value.giftCardAccountData)
        writer.endObject()
    }
}
