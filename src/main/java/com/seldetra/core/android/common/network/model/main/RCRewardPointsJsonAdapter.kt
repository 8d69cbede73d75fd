/*
 * Serializes RCRewardPoints as a JSON object holding a single info key, delegating its contents to
 * the RCRewardPointsInfo adapter. fromJson skips any other key. It uses the plain constructor when
 * info was present, and otherwise the defaults constructor, which is cached after its first
 * lookup.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCRewardPointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardPoints>() {
    /**
     * Only one name is recognised, so selectName returns 0 for info and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info")

    private val nullableRCRewardPointsInfoAdapter: JsonAdapter<RCRewardPointsInfo?> = moshi.adapter(
        RCRewardPointsInfo::class.java, emptySet(), "info")

    @Volatile
    private var constructorRef: Constructor<RCRewardPoints>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RCRewardPoints").append(')') }

    override fun fromJson(reader: JsonReader): RCRewardPoints {
        var info: RCRewardPointsInfo? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    info = nullableRCRewardPointsInfoAdapter.fromJson(reader)
                    // Assigning the value directly equals clearing bit 0 from -1, since info is
                    // the only tracked key.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask matches only if info appeared, even with a null value; for "{}" it stays -1.
        if (mask == 0xfffffffe.toInt()) {
            return RCRewardPoints(
                info = info
            )
        } else {
            // The defaults constructor takes info, the mask and a marker; with mask -1, info gets
            // its default.
            val localConstructor: Constructor<RCRewardPoints> = this.constructorRef ?:
            RCRewardPoints::class.java.getDeclaredConstructor(
                RCRewardPointsInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                info,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RCRewardPoints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        // The nested object is written by the info adapter between this object's begin and end.
        nullableRCRewardPointsInfoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
