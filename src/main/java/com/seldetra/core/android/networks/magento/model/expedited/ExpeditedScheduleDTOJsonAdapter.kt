/*
 * Converts ExpeditedScheduleDTO to and from a JSON object with the keys "schedule" and "holidays",
 * reading both through one shared list adapter and skipping unknown keys. fromJson records the
 * keys it read in a bit mask. If both keys were read, it builds the object with the plain
 * constructor; otherwise it uses Kotlin's default-argument constructor.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ExpeditedScheduleDTO adapter for Moshi
 */
class ExpeditedScheduleDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpeditedScheduleDTO>() {
    /**
     * Index order matches the when branches in fromJson: 0 is schedule and 1 is holidays.
     */
    private val options = JsonReader.Options.of(
        "schedule",
        "holidays"
    )

    /**
     * One adapter serves both fields because they share the type List<ExpeditedScheduleItemDTO>.
     */
    private val nullableListOfExpeditedScheduleItemDTOAdapter =
        moshi.adapter<List<ExpeditedScheduleItemDTO>?>(
            Types.newParameterizedType(
                List::class.java,
                ExpeditedScheduleItemDTO::class.java
            ), emptySet(), "schedule"
        )

    /**
     * The default-argument constructor is looked up lazily and cached, so reflection normally runs
     * only once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ExpeditedScheduleDTO>? = null

    override fun fromJson(reader: JsonReader): ExpeditedScheduleDTO {
        // Starts with all bits set; a cleared bit marks a key that was read, even when its value
        // was JSON null.
        var mask0 = -1
        reader.beginObject()
        var schedule: List<ExpeditedScheduleItemDTO>? = null
        var holidays: List<ExpeditedScheduleItemDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    schedule = nullableListOfExpeditedScheduleItemDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    holidays = nullableListOfExpeditedScheduleItemDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 0 and 1 cleared, so both keys were present. Example: if only
        // schedule is present, the mask is 0xfffffffe and the else branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ExpeditedScheduleDTO(
                schedule = schedule,
                holidays = holidays
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: ExpeditedScheduleDTO::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters take their
            // declared defaults; the trailing null fills the marker slot.
            constructor.newInstance(
                schedule,
                holidays,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExpeditedScheduleDTO?) {
        // A null DTO is rejected here, but null list fields are still passed on to the list
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("schedule")
        nullableListOfExpeditedScheduleItemDTOAdapter.toJson(writer, value.schedule)
        writer.name("holidays")
        nullableListOfExpeditedScheduleItemDTOAdapter.toJson(writer, value.holidays)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ExpeditedScheduleDTO").append(')') }
}
