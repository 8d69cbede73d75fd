/*
 * Converts RCVersionsItem to and from JSON through Moshi, writing all three snake_case keys and
 * reading them in any order. While reading, a bit mask records which properties appeared. When all
 * three did, the primary constructor is called. Otherwise the Kotlin synthetic defaults
 * constructor is found by reflection and cached in constructorRef, so missing properties take
 * their declared defaults. One nullable-string adapter serves both string fields.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCVersionsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCVersionsItem?>() {

    /**
     * Each key's index here matches the mask bit cleared below: min_version_android is bit 0,
     * required is bit 1 and update_message is bit 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("min_version_android", "required", "update_message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "minVersionAndroid")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

    override fun toJson(
        writer: JsonWriter,
        value_: RCVersionsItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_version_android")
        nullableStringAdapter.toJson(writer, value_.minVersionAndroid)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("update_message")
        nullableStringAdapter.toJson(writer, value_.updateMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RCVersionsItem)") }

    @Volatile
    private var constructorRef: Constructor<RCVersionsItem>? = null

    override fun fromJson(reader: JsonReader): RCVersionsItem {
        var _minVersionAndroid: String? = null
        var _required: Boolean? = null
        var _updateMessage: String? = null
        // Each cleared bit marks a property read from JSON; unread ones take their defaults
        var mask0 = -1
        reader.beginObject()
        while (true) {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        _minVersionAndroid = nullableStringAdapter.fromJson(reader)
                        // An explicit JSON null still clears the bit, so it is stored as null
                        // rather than treated as missing.
                        mask0 = mask0 and 0xFFFFFFFE.toInt()
                    }

                    1 -> {
                        _required = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFFD.toInt()
                    }

                    2 -> {
                        _updateMessage = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFFB.toInt()
                    }

                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                break
            }
        }
        reader.endObject()
        // When all three keys are read, -1 has bits 0 to 2 cleared, giving 0xFFFFFFF8. If only
        // required arrives, mask0 is 0xFFFFFFFD, so bits 0 and 2 stay set and the reflective path
        // fills those two from defaults.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            RCVersionsItem(
                minVersionAndroid = _minVersionAndroid,
                required = _required,
                updateMessage = _updateMessage,
            )
        } else {
            val localConstructor: Constructor<RCVersionsItem>? = constructorRef
            val constructorToUse =
                localConstructor
                    ?: (
                        RCVersionsItem::class.java.getDeclaredConstructor(
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                        )
            // The arguments follow the synthetic constructor's shape: the three values, the mask
            // saying which to replace by defaults, and null for the DefaultConstructorMarker slot.
            constructorToUse.newInstance(_minVersionAndroid, _required, _updateMessage, mask0, null)
        }
    }
}
