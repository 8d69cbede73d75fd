/*
 * Converts PayoutPaymentFormsResponse to and from a JSON object with the keys items and
 * total_count. items is handled by a list adapter that Moshi builds for PayoutPaymentFormsItem,
 * and total_count by the nullable Int adapter; both adapters are fetched once, when this adapter
 * is constructed. fromJson skips unknown keys and records which fields were read in a bit mask,
 * which chooses either the direct constructor or the cached Kotlin defaults constructor.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayoutPaymentFormsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayoutPaymentFormsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "total_count")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi can find the adapter for
     * PayoutPaymentFormsItem for each entry in the list.
     */
    private val nullableListOfNullablePayoutPaymentFormsItemAdapter: JsonAdapter<List<PayoutPaymentFormsItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PayoutPaymentFormsItem::class.java),
            emptySet(),
            "items",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<PayoutPaymentFormsResponse>? = null

    override fun toJson(writer: JsonWriter, value: PayoutPaymentFormsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfNullablePayoutPaymentFormsItemAdapter.toJson(writer, value.items)
        // The JSON key total_count differs from the property name and matches the @Json name on
        // the model.
        writer.name("total_count")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PayoutPaymentFormsResponse {
        reader.beginObject()
        // A set bit marks a constructor parameter that was not read and keeps its default.
        var maskField = -1
        var items: List<PayoutPaymentFormsItem?>? = null
        var totalCount: Int? = null

        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)

            if (selectedIndex == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedIndex) {
                0 -> { items = nullableListOfNullablePayoutPaymentFormsItemAdapter.fromJson(reader); maskField = maskField and 0xFFFFFFFE.toInt() }
                1 -> { totalCount = nullableIntAdapter.fromJson(reader); maskField = maskField and 0xFFFFFFFD.toInt() }
            }
        }

        reader.endObject()

        // Both low bits are clear only when both keys were read, leaving the mask at 0xFFFFFFFC,
        // so no default is needed.
        if (maskField == 0xFFFFFFFC.toInt()) {
            return PayoutPaymentFormsResponse(items = items, totalCount = totalCount)
        }

        // For example, a body holding only items leaves the mask at 0xFFFFFFFE; bit 1 stays set,
        // so the defaults constructor gives totalCount its default.
        val localConstructor = constructorRef ?: PayoutPaymentFormsResponse::class.java
            .getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // The trailing null fills the marker parameter that identifies the synthetic defaults
        // constructor.
        return localConstructor.newInstance(items, totalCount, maskField, null)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutPaymentFormsResponse)"
}
