/*
 * Converts CTFilterGroup to and from a JSON object holding one nullable filters array. Its
 * elements are handled by the adapter Moshi resolves for List<CTFilter>. fromJson notes in a mask
 * whether filters appeared. If it did not, the object is built through the reflective
 * default-arguments constructor cached in constructorRef, so the declared default of null applies.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CTFilterGroupJsonAdapter(moshi: Moshi) : JsonAdapter<CTFilterGroup>() {
    private val options = JsonReader.Options.of("filters")
    private val nullableListOfCTFilterAdapter: JsonAdapter<List<CTFilter>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CTFilter::class.java), emptySet(), "filters")

    @Volatile
    private var constructorRef: Constructor<CTFilterGroup>? = null

    override fun fromJson(reader: JsonReader): CTFilterGroup {
        reader.beginObject()
        var filters: List<CTFilter>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than filters are consumed and dropped, so extra fields do not
                    // make parsing fail.
                    reader.skipName(); reader.skipValue()
                }
                0 -> { filters = nullableListOfCTFilterAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
            }
        }
        reader.endObject()
        // -2 means filters was read, even as a JSON null. An object without that key leaves the
        // mask at -1 and takes the reflective path.
        return if (mask0 == -2) CTFilterGroup(filters)
        else {
            val ctor = this.constructorRef
                ?: CTFilterGroup::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            ctor.newInstance(filters, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CTFilterGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        nullableListOfCTFilterAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CTFilterGroup)"
}
