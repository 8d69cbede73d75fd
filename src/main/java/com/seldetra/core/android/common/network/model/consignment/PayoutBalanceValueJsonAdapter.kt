/*
 * Converts PayoutBalanceValue to and from a JSON object with the numeric keys pending and
 * available. fromJson records each key it reads in a bitmask. It calls the primary constructor
 * when both keys appeared, or the cached default-argument constructor when either is missing.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayoutBalanceValueJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutBalanceValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pending", "available")
    /**
     * One boxed-Double adapter serves both fields, even though it was created with the label
     * pending; the boxed type lets JSON null through.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation?>(), "pending")

    override fun toJson(writer: JsonWriter, value: PayoutBalanceValue?) {
        // A null top-level value throws; wrap the adapter with nullSafe() to accept null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pending")
        this.nullableDoubleAdapter.toJson(writer, value.pending)
        writer.name("available")
        this.nullableDoubleAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PayoutBalanceValue>? = null

    override fun fromJson(reader: JsonReader): PayoutBalanceValue {
        reader.beginObject()
        // Reading pending clears bit 1, and reading available clears bit 2.
        var mask = -1
        var pending: Double? = null
        var available: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key and its value are skipped without touching the mask.
                    reader.skipValue()
                }

                0 -> {
                    pending = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    available = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. Example: {"pending": 5} leaves the mask at -3 with bit
        // 2 set, so available falls back to its default.
        if (mask == -4) {
            return PayoutBalanceValue(pending, available)
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            var constructor = this.constructorRef
            if (constructor == null) {
                // This matches the synthetic constructor: two Double parameters, the int mask,
                // then the marker type.
                val parameterTypes = arrayOf<Class<out Any?>>(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructor = PayoutBalanceValue::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructor
            }
            // The trailing null fills the marker slot.
            return constructor!!.newInstance(
                pending,
                available,
                mask,
                null
            )
        }
    }

    override fun toString(): String {
        // 40 is the character count of the text passed.
        return MiscUtils.buildString(40, "GeneratedJsonAdapter(PayoutBalanceValue)")
    }
}
