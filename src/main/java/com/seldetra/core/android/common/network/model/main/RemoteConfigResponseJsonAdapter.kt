/*
 * Reads and writes RemoteConfigResponse as a JSON object with the keys data and version, passing
 * each value to a nullable Moshi adapter for RCData or String. fromJson records in a bit mask
 * which keys appeared. When both appeared it calls the two-argument constructor. Otherwise it
 * calls a constructor that also takes the mask and a marker; that constructor is found by
 * reflection once and kept in constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RemoteConfigResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<RemoteConfigResponse>() {

    /**
     * selectName returns a key's index in this list, so branches 0 and 1 in fromJson depend on
     * this order; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "version")

    private val nullableRCDataAdapter: JsonAdapter<RCData?> = moshi.adapter(
        RCData::class.java,
        emptySet(),
        "data"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "version"
    )

    /**
     * Cached after the first lookup; two threads racing here only repeat the same reflective
     * lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteConfigResponse>? = null

    override fun fromJson(reader: JsonReader): RemoteConfigResponse {
        var data: RCData? = null
        var version: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and its last value wins; a JSON null stores null but
            // still clears that key's bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableRCDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        // Example: with both keys seen the mask is -1 & ~1 & ~2 = 0xfffffffc; with only data seen
        // it stays 0xfffffffe, and the set bit 1 tells the constructor to use version's default.
        reader.endObject()

        // Both fields were read, so no defaults are needed
        if (mask == 0xfffffffc.toInt()) return RemoteConfigResponse(
            data, version
        )

        // Otherwise use the synthetic defaults constructor with the mask
        val source = constructorRef ?: RemoteConfigResponse::class.java.getDeclaredConstructor(
            RCData::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return source.newInstance(
            data,
            version,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, response: RemoteConfigResponse?) {
        // Only a non-null root value is accepted here; wrapping the adapter with nullSafe handles
        // null before this is reached.
        if (response == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        nullableRCDataAdapter.toJson(writer, response.data)

        writer.name("version")
        nullableStringAdapter.toJson(writer, response.version)

        writer.endObject()
    }

    /**
     * Capacity 42 is 21 characters for the prefix, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(").append("RemoteConfigResponse").append(')') }
    }

}
