/*
 * Reads and writes MagentoInfoSitesDTO as a JSON object with Moshi, using one nullable String
 * adapter for all six properties. fromJson stores each recognized name's value and clears that
 * name's bit in a mask, and it skips unrecognized names. After the closing brace, it uses the mask
 * to choose between the plain constructor and a reflective one that applies defaults. toJson
 * writes the six names in the same order as options, passing null properties to the same adapter.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MagentoInfoSitesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoInfoSitesDTO>() {

    /**
     * A name's position in this list is the index selectName returns, and the when branches and
     * mask bits in fromJson depend on it; the key is_kazbah fills the property _kazbah.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "category_root", "category_brand", "category_releases",
        "is_kazbah", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    @Volatile
    private var constructorRef: Constructor<MagentoInfoSitesDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagentoInfoSitesDTO)"
    }

    override fun fromJson(reader: JsonReader): MagentoInfoSitesDTO {
        var url: String? = null
        var categoryRoot: String? = null
        var categoryBrand: String? = null
        var categoryReleases: String? = null
        var _kazbah: String? = null
        var type: String? = null
        // Bit n stays set while the name at options index n is unseen, and the six names use bits
        // 0 to 5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    categoryRoot = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    categoryBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    categoryReleases = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _kazbah = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf clears bit 5, the bit for the last name, type.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 through 5 cleared, so this branch runs only when all six
        // names were present, even if some held null.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters were read, so the primary constructor can be called directly.
            return MagentoInfoSitesDTO(
                url,
                categoryRoot,
                categoryBrand,
                categoryReleases,
                _kazbah,
                type
            )
        } else {
            // Example: JSON with only url and type clears bits 0 and 5, leaving 0xffffffde with
            // bits 1 to 4 set. The constructor then gives the four missing properties their
            // declared defaults, which are all null. The trailing null argument fills the marker
            // parameter.
            val localConstructor: Constructor<MagentoInfoSitesDTO> = this.constructorRef ?: MagentoInfoSitesDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(url, categoryRoot, categoryBrand, categoryReleases,
                _kazbah, type, mask0, null)
        }
    }

    /**
     * Throws for a null DTO rather than writing JSON null; as the message says, wrapping the
     * adapter with nullSafe() covers that case.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoInfoSitesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("category_root")
        nullableStringAdapter.toJson(writer, value_.categoryRoot)
        writer.name("category_brand")
        nullableStringAdapter.toJson(writer, value_.categoryBrand)
        writer.name("category_releases")
        nullableStringAdapter.toJson(writer, value_.categoryReleases)
        writer.name("is_kazbah")
        nullableStringAdapter.toJson(writer, value_._kazbah)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
