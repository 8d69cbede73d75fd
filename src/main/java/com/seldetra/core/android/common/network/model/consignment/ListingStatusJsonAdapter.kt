/*
 * Reads and writes ListingStatus as a JSON object keyed status_code, status_label and
 * allow_actions. fromJson clears one mask bit for each key it sees and calls the plain constructor
 * only when all three keys were present. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which is found by reflection and cached after the first lookup. toJson writes every
 * key in a fixed order.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ListingStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "status_label", "allow_actions")

    /**
     * The boxed Integer type lets a JSON null or a missing code stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "statusCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "statusLabel"
    )

    /**
     * Built for List<String> as a parameterized type, while the reflected defaults constructor
     * below is looked up with the raw List class.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowActions"
    )

    @Volatile
    private var constructorRef: Constructor<ListingStatus>? = null

    override fun fromJson(reader: JsonReader): ListingStatus {
        var statusCode: Int? = null
        var statusLabel: String? = null
        var allowActions: List<String>? = null
        // Bit 0 is status_code, bit 1 is status_label and bit 2 is allow_actions; a bit still set
        // after the loop means that key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    statusLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    allowActions = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: a body with only status_code gives -1 with bit 0 cleared, which is -2 rather
        // than -8. The defaults constructor then fills statusLabel and allowActions with null.
        return if (mask == -8) {
            ListingStatus(statusCode, statusLabel, allowActions)
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in
            val constructor = constructorRef ?: ListingStatus::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter, and each set bit in
            // the mask tells the constructor to use that parameter's default.
            constructor.newInstance(statusCode, statusLabel, allowActions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListingStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("status_label")
        nullableStringAdapter.toJson(writer, value_.statusLabel)
        writer.name("allow_actions")
        nullableListOfStringAdapter.toJson(writer, value_.allowActions)
        writer.endObject()
    }

    override fun toString() = MiscUtils.buildString(35, "GeneratedJsonAdapter(ListingStatus)")
}
