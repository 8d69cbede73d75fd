/*
 * Converts a Magento CMS page between JSON and MagentoCMSPageDTO using Moshi's streaming reader
 * and writer. It hands nested lists, ints, strings and booleans to adapters fetched from the Moshi
 * instance once, when the adapter is built. Writing emits the eighteen known keys in a fixed order
 * inside one object. Reading collects each recognised key into a local variable and clears that
 * key's bit in a mask. When every key was seen it builds the DTO through its plain constructor;
 * otherwise it uses Kotlin's synthetic defaults constructor, looked up by reflection and cached,
 * so absent keys get their declared defaults.
 */
package com.seldetra.core.android.networks.magento.model.cms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter to convert json to/from [MagentoCMSPageDTO]
 */
internal class MagentoCMSPageDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<MagentoCMSPageDTO>() {
    /**
     * json options
     */
    private val options = JsonReader.Options.of(
        "blue_foot", "blue_foot_rows", "id", "identifier", "title",
        "page_layout", "meta_title", "meta_keywords", "meta_description",
        "content_heading", "content", "creation_time", "update_time",
        "sort_order", "layout_update_xml", "custom_theme", "active",
        "category_display_mode"
    )

    /**
     * logic to adapter nullable [MagentoBlueFootDTO] json and/or to object
     */
    private val nullableListOfMagentoBlueFootDTOAdapter: JsonAdapter<List<MagentoBlueFootDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoBlueFootDTO::class.java
            ),
            emptySet(),
            "blueFoot"
        )

    /**
     * logic to adapter nullable [MagentoBlueFootRowDTO] json
     * and/or to object
     */
    private val nullableListOfMagentoBlueFootRowDTOAdapter: JsonAdapter<List<MagentoBlueFootRowDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MagentoBlueFootRowDTO::class.java
            ),
            emptySet(),
            "blueFootRows"
        )

    /**
     * logic to adapter nullable [Int] json
     * and/or to object
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * logic to adapter nullable [String] json
     * and/or to object
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * logic to adapter nullable [Boolean] json
     * and/or to object
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * constructor instance
     */
    @Volatile
    private var constructorRef: Constructor<MagentoCMSPageDTO>? = null

    /**
     * convert object of [MagentoCMSPageDTO] to json
     */
    override fun toJson(writer: JsonWriter, dto: MagentoCMSPageDTO?) {
        // Null is rejected instead of being written as JSON null; callers that need nullable
        // output wrap this adapter with nullSafe, which deals with null before this method is
        // reached.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each value goes through its
        // typed adapter even when it is null; whether a null entry shows up in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("blue_foot")
        nullableListOfMagentoBlueFootDTOAdapter.toJson(writer, dto.blueFoot)
        writer.name("blue_foot_rows")
        nullableListOfMagentoBlueFootRowDTOAdapter.toJson(writer, dto.blueFootRows)
        writer.name("id")
        nullableIntAdapter.toJson(writer, dto.id)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, dto.identifier)
        writer.name("title")
        nullableStringAdapter.toJson(writer, dto.title)
        writer.name("page_layout")
        nullableStringAdapter.toJson(writer, dto.pageLayout)
        writer.name("meta_title")
        nullableStringAdapter.toJson(writer, dto.metaTitle)
        writer.name("meta_keywords")
        nullableStringAdapter.toJson(writer, dto.metaKeywords)
        writer.name("meta_description")
        nullableStringAdapter.toJson(writer, dto.metaDescription)
        writer.name("content_heading")
        nullableStringAdapter.toJson(writer, dto.contentHeading)
        writer.name("content")
        nullableStringAdapter.toJson(writer, dto.content)
        writer.name("creation_time")
        nullableStringAdapter.toJson(writer, dto.creationTime)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, dto.updateTime)
        writer.name("sort_order")
        nullableStringAdapter.toJson(writer, dto.sortOrder)
        writer.name("layout_update_xml")
        nullableStringAdapter.toJson(writer, dto.layoutUpdateXml)
        writer.name("custom_theme")
        nullableStringAdapter.toJson(writer, dto.customTheme)
        writer.name("active")
        // The boxed Boolean adapter is used so a null active value stays null rather than turning
        // into false.
        nullableBooleanAdapter.toJson(writer, dto.active)
        writer.name("category_display_mode")
        nullableStringAdapter.toJson(writer, dto.categoryDisplayMode)
        writer.endObject()
    }

    /**
     * convert json to object of [MagentoCMSPageDTO]
     */
    override fun fromJson(reader: JsonReader): MagentoCMSPageDTO {
        // Every field starts as null, so a key missing from the JSON leaves null here; the mask
        // below decides whether the DTO keeps that null or takes its own default.
        var blueFoot: List<MagentoBlueFootDTO>? = null
        var blueFootRows: List<MagentoBlueFootRowDTO>? = null
        var id: Int? = null
        var identifier: String? = null
        var title: String? = null
        var pageLayout: String? = null
        var metaTitle: String? = null
        var metaKeywords: String? = null
        var metaDescription: String? = null
        var contentHeading: String? = null
        var content: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var sortOrder: String? = null
        var layoutUpdateXml: String? = null
        var customTheme: String? = null
        var isActive: Boolean? = null
        var categoryDisplayMode: String? = null
        // mask0 starts with all 32 bits set, and bit i stands for option index i and constructor
        // parameter i. Reading a key clears its bit, so a bit that is still set means the key was
        // absent and the default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the options table and returns its index, or
            // -1 when the name is not one of the eighteen keys.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the unknown key's whole value, including
                    // nested arrays or objects, is consumed before the next hasNext check.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // blue_foot
                    blueFoot = nullableListOfMagentoBlueFootDTOAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, even with a JSON null value, so
                    // an explicit null replaces the DTO's default; a repeated key overwrites the
                    // earlier value and leaves the mask unchanged.
                    mask0 = mask0 and 1.inv()
                    continue
                }
                1 -> {
                    // blue_foot_rows
                    blueFootRows = nullableListOfMagentoBlueFootRowDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                    continue
                }
                2 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                    continue
                }
                3 -> {
                    // identifier
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                    continue
                }
                4 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                    continue
                }
                5 -> {
                    // page_layout
                    pageLayout = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                    continue
                }
                6 -> {
                    // metaTitle
                    metaTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                    continue
                }
                7 -> {
                    // metaKeywords
                    metaKeywords = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                    continue
                }
                8 -> {
                    // metaDescription
                    metaDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                    continue
                }
                9 -> {
                    // contentHeading
                    contentHeading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                    continue
                }
                10 -> {
                    // content
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                    continue
                }
                11 -> {
                    // createdAt
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                    continue
                }
                12 -> {
                    // updatedAt
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                    continue
                }
                13 -> {
                    // sortOrder
                    sortOrder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                    continue
                }
                14 -> {
                    // layoutUpdateXml
                    layoutUpdateXml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                    continue
                }
                15 -> {
                    // customTheme
                    customTheme = nullableStringAdapter.fromJson(reader)
                    // -32769 equals 32768.inv() and clears bit 15 for index 15; the next two cases
                    // clear bits 16 and 17 the same way.
                    mask0 = mask0 and -32769
                    continue
                }
                16 -> {
                    // isActive
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                    continue
                }
                17 -> {
                    // categoryDisplayMode
                    categoryDisplayMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                    continue
                }
            }
        }
        reader.endObject()
        // Only when all eighteen keys were read are bits 0 through 17 all cleared, which leaves
        // -262144, that is -(2^18), and selects the ordinary constructor. For example, a body with
        // only "id" and "title" gives -1 and 4.inv() and 16.inv() = -21, which falls through to
        // the reflective path.
        if (mask0 == -262144) {
            // Named arguments make the order here free; the positional call further down depends
            // on order.
            return MagentoCMSPageDTO(
                id = id,
                title = title,
                pageLayout = pageLayout,
                metaTitle = metaTitle,
                metaKeywords = metaKeywords,
                metaDescription = metaDescription,
                identifier = identifier,
                contentHeading = contentHeading,
                content = content,
                creationTime = createdAt,
                updateTime = updatedAt,
                active = isActive,
                sortOrder = sortOrder,
                layoutUpdateXml = layoutUpdateXml,
                customTheme = customTheme,
                categoryDisplayMode = categoryDisplayMode,
                blueFoot = blueFoot,
                blueFootRows = blueFootRows
            )
        }
        // The cached constructor is read into a local once, so the null check and the call use the
        // same reference even if another thread writes the volatile field in between. Two threads
        // on a first call may both look it up, and each stores an equivalent Constructor.
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // This is the synthetic constructor Kotlin generates for parameters with defaults: the
            // eighteen property types in primary-constructor order, then the int mask and the
            // marker class. MutableList and List map to the same Java class, and the boxed Int and
            // Boolean classes match the nullable Kotlin types. Adding, removing or reordering a
            // DTO property means changing this list, the options table, the bit values and the
            // arguments below together.
            localConstructorRef = MagentoCMSPageDTO::class.java.getDeclaredConstructor(
                MutableList::class.java, MutableList::class.java,
                Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructorRef
        }
        // Continuing the -21 example, bits 2 and 4 are clear, so id and title come from the values
        // passed here, while every other parameter takes its default and its passed null is
        // ignored. The trailing null fills the marker slot.
        return localConstructorRef.newInstance(
            blueFoot,
            blueFootRows,
            id,
            identifier,
            title,
            pageLayout,
            metaTitle,
            metaKeywords,
            metaDescription,
            contentHeading,
            content,
            createdAt,
            updatedAt,
            sortOrder,
            layoutUpdateXml,
            customTheme,
            isActive,
            categoryDisplayMode,
            mask0,
            null
        )
    }

    /**
     * [toString] method
     */
    override fun toString(): String {
        // The capacity of 39 is exactly the length of the appended text.
        return buildString(39) { append("GeneratedJsonAdapter(MagentoCMSPageDTO)") }
    }
}
