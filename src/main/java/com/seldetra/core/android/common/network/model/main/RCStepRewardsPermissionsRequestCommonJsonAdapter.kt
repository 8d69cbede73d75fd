/*
 * Converts RCStepRewardsPermissionsRequestCommon to and from a JSON object with the keys
 * button_title and source_title, both handled by one nullable string adapter. fromJson reads the
 * keys in any order, skips unknown names and records which keys it saw in a bit mask. It then
 * picks either the primary constructor or a cached reflective defaults constructor. toJson always
 * writes both names.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCStepRewardsPermissionsRequestCommonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCStepRewardsPermissionsRequestCommon>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "button_title",
        "source_title",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "btnTitle",
    )

    @Volatile
    private var constructorRef: Constructor<RCStepRewardsPermissionsRequestCommon>? = null

    override fun toString() = "GeneratedJsonAdapter(RCStepRewardsPermissionsRequestCommon)"

    override fun fromJson(reader: JsonReader): RCStepRewardsPermissionsRequestCommon {
        var btnTitle: String? = null
        var sourceTitle: String? = null
        // Bit 0 tracks button_title and bit 1 tracks source_title. A key clears its bit even when
        // its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    btnTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffe.toInt())
                }
                1 -> {
                    sourceTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffd.toInt())
                }
            }
        }
        reader.endObject()
        // Both bits are cleared only when both keys appeared. Because both defaults are null, a
        // missing key and an explicit null produce equal objects on either path.
        if (mask == 0xfffffffc.toInt()) {
            return RCStepRewardsPermissionsRequestCommon(
                btnTitle,
                sourceTitle,
            )
        }
        // The constructor takes the two strings, the int mask and a marker. It is looked up once
        // and then reused.
        val localConstructor: Constructor<RCStepRewardsPermissionsRequestCommon> = constructorRef
            ?: RCStepRewardsPermissionsRequestCommon::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
            btnTitle,
            sourceTitle,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCStepRewardsPermissionsRequestCommon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button_title")
        // Null fields go to the writer like any other value, so whether they appear in the output
        // depends on the writer's null handling.
        nullableStringAdapter.toJson(writer, value_.btnTitle)
        writer.name("source_title")
        nullableStringAdapter.toJson(writer, value_.sourceTitle)
        writer.endObject()
    }
}
