/*
 * Converts TurnToReviewRequest to and from JSON with Moshi, handing each property to a sub-adapter
 * obtained once from the Moshi instance at construction. Reading fills a nullable local per
 * property as keys arrive in any order, skips unknown keys, then builds the object only if all
 * seven were present. Writing emits all seven keys in a fixed order. An explicit JSON null for a
 * property and an absent property both throw, but through different errors.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TurnToReviewRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TurnToReviewRequest>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson
     * depend on that order: "title" yields 4. Reordering these names without renumbering the
     * branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rating", "user", "catalogItems", "text", "title", "dimensions", "media")
    /**
     * The third argument is only the property name Moshi reports in its error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")
    private val userAdapter: JsonAdapter<TurnToReviewRequest.User> =
        moshi.adapter(TurnToReviewRequest.User::class.java, emptySet(), "user")
    private val listOfCatalogItemAdapter: JsonAdapter<List<TurnToReviewRequest.CatalogItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TurnToReviewRequest.CatalogItem::class.java,
            ),
            emptySet(),
            "catalogItems",
        )
    /**
     * One String adapter serves both text and title, so only its reported name differs from the
     * other property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val listOfDimensionsAdapter: JsonAdapter<List<TurnToReviewRequest.Dimensions>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TurnToReviewRequest.Dimensions::class.java,
            ),
            emptySet(),
            "dimensions",
        )
    private val mediaAdapter: JsonAdapter<TurnToReviewRequest.Media> =
        moshi.adapter(TurnToReviewRequest.Media::class.java, emptySet(), "media")

    override fun fromJson(reader: JsonReader): TurnToReviewRequest {
        // Null here means "key not seen yet". Explicit JSON nulls are rejected while reading, so a
        // local still null after the loop can only mean the key was absent.
        var rating: Int? = null
        var user: TurnToReviewRequest.User? = null
        var catalogItems: List<TurnToReviewRequest.CatalogItem>? = null
        var text: String? = null
        var title: String? = null
        var dimensions: List<TurnToReviewRequest.Dimensions>? = null
        var media: TurnToReviewRequest.Media? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A present key whose value is JSON null fails at once with unexpectedNull, before
                // the rest of the object is read.
                0 -> rating = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "rating", "rating", reader
                )
                1 -> user = userAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "user", "user", reader
                )
                2 -> catalogItems = listOfCatalogItemAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "catalogItems", "catalogItems", reader
                )
                3 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text", "text", reader
                )
                4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title", "title", reader
                )
                5 -> dimensions = listOfDimensionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "dimensions", "dimensions", reader
                )
                6 -> media = mediaAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "media", "media", reader
                )
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming it, so
                    // both the name and its value must be skipped. Unknown keys are therefore
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing properties are checked in constructor order. For {"rating":5}, user is the first
        // one found missing, so the error names user.
        return TurnToReviewRequest(
            rating = rating ?: throw missingProperty("rating", "rating", reader),
            user = user ?: throw missingProperty("user", "user", reader),
            catalogItems = catalogItems ?: throw missingProperty("catalogItems", "catalogItems", reader),
            text = text ?: throw missingProperty("text", "text", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            dimensions = dimensions ?: throw missingProperty("dimensions", "dimensions", reader),
            media = media ?: throw missingProperty("media", "media", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TurnToReviewRequest?) {
        // Only a non-null value can be written; a nullable value has to go through the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, including empty catalogItems, dimensions and media lists,
        // so the output always holds all seven keys.
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("catalogItems")
        listOfCatalogItemAdapter.toJson(writer, value_.catalogItems)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("dimensions")
        listOfDimensionsAdapter.toJson(writer, value_.dimensions)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the literal appended below, so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(TurnToReviewRequest)")
    }
}
