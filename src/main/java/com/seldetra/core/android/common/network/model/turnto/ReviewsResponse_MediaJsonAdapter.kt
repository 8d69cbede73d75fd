/*
 * Maps a media object that holds an optional photo list and an optional video list. Each list
 * adapter is built once from a parameterized List type. Moshi then converts each element with the
 * adapter it resolves for Photo or Video.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.Media
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.Photo
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.MiscUtils

class ReviewsResponse_MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
           "photo",
           "video"
    )

    /**
     * MutableList::class.java is java.util.List, so this requests the same type that a List<Photo>
     * property declares.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Photo::class.java), emptySet(), "photo")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Video::class.java), emptySet(), "video")

    override fun toString(): String = MiscUtils.buildString(43, "GeneratedJsonAdapter(ReviewsResponse.Media)")

    override fun fromJson(reader: JsonReader): Media {
        reader.beginObject()
        var photo: List<Photo>? = null
        var video: List<Video>? = null
        // A missing "photo" or "video" key leaves that list null rather than empty, so null and an
        // empty list stay distinct.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> photo = this.nullableListOfPhotoAdapter.fromJson(reader)
                1 -> video = this.nullableListOfVideoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Media(photo, video)
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in a fixed order, photo then video, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("photo")
        this.nullableListOfPhotoAdapter.toJson(writer, value_.photo)
        writer.name("video")
        this.nullableListOfVideoAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
