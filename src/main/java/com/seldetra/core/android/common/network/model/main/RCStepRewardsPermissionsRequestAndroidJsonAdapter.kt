/*
 * Converts RCStepRewardsPermissionsRequestAndroid to and from a JSON object with the keys title,
 * description and agreement_text. One nullable string adapter reads and writes all three keys.
 * fromJson records each key it reads in a bit mask. If every key was seen it uses the primary
 * constructor; otherwise it uses a cached reflective constructor that fills in Kotlin defaults.
 * toJson writes all three names in a fixed order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCStepRewardsPermissionsRequestAndroidJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCStepRewardsPermissionsRequestAndroid>() {

    /**
     * The index of each name is the selectName result that the when branches test: 0 is title, 1
     * is description, 2 is agreement_text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "agreement_text",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    @Volatile
    private var constructorRef: Constructor<RCStepRewardsPermissionsRequestAndroid>? = null

    override fun toString() = "GeneratedJsonAdapter(RCStepRewardsPermissionsRequestAndroid)"

    override fun fromJson(reader: JsonReader): RCStepRewardsPermissionsRequestAndroid {
        var title: String? = null
        var description: String? = null
        var agreementText: String? = null
        // Every bit starts set. Reading a key clears its bit even when the value is JSON null, so
        // a bit that is still set means the key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options returns -1 and is skipped with its value. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffe.toInt())
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffd.toInt())
                }
                2 -> {
                    agreementText = nullableStringAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffb.toInt())
                }
            }
        }
        reader.endObject()
        // This matches only when bits 0 to 2 are all cleared. For example, if only title arrives
        // the mask is 0xfffffffe, which fails here and falls through to the defaults constructor.
        if (mask == 0xfffffff8.toInt()) {
            return RCStepRewardsPermissionsRequestAndroid(
                title,
                description,
                agreementText,
            )
        }
        // The lookup is cached in a volatile field. Concurrent first calls may each do the lookup
        // and store an equal constructor.
        val localConstructor: Constructor<RCStepRewardsPermissionsRequestAndroid> = constructorRef
            ?: RCStepRewardsPermissionsRequestAndroid::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        // The mask tells the constructor which parameters to replace with their declared defaults.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            title,
            description,
            agreementText,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RCStepRewardsPermissionsRequestAndroid?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("agreement_text")
        nullableStringAdapter.toJson(writer, value_.agreementText)
        writer.endObject()
    }
}
