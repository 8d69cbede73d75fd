/*
 * Converts a DataLayer to and from a JSON object with nine optional keys: strings and doubles, an
 * "items" array of DataLayerItem values and a nested "matomo" object. fromJson reads each key
 * through shared per-type adapters and records it in a bit mask of seen keys. It builds the object
 * directly when all nine were present, or otherwise through the cached default-arguments
 * constructor. toJson writes the same nine keys back, and the element and matomo adapters come
 * from Moshi, so their behaviour is set wherever those are registered.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.utils.converter.SafeMatomoDL
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataLayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataLayer>() {

    /**
     * Index i is both the when-branch and the mask bit for that key, and it must equal the
     * constructor position of the matching parameter; for example "matomo" is index 3 and the
     * fourth parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "value", // 1
        "items",
        "matomo",
        "coupon",
        "shipping",
        "tax",
        "transaction_id",
        "affiliation"
    )

    /**
     * Shared by currency, coupon, transaction_id and affiliation; the label only appears in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency"
    )

    /**
     * Shared by value, shipping and tax, and boxed so a JSON null decodes to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "value"
    )

    /**
     * Moshi builds a List<DataLayerItem> adapter from whatever element adapter is registered for
     * DataLayerItem, and an explicit JSON null for the array yields a null list.
     */
    private val nullableListOfNullableDataLayerItemAdapter: JsonAdapter<List<DataLayerItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DataLayerItem::class.java),
            emptySet(),
            "items"
        )

    /**
     * Uses whatever adapter is registered for DataLayerMatomo with the SafeMatomoDL qualifier.
     */
    private val nullableDataLayerMatomoAtSafeMatomoDLAdapter: JsonAdapter<DataLayerMatomo?> =
        moshi.adapter(
            DataLayerMatomo::class.java,
            setOf(SafeMatomoDL()),
            "matomo"
        )

    /**
     * Uses the same lazy cache as the item adapter: found on the first incomplete payload, reused
     * afterwards, with either result kept if two threads race.
     */
    @Volatile
    private var constructorRef: Constructor<DataLayer>? = null

    override fun fromJson(reader: JsonReader): DataLayer {
        reader.beginObject()

        // Worked example: {"currency":"EUR","items":[]} clears bits 0 and 2, leaving 0xfffffffa,
        // so the other seven parameters take their defaults. A repeated key simply overwrites its
        // local.
        var mask = -1
        var currency: String? = null
        var value: Double? = null
        var items: List<DataLayerItem?>? = null
        var matomo: DataLayerMatomo? = null
        var coupon: String? = null
        var shipping: Double? = null
        var tax: Double? = null
        var transactionId: String? = null
        var affiliation: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name must be skipped as well as the value, because selectName returned
                    // -1 without consuming it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so it overrides the default with null.
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    items = nullableListOfNullableDataLayerItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    matomo = nullableDataLayerMatomoAtSafeMatomoDLAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    coupon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    shipping = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    tax = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    affiliation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }

        reader.endObject()

        // 0xfffffe00 is -1 with bits 0 to 8 cleared, one per key.
        return if (mask == 0xfffffe00.toInt()) {
            // All parameters were read from the JSON
            DataLayer(
                currency = currency,
                value = value,
                items = items,
                matomo = matomo,
                coupon = coupon,
                shipping = shipping,
                tax = tax,
                transactionId = transactionId,
                affiliation = affiliation
            )
        } else {
            // Some parameters are missing; the synthetic constructor fills in their default values
            val localConstructor = constructorRef
                ?: DataLayer::class.java.getDeclaredConstructor(
                    String::class.java, // currency
                    Double::class.javaObjectType, // value
                    List::class.java, // items
                    DataLayerMatomo::class.java, // matomo
                    String::class.java, // coupon
                    Double::class.javaObjectType, // shipping
                    Double::class.javaObjectType, // tax
                    String::class.java, // transactionId
                    String::class.java, // affiliation
                    Int::class.javaPrimitiveType, // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER // constructorMarker
                ).apply {
                    // Stored only after the lookup succeeds; a NoSuchMethodException propagates
                    // and leaves the cache empty.
                    constructorRef = this
                }

            // Set bits in mask make the constructor substitute defaults, and the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                currency,
                value,
                items,
                matomo,
                coupon,
                shipping,
                tax,
                transactionId,
                affiliation,
                mask,
                null
            )
        }
    }

    /**
     * Always emits all nine keys in options order. A null property appears as JSON null or
     * disappears, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DataLayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("items")
        nullableListOfNullableDataLayerItemAdapter.toJson(writer, value_.items)
        writer.name("matomo")
        nullableDataLayerMatomoAtSafeMatomoDLAdapter.toJson(writer, value_.matomo)
        writer.name("coupon")
        nullableStringAdapter.toJson(writer, value_.coupon)
        writer.name("shipping")
        nullableDoubleAdapter.toJson(writer, value_.shipping)
        writer.name("tax")
        nullableDoubleAdapter.toJson(writer, value_.tax)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("affiliation")
        nullableStringAdapter.toJson(writer, value_.affiliation)
        writer.endObject()
    }

    /**
     * Capacity 31 matches the text's length.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(DataLayer)") }
}
