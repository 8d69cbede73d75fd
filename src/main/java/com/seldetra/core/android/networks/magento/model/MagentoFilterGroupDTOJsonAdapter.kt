/*
 * Converts an object holding a "filters" array to MagentoFilterGroupDTO and back with Moshi. The
 * array goes through a List adapter that hands each element to the adapter Moshi supplies for
 * MagentoFilterDTO, so the rules for parsing a filter live there. fromJson uses a single mask bit
 * to tell whether "filters" appeared and then picks the primary constructor or the cached defaults
 * constructor.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * {@code JsonAdapter} for {@link MagentoFilterGroupDTO}.
 */
public class MagentoFilterGroupDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<MagentoFilterGroupDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filters")

    /**
     * Types.newParameterizedType passes the element type List<MagentoFilterDTO> to Moshi rather
     * than a raw List.
     */
    private val nullableListOfMagentoFilterDTOAdapter: JsonAdapter<List<MagentoFilterDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MagentoFilterDTO::class.java), emptySet(), "filters")

    @Volatile
    private var constructorRef: Constructor<MagentoFilterGroupDTO>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(MagentoFilterGroupDTO)") }

    override fun fromJson(reader: JsonReader): MagentoFilterGroupDTO {
        var filters: List<MagentoFilterDTO>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    filters = nullableListOfMagentoFilterDTOAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        // -2 means the one bit was cleared, so "filters" was present even if its value was null.
        // For an empty object mask0 stays -1, and the defaults constructor supplies filters.
        if (mask0 == -2) {
            return MagentoFilterGroupDTO(
                    filters
                    )
        } else {
            // Some properties were absent: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<MagentoFilterGroupDTO> = this.constructorRef ?:
            MagentoFilterGroupDTO::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(
                    filters,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoFilterGroupDTO?) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        nullableListOfMagentoFilterDTOAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }
}
