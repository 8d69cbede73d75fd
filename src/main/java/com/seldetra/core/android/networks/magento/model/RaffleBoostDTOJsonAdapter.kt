/*
 * Reads and writes RaffleBoostDTO as a JSON object with the keys icon_url, label and type, all
 * handled by one shared nullable String adapter. fromJson records in mask0 which keys it saw: with
 * all three it calls the primary constructor, otherwise the defaults constructor, which it finds
 * once by reflection and caches in constructorRef. Unknown keys are skipped, and toJson always
 * writes the three keys in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RaffleBoostDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaffleBoostDTO>() {
    /**
     * A key's position here is its index from selectName, which chooses the when branch and the
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon_url", "label", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "iconUrl")

    @Volatile
    private var constructorRef: Constructor<RaffleBoostDTO>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RaffleBoostDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RaffleBoostDTO {
        var iconUrl: String? = null
        var label: String? = null
        var type: String? = null
        // One bit per property; a cleared bit means the property was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present: call the primary constructor directly
        if (mask0 == -8) {
            return RaffleBoostDTO(
                iconUrl = iconUrl,
                label = label,
                type = type
            )
        }
        // Some properties were missing: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<RaffleBoostDTO> = this.constructorRef
            ?: RaffleBoostDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor to use the declared null defaults for the absent
        // fields, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(iconUrl, label, type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RaffleBoostDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
