/*
 * Converts CFItemTicketInfo to and from a JSON object with the nullable keys ticket_id and amount.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. When both
 * appeared it calls the primary constructor directly; otherwise it calls the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef. toJson writes
 * both keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CFItemTicketInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CFItemTicketInfo>() {
    private val options = JsonReader.Options.of("ticket_id", "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ticketId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<CFItemTicketInfo>? = null

    override fun fromJson(reader: JsonReader): CFItemTicketInfo {
        reader.beginObject()
        var ticketId: String? = null
        var amount: Double? = null
        // Bit 0 stays set while ticket_id is unseen and bit 1 while amount is unseen. A key
        // present with a JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    ticketId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1.inv()
                }
                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. With only amount present the mask is -3, so the
        // reflective constructor applies ticketId's default.
        return if (mask0 == -4) CFItemTicketInfo(ticketId, amount)
        else {
            val ctor = this.constructorRef
                ?: CFItemTicketInfo::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            ctor.newInstance(ticketId, amount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CFItemTicketInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        nullableStringAdapter.toJson(writer, value.ticketId)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CFItemTicketInfo)"
}
