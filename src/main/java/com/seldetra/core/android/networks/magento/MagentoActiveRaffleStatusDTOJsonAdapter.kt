/*
 * Converts MagentoActiveRaffleStatusDTO to and from JSON. Writing always emits the
 * "active_raffles" key and hands the nullable Boolean to an adapter taken from the Moshi instance.
 * Reading walks the object once, skips unknown keys and records in a bit mask whether the field
 * was seen. If it was seen, the primary constructor is called; otherwise Kotlin's synthetic
 * defaults constructor is looked up by reflection once and then cached.
 */
package com.seldetra.core.android.networks.magento

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MagentoActiveRaffleStatusDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoActiveRaffleStatusDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("active_raffles")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activeRaffles")

    @Volatile
    private var constructorRef: Constructor<MagentoActiveRaffleStatusDTO>? = null

    override fun toJson(
        writer: JsonWriter,
        dto: MagentoActiveRaffleStatusDTO?,
    ) {
        // A null DTO is rejected rather than written as JSON null; callers that need null output
        // wrap this adapter with nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active_raffles")
        nullableBooleanAdapter.toJson(writer, dto.activeRaffles)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MagentoActiveRaffleStatusDTO)"

    override fun fromJson(reader: JsonReader): MagentoActiveRaffleStatusDTO {
        reader.beginObject()

        // A set bit 0 means activeRaffles was not read and its default must apply; -1 starts with
        // every bit set.
        var mask = -1
        var activeRaffles: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    activeRaffles = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()

        // The mask equals -2 only when bit 0 was cleared, meaning the key appeared, even if its
        // value was JSON null.
        if (mask == 0xfffffffe.toInt()) {
            return MagentoActiveRaffleStatusDTO(
                activeRaffles = activeRaffles
            )
        }

        var constructor = constructorRef
        if (constructor == null) {
            constructor = MagentoActiveRaffleStatusDTO::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // A mask of -1 makes the synthetic constructor apply the default null; the trailing null
        // fills the marker parameter.
        return constructor.newInstance(
            activeRaffles,
            mask,
            null
        )
    }
}
