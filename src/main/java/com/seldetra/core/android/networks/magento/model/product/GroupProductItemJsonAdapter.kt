/*
 * Converts GroupProductItem to and from a JSON object with Moshi. fromJson matches each key to an
 * index through options and hands the value to a per-type adapter built once in the constructor.
 * It also clears one bit of a mask for each property it sees. When all ten properties appear, it
 * calls the primary constructor directly. Otherwise it reflectively finds the Kotlin
 * default-argument constructor, caches it in constructorRef, and passes the mask so absent
 * properties take their declared defaults. toJson writes the same ten keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupProductItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupProductItem>() {
    /**
     * The position of each name is the index selectName returns, from "condition" at 0 to "status"
     * at 9. That index picks the when branch in fromJson and the bit cleared in mask0. The JSON
     * key "min_price" feeds the minPrice property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "condition",
            "id",
            "images",
            "min_price",
            "name",
            "position",
            "price",
            "size",
            "sku",
            "status",
        )

    /**
     * condition, name and sku all share this one String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "condition",
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can decode to null. id and
     * position share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * The parameterized List type makes Moshi build an adapter that decodes each element as a
     * BaseImageV2DTO.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
            emptySet(),
            "images",
        )

    /**
     * minPrice and price share this boxed Double adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "minPrice",
        )

    private val nullableListOfMagentoProductsSizeDTOAdapter: JsonAdapter<List<MagentoProductsSizeDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoProductsSizeDTO::class.java),
            emptySet(),
            "size",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "status",
        )

    @Volatile
    private var constructorRef: Constructor<GroupProductItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GroupProductItem"})"

    override fun fromJson(reader: JsonReader): GroupProductItem {
        var condition: String? = null
        var id: Int? = null
        var images: List<BaseImageV2DTO>? = null
        var minPrice: Double? = null
        var name: String? = null
        var position: Int? = null
        var price: Double? = null
        var size: List<MagentoProductsSizeDTO>? = null
        var sku: String? = null
        var status: Boolean? = null
        // All bits start set, and bit i is cleared when key i is read. An explicit JSON null still
        // clears its bit, so that property is passed as null rather than left to its default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the next key can still
                    // be read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    condition = nullableStringAdapter.fromJson(reader)

                    // 0x1 is bit 0, the index of "condition" in options. Each later branch clears
                    // the bit matching its own index.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    minPrice = nullableDoubleAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    position = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    price = nullableDoubleAdapter.fromJson(reader)

                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    size = nullableListOfMagentoProductsSizeDTOAdapter.fromJson(reader)

                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    sku = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // status is the last option, index 9, so 0x200 is the highest bit in use. That
                    // is why the full-match value has its low ten bits clear.
                    status = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x200.inv()
                }
            }
        }

        reader.endObject()

        // All ten property bits cleared: every property was present in the JSON.
        return if (mask0 == 0xfffffc00.toInt()) {
            // This branch runs only when all ten keys were present, so no defaults are needed and
            // reflection is avoided.
            GroupProductItem(
                condition = condition,
                id = id,
                images = images,
                minPrice = minPrice,
                name = name,
                position = position,
                price = price,
                size = size,
                sku = sku,
                status = status,
            )
        } else {
            // The signature is the ten property types followed by an int mask and the marker
            // class, which is the shape of the Kotlin default-argument constructor. For example,
            // JSON holding only "id" and "name" clears bits 1 and 4. That leaves mask0 =
            // 0xFFFFFFED, which does not match, so this path fills the other eight properties with
            // defaults.
            val localConstructor: Constructor<GroupProductItem> =
                this.constructorRef ?: GroupProductItem::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Double::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // mask0 goes in as the mask argument, and the marker slot takes null.
            localConstructor.newInstance(
                condition,
                id,
                images,
                minPrice,
                name,
                position,
                price,
                size,
                sku,
                status,
                mask0,
                /* DefaultConstructorMarker = */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GroupProductItem?,
    ) {
        // A null item is rejected here. As the message says, wrapping the adapter in nullSafe is
        // the way to write null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are the same names options reads, so the output of toJson can be read back by
        // fromJson.
        writer.beginObject()

        writer.name("condition")

        nullableStringAdapter.toJson(
            writer,
            value.condition,
        )

        writer.name("id")

        nullableIntAdapter.toJson(
            writer,
            value.id,
        )

        writer.name("images")

        nullableListOfBaseImageV2DTOAdapter.toJson(
            writer,
            value.images,
        )

        // The minPrice property goes out under "min_price", matching index 3 in options.
        writer.name("min_price")

        nullableDoubleAdapter.toJson(
            writer,
            value.minPrice,
        )

        writer.name("name")

        nullableStringAdapter.toJson(
            writer,
            value.name,
        )

        writer.name("position")

        nullableIntAdapter.toJson(
            writer,
            value.position,
        )

        writer.name("price")

        nullableDoubleAdapter.toJson(
            writer,
            value.price,
        )

        writer.name("size")

        nullableListOfMagentoProductsSizeDTOAdapter.toJson(
            writer,
            value.size,
        )

        writer.name("sku")

        nullableStringAdapter.toJson(
            writer,
            value.sku,
        )

        writer.name("status")

        nullableBooleanAdapter.toJson(
            writer,
            value.status,
        )

        // This closes the object that beginObject opened, after the tenth key, "status".
        writer.endObject()
    }
}
