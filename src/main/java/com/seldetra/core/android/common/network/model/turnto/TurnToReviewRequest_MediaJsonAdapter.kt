/*
 * Converts a media object that holds a list of photos and a list of videos to and from JSON. The
 * constructor builds List<Photo> and List<Video> types with Types.newParameterizedType and asks
 * Moshi for adapters, which then handle each element. toJson writes "photo" and then "video".
 * fromJson reads the names by their index in options and skips unknown names. It requires both
 * lists to be present and non-null, though either list may be empty.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * ```
 * // A [JsonAdapter] for [TurnToReviewRequest.Media].
 * ```
 */
public class TurnToReviewRequest_MediaJsonAdapter : JsonAdapter<TurnToReviewRequest.Media> {
    private val options: JsonReader.Options = JsonReader.Options.of("photo", "video")

    private val listOfPhotoAdapter: JsonAdapter<List<TurnToReviewRequest.Photo>>

    private val listOfVideoAdapter: JsonAdapter<List<TurnToReviewRequest.Video>>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Nothing>()
        // A parameterized type is needed because List::class.java alone loses the element type
        // that Moshi uses to choose the element adapter.
        val listOfPhotoType = Types.newParameterizedType(List::class.java, TurnToReviewRequest.Photo::class.java)
        listOfPhotoAdapter = moshi.adapter(listOfPhotoType, emptySet, "photo")
        val listOfVideoType = Types.newParameterizedType(List::class.java, TurnToReviewRequest.Video::class.java)
        listOfVideoAdapter = moshi.adapter(listOfVideoType, emptySet, "video")
    }

    override fun toJson(writer: JsonWriter, value: TurnToReviewRequest.Media?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        listOfPhotoAdapter.toJson(writer, value.photo)
        writer.name("video")
        listOfVideoAdapter.toJson(writer, value.video)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TurnToReviewRequest.Media {
        var photo: List<TurnToReviewRequest.Photo>? = null
        var video: List<TurnToReviewRequest.Video>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null list throws here, while [] is accepted and yields an empty list.
                    photo = listOfPhotoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "photo", "photo", reader)
                }
                1 -> {
                    video = listOfVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "video", "video", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run before construction, so an object with only "photo" fails on "video"
        // even though the photo data was read.
        return TurnToReviewRequest.Media(
            photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
            video = video ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    /**
     * 47 is the exact output length: 21 prefix characters, 25 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TurnToReviewRequest.Media").append(')')
    }
}
