/*
 * Converts MagentoUserCustomFields to and from a JSON object with the single key is_reward_tester.
 * The value itself is handed to a Moshi adapter for a nullable Boolean.
 */
package com.seldetra.core.android.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagentoUserCustomFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoUserCustomFields>() {

    /**
     * selectName returns 0 for this key and -1 for any other key, and the when branches below
     * depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_reward_tester")

    /**
     * The boxed Boolean type is used so that the adapter can return null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isRewardsTester"
    )

    override fun fromJson(reader: JsonReader): MagentoUserCustomFields {
        // The field stays null when the key is absent or holds JSON null. If the key appears
        // twice, the last value is kept.
        var isRewardsTester: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isRewardsTester = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagentoUserCustomFields(isRewardsTester)
    }

    override fun toJson(writer: JsonWriter, value: MagentoUserCustomFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_reward_tester")
        nullableBooleanAdapter.toJson(writer, value.isRewardsTester)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(MagentoUserCustomFields)") }
}
