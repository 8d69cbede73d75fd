/*
 * Converts RCNewsletterAccount to and from a JSON object with six keys, sharing one nullable
 * String adapter and one nullable Boolean adapter across the matching properties. fromJson reads
 * keys in any order and skips unknown ones. It records each key seen by clearing one bit of mask,
 * and the final mask chooses between the primary constructor and a synthetic defaults constructor
 * that is looked up by reflection and cached. toJson writes all six keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RCNewsletterAccount].
 */
@Suppress("DEPRECATION")
class RCNewsletterAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCNewsletterAccount>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * indexes in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "is_enabled", "bottom_text", "default_value", "amount", "points")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<RCNewsletterAccount>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RCNewsletterAccount)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RCNewsletterAccount {
        reader.beginObject()
        var text: String? = null
        var isEnabled: Boolean? = null
        var bottomText: String? = null
        var defaultValue: Boolean? = null
        var amount: String? = null
        var points: String? = null
        // Branch n clears bit n by computing mask and -(2^n + 1), and a repeated key just
        // overwrites the earlier value. With all six keys present, the low six bits are zero,
        // giving -64.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { text = nullableStringAdapter.fromJson(reader); mask = mask and -2 }
                1 -> { isEnabled = nullableBooleanAdapter.fromJson(reader); mask = mask and -3 }
                2 -> { bottomText = nullableStringAdapter.fromJson(reader); mask = mask and -5 }
                3 -> { defaultValue = nullableBooleanAdapter.fromJson(reader); mask = mask and -9 }
                4 -> { amount = nullableStringAdapter.fromJson(reader); mask = mask and -17 }
                5 -> { points = nullableStringAdapter.fromJson(reader); mask = mask and -33 }
            }
        }
        reader.endObject()
        if (mask == -64) {
            return RCNewsletterAccount(text, isEnabled, bottomText, defaultValue, amount, points)
        }
        // For example, JSON with only "text" and "points" leaves mask = -1 and -2 and -33 = -34.
        // Bits 1 to 4 stay set, so the synthetic constructor gives isEnabled, bottomText,
        // defaultValue and amount their defaults.
        val constructorRefValue = constructorRef ?: run {
            val constructor = RCNewsletterAccount::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        }
        return constructorRefValue.newInstance(text, isEnabled, bottomText, defaultValue, amount, points, mask, null)
    }

    override fun toJson(writer: JsonWriter, account: RCNewsletterAccount?) {
        // This throws instead of writing JSON null, so callers that want null output must wrap the
        // adapter with nullSafe.
        if (account == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, account.text)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, account.isEnabled)
        writer.name("bottom_text")
        nullableStringAdapter.toJson(writer, account.bottomText)
        writer.name("default_value")
        nullableBooleanAdapter.toJson(writer, account.defaultValue)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, account.amount)
        writer.name("points")
        nullableStringAdapter.toJson(writer, account.points)
        writer.endObject()
    }

}
