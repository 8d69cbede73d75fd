/*
 * Converts RCRaffleSalesToken to and from a JSON object holding close_title and close_body.
 * fromJson reads both strings through one shared adapter and notes in a two-bit mask which keys
 * appeared. It uses the plain constructor when both appeared; otherwise it calls the cached
 * reflective defaults constructor, which fills any absent field with null. toJson writes both keys
 * in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCRaffleSalesTokenJsonAdapter(moshi: Moshi) : JsonAdapter<RCRaffleSalesToken>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("close_title", "close_body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "closeTitle")

    @Volatile
    private var constructorRef: Constructor<RCRaffleSalesToken>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RCRaffleSalesToken"})"

    override fun fromJson(reader: JsonReader): RCRaffleSalesToken {
        var closeTitle: String? = null
        var closeBody: String? = null
        // Bit 0 stands for close_title and bit 1 for close_body; both start set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped without error, so extra fields in the JSON do not
                    // fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    closeTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    closeBody = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: JSON with only close_title leaves
        // mask0 at 0xfffffffe, so the else branch runs and closeBody takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RCRaffleSalesToken(
                    closeTitle,
                    closeBody
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RCRaffleSalesToken::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                // The lookup is stored for later calls; concurrent first calls may each perform it
                // and store an equal constructor.
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    closeTitle,
                    closeBody,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCRaffleSalesToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always emitted; the writer's serializeNulls setting decides whether null
        // values keep their names.
        writer.beginObject()
        writer.name("close_title")
        nullableStringAdapter.toJson(writer, value_.closeTitle)
        writer.name("close_body")
        nullableStringAdapter.toJson(writer, value_.closeBody)
        writer.endObject()
    }
}
