/*
 * Reads and writes SPBreadcrumb as a JSON object using Moshi. fromJson maps each recognised key to
 * an index, reads strings through one shared adapter and both lists through an untyped-list
 * adapter, and clears one mask bit per key. Once the object closes, the mask decides between the
 * plain constructor and a reflective defaults constructor cached in constructorRef. toJson emits
 * the six keys in field order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SPBreadcrumbJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SPBreadcrumb>() {
    /**
     * Capacity 34 equals 21 prefix characters, plus 12 for the class name, plus the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SPBreadcrumb").append(')') 
    }

    /**
     * selectName returns a position in this list, so branches 0 to 5 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("field", "filterLabel", "filterValue", "label", "removeFilters",
        "removeRefineQuery")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "field")

    /**
     * Elements decode to whatever Moshi produces for free-form JSON, such as maps, lists, strings,
     * numbers or booleans.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "removeFilters")

    /**
     * Null until the reflective path first runs, then reused by later calls on this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<SPBreadcrumb>? = null

    public override fun fromJson(reader: JsonReader): SPBreadcrumb {
        var field: String? = null
        var filterLabel: String? = null
        var filterValue: String? = null
        var label: String? = null
        var removeFilters: List<Any>? = null
        var removeRefineQuery: List<Any>? = null
        // -1 sets every bit; bits 0x1 through 0x20 are cleared as their keys arrive.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its entire value are consumed so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    filterLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    filterValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    removeFilters = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // Uses the same adapter as removeFilters; a duplicate key keeps only the last
                    // value.
                    removeRefineQuery = nullableListOfAnyAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has the low six bits clear, meaning every key was present; for example, only
        // field and label present gives -1 with 0x1 and 0x8 cleared, 0xfffffff6, so defaults are
        // needed.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SPBreadcrumb(
                field = field,
                filterLabel = filterLabel,
                filterValue = filterValue,
                label = label,
                removeFilters = removeFilters,
                removeRefineQuery = removeRefineQuery
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            SPBreadcrumb::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The parameter list lists the six field types in order, then the int mask and the
                // marker, and must change whenever SPBreadcrumb's fields do.
                this.constructorRef = it
            }
            // Passing the mask makes each parameter whose bit is still set take its declared null
            // default.
            return localConstructor.newInstance(field, filterLabel, filterValue, label,
                removeFilters, removeRefineQuery, mask,
                /*DefaultConstructorMarker*/null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SPBreadcrumb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null field values are handed to the nullable adapters rather than skipped here.
        writer.beginObject()
        writer.name("field")
        nullableStringAdapter.toJson(writer, value_.field)
        writer.name("filterLabel")
        nullableStringAdapter.toJson(writer, value_.filterLabel)
        writer.name("filterValue")
        nullableStringAdapter.toJson(writer, value_.filterValue)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("removeFilters")
        nullableListOfAnyAdapter.toJson(writer, value_.removeFilters)
        writer.name("removeRefineQuery")
        nullableListOfAnyAdapter.toJson(writer, value_.removeRefineQuery)
        writer.endObject()
    }
}
