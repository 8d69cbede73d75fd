/*
 * Converts RCStoreLocator to and from a JSON object with the single key is_loyalty_enabled. It
 * uses a boxed Boolean adapter so that JSON null is kept as a null flag. fromJson skips every
 * other name, marks in a one-bit mask whether the key appeared and picks the constructor from that
 * mask. toJson writes the key unconditionally.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCStoreLocatorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCStoreLocator>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_loyalty_enabled",
    )

    /**
     * The boxed Boolean type lets the adapter return null for a JSON null instead of failing on a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isLoyaltyEnabled",
    )

    @Volatile
    private var constructorRef: Constructor<RCStoreLocator>? = null

    override fun toString() = "GeneratedJsonAdapter(RCStoreLocator)"

    override fun fromJson(reader: JsonReader): RCStoreLocator {
        var isLoyaltyEnabled: Boolean? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isLoyaltyEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffe.toInt())
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so this holds exactly when is_loyalty_enabled
        // was present.
        if (mask == 0xfffffffe.toInt()) {
            return RCStoreLocator(
                isLoyaltyEnabled,
            )
        }
        // Reached when the key is absent. The mask is still -1, so the constructor applies the
        // null default, giving the same result as an explicit null.
        val localConstructor: Constructor<RCStoreLocator> = constructorRef
            ?: RCStoreLocator::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
            isLoyaltyEnabled,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCStoreLocator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_loyalty_enabled")
        // The flag is written even when null, and the writer's null setting decides whether it
        // appears.
        nullableBooleanAdapter.toJson(writer, value_.isLoyaltyEnabled)
        writer.endObject()
    }
}
