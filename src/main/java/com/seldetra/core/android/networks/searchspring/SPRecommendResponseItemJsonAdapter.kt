/*
 * Maps SPRecommendResponseItem to a JSON object with "profile" and "results". The first goes to
 * the SPRecommendProfile adapter; the second goes to a List adapter whose elements use the
 * SPRecommendResult adapter, so one call parses the whole nested response. fromJson clears one
 * mask bit for each known key it finds. It builds the object directly when both keys were seen and
 * through the cached default-argument constructor otherwise. toJson writes both names in a fixed
 * order.
 */
package com.seldetra.core.android.networks.searchspring

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SPRecommendResponseItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<SPRecommendResponseItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "results")

    private val nullableSPRecommendProfileAdapter: JsonAdapter<SPRecommendProfile?> =
        moshi.adapter<SPRecommendProfile?>(SPRecommendProfile::class.java, emptySet(), "profile")

    /**
     * Types.newParameterizedType builds the List<SPRecommendResult> type, so Moshi supplies a
     * collection adapter bound to the element class rather than a raw List adapter.
     */
    private val nullableListOfSPRecommendResultAdapter: JsonAdapter<List<SPRecommendResult>?> =
        moshi.adapter<List<SPRecommendResult>?>(Types.newParameterizedType(List::class.java,
                SPRecommendResult::class.java), emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<SPRecommendResponseItem>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SPRecommendResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SPRecommendResponseItem {
        reader.beginObject()

        var profile: SPRecommendProfile? = null
        var results: List<SPRecommendResult>? = null
        // Bit 0 tracks "profile" and bit 1 tracks "results"; a bit still set means that key never
        // appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    profile = nullableSPRecommendProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    results = nullableListOfSPRecommendResultAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // Example: with only "results" present, -1 and (1 shl 1).inv() gives 0xfffffffd, which
        // differs from 0xfffffffc, so the reflective path runs and profile takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            SPRecommendResponseItem(
                profile = profile,
                results = results,
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: the two properties,
            // the mask int, then the marker class.
            val localConstructor: Constructor<SPRecommendResponseItem> = this.constructorRef ?:
            SPRecommendResponseItem::class.java.getDeclaredConstructor(
                SPRecommendProfile::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                profile,
                results,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SPRecommendResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        nullableSPRecommendProfileAdapter.toJson(writer, value_.profile)
        writer.name("results")
        nullableListOfSPRecommendResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
