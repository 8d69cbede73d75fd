/*
 * Converts a photo between JSON and Photo. Two shared adapters read one integer id and four string
 * fields, and toJson writes them back under the same five keys.
 */
package com.seldetra.core.android.common.network.model.turnto

import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ReviewsResponse_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {
    /**
     * The third name, "normalUrl", is read into the title property, and toJson writes title back
     * under this same key. The JSON key and the property name therefore differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
           "id",
           "caption",
           "normalUrl",
           "thumbnailUrl",
           "originalUrl"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * This single adapter handles caption, normalUrl, thumbnailUrl and originalUrl; "caption" only
     * labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "caption")

    override fun toString(): String = MiscUtils.buildString(43, "GeneratedJsonAdapter(ReviewsResponse.Photo)")

    override fun fromJson(reader: JsonReader): Photo {
        reader.beginObject()
        var id: Int? = null
        var caption: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var originalUrl: String? = null
        while (reader.hasNext()) {
            // For example, {"id":7,"normalUrl":"n","size":2} matches indexes 0 and 2 and skips
            // size, giving Photo(7, null, "n", null, null).
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.nullableIntAdapter.fromJson(reader)
                1 -> caption = this.nullableStringAdapter.fromJson(reader)
                2 -> title = this.nullableStringAdapter.fromJson(reader)
                3 -> thumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                4 -> originalUrl = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Photo(id, caption, title, thumbnailUrl, originalUrl)
    }

    override fun toJson(writer: JsonWriter, value_: Photo?) {
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.name("caption")
        this.nullableStringAdapter.toJson(writer, value_.caption)
        // Writing title under "normalUrl" lets fromJson read the output back into the same
        // property.
        writer.name("normalUrl")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("thumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("originalUrl")
        this.nullableStringAdapter.toJson(writer, value_.originalUrl)
        writer.endObject()
    }
}
