/*
 * Reads and writes RCOrder's single cancel_request_confirmation key with a nullable string
 * adapter. fromJson tracks whether the key appeared in a mask. It builds through the plain
 * constructor when the key appeared, and through the cached default-arguments constructor when it
 * did not. Unknown keys are skipped.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCOrderJsonAdapter(moshi: Moshi) : JsonAdapter<RCOrder>() {

    @Volatile
    private var constructorRef: Constructor<RCOrder>? = null

    private val options = JsonReader.Options.of("cancel_request_confirmation")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "cancelRequestConfirmation")

    override fun fromJson(reader: JsonReader): RCOrder {
        var cancelRequestConfirmation: String? = null
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Assigning -2 directly clears bit 0. With only one field, this gives the same
                // result as masking.
                0 -> { cancelRequestConfirmation = nullableStringAdapter.fromJson(reader); mask = 0xfffffffe.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -2 means the key was read, even if its value was null.
        return if (mask== -2) {
            RCOrder(cancelRequestConfirmation)
        } else {
            // The field was absent: the synthetic constructor fills in its default from the mask.
            val localConstructor: Constructor<RCOrder> = this.constructorRef ?: RCOrder::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is still -1 here, so bit 0 is set and the constructor substitutes the
            // parameter's default.
            localConstructor.newInstance(cancelRequestConfirmation, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RCOrder?) {
		// Null values are rejected here rather than written as JSON null.
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("cancel_request_confirmation")
		nullableStringAdapter.toJson(writer, value.cancelRequestConfirmation)
		writer.endObject()
    }

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(RCOrder)") }
}
