/*
 * Converts SPFacet objects to and from JSON objects with Moshi. fromJson matches each key against
 * a prebuilt options table, decodes it with a shared delegate adapter for its type, and clears one
 * bit of a mask for each known key it sees. At the end, the mask decides whether the plain
 * constructor or Kotlin's default-arguments constructor builds the result. toJson writes the same
 * six keys in a fixed order through the same delegates.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MiscUtils
import java.lang.reflect.Constructor

class SPFacetJsonAdapter(moshi: Moshi) : JsonAdapter<SPFacet>() {

    /**
     * The index selectName returns follows this order, and index n maps to bit 1 shl n in the
     * mask, so adding or reordering a key means updating the when branches, the bits and the
     * 0xffffffc0 check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "collapse",
        "facet_active",
        "field",
        "label",
        "type",
        "values"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "collapse"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "field"
    )
    private val nullableListOfSPValueAdapter: JsonAdapter<List<SPValue>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SPValue::class.java
            ),
            emptySet(),
            "values"
        )

    /**
     * This is filled lazily on the first object that lacks a key. Two threads racing may both look
     * it up, which is harmless because both find the same constructor, and volatile publishes the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SPFacet>? = null

    override fun toString(): String = MiscUtils.buildString(29, "GeneratedJsonAdapter(SPFacet)")

    override fun fromJson(reader: JsonReader): SPFacet {
        var collapse: Int? = null
        var facetActive: Int? = null
        var field: String? = null
        var label: String? = null
        var type: String? = null
        var values: List<SPValue>? = null

        // It starts at -1, with all bits set; a bit that stays set means that property was absent
        // and takes its declared default.
        var chosenIndex = -1

        reader.beginObject()

        while (reader.hasNext()) {

            // selectName returns -1 for a key not in options, so both the name and its value are
            // skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the property receives null
                    // rather than its default.
                    collapse = nullableIntAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 1.inv()
                }

                1 -> {
                    facetActive = nullableIntAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 2.inv()
                }

                2 -> {
                    field = nullableStringAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 4.inv()
                }

                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 8.inv()
                }

                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x10.inv()
                }

                5 -> {
                    values = nullableListOfSPValueAdapter.fromJson(reader)
                    chosenIndex = chosenIndex and 0x20.inv()
                }
            }
        }

        reader.endObject()

        // Seeing all six keys clears bits 0–5 of -1, which leaves 0xffffffc0.
        if (chosenIndex == 0xffffffc0.toInt()) {
            return SPFacet(
                collapse,
                facetActive,
                field,
                label,
                type,
                values
            )
        } else {
            // For example, an object with only field and label gives -1 and not 4 and not 8 =
            // 0xfffffff3. Bits 0, 1, 4 and 5 stay set, so collapse, facetActive, type and values
            // take their defaults.
            var localConstructor: Constructor<SPFacet>? = constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic constructor takes the six properties, then an int mask of the
                // defaulted parameters, then a DefaultConstructorMarker slot, which is passed as
                // null below.
                localConstructor = SPFacet::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                collapse,
                facetActive,
                field,
                label,
                type,
                values,
                chosenIndex,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPFacet?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("collapse")
            nullableIntAdapter.toJson(writer, value_.collapse)
            writer.name("facet_active")
            nullableIntAdapter.toJson(writer, value_.facetActive)
            writer.name("field")
            nullableStringAdapter.toJson(writer, value_.field)
            writer.name("label")
            nullableStringAdapter.toJson(writer, value_.label)
            writer.name("type")
            nullableStringAdapter.toJson(writer, value_.type)
            writer.name("values")
            nullableListOfSPValueAdapter.toJson(writer, value_.values)
            writer.endObject()
        }
    }
}
