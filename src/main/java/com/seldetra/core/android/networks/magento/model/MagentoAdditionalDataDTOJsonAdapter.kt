/*
 * Converts MagentoAdditionalDataDTO to and from a JSON object by hand, mapping each property to
 * its snake_case key. Reading fills five locals and a bitmask that records which keys arrived.
 * When all five keys appear, the plain constructor is used. Otherwise Kotlin's default-argument
 * constructor is found once by reflection and cached. Writing emits the keys in a fixed order
 * through two shared delegate adapters.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

/**
 * ```
 * data class MagentoAdditionalDataDTO(
 *   val rewardPointsBalance: Double? = null,
 *   val rewardCurrencyAmount: Double? = null,
 *   val customerBalanceAmount: Double? = null,
 *   val giftCards: String? = null,
 *   val giftCardsAmount: Double? = null
 * )
 * ```
 */
@Suppress("unused")
class MagentoAdditionalDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoAdditionalDataDTO>() {
    /**
     * selectName returns the position of a key in this list, so this order must match branches 0
     * to 4 in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reward_points_balance", "reward_currency_amount",
        "customer_balance_amount", "gift_cards", "gift_cards_amount"
    )

    /**
     * Uses the boxed Double type so the delegate accepts and returns null, and the same instance
     * serves all four numeric properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "rewardPointsBalance"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "giftCards")

    /**
     * Filled on the first read that leaves out a key, so later reads like that skip the reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoAdditionalDataDTO>? = null

    override fun toString(): String = MiscUtils.buildString(46, "GeneratedJsonAdapter(MagentoAdditionalDataDTO)")

    override fun fromJson(reader: JsonReader): MagentoAdditionalDataDTO {
        var rewardPointsBalance: Double? = null
        var rewardCurrencyAmount: Double? = null
        var customerBalanceAmount: Double? = null
        var giftCards: String? = null
        var giftCardsAmount: Double? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read again and the later value wins, and clearing a bit
            // that is already clear changes nothing.
            when (reader.selectName(this.options)) {
                0 -> {
                    rewardPointsBalance = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rewardCurrencyAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    customerBalanceAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    giftCards = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    giftCardsAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, which means every key was present. If only
        // reward_points_balance and gift_cards came in, only bits 0 and 3 are cleared, so mask0 is
        // -10 and this branch is skipped.
        if (mask0 == -32) {
            return MagentoAdditionalDataDTO(
                rewardPointsBalance,
                rewardCurrencyAmount,
                customerBalanceAmount,
                giftCards,
                giftCardsAmount
            )
        }
        val localConstructor: Constructor<MagentoAdditionalDataDTO> = this.constructorRef
            ?: MagentoAdditionalDataDTO::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask0 at -10, bits 1, 2 and 4 stay set, which tells the constructor to use the
        // declared null defaults for those three properties; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            rewardPointsBalance,
            rewardCurrencyAmount,
            customerBalanceAmount,
            giftCards,
            giftCardsAmount,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MagentoAdditionalDataDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written even when a property is null, and whether a null value then
        // appears in the output is left to the writer's serializeNulls setting.
        writer.name("reward_points_balance")
        this.nullableDoubleAdapter.toJson(writer, value.rewardPointsBalance)
        writer.name("reward_currency_amount")
        this.nullableDoubleAdapter.toJson(writer, value.rewardCurrencyAmount)
        writer.name("customer_balance_amount")
        this.nullableDoubleAdapter.toJson(writer, value.customerBalanceAmount)
        writer.name("gift_cards")
        this.nullableStringAdapter.toJson(writer, value.giftCards)
        writer.name("gift_cards_amount")
        this.nullableDoubleAdapter.toJson(writer, value.giftCardsAmount)
        writer.endObject()
    }
}
