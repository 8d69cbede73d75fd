/*
 * Converts OldSystemOrderArchiveDTO to and from JSON with Moshi for the five keys id, date,
 * sitename, status and order. Reading walks the object once, keeps each value in a local and
 * clears one bit of a mask per key seen. The mask then picks the plain constructor or a reflective
 * one that fills in defaults, and that constructor is cached in a shared field. Writing emits the
 * five keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.seldetra.core.android.utils.converter.SingleToArray

class OldSystemOrderArchiveDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OldSystemOrderArchiveDTO>() {
    /**
     * The key order fixes the indexes selectName returns, so the when branches 0 to 4 must keep
     * the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "date", "sitename", "status", "order")

    /**
     * The boxed Integer type lets a JSON null or a missing id stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")
    /**
     * Looked up with the SingleToArray qualifier, so the adapter Moshi holds for that annotation
     * on List<OldSystemOrderDTO> reads and writes the order key.
     */
    private val nullableListOfOldSystemOrderDTOAtSingleToArrayAdapter:
        JsonAdapter<List<OldSystemOrderDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OldSystemOrderDTO::class.java),
        setOf(SingleToArray()), "order")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads may both do
     * the lookup and store equivalent constructors.
     */
    @Volatile 
    private var constructorRef: Constructor<OldSystemOrderArchiveDTO>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OldSystemOrderArchiveDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): OldSystemOrderArchiveDTO {
        // Starts with all bits set; each key read clears its bit, so after all five keys the mask
        // is -1 with the low five bits cleared, which is -32.
        var result = -1
        var id: Int? = null
        var date: String? = null
        var sitename: String? = null
        var status: String? = null
        var order: List<OldSystemOrderDTO>? = null
       
        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins; an explicit JSON null still
            // clears the bit and keeps null.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    result = result and (1.inv())
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    result = result and (2.inv())
                }
                2 -> {
                    sitename = nullableStringAdapter.fromJson(reader)
                    result = result and (4.inv())
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    result = result and (8.inv())
                }
                4 -> {
                    order =
                        nullableListOfOldSystemOrderDTOAtSingleToArrayAdapter.fromJson(reader)
                    result = result and (16.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only id and date present, result is -1 and not 1 and not 2, which is -4,
        // so the defaults branch runs with the sitename, status and order bits still set.
        return if (result == -32) {
            OldSystemOrderArchiveDTO(
                id = id,
                date = date,
                sitename = sitename,
                status = status,
                order = order
            )
        } else {
            // Kotlin's default-argument constructor takes the five values, the int mask and a
            // marker, here passed as null; set bits make it use the declared null defaults.
            val localConstructor: Constructor<OldSystemOrderArchiveDTO> = this.constructorRef ?:
            OldSystemOrderArchiveDTO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it 
                }

            localConstructor.newInstance(
                id,
                date,
                sitename,
                status,
                order,
                result, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OldSystemOrderArchiveDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names go to the writer on every call, even for null values.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)

        writer.name("sitename")
        nullableStringAdapter.toJson(writer, value.sitename)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("order")
        nullableListOfOldSystemOrderDTOAtSingleToArrayAdapter.toJson(writer, value.order)

        writer.endObject()
    }
}
