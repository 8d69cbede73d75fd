/*
 * Reads and writes MagentoMediaGalleryEntryDTO as a JSON object with the keys id, media_type,
 * position, disabled and images. fromJson scans the keys in any order and hands each value to a
 * nullable adapter obtained from the supplied Moshi. It clears one mask bit per key seen, and the
 * mask then picks between the plain constructor and the reflective defaults constructor, whose
 * lookup is cached in constructorRef. toJson writes all five keys in a fixed order through the
 * same adapters.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoMediaGalleryEntryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoMediaGalleryEntryDTO>() {

    /**
     * The index order here fixes both the selectName results 0 to 4 that fromJson switches on and
     * the mask bit each key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "media_type",
        "position", "disabled",
        "images"
    )

    @Volatile
    private var constructorRef: Constructor<MagentoMediaGalleryEntryDTO>? = null

    /**
     * This adapter serves both id and position, since both are Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mediaType"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "disabled"
    )

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            BaseImageV2DTO::class.java),
        emptySet(),
        "images"
    )

    override fun fromJson(reader: JsonReader): MagentoMediaGalleryEntryDTO {
        var id: Int? = null
        var mediaType: String? = null
        var position: Int? = null
        var disabled: Boolean? = null
        var images: List<BaseImageV2DTO>? = null
        // All bits set means every parameter takes its default; bits 0 to 4 follow the order of
        // the keys in options.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    disabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    images = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    // This equals 0x10.inv() and clears bit 4 for images.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Worked example: {"id":5,"images":[]} leaves mask0 at 0xffffffee. Bits 1 to 3 stay set,
        // so mediaType, position and disabled take their null defaults on the reflective branch.
        // Because every default is null, absent keys end up null on either branch.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MagentoMediaGalleryEntryDTO(
                id = id,
                mediaType = mediaType,
                position = position,
                disabled = disabled,
                images = images
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MagentoMediaGalleryEntryDTO> = this.constructorRef ?:
                    MagentoMediaGalleryEntryDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The constructor's declared types are the five parameters (with List erased), then
            // the Int mask, then the marker type. newInstance passes the values in that same
            // order, with null in the marker slot.
            localConstructor.newInstance(
                    id,
                    mediaType,
                    position,
                    disabled,
                    images,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagentoMediaGalleryEntryDTO?) {
        // A null DTO throws instead of being written as JSON null, while null properties are still
        // passed to their adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("media_type")
        nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.disabled)
        writer.name("images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MagentoMediaGalleryEntryDTO")
                .append(')')
    }
}
