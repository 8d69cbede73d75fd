/*
 * Converts MagentoInfoOtherSettingDTO to and from JSON with Moshi, reading and writing its single
 * pickup field through the list adapter Moshi supplies for the SingleToArray qualifier. fromJson
 * notes in a bit mask whether pickup appeared. If it did, fromJson calls the constructor directly.
 * Otherwise the reflective defaults constructor, cached after the first lookup, leaves pickup
 * null.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.seldetra.core.android.utils.converter.SingleToArray

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * {@code JsonAdapter<MagentoInfoOtherSettingDTO>} synthesized from {@link MagentoInfoOtherSettingDTO MagentoInfoOtherSettingDTO}.
 */
class MagentoInfoOtherSettingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoInfoOtherSettingDTO>() {
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("MagentoInfoOtherSettingDTO").append(')') }

    /**
     * Holds the defaults constructor after the first reflective lookup; volatile so other threads
     * see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoInfoOtherSettingDTO>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("pickup")

    /**
     * Resolved when this adapter is built, so Moshi must have an adapter for this qualified list
     * type or construction fails.
     */
    private val nullableListOfNullableMagentoInfoPickupDTOAtSingleToArrayAdapter:
            JsonAdapter<List<MagentoInfoPickupDTO?>?> =
            moshi.adapter<List<MagentoInfoPickupDTO?>?>(Types.newParameterizedType(List::class.java,
            MagentoInfoPickupDTO::class.java), setOf(SingleToArray()), "pickup")

    public override fun fromJson(reader: JsonReader): MagentoInfoOtherSettingDTO {
        // Bit 0 stays set until pickup is read, so 0xfffffffe means the field was present.
        var `_mask0`: Int = -1
        reader.beginObject()
        var pickup: List<MagentoInfoPickupDTO?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike id in the store adapter, a JSON null here is accepted: pickup becomes
                // null, its bit is still cleared, and the direct constructor receives null.
                0 -> {
                    // pickup
                    pickup =
                            nullableListOfNullableMagentoInfoPickupDTOAtSingleToArrayAdapter.fromJson(reader)
                    `_mask0` = `_mask0` and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves the mask at -1, so the defaults constructor runs and pickup takes its
        // default of null; unknown keys never change the mask.
        return if (`_mask0` == 0xfffffffe.toInt()) {
            // Non-default constructor, call it directly.
            MagentoInfoOtherSettingDTO(
                pickup = pickup as List<MagentoInfoPickupDTO>?
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
                    MagentoInfoOtherSettingDTO::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val result = localConstructor.newInstance(
                pickup,
                `_mask0`,
                null
            )
            result
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MagentoInfoOtherSettingDTO?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pickup")
        nullableListOfNullableMagentoInfoPickupDTOAtSingleToArrayAdapter.toJson(writer,
                value_.pickup)
        writer.endObject()
    }
}
