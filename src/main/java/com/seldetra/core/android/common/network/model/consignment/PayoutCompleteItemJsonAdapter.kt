/*
 * Reads and writes a PayoutCompleteItem as a JSON object with the keys amount and
 * payment_method_id. fromJson walks the object once and matches keys by their index in options. It
 * skips unknown keys and clears one bit of a mask for each known key it sees. When both keys were
 * seen it calls the plain constructor. Otherwise it passes the mask to the defaults-taking
 * constructor, which it looks up by reflection once and keeps in constructorRef.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [PayoutCompleteItem].
 */
class PayoutCompleteItemJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutCompleteItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "payment_method_id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "amount"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "paymentId"
    )
    @Volatile
    private var constructorRef: Constructor<PayoutCompleteItem>? = null
    override fun toString(): String = "GeneratedJsonAdapter(PayoutCompleteItem)"
    override fun fromJson(reader: JsonReader): PayoutCompleteItem {
        var amount: Double? = null
        var paymentId: Int? = null
        // Bit 0 stands for amount and bit 1 for paymentId; a bit still set after the loop means
        // that key was absent, and the matching parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                amount = nullableDoubleAdapter.fromJson(reader)
                mask = mask and (1.inv())
            }
            1 -> {
                paymentId = nullableIntAdapter.fromJson(reader)
                mask = mask and (2.inv())
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with both low bits cleared. For {"amount": 5.0} the mask ends as
        // 0xFFFFFFFE, so the reflective path runs and paymentId takes its default; an explicit
        // JSON null still clears the bit.
        if (mask == 0xFFFFFFFC.toInt()) {
            return PayoutCompleteItem(amount, paymentId)
        } else {
            @Suppress("DEPRECATION")
            val localConstructor=this.constructorRef?: PayoutCompleteItem::class.java.getDeclaredConstructor(java.lang.Double::class.java,
                    java.lang.Integer::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(amount, paymentId, mask, null)
        }
    }
    override fun toJson(writer: JsonWriter, value: PayoutCompleteItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("payment_method_id")
        nullableIntAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }
}
