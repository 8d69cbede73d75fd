/*
 * Reads and writes a position JSON object holding optional px and pct values, each through its own
 * nullable adapter. fromJson clears bit 0 or 1 of a mask as px or pct appears, and it skips
 * unknown keys. If both keys appeared it calls the primary constructor. Otherwise it calls the
 * defaults constructor found by reflection, cached after the first lookup, so the bits still set
 * make the missing values default.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [MagentoBlueFootPositionDTO]. When some properties are absent from the JSON, the
 * object is built through the synthetic defaults constructor so that their default values apply.
 */
class MagentoBlueFootPositionDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoBlueFootPositionDTO>() {

    /**
     * px is index 0 and pct is index 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("px", "pct")

    private val nullableBlueFootPxDTOAdapter: JsonAdapter<BlueFootPxDTO?> =
        moshi.adapter(BlueFootPxDTO::class.java, emptySet(), "px")

    private val nullableBlueFootPctDTOAdapter: JsonAdapter<BlueFootPctDTO?> =
        moshi.adapter(BlueFootPctDTO::class.java, emptySet(), "pct")

    @Volatile
    private var constructorRef: Constructor<MagentoBlueFootPositionDTO>? = null

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(MagentoBlueFootPositionDTO)") }

    override fun fromJson(reader: JsonReader): MagentoBlueFootPositionDTO {
        reader.beginObject()
        var px: BlueFootPxDTO? = null
        var pct: BlueFootPctDTO? = null
        // -1 means every property is still missing; a key read with a JSON null still clears its
        // bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    px = nullableBlueFootPxDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pct = nullableBlueFootPctDTOAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4; a body with only pct gives -3, which leaves bit 0
        // set so px takes its default.
        if (mask == -4) {
            return MagentoBlueFootPositionDTO(px, pct)
        }
        val localConstructor = constructorRef
            ?: MagentoBlueFootPositionDTO::class.java.getDeclaredConstructor(
                BlueFootPxDTO::class.java,
                BlueFootPctDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(px, pct, mask, null)
    }

    /**
     * Throws on a null value instead of writing JSON null, and writes both keys even when their
     * values are null.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoBlueFootPositionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("px")
        nullableBlueFootPxDTOAdapter.toJson(writer, value_.px)
        writer.name("pct")
        nullableBlueFootPctDTOAdapter.toJson(writer, value_.pct)
        writer.endObject()
    }
}
