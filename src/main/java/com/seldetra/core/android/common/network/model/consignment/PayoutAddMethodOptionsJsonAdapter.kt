/*
 * Converts PayoutAddMethodOptions to and from a JSON object with keys "method_code" and "options".
 * The code goes through a nullable string adapter. The list goes through an adapter that moshi
 * resolves for List of PayoutAddMethodOption, so each element is handled by the adapter moshi
 * holds for that element type. fromJson records in a bitmask which keys appeared and picks the
 * primary constructor when both did, or else the cached reflective defaults constructor. toJson
 * writes both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PayoutAddMethodOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutAddMethodOptions>() {
    @Volatile
    private var constructorRef: Constructor<PayoutAddMethodOptions>? = null
    private val nullableListOfNullablePayoutAddMethodOptionAdapter: JsonAdapter<List<PayoutAddMethodOption>?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val options: JsonReader.Options

    init {
        // The order here fixes the indexes selectName returns: 0 for "method_code" and 1 for
        // "options".
        this.options = JsonReader.Options.of("method_code", "options")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "methodCode")
        // newParameterizedType keeps the element type, so moshi can pick the element adapter for
        // PayoutAddMethodOption.
        this.nullableListOfNullablePayoutAddMethodOptionAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, PayoutAddMethodOption::class.java), emptySet(), "options")
    }

    override fun fromJson(reader: JsonReader): PayoutAddMethodOptions {
        var list: MutableList<PayoutAddMethodOption>? = null
        reader.beginObject()
        var string: String? = null
        var n = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    string = this.nullableStringAdapter.fromJson(reader)
                    n = (n and 1.inv())
                }
                1 -> {
                    // A present "options" key clears bit 1 even when its value is JSON null, so
                    // the null then comes from the JSON, not from the default.
                    list = this.nullableListOfNullablePayoutAddMethodOptionAdapter.fromJson(reader) as MutableList<PayoutAddMethodOption>?
                    n = (n and 2.inv())
                }
            }
        }
        reader.endObject()
        if (n == -4) {
            return PayoutAddMethodOptions(string, list)
        }
        // Cache the synthetic defaults constructor for later reads
        val constructorRef: Constructor<PayoutAddMethodOptions> = this.constructorRef
            ?: PayoutAddMethodOptions::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return constructorRef.newInstance(string, list, n, null)
    }

    override fun toJson(jsonWriter: JsonWriter, payoutAddMethodOptions: PayoutAddMethodOptions?) {
        if (payoutAddMethodOptions == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("method_code")
        nullableStringAdapter.toJson(jsonWriter, payoutAddMethodOptions.methodCode)
        jsonWriter.name("options")
        nullableListOfNullablePayoutAddMethodOptionAdapter.toJson(jsonWriter, payoutAddMethodOptions.options)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(44, "GeneratedJsonAdapter(PayoutAddMethodOptions)")
    }
}
