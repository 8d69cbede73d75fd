/*
 * Reads and writes MagentoProductsWithFilterDTO as a JSON object through Moshi. Field adapters,
 * including parameterized List adapters built with Types.newParameterizedType, are fetched once
 * when this adapter is built and are shared by both directions. fromJson records each recognised
 * key in an Int mask, then calls either the primary constructor or a cached reflective
 * default-argument constructor. Because every DTO property defaults to null, a missing key and an
 * explicit JSON null end up the same. toJson always writes the six keys in the order of the
 * options table.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.AvailableOrderDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MagentoProductsWithFilterDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoProductsWithFilterDTO>() {
    /**
     * selectName returns the index of the matched key in this table; fromJson's when branches and
     * mask bits 0 to 5 use the same indices, so the three must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "available_orders",
            "default_order",
            "default_order_direction",
            "filters",
            "products",
            "category_banner",
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns an adapter that decodes
     * each element as AvailableOrderDTO rather than treating it as a raw List.
     */
    private val nullableListOfAvailableOrderDTOAdapter:
        JsonAdapter<List<AvailableOrderDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AvailableOrderDTO::class.java),
            emptySet(),
            "availableOrders",
        )

    /**
     * Used for both default_order and default_order_direction; the trailing name only labels error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultOrder")

    private val nullableListOfMagentoProductsFilterGroupDTOAdapter:
        JsonAdapter<List<MagentoProductsFilterGroupDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoProductsFilterGroupDTO::class.java,
            ),
            emptySet(),
            "filtersDTO",
        )

    private val nullableMagentoProductsDTOAdapter: JsonAdapter<MagentoProductsDTO?> =
        moshi.adapter(MagentoProductsDTO::class.java, emptySet(), "productsDTO")

    private val nullableListOfCategoryBannerAdapter: JsonAdapter<List<CategoryBanner>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CategoryBanner::class.java),
            emptySet(),
            "categoryBanner",
        )

    @Volatile
    private var constructorRef: Constructor<MagentoProductsWithFilterDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagentoProductsWithFilterDTO)"

    override fun fromJson(reader: JsonReader): MagentoProductsWithFilterDTO =
        reader.run {
            beginObject()
            // Starts with every bit set, meaning use the default; for example, a body holding only
            // products and filters clears bits 4 and 3, leaving 0xffffffe7.
            var mask: Int = -1

            var availableOrdersParam: List<AvailableOrderDTO>? = null
            var defaultOrderParam: String? = null
            var defaultOrderDirectionParam: String? = null
            var filtersDTOParam: List<MagentoProductsFilterGroupDTO>? = null
            var productsDTOParam: MagentoProductsDTO? = null
            var categoryBannerParam: List<CategoryBanner>? = null
            while (hasNext()) {
                // A repeated key overwrites the earlier value and clears an already clear bit, so
                // the last occurrence wins.
                when (selectName(options)) {
                    0 -> {
                        availableOrdersParam = nullableListOfAvailableOrderDTOAdapter.fromJson(this)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        defaultOrderParam = nullableStringAdapter.fromJson(this)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        defaultOrderDirectionParam = nullableStringAdapter.fromJson(this)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    3 -> {
                        filtersDTOParam = nullableListOfMagentoProductsFilterGroupDTOAdapter.fromJson(this)
                        mask = mask and 0xfffffff7.toInt()
                    }
                    4 -> {
                        productsDTOParam = nullableMagentoProductsDTOAdapter.fromJson(this)
                        mask = mask and 0xffffffef.toInt()
                    }
                    5 -> {
                        categoryBannerParam = nullableListOfCategoryBannerAdapter.fromJson(this)
                        mask = mask and 0xffffffdf.toInt()
                    }
                    -1 -> {
                        // Keys outside the table are skipped together with their values; a body
                        // with only unknown keys leaves the mask at -1, and all six properties
                        // take their null defaults.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // All six fields present: use the primary constructor directly
            if (mask == 0xffffffc0.toInt()) {
                // 0xffffffc0 means bits 0 to 5 are clear, so every argument is known and no
                // reflection is needed.
                MagentoProductsWithFilterDTO(
                    availableOrders = availableOrdersParam,
                    defaultOrder = defaultOrderParam,
                    defaultOrderDirection = defaultOrderDirectionParam,
                    filtersDTO = filtersDTOParam,
                    productsDTO = productsDTOParam,
                    categoryBanner = categoryBannerParam,
                )
            } else {
                // The three List parameters are looked up by the raw List class because generics
                // are erased in the JVM signature; after the six properties come the Int mask and
                // Kotlin's DefaultConstructorMarker, in that order.
                val localConstructor: Constructor<MagentoProductsWithFilterDTO> =
                    constructorRef ?: MagentoProductsWithFilterDTO::class
                        .java
                        .getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            MagentoProductsDTO::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                // Only the low six mask bits matter here; the trailing null fills the marker
                // parameter.
                localConstructor.newInstance(
                    availableOrdersParam,
                    defaultOrderParam,
                    defaultOrderDirectionParam,
                    filtersDTOParam,
                    productsDTOParam,
                    categoryBannerParam,
                    mask,
                    null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoProductsWithFilterDTO?,
    ) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            // No key is skipped when its property is null; the writer's serializeNulls setting
            // decides whether those nulls are emitted or dropped.
            beginObject()
            name("available_orders")
            nullableListOfAvailableOrderDTOAdapter.toJson(this, value_.availableOrders)
            name("default_order")
            nullableStringAdapter.toJson(this, value_.defaultOrder)
            name("default_order_direction")
            nullableStringAdapter.toJson(this, value_.defaultOrderDirection)
            name("filters")
            nullableListOfMagentoProductsFilterGroupDTOAdapter.toJson(this, value_.filtersDTO)
            name("products")
            nullableMagentoProductsDTOAdapter.toJson(this, value_.productsDTO)
            name("category_banner")
            nullableListOfCategoryBannerAdapter.toJson(this, value_.categoryBanner)
            endObject()
        }
    }
}
