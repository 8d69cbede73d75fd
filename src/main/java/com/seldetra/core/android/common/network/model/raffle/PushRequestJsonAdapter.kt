/*
 * Converts PushRequest to and from JSON with Moshi. fromJson reads the three string fields in any
 * order, skips unknown names, and rejects explicit nulls, while token and uid must also be
 * present. A bit mask records whether type was read. If it was, the primary constructor is called;
 * otherwise Kotlin's default-argument constructor, which takes the mask, supplies the default
 * type. toJson always writes all three fields.
 */
package com.seldetra.core.android.common.network.model.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PushRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "token", "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    @Volatile
    private var constructorRef: Constructor<PushRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PushRequest)"

    override fun fromJson(reader: JsonReader): PushRequest {
        var type: String? = null
        var token: String? = null
        var uid: String? = null
        // All bits set means every defaultable parameter is missing; bit 0 stands for type and is
        // cleared once type is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> token = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("token", "token", reader)
                2 -> uid = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("uid", "uid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffe only when type was read, so no default is needed and the plain
        // constructor is used.
        if (mask0 == 0xfffffffe.toInt()) {
            return PushRequest(
                type = type as String,
                token = token ?: throw missingProperty("token", "token", reader),
                uid = uid ?: throw missingProperty("uid", "uid", reader)
            )
        }
        // Here type was absent, so mask0 is still -1 and its set bit 0 tells the constructor to
        // use "android" for type.
        val localConstructor: Constructor<PushRequest> = this.constructorRef ?: PushRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // type is still null here and is replaced by the default, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            type, token ?: throw missingProperty("token", "token", reader),
            uid ?: throw missingProperty("uid", "uid", reader), mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: PushRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }
}
