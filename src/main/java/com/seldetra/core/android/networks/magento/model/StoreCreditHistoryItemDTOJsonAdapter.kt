/*
 * Converts StoreCreditHistoryItemDTO to and from a JSON object with eight snake_case keys, every
 * one held as a nullable value. fromJson matches each key to its index in options, reads the value
 * through one of four shared nullable adapters, and clears that key's bit in a mask. toJson writes
 * all eight keys in a fixed order with the same adapters. If any key was absent, the DTO is built
 * through a reflected constructor that takes the mask, and that constructor is cached in a
 * volatile field after its first lookup.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreCreditHistoryItemDTOJsonAdapter(moshi: Moshi): JsonAdapter<StoreCreditHistoryItemDTO>() {

    /**
     * A name's position here is the index selectName returns, and the when branches and mask bits
     * follow it: index n clears bit 1 shl n, so "balance_amount" at 4 clears 0x10. Reordering this
     * list without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "history_id",
        "balance_id",
        "updated_at",
        "action",
        "balance_amount",
        "balance_delta",
        "additional_info",
        "is_customer_notified"
    )
    /**
     * This one Int? adapter is shared by history_id, balance_id and action, just as the String?
     * and Double? adapters below each serve two keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "historyId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updatedAt")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "balanceAmount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCustomerNotified")
    /**
     * Volatile makes a constructor stored by one thread visible to the others. Two threads racing
     * on the first lookup only store the same result twice.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCreditHistoryItemDTO>? = null

    override fun fromJson(reader: JsonReader): StoreCreditHistoryItemDTO {
        reader.beginObject()
        // A set bit marks a property that was not read, so the synthetic constructor uses its default.
        var mask = -1
        var historyId: Int? = null
        var balanceId: Int? = null
        var updatedAt: String? = null
        var action: Int? = null
        var balanceAmount: Double? = null
        var balanceDelta: Double? = null
        var additionalInfo: String? = null
        var isCustomerNotified: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values, so extra fields in a
                    // response are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    historyId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    balanceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    action = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    balanceAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    balanceDelta = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    additionalInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    isCustomerNotified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 has every bit set except the low eight, which means all eight keys were seen and no
        // defaults are needed. For example, if "action" is missing, bit 0x8 stays set, mask is
        // -248, and the reflective path below is taken.
        if (mask == -256) {
            return StoreCreditHistoryItemDTO(
                historyId = historyId,
                balanceId = balanceId,
                updatedAt = updatedAt,
                action = action,
                balanceAmount = balanceAmount,
                balanceDelta = balanceDelta,
                additionalInfo = additionalInfo,
                isCustomerNotified = isCustomerNotified,
            )
        }
        // The parameter list is the eight property types followed by an int mask and the
        // default-constructor marker, which is the shape of the synthetic constructor Kotlin
        // generates for default arguments.
        val constructor: Constructor<StoreCreditHistoryItemDTO> = this.constructorRef
            ?: StoreCreditHistoryItemDTO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // A key that was present with a JSON null still had its bit cleared, so the field stays
        // null here rather than taking its default.
        return constructor.newInstance(
            historyId,
            balanceId,
            updatedAt,
            action,
            balanceAmount,
            balanceDelta,
            additionalInfo,
            isCustomerNotified,
            mask,
            null
        )
    }

    /**
     * A null DTO throws, so callers that need to write null must use nullSafe(). For null
     * properties, the writer's serializeNulls setting decides whether the key is emitted.
     */
    override fun toJson(writer: JsonWriter, dto: StoreCreditHistoryItemDTO?) {
        (dto
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).also {
            writer.beginObject()
            writer.name("history_id")
            nullableIntAdapter.toJson(writer, it.historyId)
            writer.name("balance_id")
            nullableIntAdapter.toJson(writer, it.balanceId)
            writer.name("updated_at")
            nullableStringAdapter.toJson(writer, it.updatedAt)
            writer.name("action")
            nullableIntAdapter.toJson(writer, it.action)
            writer.name("balance_amount")
            nullableDoubleAdapter.toJson(writer, it.balanceAmount)
            writer.name("balance_delta")
            nullableDoubleAdapter.toJson(writer, it.balanceDelta)
            writer.name("additional_info")
            nullableStringAdapter.toJson(writer, it.additionalInfo)
            writer.name("is_customer_notified")
            nullableBooleanAdapter.toJson(writer, it.isCustomerNotified)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 47 is the exact length of the appended text.
        return buildString(47) { append("GeneratedJsonAdapter(StoreCreditHistoryItemDTO)") }
    }
}
