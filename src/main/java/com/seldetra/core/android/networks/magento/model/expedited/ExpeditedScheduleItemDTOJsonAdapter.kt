/*
 * Maps ExpeditedScheduleItemDTO to and from a JSON object with six snake_case keys. fromJson walks
 * the object and sends each known key, by its index in options, to a string or boolean adapter. It
 * skips unknown keys and records each key it reads in a bit mask. If all six keys were read, it
 * uses the plain constructor; otherwise the cached default-argument constructor supplies the rest.
 * toJson always writes all six keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.expedited

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ExpeditedScheduleItemDTO adapter for Moshi
 */
class ExpeditedScheduleItemDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpeditedScheduleItemDTO>() {
    /**
     * Positions are both the branch numbers in fromJson and the bit positions in mask0: open_time
     * is bit 0 and date is bit 5.
     */
    private val options = JsonReader.Options.of(
        "open_time",
        "close_time",
        "work_day",
        "day",
        "day_name",
        "date"
    )

    /**
     * Shared by all five string fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "openTime"
    )

    /**
     * Uses the boxed Boolean type so a JSON null can be read into workDay.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(), "workDay"
    )

    @Volatile
    private var constructorRef: Constructor<ExpeditedScheduleItemDTO>? = null

    override fun fromJson(reader: JsonReader): ExpeditedScheduleItemDTO {
        // Each of the six branches below clears its own bit; bits left set later mean the field
        // uses its default.
        var mask0 = -1
        reader.beginObject()
        var openTime: String? = null
        var closeTime: String? = null
        var workDay: Boolean? = null
        var day: String? = null
        var dayName: String? = null
        var date: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    closeTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    workDay = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    day = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    dayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // If bits 0 to 5 are all cleared, every key was present. Example: if only open_time and
        // work_day were read, the mask is -1 & ~0x1 & ~0x4 = 0xfffffffa, so the reflective path
        // runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ExpeditedScheduleItemDTO(
                openTime = openTime,
                closeTime = closeTime,
                workDay = workDay,
                day = day,
                dayName = dayName,
                date = date
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor =
                this.constructorRef ?: ExpeditedScheduleItemDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the signature above. In that example, mask0 selects defaults for
            // the four unread fields, and null fills the marker parameter.
            constructor.newInstance(
                openTime,
                closeTime,
                workDay,
                day,
                dayName,
                date,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExpeditedScheduleItemDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open_time")
        nullableStringAdapter.toJson(writer, value.openTime)
        writer.name("close_time")
        nullableStringAdapter.toJson(writer, value.closeTime)
        writer.name("work_day")
        nullableBooleanAdapter.toJson(writer, value.workDay)
        writer.name("day")
        nullableStringAdapter.toJson(writer, value.day)
        writer.name("day_name")
        nullableStringAdapter.toJson(writer, value.dayName)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ExpeditedScheduleItemDTO").append(')') }
}
