/*
 * Converts ProductRaffleOptions to and from a JSON object with six optional keys. Each value is
 * delegated to a Moshi adapter obtained when the adapter is built. fromJson stores each recognised
 * key's value in a local and clears a matching bit in a mask. It then calls the plain constructor
 * when all six keys were seen, or else the reflective default-argument constructor, which is
 * cached in constructorRef after its first lookup. toJson writes the six stored properties back in
 * a fixed key order. The derived state property is not written.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class ProductRaffleOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRaffleOptions>() {
    /**
     * The position of each key is the index that selectName returns. Branches 0 to 5 and bits 1
     * through 0x20 in fromJson follow this order, so the three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "information",
        "size",
        "use_countdown_timer",
        "start_date",
        "state"
    )

    /**
     * One string adapter serves code, information and start_date. Its field name only labels the
     * adapter, so sharing it does not mix up the values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code"
        )

    private val nullableListOfMagentoProductsSizeDTOAdapter:
            JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoProductsSizeDTO::class.java
            ),
            emptySet(),
            "size"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "useCountdownTimer"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "stateValue"
        )

    @Volatile
    private var constructorRef: Constructor<ProductRaffleOptions>? = null

    override fun toString(): String =
        MiscUtils.buildString(42, "GeneratedJsonAdapter(ProductRaffleOptions)")

    override fun fromJson(reader: JsonReader): ProductRaffleOptions {
        reader.beginObject()
        var code: String? = null
        var information: String? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var useCountdownTimer: Boolean? = null
        var startDate: String? = null
        var stateValue: Int? = null
        // Each cleared bit marks a property read from JSON; a set bit means use the default value
        var mask = -1
        while (reader.hasNext()) {
            // An unmatched key yields -1 and is skipped together with its value. A key repeated in
            // the object overwrites the earlier value, and an explicit null still counts as
            // present.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code =
                        nullableStringAdapter.fromJson(reader)
                    mask =
                        mask and 1.inv()
                }

                1 -> {
                    information =
                        nullableStringAdapter.fromJson(reader)
                    mask =
                        mask and 2.inv()
                }

                2 -> {
                    size =
                        nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)
                    mask =
                        mask and 4.inv()
                }

                3 -> {
                    useCountdownTimer =
                        nullableBooleanAdapter.fromJson(reader)
                    mask =
                        mask and 8.inv()
                }

                4 -> {
                    startDate =
                        nullableStringAdapter.fromJson(reader)
                    mask =
                        mask and 0x10.inv()
                }

                5 -> {
                    stateValue =
                        nullableIntAdapter.fromJson(reader)
                    mask =
                        mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 has the low six bits cleared, meaning every key appeared. If only code and state
        // arrive, mask becomes -1 and ~1 and ~0x20, which is -34. Its set bits 1 to 4 make the
        // synthetic constructor use the defaults for information, size, useCountdownTimer and
        // startDate.
        return if (mask == -64) {
            ProductRaffleOptions(
                code,
                information,
                size,
                useCountdownTimer,
                startDate,
                stateValue
            )
        } else {
            // The lookup must list the six property types in declaration order, then the primitive
            // Int for the mask, then the marker type. This matches the constructor Kotlin
            // generates for parameters with defaults.
            val constructor =
                constructorRef
                    ?: ProductRaffleOptions::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { constructorRef = it }
            constructor.newInstance(
                code,
                information,
                size,
                useCountdownTimer,
                startDate,
                stateValue,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls must wrap the
     * adapter with nullSafe(). Whether null properties show up as JSON null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ProductRaffleOptions?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("information")
        nullableStringAdapter.toJson(writer, value.information)
        writer.name("size")
        nullableListOfMagentoProductsSizeDTOAdapter.toJson(writer, value.size)
        writer.name("use_countdown_timer")
        nullableBooleanAdapter.toJson(writer, value.useCountdownTimer)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.startDate)
        // Only the raw stateValue is written, so a value mapped to STATE_UNKNOWN round-trips
        // unchanged.
        writer.name("state")
        nullableIntAdapter.toJson(writer, value.stateValue)
        writer.endObject()
    }
}
