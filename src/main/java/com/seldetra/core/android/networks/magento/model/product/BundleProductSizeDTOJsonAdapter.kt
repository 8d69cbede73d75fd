/*
 * Reads and writes BundleProductSizeDTO as a JSON object with keys in_stock, qty, size_id and
 * value. The index that selectName returns from options picks a branch, and that branch clears bit
 * 1 shl index in a mask. The mask chooses between the direct constructor and a cached reflective
 * defaults constructor. toJson emits the four keys in a fixed order through the three shared
 * sub-adapters.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class BundleProductSizeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BundleProductSizeDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("in_stock", "qty", "size_id", "value")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "inStock"
        )

    /**
     * Shared by qty and size_id, both read as boxed nullable Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "qty"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "value"
        )

    @Volatile
    private var constructorRef: Constructor<BundleProductSizeDTO>? = null

    override fun toString(): String =
        MiscUtils.buildString(42, "GeneratedJsonAdapter(BundleProductSizeDTO)")

    override fun fromJson(reader: JsonReader): BundleProductSizeDTO {
        reader.beginObject()
        var inStock: Boolean? = null
        var qty: Int? = null
        var sizeId: Int? = null
        var value: String? = null
        // Starts with every bit set; bits 0 to 3 are cleared as in_stock, qty, size_id and value
        // are read, whether their values are null or not.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their entire value, so unexpected fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    inStock = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    sizeId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear, so all four keys were seen. Example: {"qty": 2}
        // gives mask -1 and not 2 = -3, which differs from -16, so the else branch builds the
        // object with the declared null defaults for the three absent fields.
        return if (mask == -16) {
            BundleProductSizeDTO(
                inStock = inStock,
                qty = qty,
                sizeId = sizeId,
                value = value,
            )
        } else {
            // The lookup runs on the first partial object and is then reused; its parameter types
            // are the four fields, then the primitive int mask, then the marker class, matching
            // Kotlin's synthetic defaults constructor.
            val constructor =
                constructorRef
                    ?: BundleProductSizeDTO::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            val instance = constructor.newInstance(
                inStock,
                qty,
                sizeId,
                value,
                mask,
                null,
            )
            instance
        }
    }

    /**
     * A null DTO throws NullPointerException, so callers needing null support wrap the adapter
     * with nullSafe(); otherwise all four keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, dtoValue: BundleProductSizeDTO?) {
        if (dtoValue == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("in_stock")
        nullableBooleanAdapter.toJson(writer, dtoValue.inStock)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, dtoValue.qty)
        writer.name("size_id")
        nullableIntAdapter.toJson(writer, dtoValue.sizeId)
        writer.name("value")
        nullableStringAdapter.toJson(writer, dtoValue.value)
        writer.endObject()
    }
}
