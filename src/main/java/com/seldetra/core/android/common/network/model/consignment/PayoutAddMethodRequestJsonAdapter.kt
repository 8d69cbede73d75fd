/*
 * Serializes PayoutAddMethodRequest as a JSON object holding one "payout" key, whose contents go
 * through the adapter moshi supplies for PayoutAddMethodOptions. fromJson skips every unknown name
 * and value and notes in a one-bit mask whether "payout" appeared. It then builds the request
 * directly or through a cached reflective defaults constructor. toJson rejects a null request and
 * always writes the "payout" name.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PayoutAddMethodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutAddMethodRequest>() {
    @Volatile
    private var constructorRef: Constructor<PayoutAddMethodRequest>? = null
    private val nullablePayoutAddMethodOptionsAdapter: JsonAdapter<PayoutAddMethodOptions?>
    private val options: JsonReader.Options

    init {
        this.options = JsonReader.Options.of("payout")
        this.nullablePayoutAddMethodOptionsAdapter = moshi.adapter(PayoutAddMethodOptions::class.java, emptySet(), "payout")
    }

    override fun fromJson(reader: JsonReader): PayoutAddMethodRequest {
        var payoutAddMethodOptions: PayoutAddMethodOptions? = null
        reader.beginObject()
        // Bit 0 set marks "payout" as missing; reading the key turns -1 into -2.
        var n = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payoutAddMethodOptions = this.nullablePayoutAddMethodOptionsAdapter.fromJson(reader)
                    n = (n and 1.inv())
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, so the primary constructor gets the decoded value. An object
        // without "payout" leaves n at -1 and takes the defaults path, which gives payout its
        // default null.
        if (n == -2) {
            return PayoutAddMethodRequest(payoutAddMethodOptions)
        }
        // Cache the synthetic defaults constructor for later reads
        val constructorRef: Constructor<PayoutAddMethodRequest> = this.constructorRef
            ?: PayoutAddMethodRequest::class.java.getDeclaredConstructor(PayoutAddMethodOptions::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return constructorRef.newInstance(payoutAddMethodOptions, n, null)
    }

    override fun toJson(jsonWriter: JsonWriter, payoutAddMethodRequest: PayoutAddMethodRequest?) {
        // A null request throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles nulls before this point.
        if (payoutAddMethodRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("payout")
        nullablePayoutAddMethodOptionsAdapter.toJson(jsonWriter, payoutAddMethodRequest.payout)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(44, "GeneratedJsonAdapter(PayoutAddMethodRequest)")
    }
}
