/*
 * Converts ImageUrlDTO to and from a JSON object with a single "image_url" key, passing the string
 * value to an adapter obtained from the given Moshi. While reading, fromJson records in a bit mask
 * whether the key appeared. If the key is missing, it builds the object through a constructor
 * found by reflection that applies the default, and caches that constructor on the adapter.
 * Writing always emits the key.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class ImageUrlDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUrlDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<ImageUrlDTO>? = null

    override fun fromJson(reader: JsonReader): ImageUrlDTO {
        var mask0 = -1
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, and a repeated
            // "image_url" overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as seen, so -1 becomes -2.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even if its value was JSON null, so the primary
        // constructor is used directly.
        if (mask0 == -2) {
            return ImageUrlDTO(
                imageUrl
            )
        }
        // A field was absent: fall back to the constructor that fills in defaults
        val localConstructor = constructorRef
        val constructorRef: Constructor<ImageUrlDTO> = if (localConstructor == null) {
            val constructor = ImageUrlDTO::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructor.also { this.constructorRef = it }
        } else {
            localConstructor
        }
        // The mask follows the value, and its still-set bit 0 tells this constructor to use the
        // default, while the trailing null fills the marker parameter.
        return constructorRef.newInstance(
            imageUrl,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageUrlDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The 33 equals the character count of the label text.
        return MiscUtils.buildString(33, "GeneratedJsonAdapter(ImageUrlDTO)")
    }
}
