/*
 * Reads and writes BaseResponse as JSON through Moshi, passing the "success" value to a nullable
 * Boolean adapter. fromJson records in a bitmask which constructor parameters it has seen. If
 * every parameter was seen, it calls the constructor directly. Otherwise it looks up the defaults
 * constructor by reflection once, caches it, and passes the mask so Kotlin fills in defaults for
 * the missing parameters.
 */
package com.seldetra.core.android.common.arch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BaseResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<BaseResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BaseResponse)"

    override fun fromJson(reader: JsonReader): BaseResponse {
        var success: Boolean? = null
        // All bits set means no parameter has been read yet; `and -2` clears bit 0 to mark success
        // as read, turning -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // success
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return BaseResponse(
                    success
            )
        }
        // The cache is volatile, so concurrent first calls may each do the lookup, but they all
        // store an equivalent constructor.
        val localConstructor: Constructor<BaseResponse>? = constructorRef
        val constructorRef =
                localConstructor ?: BaseResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With mask -1 (no "success" key), the defaults constructor sets success to its default of
        // null; the trailing null fills the marker argument.
        return constructorRef.newInstance(
                success,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
