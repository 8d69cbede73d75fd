/*
 * Reads and writes PayoutAddMethodOption as a JSON object keyed "field" and "value", both decoded
 * through one shared nullable string adapter. fromJson skips unknown names and records in a
 * bitmask which of the two keys appeared. It uses the primary constructor only when both keys
 * appeared; otherwise it hands the mask to a reflective defaults constructor cached in
 * constructorRef. toJson always writes both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PayoutAddMethodOptionJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutAddMethodOption>() {
    @Volatile
    private var constructorRef: Constructor<PayoutAddMethodOption>? = null
    private val nullableStringAdapter: JsonAdapter<String?>
    private val options: JsonReader.Options

    init {
        this.options = JsonReader.Options.of("field", "value")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "field")
    }

    override fun fromJson(reader: JsonReader): PayoutAddMethodOption {
        var string: String? = null
        reader.beginObject()
        var string2: String? = null
        // Bit 0 set means "field" is still missing and bit 1 set means "value" is; starting at -1
        // marks every parameter missing.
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
                    string2 = this.nullableStringAdapter.fromJson(reader)
                    n = (n and 2.inv())
                }
            }
        }
        reader.endObject()
        // -1 and ~1 is -2, then ~2 gives -4, so both keys were read. With only "field" read, n
        // stays -2, and the set bit 1 makes the defaults constructor use the default for value.
        if (n == -4) {
            return PayoutAddMethodOption(string, string2)
        }
        // Cache the synthetic defaults constructor for later reads
        val constructorRef: Constructor<PayoutAddMethodOption> = this.constructorRef
            ?: PayoutAddMethodOption::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructorRef.newInstance(string, string2, n, null)
    }

    override fun toJson(jsonWriter: JsonWriter, payoutAddMethodOption: PayoutAddMethodOption?) {
        if (payoutAddMethodOption == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("field")
        nullableStringAdapter.toJson(jsonWriter, payoutAddMethodOption.field)
        jsonWriter.name("value")
        nullableStringAdapter.toJson(jsonWriter, payoutAddMethodOption.value)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(43, "GeneratedJsonAdapter(PayoutAddMethodOption)")
    }
}
