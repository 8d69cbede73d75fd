/*
 * Converts a Magento category JSON object to MagentoExtendCategoryDTO and back through Moshi.
 * Child categories in children_data are handled recursively through a list adapter for the same
 * type. fromJson matches each key against the options table and passes its value to one of four
 * nullable value adapters. It also records which keys appeared in a bit mask, and that mask
 * decides between the plain constructor and a reflective constructor that fills in defaults.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class MagentoExtendCategoryDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoExtendCategoryDTO>() {

    /**
     * Key order here fixes the index selectName returns and the mask bit each key clears, so
     * adding or moving a key means changing the when branches and the -2048 check too.
     */
    private val options = JsonReader.Options.of(
        "id",
        "parent_id",
        "name",
        "is_active",
        "position",
        "level",
        "product_count",
        "children_data",
        "include_in_menu",
        "display_mode",
        "landing_page",
    )
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "_name")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_active")
    /**
     * Moshi resolves this as a List of this same DTO type, so each child is read and written by an
     * adapter for MagentoExtendCategoryDTO again, and recursion depth follows the JSON nesting.
     */
    private val nullableListOfMagentoExtendCategoryDTOAdapter: JsonAdapter<List<MagentoExtendCategoryDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, MagentoExtendCategoryDTO::class.java),
            emptySet(),
            "childrenData"
        )

    @Volatile
    private var constructorRef: Constructor<MagentoExtendCategoryDTO>? = null

    override fun toString(): String {
        return MiscUtils.buildString(46, "GeneratedJsonAdapter(MagentoExtendCategoryDTO)")
    }

    override fun fromJson(reader: JsonReader): MagentoExtendCategoryDTO {
        reader.beginObject()
        // Starts with all bits set, and each recognised key clears its own bit (id is bit 0,
        // landing_page is bit 10), so any bit still set marks a property missing from the JSON. A
        // key given an explicit null still clears its bit, so that property gets null rather than
        // its default.
        var mask = -1
        var id: Int? = null
        var parentId: Int? = null
        var name: String? = null
        var isActive: Boolean? = null
        var position: Int? = null
        var level: Int? = null
        var productCount: Int? = null
        var childrenData: List<MagentoExtendCategoryDTO>? = null
        var includeInMenu: Int? = null
        var displayMode: String? = null
        var landingPage: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    level = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    productCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    childrenData = nullableListOfMagentoExtendCategoryDTOAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    includeInMenu = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    displayMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    landingPage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with its low eleven bits cleared, meaning every key was seen. For example,
        // JSON with only id and name gives -1 & ~1 & ~4 = -6, which takes the else branch.
        if (mask == -2048) {
            return MagentoExtendCategoryDTO(
                id = id,
                parentId = parentId,
                _name = name,
                _active = isActive,
                position = position,
                _level = level,
                productCount = productCount,
                childrenData = childrenData,
                includeInMenu = includeInMenu,
                displayMode = displayMode,
                landingPage = landingPage,
            )
        } else {
            // Follows Kotlin's default-argument convention: after the eleven properties come an
            // int mask and a marker, and each set bit makes that parameter take its declared
            // default.
            val localConstructor = constructorRef ?: MagentoExtendCategoryDTO::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                MutableList::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Absent properties are passed as null here, but the mask makes the constructor
            // replace them with their defaults; the marker argument is null.
            return localConstructor.newInstance(
                id,
                parentId,
                name,
                isActive,
                position,
                level,
                productCount,
                childrenData,
                includeInMenu,
                displayMode,
                landingPage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MagentoExtendCategoryDTO?) {
        if (value == null) {
            // A null value is rejected rather than written, so callers needing a JSON null must
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eleven keys are written in a fixed order, and whether null values keep their
            // keys in the output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            nullableIntAdapter.toJson(writer, value.id)
            writer.name("parent_id")
            nullableIntAdapter.toJson(writer, value.parentId)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value._name)
            writer.name("is_active")
            nullableBooleanAdapter.toJson(writer, value._active)
            writer.name("position")
            nullableIntAdapter.toJson(writer, value.position)
            writer.name("level")
            nullableIntAdapter.toJson(writer, value._level)
            writer.name("product_count")
            nullableIntAdapter.toJson(writer, value.productCount)
            writer.name("children_data")
            nullableListOfMagentoExtendCategoryDTOAdapter.toJson(writer, value.childrenData)
            writer.name("include_in_menu")
            nullableIntAdapter.toJson(writer, value.includeInMenu)
            writer.name("display_mode")
            nullableStringAdapter.toJson(writer, value.displayMode)
            writer.name("landing_page")
            nullableIntAdapter.toJson(writer, value.landingPage)
            writer.endObject()
        }
    }
}
