/*
 * Converts a user, made of a first name, a last name and an email address, to and from a JSON
 * object in which all three strings are required. A single String adapter, fetched once in the
 * constructor, reads and writes every field. toJson emits firstName, lastName and emailAddress in
 * that order. fromJson accepts them in any order by matching each name to its index in options. It
 * skips unknown names and throws if any field is null or absent.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * ```
 * // A [JsonAdapter] for [TurnToReviewRequest.User].
 * ```
 */
public class TurnToReviewRequest_UserJsonAdapter : JsonAdapter<TurnToReviewRequest.User> {
    /**
     * Indices 0, 1 and 2 follow this order and select the branches in fromJson, so any name added
     * here needs its own branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstName", "lastName", "emailAddress")

    private val stringAdapter: JsonAdapter<String>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "firstName")
    }

    override fun toJson(writer: JsonWriter, value: TurnToReviewRequest.User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.User {
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader)
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader)
                }
                2 -> {
                    // An explicit null email throws here, while an empty string is accepted.
                    emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailAddress", "emailAddress", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run in argument order, so when all three keys are absent the
        // error names firstName.
        return TurnToReviewRequest.User(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress",
                    reader)
        )
    }

    /**
     * 46 matches the output length: 21 prefix characters, 24 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TurnToReviewRequest.User").append(')')
    }
}
