/*
 * Converts UserChangePasswordParam to and from a JSON object with two optional string keys,
 * currentPassword and newPassword. Unlike the required-field adapters, fromJson never throws for a
 * missing or null value. Both values default to null and are passed straight to the constructor.
 * toJson writes both keys through the one nullable adapter.
 */
package com.seldetra.core.android.common.network.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserChangePasswordParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserChangePasswordParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "newPassword")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "currentPassword")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(UserChangePasswordParam)") }

    override fun fromJson(reader: JsonReader): UserChangePasswordParam {

        var currentPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and an absent key give the same result, null; a repeated key keeps
                // its last value.
                0 -> currentPassword = nullableStringAdapter.fromJson(reader)
                1 -> newPassword = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject();
        return UserChangePasswordParam(currentPassword, newPassword)
    }

    override fun toJson(writer: JsonWriter, value: UserChangePasswordParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        // A null field goes through the writer's null handling; with Moshi's default of not
        // serializing nulls, the key is dropped from the output.
        nullableStringAdapter.toJson(writer, value.currentPassword)
        writer.name("newPassword")
        nullableStringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
}
