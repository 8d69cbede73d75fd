/*
 * Converts reward-history entries between JSON objects and RewardsHistoryItemDTO with Moshi,
 * mapping nineteen snake_case keys to properties. fromJson walks the object once and matches each
 * key by its index in options. It reads the value through one of three shared nullable adapters
 * and clears that property's bit in a mask. If every key appeared it calls the primary constructor
 * directly; otherwise it passes the mask to a defaults constructor found by reflection and cached
 * in constructorRef. toJson writes all nineteen keys in the same order as options, so both
 * directions use the same names.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsHistoryItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsHistoryItemDTO>() {
    /**
     * Position in this list is the index selectName returns, so it must stay aligned with the when
     * branches in fromJson and with the bit each branch clears: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("history_id",
        "reward_id", "message", "entity", "points_balance", "points_delta", "points_used",
        "points_voided", "currency_amount", "currency_delta", "base_currency_code", "comment",
        "created_at", "is_expired", "expires_at", "notification_sent", "points_balance_total",
        "pending_at", "coupon_code")
    /**
     * Uses the boxed Integer type so a JSON null can map to a Kotlin null; this one instance reads
     * and writes all twelve Int? properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "historyId")
    /**
     * Shared by the six String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")
    /**
     * Only comment uses this; an Object adapter yields whatever the JSON holds, such as a Map for
     * an object, a List for an array or a Double for a number.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "comment")
    @Volatile
    private var constructorRef: Constructor<RewardsHistoryItemDTO>? = null
    override fun toString(): String {
        // Capacity 43 is the exact length of the result: 21 characters of prefix, 21 of the type
        // name and one closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("RewardsHistoryItemDTO").append(')')
        }
    }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value while its bit
     * stays cleared.
     */
    override fun fromJson(reader: JsonReader): RewardsHistoryItemDTO {
        // Each property read clears its bit; bits still set mark properties left to their defaults.
        var mask0 = -1
        var historyId: Int? = null
        var rewardId: Int? = null
        var message: String? = null
        var entity: Int? = null
        var pointsBalance: Int? = null
        var pointsDelta: Int? = null
        var pointsUsed: Int? = null
        var pointsVoided: Int? = null
        var currencyAmount: Int? = null
        var currencyDelta: Int? = null
        var baseCurrencyCode: String? = null
        var comment: Any? = null
        var createdAt: String? = null
        var isExpired: Int? = null
        var expiresAt: String? = null
        var notificationSent: Int? = null
        var pointsBalanceTotal: Int? = null
        var pendingAt: String? = null
        var couponCode: String? = null
        // beginObject fails if the next token is not an object start, so a JSON null or array is
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    historyId = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its constructor default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rewardId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    entity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    pointsBalance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pointsDelta = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    pointsUsed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    pointsVoided = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    currencyAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    currencyDelta = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    baseCurrencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    comment = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isExpired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    notificationSent = nullableIntAdapter.fromJson(reader)
                    // Same pattern as the branches above, written as a negative literal: -32769 is
                    // 0x8000.inv(), clearing bit 15; the next three branches clear bits 16, 17 and
                    // 18.
                    mask0 = mask0 and -32769
                }
                16 -> {
                    pointsBalanceTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    pendingAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                -1 -> {
                    // Unknown key: both its name and its whole value, nested or not, are consumed
                    // so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all 19 bits (0 to 18) cleared, mask0 is -1 with its low 19 bits zero, that is
        // -(2^19) = -524288, meaning every key was present and no default is needed.
        if (mask0 == -524288) {
            return RewardsHistoryItemDTO(
                historyId = historyId,
                rewardId = rewardId,
                message = message,
                entity = entity,
                pointsBalance = pointsBalance,
                pointsDelta = pointsDelta,
                pointsUsed = pointsUsed,
                pointsVoided = pointsVoided,
                currencyAmount = currencyAmount,
                currencyDelta = currencyDelta,
                baseCurrencyCode = baseCurrencyCode,
                comment = comment,
                createdAt = createdAt,
                isExpired = isExpired,
                expiresAt = expiresAt,
                notificationSent = notificationSent,
                pointsBalanceTotal = pointsBalanceTotal,
                pendingAt = pendingAt,
                couponCode = couponCode
            )
        } else {
            // Synthetic defaults constructor: fills in defaults for the properties whose bits are set.
            val localConstructor: Constructor<RewardsHistoryItemDTO> = this.constructorRef
                ?: RewardsHistoryItemDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                		Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                		Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                		Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                		String::class.java, Any::class.java, String::class.java, Int::class.javaObjectType,
                		String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                		String::class.java, String::class.java, Int::class.javaPrimitiveType,
                		Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                		    // Parameter types list the 19 properties in declaration order, then
                		    // the primitive int mask and the marker; any change to the class's
                		    // properties must be mirrored here.
                		    this.constructorRef = it
                		}
            // Example: JSON with only history_id and message clears bits 0 and 2, so mask0 is -6
            // and the other 17 properties take their defaults; the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(historyId, rewardId, message, entity, pointsBalance,
            pointsDelta, pointsUsed, pointsVoided, currencyAmount, currencyDelta, baseCurrencyCode,
            comment, createdAt, isExpired, expiresAt, notificationSent, pointsBalanceTotal,
            pendingAt, couponCode, mask0, null)
        }
    }

    /**
     * Throws before writing anything, so a null value never leaves a half-written object.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsHistoryItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("history_id")
        nullableIntAdapter.toJson(writer, value_.historyId)
        writer.name("reward_id")
        nullableIntAdapter.toJson(writer, value_.rewardId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("entity")
        nullableIntAdapter.toJson(writer, value_.entity)
        writer.name("points_balance")
        nullableIntAdapter.toJson(writer, value_.pointsBalance)
        writer.name("points_delta")
        nullableIntAdapter.toJson(writer, value_.pointsDelta)
        writer.name("points_used")
        nullableIntAdapter.toJson(writer, value_.pointsUsed)
        writer.name("points_voided")
        nullableIntAdapter.toJson(writer, value_.pointsVoided)
        writer.name("currency_amount")
        nullableIntAdapter.toJson(writer, value_.currencyAmount)
        writer.name("currency_delta")
        nullableIntAdapter.toJson(writer, value_.currencyDelta)
        writer.name("base_currency_code")
        nullableStringAdapter.toJson(writer, value_.baseCurrencyCode)
        writer.name("comment")
        nullableAnyAdapter.toJson(writer, value_.comment)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("is_expired")
        nullableIntAdapter.toJson(writer, value_.isExpired)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.name("notification_sent")
        nullableIntAdapter.toJson(writer, value_.notificationSent)
        writer.name("points_balance_total")
        nullableIntAdapter.toJson(writer, value_.pointsBalanceTotal)
        writer.name("pending_at")
        nullableStringAdapter.toJson(writer, value_.pendingAt)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.endObject()
    }
}
