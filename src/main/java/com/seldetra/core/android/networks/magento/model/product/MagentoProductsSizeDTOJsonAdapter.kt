/*
 * Reads and writes MagentoProductsSizeDTO as a JSON object through Moshi, using field adapters
 * fetched once from the Moshi instance when this adapter is built. fromJson scans the object once,
 * keeps each recognised key's value and clears that key's bit in an Int mask. The mask then picks
 * either the primary constructor or a cached reflective call to the Kotlin default-argument
 * constructor, so absent keys take the class's declared defaults. toJson writes all seven keys in
 * a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.utils.converter.ForceToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MagentoProductsSizeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoProductsSizeDTO>() {
    /**
     * The index order here is a contract: selectName returns the matched key's position, the when
     * branches in fromJson use the same numbers, and mask bit n belongs to index n, so adding or
     * moving a key means changing all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "size_id",
            "qty",
            "value",
            "in_stock",
            "sku",
            "use_expedited_shipping",
            "vendor_name",
        )

    /**
     * Shared by size_id, sku and vendor_name; the last argument only names the property in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sizeId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")

    /**
     * The ForceToString qualifier makes the value key use whatever adapter the Moshi instance
     * registers for that qualifier, instead of the plain String adapter.
     */
    private val nullableStringAtForceToStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(ForceToString()),
            "value",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inStock")

    @Volatile
    private var constructorRef: Constructor<MagentoProductsSizeDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagentoProductsSizeDTO)"

    override fun fromJson(reader: JsonReader): MagentoProductsSizeDTO =
        reader.run {
            beginObject()
            // A set bit tells the default-argument constructor to use the declared default, so
            // every bit starts set; reading only size_id and qty clears bits 0 and 1, leaving
            // 0xfffffffc.
            var mask: Int = -1

            var sizeIdParam: String? = null
            var qtyParam: Int? = null
            var valueParam: String? = null
            var inStockParam: Boolean? = null
            var skuParam: String? = null
            var useExpeditedShippingParam: Boolean? = null
            var expeditedVendorNameParam: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        sizeIdParam = nullableStringAdapter.fromJson(this)
                        mask = mask and 0xfffffffe.toInt()
                    }

                    1 -> {
                        qtyParam = nullableIntAdapter.fromJson(this)
                        mask = mask and 0xfffffffd.toInt()
                    }

                    2 -> {
                        valueParam = nullableStringAtForceToStringAdapter.fromJson(this)
                        mask = mask and 0xfffffffb.toInt()
                    }

                    3 -> {
                        inStockParam = nullableBooleanAdapter.fromJson(this)
                        mask = mask and 0xfffffff7.toInt()
                    }

                    4 -> {
                        skuParam = nullableStringAdapter.fromJson(this)
                        mask = mask and 0xffffffef.toInt()
                    }

                    5 -> {
                        useExpeditedShippingParam = nullableBooleanAdapter.fromJson(this)
                        mask = mask and 0xffffffdf.toInt()
                    }

                    6 -> {
                        expeditedVendorNameParam = nullableStringAdapter.fromJson(this)
                        mask = mask and 0xffffffbf.toInt()
                    }

                    -1 -> {
                        // Unknown keys are consumed together with their values so the reader stays
                        // aligned, and the mask is left untouched.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // All seven fields present: use the primary constructor directly
            if (mask == 0xffffff80.toInt()) {
                // 0xffffff80 has bits 0 to 6 clear; a key sent as JSON null still counts as
                // present and gives null here, not the declared default.
                MagentoProductsSizeDTO(
                    sizeId = sizeIdParam,
                    qty = qtyParam,
                    value = valueParam,
                    inStock = inStockParam,
                    sku = skuParam,
                    useExpeditedShipping = useExpeditedShippingParam,
                    expeditedVendorName = expeditedVendorNameParam,
                )
            } else {
                // The types must match the seven properties in declaration order, followed by the
                // Int mask and the DefaultConstructorMarker that Kotlin appends to the synthetic
                // default-argument constructor; otherwise getDeclaredConstructor throws
                // NoSuchMethodException.
                val localConstructor: Constructor<MagentoProductsSizeDTO> =
                    constructorRef ?:
                        MagentoProductsSizeDTO::class.java.getDeclaredConstructor(
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                localConstructor.newInstance(
                    sizeIdParam,
                    qtyParam,
                    valueParam,
                    inStockParam,
                    skuParam,
                    useExpeditedShippingParam,
                    expeditedVendorNameParam,
                    mask,
                    null,
                )
            }
        }

    override fun toJson(
        writer: JsonWriter,
        value_: MagentoProductsSizeDTO?,
    ) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            // Each key is written even when its property is null; the writer's serializeNulls
            // setting decides whether that null appears as key: null or is dropped.
            beginObject()
            name("size_id")
            nullableStringAdapter.toJson(this, value_.sizeId)
            name("qty")
            nullableIntAdapter.toJson(this, value_.qty)
            name("value")
            nullableStringAtForceToStringAdapter.toJson(this, value_.value)
            name("in_stock")
            nullableBooleanAdapter.toJson(this, value_.inStock)
            name("sku")
            nullableStringAdapter.toJson(this, value_.sku)
            name("use_expedited_shipping")
            nullableBooleanAdapter.toJson(this, value_.useExpeditedShipping)
            name("vendor_name")
            nullableStringAdapter.toJson(this, value_.expeditedVendorName)
            endObject()
        }
    }
}
