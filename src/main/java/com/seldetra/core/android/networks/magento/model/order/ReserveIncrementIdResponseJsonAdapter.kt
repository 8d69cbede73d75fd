/*
 * Converts between ReserveIncrementIdResponse and a JSON object with one optional increment_id
 * key. It uses the same mask scheme as OldSystemOrderDTOJsonAdapter: reading the key clears bit
 * 0x1, and a constructor that fills in defaults covers the case where the key is absent.
 */
package com.seldetra.core.android.networks.magento.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ReserveIncrementIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveIncrementIdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("increment_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "incrementId")

    @Volatile
    private var constructorRef: Constructor<ReserveIncrementIdResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ReserveIncrementIdResponse"})"

    override fun fromJson(reader: JsonReader): ReserveIncrementIdResponse {
        var incrementId: String? = null
        // After the key is read the mask is -1 & ~0x1 = -2; if the key is missing it stays -1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    incrementId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    // Any other key is skipped together with its whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return ReserveIncrementIdResponse(
                incrementId = incrementId
            )
        }
        // Reached only when increment_id was absent; the mask of -1 tells the constructor to use
        // the property's default, which is null, so the result equals that for an explicit JSON
        // null.
        val constructorRef = this.constructorRef ?:
                ReserveIncrementIdResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return constructorRef.newInstance(incrementId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ReserveIncrementIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null incrementId is passed to the writer as a null value, and whether the key appears
        // depends on serializeNulls.
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value.incrementId)
        writer.endObject()
    }
}
