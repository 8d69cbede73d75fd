/*
 * Converts between JSON objects and BundleSectionDTO using Moshi. fromJson reads the seven
 * snake_case keys into locals through delegate adapters, skips any other key, and records in a
 * bitmask which keys appeared. toJson writes every property back under the same keys in a fixed
 * order. The delegate adapters are built once from the supplied Moshi instance and shared by
 * properties of the same type, and the defaults-filling constructor is looked up once and then
 * cached.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

class BundleSectionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BundleSectionDTO>() {

    /**
     * Key order matters: selectName returns the index of the matched key, and the branches in
     * fromJson rely on those indices 0 to 6.
     */
    private val options: Options = Options.of("option_id", "position", "products", "required", "section_title", "sku", "type")

    /**
     * Uses boxed Int so a JSON null decodes to null; this one instance also reads and writes
     * position.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "optionId")
    private val nullableListOfBundleProductDTOAdapter: JsonAdapter<List<BundleProductDTO?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BundleProductDTO::class.java), emptySet(), "products")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")
    /**
     * Shared by sectionTitle, sku and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sectionTitle")

    /**
     * Set on the first object that lacks a key; concurrent first reads may each look the
     * constructor up and store it, and any of those results works.
     */
    @Volatile
    private var constructorRef: Constructor<BundleSectionDTO>? = null

    override fun toString() = MiscUtils.buildString(38, "GeneratedJsonAdapter(BundleSectionDTO)")

    override fun fromJson(reader: JsonReader): BundleSectionDTO {
        var optionId: Int? = null
        var position: Int? = null
        var products: List<BundleProductDTO?>? = null
        var required: Boolean? = null
        var sectionTitle: String? = null
        var sku: String? = null
        var type: String? = null


        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // -1 means the key is none of the options, so its name and whole value are skipped and
            // the field is ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with an explicit null still clears its bit, so null is passed
                    // on rather than the default; a repeated key overwrites the earlier value.
                    optionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    products = nullableListOfBundleProductDTOAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    sectionTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning all seven keys appeared. Example: a
        // body with only option_id and sku gives mask = -1 & ~1 & ~0x20 = -34 and takes the path
        // below.
        if (mask == -128) {
            return BundleSectionDTO(optionId, position, products, required, sectionTitle, sku, type)
        }
        // Absent properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<BundleSectionDTO>? = this.constructorRef
        // The seven property types come first, then the int mask and the DefaultConstructorMarker
        // that Kotlin adds for default arguments; getDeclaredConstructor throws if this list stops
        // matching BundleSectionDTO's parameters.
        val resultT = localConstructor ?: BundleSectionDTO::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; set bits in mask select which arguments
        // are replaced by their defaults.
        return resultT.newInstance(optionId, position, products, required, sectionTitle, sku, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, bundleSectionDTO: BundleSectionDTO?) {
        if (bundleSectionDTO == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not; whether nulls reach the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()

        writer.name("option_id")
        nullableIntAdapter.toJson(writer, bundleSectionDTO.optionId)

        writer.name("position")
        nullableIntAdapter.toJson(writer, bundleSectionDTO.position)

        writer.name("products")
        nullableListOfBundleProductDTOAdapter.toJson(writer, bundleSectionDTO.products)

        writer.name("required")
        nullableBooleanAdapter.toJson(writer, bundleSectionDTO.required)

        writer.name("section_title")
        nullableStringAdapter.toJson(writer, bundleSectionDTO.sectionTitle)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, bundleSectionDTO.sku)

        writer.name("type")
        nullableStringAdapter.toJson(writer, bundleSectionDTO.type)

        writer.endObject()
    }
}
