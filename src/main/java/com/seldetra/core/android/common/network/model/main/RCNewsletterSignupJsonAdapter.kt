/*
 * Converts RCNewsletterSignup to and from a JSON object with the four snake_case keys. fromJson
 * reads the keys in any order into locals and records which keys appeared in a bitmask. It then
 * calls the plain constructor when all four keys appeared. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection, and that lookup is cached after the first use.
 * toJson always writes all four names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCNewsletterSignupJsonAdapter(moshi: Moshi) : JsonAdapter<RCNewsletterSignup>() {

    /**
     * The reflective constructor is looked up at most once per adapter in normal use; a race
     * between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RCNewsletterSignup>? = null

    /**
     * The index of each name here is the number selectName returns, and fromJson's branches depend
     * on this order.
     */
    private val options = JsonReader.Options.of(
        "text", "is_enabled", "bottom_text", "default_value"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    override fun fromJson(reader: JsonReader): RCNewsletterSignup {
        var text: String? = null
        var isEnabled: Boolean? = null
        var bottomText: String? = null
        var defaultValue: Boolean? = null
        // Starts with every bit set; each key that appears clears its own bit (text 1, is_enabled
        // 2, bottom_text 4, default_value 8).
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null still clears the bit, so the null is kept instead of the
                // constructor default.
                0 -> { text = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { isEnabled = nullableBooleanAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { bottomText = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { defaultValue = nullableBooleanAdapter.fromJson(reader); mask = mask and 8.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -1 with the low four bits cleared is -16, so every key was present. With only text and
        // bottom_text present, the mask is -1 & ~1 & ~4 = -6, and bits 2 and 8 stay set.
        return if (mask== -16) {
            RCNewsletterSignup(text, isEnabled, bottomText, defaultValue)
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor: Constructor<RCNewsletterSignup> = this.constructorRef ?: RCNewsletterSignup::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell the synthetic constructor which parameters take their
            // declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(text, isEnabled, bottomText, defaultValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RCNewsletterSignup?) {
		// With a nullable adapter, a null property is written as JSON null, and the writer's
		// serializeNulls setting decides whether the key is kept.
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("text")
		nullableStringAdapter.toJson(writer, value.text)
		writer.name("is_enabled")
		nullableBooleanAdapter.toJson(writer, value.isEnabled)
		writer.name("bottom_text")
		nullableStringAdapter.toJson(writer, value.bottomText)
		writer.name("default_value")
		nullableBooleanAdapter.toJson(writer, value.defaultValue)
		writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(RCNewsletterSignup)") }
}
