/*
 * Reads and writes ReviewDTO as a JSON object with eleven snake_case keys. An options table maps
 * each key to a property, and a bit mask records which keys were seen. When every key was present
 * the constructor is called directly; otherwise a reflective defaults constructor is looked up and
 * cached. All ten String properties share one String adapter, and customer_id goes through Moshi's
 * adapter for Any.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDTO>() {

    /**
     * Index n in this list selects branch n in fromJson and clears mask bit 1 shl n; for example,
     * "nickname" is index 8 and clears 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "review_id", "created_at", "entity_id", "entity_pk_value",
        "status_id", "detail_id", "title", "detail", "nickname",
        "customer_id", "entity_code"
    )

    /**
     * Shared by all ten String properties, not only reviewId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reviewId")

    /**
     * Because customerId is Any?, this adapter accepts any JSON value and gives a String, Double,
     * Boolean, List, Map or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "customerId")

    /**
     * Set on the first payload that lacks a key; concurrent first uses may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewDTO>? = null

    override fun fromJson(reader: JsonReader): ReviewDTO {

        return reader.run {
            var reviewId: String? = null
            var createdAt: String? = null
            var entityId: String? = null
            var entityPkValue: String? = null
            var statusId: String? = null
            var detailId: String? = null
            var title: String? = null
            var detail: String? = null
            var nickname: String? = null
            var customerId: Any? = null
            var entityCode: String? = null
            // Bits 0x1 through 0x400 start set. Reading a key clears its bit even when the value
            // is JSON null, so that null overrides the default.
            var mask = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped together with their values, so extra fields in
                        // a review do not make parsing fail.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        reviewId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        createdAt = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    2 -> {
                        entityId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        entityPkValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x8.inv()
                    }
                    4 -> {
                        statusId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    5 -> {
                        detailId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x20.inv()
                    }
                    6 -> {
                        title = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x40.inv()
                    }
                    7 -> {
                        detail = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x80.inv()
                    }
                    8 -> {
                        nickname = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x100.inv()
                    }
                    9 -> {
                        customerId = nullableAnyAdapter.fromJson(reader)
                        mask = mask and 0x200.inv()
                    }
                    10 -> {
                        entityCode = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x400.inv()
                    }
                }
            }
            endObject()

            // Clearing all eleven bits, which together make 0x7FF, from -1 gives -2048.
            if (mask == -2048) {
                return@run ReviewDTO(
                    reviewId,
                    createdAt,
                    entityId,
                    entityPkValue,
                    statusId,
                    detailId,
                    title,
                    detail,
                    nickname,
                    customerId,
                    entityCode
                )
            } else {
                // The parameter list is the eleven property types in declaration order, then the
                // Int mask and the marker. For a review without "customer_id" the mask is -2048 or
                // 0x200, which is -1536, so only customerId takes its default.
                val constructorRef =
                    this@ReviewDTOJsonAdapter.constructorRef ?: ReviewDTO::class.java
                        .getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Any::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { ref ->
                            this@ReviewDTOJsonAdapter.constructorRef = ref
                        }

                // The final null fills the marker parameter.
                return@run constructorRef.newInstance(
                    reviewId, createdAt, entityId, entityPkValue, statusId,
                    detailId, title, detail, nickname, customerId, entityCode,
                    mask, null
                )
            }

        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewDTO?) {
        // Writing a null value throws instead of writing JSON null; wrap the adapter with
        // nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // All eleven keys are written every time, in the order of options. Whether a null
            // property appears as a JSON null or is left out depends on the writer's
            // serializeNulls setting.
            beginObject()
            name("review_id")
            nullableStringAdapter.toJson(this, value_.reviewId)
            name("created_at")
            nullableStringAdapter.toJson(this, value_.createdAt)
            name("entity_id")
            nullableStringAdapter.toJson(this, value_.entityId)
            name("entity_pk_value")
            nullableStringAdapter.toJson(this, value_.entityPkValue)
            name("status_id")
            nullableStringAdapter.toJson(this, value_.statusId)
            name("detail_id")
            nullableStringAdapter.toJson(this, value_.detailId)
            name("title")
            nullableStringAdapter.toJson(this, value_.title)
            name("detail")
            nullableStringAdapter.toJson(this, value_.detail)
            name("nickname")
            nullableStringAdapter.toJson(this, value_.nickname)
            name("customer_id")
            nullableAnyAdapter.toJson(this, value_.customerId)
            name("entity_code")
            nullableStringAdapter.toJson(this, value_.entityCode)
            endObject()

        }
    }

    override fun toString(): String {
        // The capacity of 31 is the exact length: 21 characters for "GeneratedJsonAdapter(", 9 for
        // "ReviewDTO" and 1 for ")".
        return buildString(31) { append("GeneratedJsonAdapter("); append("ReviewDTO"); append(')') }
    }
}
