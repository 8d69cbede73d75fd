/*
 * Converts RCProduct to and from JSON objects for Moshi. fromJson reads keys in any order, sends
 * each known key to a nested adapter and records which keys appeared in a bit mask. That mask then
 * chooses between the plain constructor and Kotlin's defaults constructor, which is found by
 * reflection and cached in constructorRef after first use. toJson writes all three keys in a fixed
 * order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCProductJsonAdapter(moshi: Moshi) : JsonAdapter<RCProduct>() {
    /**
     * The order of these strings fixes the indices selectName returns, so 0, 1 and 2 must keep
     * matching the when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recommendations_type", "recommendations_tag",
            "labels")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "recommendationsType")

    /**
     * Built from a parameterized List<RCProductLabels> type, so each list element goes through
     * whatever adapter moshi supplies for RCProductLabels.
     */
    private val nullableListOfRCProductLabelsAdapter: JsonAdapter<List<RCProductLabels?>?> =
            moshi.adapter(Types.newParameterizedType(
            List::class.java, RCProductLabels::class.java), emptySet(),
            "labels")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing on the
     * first partial object may each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<RCProduct>? = null

    /**
     * Capacity 31 is exactly the length of the result, GeneratedJsonAdapter(RCProduct).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RCProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): RCProduct {
        var recommendationsType: String? = null
        var recommendationsTag: String? = null
        var labels: List<RCProductLabels?>? = null
        // All 32 bits start set and each key read clears its own bit, so any of the low three bits
        // still set means that property was never seen and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit and yields null, just as the default would;
                    // a repeated key overwrites the earlier value.
                    recommendationsType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    recommendationsTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    labels = nullableListOfRCProductLabelsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // selectName returns -1 for names not in options, so both the name and its
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has only bits 0 to 2 clear, meaning all three keys were seen. If only labels
        // appeared, mask0 is 0xFFFFFFFB, bits 0 and 1 stay set, and the else branch gives those
        // two properties their defaults.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return RCProduct(
                recommendationsType = recommendationsType,
                recommendationsTag = recommendationsTag,
                labels = labels,
            )
        } else {
            // Not every field was present: go through the synthetic defaults constructor with the mask
            val localConstructor: Constructor<RCProduct> = this.constructorRef ?:
                    RCProduct::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
               this.constructorRef = it
            }
            // Arguments follow the lookup order: three values, the mask, then null for the marker
            // slot; values whose mask bit is set are replaced by the declared defaults.
            return localConstructor.newInstance(
               recommendationsType,
               recommendationsTag,
               labels,
                mask0,
               null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RCProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether the null values actually
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("recommendations_type")
        nullableStringAdapter.toJson(writer, value.recommendationsType)
        writer.name("recommendations_tag")
        nullableStringAdapter.toJson(writer, value.recommendationsTag)
        writer.name("labels")
        nullableListOfRCProductLabelsAdapter.toJson(writer, value.labels)
        writer.endObject()
    }
}
