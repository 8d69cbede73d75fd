/*
 * Converts VideoGalleryEntry to and from JSON with Moshi, and one shared nullable String adapter
 * handles all five keys. fromJson collects the values into locals and records in a bitmask which
 * keys appeared. It then builds the object directly when all five were present. Otherwise it uses
 * the reflected constructor that applies Kotlin defaults, and caches that constructor for later
 * calls.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [VideoGalleryEntry].
 */
class VideoGalleryEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoGalleryEntry>() {
    /**
     * The index of each name in this list is the selectName result matched in fromJson, so this
     * order must stay aligned with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoplay", "loop",
            "media_type", "position", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "autoplay")

    /**
     * Holds the constructor once it has been looked up. Volatile lets other threads see the stored
     * value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoGalleryEntry>? = null

    override fun toJson(writer: JsonWriter, value_: VideoGalleryEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoplay")
        nullableStringAdapter.toJson(writer, value_.autoplay)
        writer.name("loop")
        nullableStringAdapter.toJson(writer, value_.loop)
        writer.name("media_type")
        nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("VideoGalleryEntry").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VideoGalleryEntry {
        var autoplay: String? = null
        var loop: String? = null
        var mediaType: String? = null
        var position: String? = null
        var url: String? = null
        // Every bit starts set, and each key read clears its bit, so a bit that is still set means
        // that parameter was absent and should take its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    autoplay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    loop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were seen. For
        // example, JSON lacking only url leaves bit 0x10 set and goes to the else branch.
        if (mask0 == 0xffffffe0.toInt()) {
            return VideoGalleryEntry(
                autoplay = autoplay,
                loop = loop,
                mediaType = mediaType,
                position = position,
                url = url
            )
        } else {
            val localConstructor: Constructor<VideoGalleryEntry> = this.constructorRef ?:
                    VideoGalleryEntry::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells this constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(autoplay, loop, mediaType, position, url, mask0,
                    null)
        }
    }
}
