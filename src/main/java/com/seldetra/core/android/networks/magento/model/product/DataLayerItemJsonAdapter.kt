/*
 * Converts a DataLayerItem to and from a flat JSON object with seventeen optional keys: sixteen
 * scalar fields plus a nested "matomo" object. fromJson matches each key against the options table
 * and reads its value with one of the shared per-type adapters. It records each key it sees in a
 * bit mask. The mask then picks between a direct constructor call and a reflective call to
 * Kotlin's default-arguments constructor, which is looked up once and cached in constructorRef.
 * toJson writes the same keys in the same order from the object's properties, and the cached
 * constructor is the only state kept between calls.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.utils.converter.SafeMatomoProductDL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataLayerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataLayerItem>() {

    /**
     * selectName returns a key's index in this list, so index i is both the when-branch below and
     * the mask bit it clears. The keys must stay in the order of DataLayerItem's constructor
     * parameters, because the default-arguments constructor reads bit i as parameter i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "affiliation",
        "discount",
        "item_brand",
        "item_category", // 3
        "item_category2",
        "item_category3",
        "item_category4",
        "item_category5",
        "item_department",
        "item_gender",
        "item_id",
        "item_name",
        "item_product_category",
        "item_variant",
        "price",
        "quantity",
        "matomo"
    )

    /**
     * One String adapter serves every text field; the "affiliation" label only names the field in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "affiliation"
    )

    /**
     * Shared by discount and price. javaObjectType asks for the boxed Double, so a JSON null
     * decodes to null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "discount"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "quantity"
    )

    /**
     * The "matomo" key is handled by whatever adapter Moshi has for DataLayerMatomoProduct with
     * the SafeMatomoProductDL qualifier, so the nested object's parsing is decided there, not in
     * this class.
     */
    private val nullableDataLayerMatomoProductAtSafeMatomoProductDLAdapter: JsonAdapter<DataLayerMatomoProduct?> =
        moshi.adapter(
            DataLayerMatomoProduct::class.java,
            setOf(SafeMatomoProductDL()),
            "matomoProduct"
        )

    @Volatile
    private var constructorRef: Constructor<DataLayerItem>? = null

    /**
     * The reader must be positioned at a JSON object; any other token makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): DataLayerItem {
        reader.beginObject()

        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // among the low 17 marks a property left to its default. A duplicate key overwrites the
        // local and clears an already clear bit, so the last value wins.
        var mask = -1
        var affiliation: String? = null
        var discount: Double? = null
        var itemBrand: String? = null
        var itemCategory: String? = null
        var itemCategory2: String? = null
        var itemCategory3: String? = null
        var itemCategory4: String? = null
        var itemCategory5: String? = null
        var itemDepartment: String? = null
        var itemGender: String? = null
        var itemId: String? = null
        var itemName: String? = null
        var itemProductCategory: String? = null
        var itemVariant: String? = null
        var price: Double? = null
        var quantity: Int? = null
        var matomoProduct: DataLayerMatomoProduct? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value, whatever its shape, must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor instead of the property's default.
                    affiliation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    itemBrand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    itemCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    itemCategory2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    itemCategory3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    itemCategory4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    itemCategory5 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    itemDepartment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    itemGender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    itemName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    itemProductCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    itemVariant = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    matomoProduct = nullableDataLayerMatomoProductAtSafeMatomoProductDLAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
            }
        }

        reader.endObject()

        // True only when all 17 keys were present: 0xfffe0000 is -1 with bits 0 to 16 cleared.
        // Example: a payload with only "price" (bit 14) and "quantity" (bit 15) leaves 0xffff3fff,
        // so the else branch runs.
        return if (mask == 0xfffe0000.toInt()) {
            DataLayerItem(
                affiliation = affiliation,
                discount = discount,
                itemBrand = itemBrand,
                itemCategory = itemCategory,
                itemCategory2 = itemCategory2,
                itemCategory3 = itemCategory3,
                itemCategory4 = itemCategory4,
                itemCategory5 = itemCategory5,
                itemProductCategory = itemProductCategory,
                itemDepartment = itemDepartment,
                itemGender = itemGender,
                itemId = itemId,
                itemName = itemName,
                itemVariant = itemVariant,
                price = price,
                quantity = quantity,
                matomoProduct = matomoProduct
            )
        } else {
            // The parameter types follow the constructor order and end with the Int mask and the
            // marker type. Kotlin's default-arguments constructor reads bit i as "use the default
            // for parameter i" and ignores bits above 16, so the loop's mask can be passed
            // unchanged.
            val localConstructor = constructorRef
                ?: DataLayerItem::class.java.getDeclaredConstructor(
                    String::class.java, //affiliation
                    Double::class.javaObjectType, // discount
                    String::class.java, // itemBrand
                    String::class.java, // itemCategory
                    String::class.java, // itemCategory2
                    String::class.java, // itemCategory3
                    String::class.java, // itemCategory4
                    String::class.java, // itemCategory5
                    String::class.java, // itemDepartment
                    String::class.java, // itemGender
                    String::class.java, // itemId
                    String::class.java, // itemName
                    String::class.java, // itemProductCategory
                    String::class.java, // itemVariant
                    Double::class.javaObjectType, // price
                    Int::class.javaObjectType, // quantity
                    DataLayerMatomoProduct::class.java, // matomoProduct
                    Int::class.javaPrimitiveType, // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER // constructorMarker
                ).apply {
                    // Cached only after a successful lookup; if getDeclaredConstructor throws,
                    // nothing is stored and the next call tries again.
                    constructorRef = this
                }
            // Arguments go in constructor order, not in the order the keys appeared. Absent
            // properties are passed as null but replaced by their defaults because their bits are
            // still set, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                affiliation,
                discount,
                itemBrand,
                itemCategory,
                itemCategory2,
                itemCategory3,
                itemCategory4,
                itemCategory5,
                itemDepartment,
                itemGender,
                itemId,
                itemName,
                itemProductCategory,
                itemVariant,
                price,
                quantity,
                matomoProduct,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 17 keys every time, including null properties. Whether a null one appears depends
     * on the writer's serializeNulls setting: if nulls are dropped, reading the output back gives
     * that property its default; if they are kept, it reads back as null.
     */
    override fun toJson(writer: JsonWriter, value_: DataLayerItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("affiliation")
        nullableStringAdapter.toJson(writer, value_.affiliation)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("item_brand")
        nullableStringAdapter.toJson(writer, value_.itemBrand)
        writer.name("item_category")
        nullableStringAdapter.toJson(writer, value_.itemCategory)
        writer.name("item_category2")
        nullableStringAdapter.toJson(writer, value_.itemCategory2)
        writer.name("item_category3")
        nullableStringAdapter.toJson(writer, value_.itemCategory3)
        writer.name("item_category4")
        nullableStringAdapter.toJson(writer, value_.itemCategory4)
        writer.name("item_category5")
        nullableStringAdapter.toJson(writer, value_.itemCategory5)
        writer.name("item_department")
        nullableStringAdapter.toJson(writer, value_.itemDepartment)
        writer.name("item_gender")
        nullableStringAdapter.toJson(writer, value_.itemGender)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("item_name")
        nullableStringAdapter.toJson(writer, value_.itemName)
        writer.name("item_product_category")
        nullableStringAdapter.toJson(writer, value_.itemProductCategory)
        writer.name("item_variant")
        nullableStringAdapter.toJson(writer, value_.itemVariant)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        // matomoProduct goes out under the "matomo" key, so fromJson's branch 16 reads it back.
        writer.name("matomo")
        nullableDataLayerMatomoProductAtSafeMatomoProductDLAdapter.toJson(writer, value_.matomoProduct)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the text's length, so the builder never grows.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(DataLayerItem)") }
}
