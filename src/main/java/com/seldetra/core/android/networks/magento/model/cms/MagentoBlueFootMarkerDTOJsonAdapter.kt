/*
 * Reads and writes a marker JSON object with the keys position, sku, url and image. fromJson walks
 * the keys once. It reads each known key through a nullable adapter and clears that key's bit in a
 * mask, and it skips unknown keys. When all four keys were seen it calls the primary constructor.
 * Otherwise it calls the Kotlin defaults constructor, found by reflection and cached, and the bits
 * still set make the missing properties take their defaults. toJson writes all four keys in a
 * fixed order.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [MagentoBlueFootMarkerDTO]. When some properties are absent from the JSON, the
 * object is built through the synthetic defaults constructor so that their default values apply.
 */
class MagentoBlueFootMarkerDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoBlueFootMarkerDTO>() {

    /**
     * Indices 0 to 3 follow this name order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("position", "sku", "url", "image")

    private val nullableMagentoBlueFootPositionDTOAdapter:
        JsonAdapter<MagentoBlueFootPositionDTO?> =
        moshi.adapter(
            MagentoBlueFootPositionDTO::class.java,
            emptySet(),
            "position",
        )

    /**
     * Shared by sku, url and image, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * Filled on the first read that misses a key; concurrent first reads may each look it up, and
     * either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoBlueFootMarkerDTO>? = null

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(MagentoBlueFootMarkerDTO)") }

    override fun fromJson(reader: JsonReader): MagentoBlueFootMarkerDTO {
        reader.beginObject()
        var position: MagentoBlueFootPositionDTO? = null
        var sku: String? = null
        var url: String? = null
        var image: String? = null
        // Starts with every bit set; bits 0 to 3 stand for position, sku, url and image, and each
        // is cleared when its key appears, even with a JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    position = nullableMagentoBlueFootPositionDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys seen gives -1 with bits 0 to 3 cleared, which is -16; with only sku and
        // url the mask is -7, so position and image keep their defaults.
        if (mask == -16) {
            return MagentoBlueFootMarkerDTO(position, sku, url, image)
        }
        val localConstructor = constructorRef
            ?: MagentoBlueFootMarkerDTO::class.java.getDeclaredConstructor(
                MagentoBlueFootPositionDTO::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(position, sku, url, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MagentoBlueFootMarkerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        nullableMagentoBlueFootPositionDTOAdapter.toJson(writer, value_.position)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
