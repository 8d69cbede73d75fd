/*
 * Decodes and encodes a page of coupons, handing the coupons array to a List<CouponResponse>
 * adapter and both counts to a nullable Int adapter. fromJson records in a bit mask which optional
 * keys were present. When either key is missing, it builds the object through the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef. A missing or
 * null coupons value makes reading fail with an error naming the key.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

@Suppress("DEPRECATION")
class CouponsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponsResponse>() {

    private val options = JsonReader.Options.of("coupons", "total_items", "current_page")

    private val listOfCouponResponseAdapter: JsonAdapter<List<CouponResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CouponResponse::class.java),
        emptySet(),
        "coupons"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "totalItems"
    )

    @Volatile
    private var constructorRef: Constructor<CouponsResponse>? = null

    override fun fromJson(reader: JsonReader): CouponsResponse {
        reader.beginObject()
        var coupons: List<CouponResponse>? = null
        var totalItems: Int? = null
        var currentPage: Int? = null
        // All bits start set, which means "use the default". Reading total_items clears the 2 bit
        // and current_page clears the 4 bit, so with only total_items present the mask ends as -3.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    coupons = listOfCouponResponseAdapter.fromJson(reader)
                    // An explicit null for coupons fails here, while an absent key fails later as
                    // a missing property.
                    if (coupons == null) {
                        throw Util.unexpectedNull(
                            "coupons", "coupons", reader
                        )
                    }
                }
                1 -> {
                    totalItems = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    currentPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 means both optional fields were read, so no defaults are needed
        return if (mask == -7) {
            CouponsResponse(
                coupons ?: throw Util.missingProperty(
                    "coupons",
                    "coupons",
                    reader
                ),
                totalItems,
                currentPage
            )
        } else {
            // Concurrent first calls may each resolve the constructor, but they store the same
            // one, and later calls reuse the cached value without a lookup.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the three properties, an int mask and the marker. The synthetic
                // constructor substitutes the default for each optional parameter whose bit is
                // still set; coupons has no default, so its passed value is used.
                localConstructor = CouponsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    java.lang.Integer::class.java,
                    java.lang.Integer::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            val result = localConstructor.newInstance(
                if (coupons == null) {
                    throw Util.missingProperty(
                        "coupons", "coupons", reader
                    )
                } else coupons,
                totalItems,
                currentPage,
                mask,
                null
            )
            result!!
            (result as CouponsResponse)
        }
    }

    /**
     * Both counts are written even when null; the writer's serializeNulls setting decides whether
     * they appear.
     */
    override fun toJson(writer: JsonWriter, response: CouponsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupons")
        listOfCouponResponseAdapter.toJson(writer, response.coupons)
        writer.name("total_items")
        nullableIntAdapter.toJson(writer, response.totalItems)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, response.currentPage)
        writer.endObject()
    }

    override fun toString(): String {
        return MiscUtils.buildString(37, "GeneratedJsonAdapter(CouponsResponse)")
    }
}
