/*
 * Reads and writes a PayoutPaymentFormsItem as a JSON object with seven keys. One nullable String
 * adapter serves fee_type, icon, method_code and title, and a List adapter serves options.
 * fromJson makes a single pass, storing each recognised value in a local and clearing that key's
 * bit in mask, and it skips unknown keys along with their values. Once every key has been seen the
 * ordinary constructor is used; otherwise the reflective defaults-taking constructor, cached in
 * constructorRef, receives the mask. toJson writes all seven keys in the same order.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi JSON adapter for [PayoutPaymentFormsItem].
 */
class PayoutPaymentFormsItemJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutPaymentFormsItem>() {
    /**
     * The order of these names fixes the index that selectName returns, and the when branches and
     * mask bits in fromJson follow it; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fee_amount", "fee_type",
            "icon",
            "id", "method_code", "options", "title")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "feeAmount")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "feeType")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")
    /**
     * Built from the parameterized type List<PayoutPaymentFormsItemOption> so that Moshi's
     * collection adapter decodes each element with the option adapter.
     */
    private val nullableListOfNullablePayoutPaymentFormsItemOptionAdapter:
            JsonAdapter<List<PayoutPaymentFormsItemOption?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PayoutPaymentFormsItemOption::class.java), emptySet(),
                    "options")
    @Volatile
    private var constructorRef: Constructor<PayoutPaymentFormsItem>? = null
    override fun toString(): String = "GeneratedJsonAdapter(PayoutPaymentFormsItem)"
    override fun fromJson(reader: JsonReader): PayoutPaymentFormsItem {
        var feeAmount: Double? = null
        var feeType: String? = null
        var icon: String? = null
        var id: Int? = null
        var methodCode: String? = null
        var options: List<PayoutPaymentFormsItemOption?>? = null
        var title: String? = null
        // Bit n stands for the key at index n in options, from 0 for fee_amount up to 6 for title.
        var mask = -1
        reader.beginObject()
        // this.options is needed because the local variable options declared above shadows the
        // Options field.
        while (reader.hasNext()) when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                feeAmount = nullableDoubleAdapter.fromJson(reader)
                mask = mask and (1.inv())
            }
            1 -> {
                feeType = nullableStringAdapter.fromJson(reader)
                mask = mask and (2.inv())
            }
            2 -> {
                icon = nullableStringAdapter.fromJson(reader)
                mask = mask and (4.inv())
            }
            3 -> {
                id = nullableIntAdapter.fromJson(reader)
                mask = mask and (8.inv())
            }
            4 -> {
                methodCode = nullableStringAdapter.fromJson(reader)
                mask = mask and (16.inv())
            }
            5 -> {
                options = nullableListOfNullablePayoutPaymentFormsItemOptionAdapter.fromJson(reader)
                mask = mask and (32.inv())
            }
            6 -> {
                title = nullableStringAdapter.fromJson(reader)
                mask = mask and (64.inv())
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with bits 0 to 6 cleared, so all seven keys were present. For a body
        // holding only id and title, the mask keeps bits 0, 1, 2, 4 and 5 set, and those five
        // properties take their defaults.
        if (mask == 0xFFFFFF80.toInt()) {
            return PayoutPaymentFormsItem(
                    feeAmount = feeAmount,
                    feeType = feeType,
                    icon = icon,
                    id = id,
                    methodCode = methodCode,
                    options = options,
                    title = title
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor=if(this.constructorRef!=null) this.constructorRef else PayoutPaymentFormsItem::class.java.getDeclaredConstructor(
                java.lang.Double::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.Integer::class.java,
                    java.lang.String::class.java,
                    java.util.List::class.java,
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }
            // The argument order must match the types given to getDeclaredConstructor: the seven
            // values, then the mask, then null for the DefaultConstructorMarker.
            return localConstructor!!.newInstance(
                    feeAmount,
                    feeType,
                    icon,
                    id,
                    methodCode,
                    options,
                    title,
                    mask,
                    null
            )
        }
    }
    override fun toJson(writer: JsonWriter, value: PayoutPaymentFormsItem?) {
        // Only non-null items can be written; writing a nullable value needs the adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee_amount")
        nullableDoubleAdapter.toJson(writer, value.feeAmount)
        writer.name("fee_type")
        nullableStringAdapter.toJson(writer, value.feeType)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("method_code")
        nullableStringAdapter.toJson(writer, value.methodCode)
        writer.name("options")
        nullableListOfNullablePayoutPaymentFormsItemOptionAdapter.toJson(writer, value.options)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
