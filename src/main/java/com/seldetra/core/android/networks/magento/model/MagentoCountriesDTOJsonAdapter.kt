/*
 * Converts between JSON objects and MagentoCountriesDTO using Moshi. fromJson finds each key's
 * index in options, stores the value in a local, and records in a bitmask which keys appeared. If
 * all six keys appeared, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes the same six keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MagentoCountriesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoCountriesDTO>() {

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoCountriesDTO>? = null

    /**
     * The key order sets the index that selectName returns, and both the when branches and the
     * mask bits in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "two_letter_abbreviation",
        "three_letter_abbreviation",
        "full_name_locale",
        "full_name_english",
        "available_regions",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfMagentoAvailableRegionDTOAdapter:
            JsonAdapter<List<MagentoAvailableRegionDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoAvailableRegionDTO::class.java
            ),
            emptySet(),
            "availableRegions",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(MagentoCountriesDTO)"

    override fun fromJson(reader: JsonReader): MagentoCountriesDTO {
        var id: String? = null
        var twoLetterAbbreviation: String? = null
        var threeLetterAbbreviation: String? = null
        var fullNameLocale: String? = null
        var fullNameEnglish: String? = null
        var availableRegions: List<MagentoAvailableRegionDTO>? = null
        // Bit n is cleared once the n-th property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // Clearing bit 0 marks id as present even when its JSON value is null, so that
                // explicit null is passed on.
                0 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 0)) }
                1 -> { twoLetterAbbreviation = nullableStringAdapter.fromJson(reader); mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 1)) }
                2 -> { threeLetterAbbreviation = nullableStringAdapter.fromJson(reader); mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 2)) }
                3 -> { fullNameLocale = nullableStringAdapter.fromJson(reader); mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 3)) }
                4 -> { fullNameEnglish = nullableStringAdapter.fromJson(reader); mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 4)) }
                5 -> { availableRegions = nullableListOfMagentoAvailableRegionDTOAdapter.fromJson(reader); mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 5)) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with its low six bits cleared, meaning every key was present. For
        // example, an object with only id and full_name_english leaves the mask at 0xFFFFFFEE and
        // falls through to the next step.
        if (mask == 0xFFFFFFC0.toInt()) {
            return MagentoCountriesDTO(
                id, twoLetterAbbreviation, threeLetterAbbreviation,
                fullNameLocale, fullNameEnglish, availableRegions,
            )
        }
        // Some properties were absent: use the synthetic constructor that applies defaults
        var constructor = constructorRef
        if (constructor == null) {
            // Kotlin's default-argument constructor takes the six values, an int whose set bits
            // select defaults, and a marker argument.
            constructor = MagentoCountriesDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }
        // With mask 0xFFFFFFEE, bits 1, 2, 3 and 5 are still set, so those four properties take
        // their null defaults, while id and fullNameEnglish keep the values that were read.
        val instance = constructor.newInstance(
            id, twoLetterAbbreviation, threeLetterAbbreviation,
            fullNameLocale, fullNameEnglish, availableRegions,
            mask, null,
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, dto: MagentoCountriesDTO?) {
        // A null DTO is rejected rather than written as JSON null; callers who need null output
        // must wrap the adapter with nullSafe().
        if (dto == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, dto.id)
        writer.name("two_letter_abbreviation"); nullableStringAdapter.toJson(writer, dto.twoLetterAbbreviation)
        writer.name("three_letter_abbreviation"); nullableStringAdapter.toJson(writer, dto.threeLetterAbbreviation)
        writer.name("full_name_locale"); nullableStringAdapter.toJson(writer, dto.fullNameLocale)
        writer.name("full_name_english"); nullableStringAdapter.toJson(writer, dto.fullNameEnglish)
        writer.name("available_regions"); nullableListOfMagentoAvailableRegionDTOAdapter.toJson(writer, dto.availableRegions)
        writer.endObject()
    }
}
