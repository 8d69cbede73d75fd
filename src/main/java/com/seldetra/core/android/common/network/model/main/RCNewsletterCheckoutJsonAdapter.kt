/*
 * Maps RCNewsletterCheckout to and from a JSON object with the keys "text", "is_enabled",
 * "bottom_text" and "default_value", using a shared nullable String adapter and a nullable Boolean
 * adapter. fromJson collects values in any key order, ignores unknown keys, and marks each key it
 * reads in mask. When every key was present it calls the primary constructor; otherwise it uses a
 * cached reflective defaults constructor. toJson emits the four keys in the same order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RCNewsletterCheckout].
 */
@Suppress("DEPRECATION")
class RCNewsletterCheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCNewsletterCheckout>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "is_enabled", "bottom_text", "default_value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RCNewsletterCheckout>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCNewsletterCheckout)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RCNewsletterCheckout {
        reader.beginObject()
        var text: String? = null
        var isEnabled: Boolean? = null
        var bottomText: String? = null
        var defaultValue: Boolean? = null
        // Each recognised key clears its own bit, including when its value is JSON null. With all
        // four keys present, mask ends as -16.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { text = nullableStringAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { isEnabled = nullableBooleanAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { bottomText = nullableStringAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { defaultValue = nullableBooleanAdapter.fromJson(reader); mask = mask and -9 }
            }
        }
        reader.endObject()
        if (mask == -16) {
            return RCNewsletterCheckout(text, isEnabled, bottomText, defaultValue)
        }
        // For example, JSON with only "text" and "default_value" gives mask = -1 and -2 and -9 =
        // -10. Bits 1 and 2 remain set, so isEnabled and bottomText take their declared defaults.
        // The constructor is looked up on first use and reused afterwards.
        val constructorRefValue = constructorRef ?: run {
            val constructor = RCNewsletterCheckout::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        }
        return constructorRefValue.newInstance(text, isEnabled, bottomText, defaultValue, mask, null)
    }

    override fun toJson(writer: JsonWriter, checkout: RCNewsletterCheckout?) {
        // A null checkout is rejected here rather than written as JSON null.
        if (checkout == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, checkout.text)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, checkout.isEnabled)
        writer.name("bottom_text")
        nullableStringAdapter.toJson(writer, checkout.bottomText)
        writer.name("default_value")
        nullableBooleanAdapter.toJson(writer, checkout.defaultValue)
        writer.endObject()
    }

}
