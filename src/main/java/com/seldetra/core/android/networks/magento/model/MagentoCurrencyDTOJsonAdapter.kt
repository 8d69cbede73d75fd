/*
 * Converts a currency JSON object to MagentoCurrencyDTO and back with Moshi. fromJson matches each
 * key against the options table, reads its value through one of two shared nullable adapters, and
 * records which keys it saw by clearing bits in mask0. The final mask decides between the plain
 * constructor and a defaults constructor that is found by reflection and then cached in
 * constructorRef. toJson writes all eight keys in one fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * {@code JsonAdapter} for {@link MagentoCurrencyDTO}.
 */
public class MagentoCurrencyDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<MagentoCurrencyDTO>() {
    /**
     * Each key's position here is the index selectName returns, and that index also picks the when
     * branch and the mask bit (bit value 2^n for position n), so reordering this list means
     * changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "global_currency_code",
            "base_currency_code",
            "store_currency_code",
            "quote_currency_code",
            "store_to_base_rate",
            "store_to_quote_rate",
            "base_to_global_rate",
            "base_to_quote_rate"
            )

    /**
     * One String adapter is shared by all four currency-code properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "globalCurrencyCode")

    /**
     * Rates are boxed Doubles so they can be null. Whole and fractional rates such as 1.5 are both
     * read.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "storeToBaseRate")

    @Volatile
    private var constructorRef: Constructor<MagentoCurrencyDTO>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MagentoCurrencyDTO)") }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A key present with JSON
     * null still clears its bit, so that property becomes null rather than its default.
     */
    override fun fromJson(reader: JsonReader): MagentoCurrencyDTO {
        var globalCurrencyCode: String? = null
        var baseCurrencyCode: String? = null
        var storeCurrencyCode: String? = null
        var quoteCurrencyCode: String? = null
        var storeToBaseRate: Double? = null
        var storeToQuoteRate: Double? = null
        var baseToGlobalRate: Double? = null
        var baseToQuoteRate: Double? = null
        // Every bit starts set, so a bit still set at the end marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value, nested or not, must both be skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    globalCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    storeCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    quoteCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    storeToBaseRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    storeToQuoteRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    baseToGlobalRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    baseToQuoteRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning all eight keys were present.
        if (mask0 == -256) {
            return MagentoCurrencyDTO(
                    globalCurrencyCode,
                    baseCurrencyCode,
                    storeCurrencyCode,
                    quoteCurrencyCode,
                    storeToBaseRate,
                    storeToQuoteRate,
                    baseToGlobalRate,
                    baseToQuoteRate
                    )
        } else {
            // Some properties were absent: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<MagentoCurrencyDTO> = this.constructorRef ?:
            MagentoCurrencyDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it
            }
            // Example: with only global_currency_code and store_to_base_rate present, mask0 is -1
            // and ~1 and ~16 = -18, so bits 2, 4, 8, 32, 64 and 128 stay set and those six
            // properties take their defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    globalCurrencyCode,
                    baseCurrencyCode,
                    storeCurrencyCode,
                    quoteCurrencyCode,
                    storeToBaseRate,
                    storeToQuoteRate,
                    baseToGlobalRate,
                    baseToQuoteRate,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Null input throws; a caller that may pass null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MagentoCurrencyDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. A null pair reaches the output only if
        // the writer's serializeNulls flag is on, because Moshi drops a name followed by null
        // otherwise.
        writer.beginObject()
        writer.name("global_currency_code")
        nullableStringAdapter.toJson(writer, value_.globalCurrencyCode)
        writer.name("base_currency_code")
        nullableStringAdapter.toJson(writer, value_.baseCurrencyCode)
        writer.name("store_currency_code")
        nullableStringAdapter.toJson(writer, value_.storeCurrencyCode)
        writer.name("quote_currency_code")
        nullableStringAdapter.toJson(writer, value_.quoteCurrencyCode)
        writer.name("store_to_base_rate")
        nullableDoubleAdapter.toJson(writer, value_.storeToBaseRate)
        writer.name("store_to_quote_rate")
        nullableDoubleAdapter.toJson(writer, value_.storeToQuoteRate)
        writer.name("base_to_global_rate")
        nullableDoubleAdapter.toJson(writer, value_.baseToGlobalRate)
        writer.name("base_to_quote_rate")
        nullableDoubleAdapter.toJson(writer, value_.baseToQuoteRate)
        writer.endObject()
    }
}
