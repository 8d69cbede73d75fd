/*
 * Reads and writes RCLiveActivity as a JSON object with one key, "is_enabled", through a nullable
 * Boolean adapter obtained from the Moshi instance. fromJson records in a bit mask whether the key
 * appeared. When the key was absent, it builds the object through Kotlin's synthetic defaults
 * constructor, which is found by reflection once and cached in constructorRef.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RCLiveActivity].
 */
@Suppress("DEPRECATION")
class RCLiveActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCLiveActivity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RCLiveActivity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCLiveActivity)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RCLiveActivity {
        reader.beginObject()
        var isEnabled: Boolean? = null
        // All bits start set. Reading "is_enabled" clears bit 0, even when its value is an
        // explicit JSON null, so mask is -2 only when the key was present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { isEnabled = nullableBooleanAdapter.fromJson(reader); mask = mask and -2 }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return RCLiveActivity(isEnabled)
        }
        // This path is reached only when the key was absent. The mask is then -1, so bit 0 stays
        // set and the synthetic constructor applies the property's default. Two threads may both
        // look up the constructor, and either stored value works.
        val constructorRefValue = constructorRef ?: run {
            val constructor = RCLiveActivity::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }
        return constructorRefValue.newInstance(
            isEnabled,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, activity: RCLiveActivity?) {
        if (activity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, activity.isEnabled)
        writer.endObject()
    }

}
