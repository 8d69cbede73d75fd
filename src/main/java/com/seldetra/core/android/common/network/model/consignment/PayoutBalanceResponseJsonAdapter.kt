/*
 * Converts PayoutBalanceResponse to and from JSON. Each of its three fields is handled by an
 * adapter obtained from the Moshi instance, so method entries go through the PayoutBalanceMethod
 * adapter and the balance goes through the PayoutBalanceValue adapter. fromJson uses the same
 * presence-mask scheme: if all three keys are present it calls the primary constructor, and if any
 * key is missing it calls the cached default-argument constructor.
 */
package com.seldetra.core.android.common.network.model.consignment

import util.MiscUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayoutBalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutBalanceResponse>() {
    /**
     * This order gives the indices 0 to 2 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_methods",
        "balance",
        "transactions"
    )
    /**
     * MutableList::class.java is java.util.List, so this requests an adapter for
     * List<PayoutBalanceMethod>, and Moshi picks the element adapter for that type.
     */
    private val nullableListOfPayoutBalanceMethodAdapter: JsonAdapter<List<PayoutBalanceMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PayoutBalanceMethod::class.java
            ), emptySet<Annotation?>(), "paymentMethods"
        )
    private val nullablePayoutBalanceValueAdapter: JsonAdapter<PayoutBalanceValue?> =
        moshi.adapter<PayoutBalanceValue?>(
            PayoutBalanceValue::class.java,
            emptySet<Annotation?>(),
            "balance"
        )
    private val nullableListOfCTItemAdapter: JsonAdapter<List<CTItem>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            CTItem::class.java
        ), emptySet<Annotation?>(), "transactions"
    )

    override fun toJson(writer: JsonWriter, value: PayoutBalanceResponse?) {
        // A null value throws instead of being written; wrap the adapter with nullSafe() to allow
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_methods")
        this.nullableListOfPayoutBalanceMethodAdapter.toJson(writer, value.paymentMethods)
        writer.name("balance")
        this.nullablePayoutBalanceValueAdapter.toJson(writer, value.balance)
        writer.name("transactions")
        this.nullableListOfCTItemAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PayoutBalanceResponse>? = null

    override fun fromJson(reader: JsonReader): PayoutBalanceResponse {
        reader.beginObject()
        // Reading payment_methods, balance and transactions clears bits 1, 2 and 4 respectively.
        var mask = -1
        var paymentMethods: List<PayoutBalanceMethod>? = null
        var balance: PayoutBalanceValue? = null
        var transactions: List<CTItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentMethods = this.nullableListOfPayoutBalanceMethodAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    balance = this.nullablePayoutBalanceValueAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    transactions = this.nullableListOfCTItemAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared. Example: a body with only "balance" leaves the
        // mask at -6 (bits 1 and 4 set), so paymentMethods and transactions take their defaults
        // through reflection.
        if (mask == -8) {
            return PayoutBalanceResponse(paymentMethods, balance, transactions)
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            var constructor: Constructor<PayoutBalanceResponse>? = this.constructorRef
            if (constructor == null) {
                // Both list parameters erase to List; the int mask and the marker type follow the
                // three declared parameters.
                val parameterTypes = arrayOf<Class<out Any?>>(
                    MutableList::class.java,
                    PayoutBalanceValue::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                constructor =
                    PayoutBalanceResponse::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructor
            }
            // The null fills the marker slot; the mask selects which arguments are replaced by
            // defaults.
            return constructor!!.newInstance(paymentMethods, balance, transactions, mask, null)
        }
    }

    override fun toString(): String {
        // 43 is the character count of the text passed.
        return MiscUtils.buildString(43, "GeneratedJsonAdapter(PayoutBalanceResponse)")
    }
}
