/*
 * Converts a PayoutCompleteRequest to and from a JSON object with a single complete key, handing
 * the nested object to the PayoutCompleteItem adapter obtained from the same Moshi. Reading
 * records in mask0 whether the key appeared. If it did, the plain constructor is used. If not, the
 * defaults-taking constructor is found by reflection, cached in constructorRef, and given the
 * mask, so complete takes its declared default of null.
 */
package com.seldetra.core.android.common.network.model.consignment

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [PayoutCompleteRequest].
 */
class PayoutCompleteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutCompleteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("complete")
    private val nullablePayoutCompleteItemAdapter: JsonAdapter<PayoutCompleteItem?> =
            moshi.adapter(PayoutCompleteItem::class.java, emptySet(), "complete")
    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PayoutCompleteRequest>? = null
    override fun toString(): String = "GeneratedJsonAdapter(PayoutCompleteRequest)"
    override fun fromJson(reader: JsonReader): PayoutCompleteRequest {
        var complete: PayoutCompleteItem? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                complete = nullablePayoutCompleteItemAdapter.fromJson(reader)
                mask0 = mask0 and (1.inv())
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0 was cleared, so the key was present even if its value was JSON
        // null; an empty object {} leaves the mask at -1 and takes the reflective path.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return PayoutCompleteRequest(
                complete
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor = constructorRef ?: PayoutCompleteRequest::class.java
                    .getDeclaredConstructor(PayoutCompleteItem::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                complete, mask0, null
            )
        }
    }
    override fun toJson(writer: JsonWriter, value: PayoutCompleteRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("complete")
        nullablePayoutCompleteItemAdapter.toJson(writer, value.complete)
        writer.endObject()
    }
}
