/*
 * Reads and writes OrderTrackInfo JSON, handing each field to a nullable String, Int, Boolean or
 * list adapter built once from the Moshi instance. fromJson matches keys through the options table
 * and records in a bit mask which defaulted fields appeared. When all three defaulted fields are
 * present it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection and caches that constructor in constructorRef. toJson writes the
 * same ten keys in the same order.
 */
package com.seldetra.core.android.trackingOrders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTrackInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderTrackInfo>() {
    /**
     * Key order here fixes the indices 0–9 that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "status",
        "statuslabel", "priority", "additional_data", "description", "message",
        "cancel_button_visible", "statuses_description_visible", "cancel_button_text")

    /**
     * One nullable String adapter serves all five string fields; the last argument only labels the
     * property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "priority")

    /**
     * Elements may be null, matching List<AdditionalParentData?>; toTrackItem filters them out
     * later.
     */
    private val nullableListOfNullableAdditionalParentDataAdapter:
            JsonAdapter<List<AdditionalParentData?>?> =
        moshi.adapter<List<AdditionalParentData?>?>(Types.newParameterizedType(List::class.java,
            AdditionalParentData::class.java), emptySet(), "additionalParentData")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "cancelButtonVisible")

    @Volatile
    private var constructorRef: Constructor<OrderTrackInfo>? = null

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(OrderTrackInfo)") }
    }

    override fun fromJson(reader: JsonReader): OrderTrackInfo {
        reader.beginObject()

        // All bits set means every defaulted parameter takes its default. A present key clears the
        // bit at its parameter position (7, 8 or 9), even when its value is JSON null.
        var trailerMask = -1
        var date: String? = null
        var status: String? = null
        var statuslabel: String? = null
        var priority: Int? = null
        var aData: List<AdditionalParentData?>? = null
        var description: String? = null
        var message: String? = null
        // Holds the value of statuses_description_visible (index 8).
        var orderStatusEnabled: Boolean? = null
        var cancelButtonVisible: Boolean? = null
        var cancelButtonText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> statuslabel = nullableStringAdapter.fromJson(reader)
                3 -> priority = nullableIntAdapter.fromJson(reader)
                4 -> aData = nullableListOfNullableAdditionalParentDataAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
                7 -> cancelButtonVisible = nullableBooleanAdapter.fromJson(reader)
                    .also {
                        trailerMask = trailerMask and 0x80.inv()
                    }
                8 -> orderStatusEnabled = nullableBooleanAdapter.fromJson(reader)
                    .also {
                        trailerMask = trailerMask and 0x100.inv()
                    }
                9 -> cancelButtonText = nullableStringAdapter.fromJson(reader)
                    .also {
                        trailerMask = trailerMask and 0x200.inv()
                    }
            }
        }
        reader.endObject()
        // 0xFFFFFC7F is -1 with bits 7–9 cleared, meaning all three defaulted keys were present.
        // For example, if only cancel_button_text is missing, the mask is 0xFFFFFE7F and parsing
        // takes the reflective path.
        return if (trailerMask == 0xFFFFFC7f.toInt()) {
            OrderTrackInfo(
                date = date,
                status = status,
                statuslabel = statuslabel,
                priority = priority,
                additionalParentData = aData,
                description = description,
                message = message,
                cancelButtonVisible = cancelButtonVisible,
                statusesDescriptionVisible = orderStatusEnabled,
                cancelButtonText = cancelButtonText
            )
        } else {
            // The parameter list is the ten properties, then the Int mask and the
            // DefaultConstructorMarker that Kotlin's defaults constructor takes. Set bits make it
            // use the declared default, such as "Request cancel".
            val localConstructorRef = constructorRef ?: OrderTrackInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            // Arguments for parameters whose mask bit is still set are replaced by their declared
            // defaults.
            localConstructorRef.newInstance(
                date, status, statuslabel, priority, aData, description, message, cancelButtonVisible,
                orderStatusEnabled, cancelButtonText,
                trailerMask, /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, info: OrderTrackInfo?) {
        // Null input is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included; whether nulls reach the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, info.date)
        writer.name("status")
        nullableStringAdapter.toJson(writer, info.status)
        writer.name("statuslabel")
        nullableStringAdapter.toJson(writer, info.statuslabel)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, info.priority)
        writer.name("additional_data")
        nullableListOfNullableAdditionalParentDataAdapter.toJson(writer, info.additionalParentData)
        writer.name("description")
        nullableStringAdapter.toJson(writer, info.description)
        writer.name("message")
        nullableStringAdapter.toJson(writer, info.message)
        writer.name("cancel_button_visible")
        nullableBooleanAdapter.toJson(writer, info.cancelButtonVisible)
        writer.name("statuses_description_visible")
        nullableBooleanAdapter.toJson(writer, info.statusesDescriptionVisible)
        writer.name("cancel_button_text")
        nullableStringAdapter.toJson(writer, info.cancelButtonText)
        writer.endObject()
    }
}
