/*
 * Converts MagentoBlueFootItemDTO to and from JSON with Moshi, matching its seven snake_case keys
 * by position in a fixed options table. fromJson reads values into locals and records in a bitmask
 * which keys appeared. When all seven keys were seen it calls the primary constructor. Otherwise
 * it calls the class's synthetic default-arguments constructor through reflection, so each absent
 * key takes its Kotlin default. That constructor is looked up once and cached in a volatile field
 * shared by later calls. toJson writes all seven key names in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagentoBlueFootItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoBlueFootItemDTO>() {

    /**
     * The index of each name here equals its bit in fromJson: entity_id is index 0 and bit 0x1,
     * and tag is index 6 and bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity_id",
            "title",
            "image",
            "markers",
            "instagram_status",
            "position",
            "tag")

    /**
     * One nullable-string adapter is shared by all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(),
            "entityId")

    /**
     * Each list element is decoded by the adapter Moshi supplies for MagentoBlueFootMarkerDTO.
     */
    private val nullableListOfMagentoBlueFootMarkerDTOAdapter:
            JsonAdapter<List<MagentoBlueFootMarkerDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MagentoBlueFootMarkerDTO::class.java), emptySet(), "markers")

    /**
     * Volatile makes a constructor looked up on one thread visible to the others; if two threads
     * race, both may look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoBlueFootItemDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MagentoBlueFootItemDTO)"

    override fun fromJson(reader: JsonReader): MagentoBlueFootItemDTO {
        var entityId: String? = null
        var title: String? = null
        var image: String? = null
        var markers: List<MagentoBlueFootMarkerDTO>? = null
        var instagramStatus: String? = null
        var position: String? = null
        var tag: String? = null
        // Each property read clears its bit; bits still set select the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    markers = nullableListOfMagentoBlueFootMarkerDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    instagramStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were present
        if (mask0 == 0xffffff80.toInt()) {
            return MagentoBlueFootItemDTO(entityId = entityId,
                    title = title,
                    image = image,
                    markers = markers,
                    instagramStatus = instagramStatus,
                    position = position,
                    tag = tag)
        } else {
            // The volatile field is read once into a local so the null check and the use see the
            // same value.
            val localConstructor: Constructor<MagentoBlueFootItemDTO>? = constructorRef
            // The synthetic constructor takes the seven values, then the mask as an int, then a
            // marker parameter; a set bit tells it to use the default for that argument.
            val constructorRef =
                    localConstructor
                            ?: MagentoBlueFootItemDTO::class.java.getDeclaredConstructor(
                                    String::class.java, String::class.java, String::class.java,
                                    List::class.java, String::class.java, String::class.java,
                                    String::class.java, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(entityId,
                    title,
                    image,
                    markers,
                    instagramStatus,
                    position,
                    tag,
                    mask0,
                    null)
        }
    }

    /**
     * A null value is rejected, so callers that need to write null must use a null-safe wrapper of
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoBlueFootItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every key name is written; whether a null value appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("markers")
        nullableListOfMagentoBlueFootMarkerDTOAdapter.toJson(writer, value_.markers)
        writer.name("instagram_status")
        nullableStringAdapter.toJson(writer, value_.instagramStatus)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
