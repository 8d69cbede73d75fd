/*
 * Converts between RaffleItemPageDTO and a JSON object with the keys "items", "search_criteria"
 * and "total_count", handing each value to a Moshi adapter for its type. fromJson records in a bit
 * mask which keys it read. When all three were read it calls the constructor directly; otherwise
 * it uses Kotlin's reflective defaults constructor, cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RaffleItemPageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleItemPageDTO>() {

    /**
     * The indexes 0, 1 and 2 select the branches in fromJson, so the key order here and there must
     * change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "search_criteria", "total_count")

    private val nullableListOfMagentoRaffleItemDTOAdapter: JsonAdapter<List<MagentoRaffleItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoRaffleItemDTO::class.java),
            emptySet(),
            "items"
        )

    private val nullableMagentoSearchCriteriaDTOAdapter: JsonAdapter<MagentoSearchCriteriaDTO?> =
        moshi.adapter(
            MagentoSearchCriteriaDTO::class.java,
            emptySet(),
            "searchCriteriaDTO"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    /**
     * Set on the first partial payload and reused after that; two threads may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RaffleItemPageDTO>? = null

    override fun fromJson(reader: JsonReader): RaffleItemPageDTO {

        return reader.run {
            var items: List<MagentoRaffleItemDTO>? = null
            var criteriaDTO: MagentoSearchCriteriaDTO? = null
            var totalCount: Int? = null
            // Every bit starts set, and each key read clears its own bit, so a bit left set marks
            // a missing key. An explicit JSON null still clears the bit, so null is passed instead
            // of the default.
            var mask: Int = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are dropped together with their values.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        items = nullableListOfMagentoRaffleItemDTOAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        criteriaDTO = nullableMagentoSearchCriteriaDTOAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    2 -> {
                        totalCount = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                }
            }
            endObject()

            // Clearing bits 0x1, 0x2 and 0x4 from -1 gives -8, so all three keys were read.
            if (mask == -8) {
                return@run RaffleItemPageDTO(
                    items,
                    criteriaDTO,
                    totalCount
                )
            } else {
                // The lookup must match the defaults constructor: the three properties, an Int
                // mask and the marker. For JSON holding only "items" the mask is -2, so
                // criteriaDTO and totalCount take their declared defaults.
                val constructorRef =
                    this@RaffleItemPageDTOJsonAdapter.constructorRef ?: RaffleItemPageDTO::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            MagentoSearchCriteriaDTO::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { ref ->
                            this@RaffleItemPageDTOJsonAdapter.constructorRef = ref
                        }

                return@run constructorRef.newInstance(
                    items,
                    criteriaDTO,
                    totalCount,
                    mask,
                    null
                )
            }

        }
    }

    /**
     * A null value throws instead of being written as JSON null; wrap the adapter with nullSafe()
     * to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: RaffleItemPageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("items")
            nullableListOfMagentoRaffleItemDTOAdapter.toJson(this, value_.items)
            name("search_criteria")
            nullableMagentoSearchCriteriaDTOAdapter.toJson(this, value_.searchCriteriaDTO)
            name("total_count")
            nullableIntAdapter.toJson(this, value_.totalCount)
            endObject()

        }
    }

    override fun toString(): String {
        // The capacity of 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17
        // for the class name and 1 for ")".
        return buildString(39) {append("GeneratedJsonAdapter("); append("RaffleItemPageDTO"); append(')') }
    }
}
