/*
 * Converts RCHeaders to and from a JSON object whose single key device_android maps to
 * orderHeaderAndroid. fromJson records in bit 0 of a mask whether that key was seen. It then
 * builds the object through either the plain constructor or a cached reflective defaults
 * constructor. toJson always writes that one key.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCHeadersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCHeaders>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_android")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "orderHeaderAndroid")

    @Volatile
    private var constructorRef: Constructor<RCHeaders>? = null

    override fun toString(): String = MiscUtils.buildString(31, "GeneratedJsonAdapter(RCHeaders)")

    override fun fromJson(reader: JsonReader): RCHeaders {
        var orderHeaderAndroid: String?=null
        // One bit per property; a bit is cleared once the property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    orderHeaderAndroid = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns mask from -1 into -2, even when the value read is a
                    // JSON null.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means device_android was present; an object without that key leaves mask at -1 and
        // takes the defaults-constructor path below.
        if (mask == -2) {
            return RCHeaders(
                orderHeaderAndroid = orderHeaderAndroid
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor = this.constructorRef ?: RCHeaders::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace with their defaults,
        // and null fills the marker parameter.
        return localConstructor.newInstance(orderHeaderAndroid, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RCHeaders?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_android")
        this.nullableStringAdapter.toJson(writer, value_.orderHeaderAndroid)
        writer.endObject()
    }
}
