/*
 * Converts between JSON objects and CategoryBanner using Moshi. fromJson reads cms_block,
 * cms_block_id and position, ignores other keys, and tracks in a bitmask which of the three
 * appeared, so only absent ones fall back to the class defaults. toJson writes all three back
 * under the same names. The nested block goes through Moshi's adapter for MagentoCMSPageDTO, and
 * one boxed Int adapter serves both numeric fields.
 */
package com.seldetra.core.android.networks.magento.model.product

import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

class CategoryBannerJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryBanner>() {

    /**
     * selectName returns indices 0 to 2 into this list, and those indices pick the branches in
     * fromJson.
     */
    private val options: Options = Options.of("cms_block", "cms_block_id", "position")

    private val nullableMagentoCMSPageDTOAdapter: JsonAdapter<MagentoCMSPageDTO?> = moshi.adapter(MagentoCMSPageDTO::class.java, emptySet(), "cmsBlock")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cmsBlockId")

    /**
     * Filled on the first object that lacks a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryBanner>? = null

    override fun toString(): String = MiscUtils.buildString(36, "GeneratedJsonAdapter(CategoryBanner)")

    override fun fromJson(reader: JsonReader): CategoryBanner {
        var cmsBlock: MagentoCMSPageDTO? = null
        var cmsBlockId: Int? = null
        var position: Int? = null
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cmsBlock = nullableMagentoCMSPageDTOAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // Example: "cms_block_id": null clears the 2 bit and keeps null, while leaving
                    // the key out yields the declared default 0.
                    cmsBlockId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared, so all keys were present. If only position
        // appears, mask is -1 & ~4 = -5, and cmsBlock becomes null and cmsBlockId becomes 0
        // through the defaults.
        if (mask == -8) {
            return CategoryBanner(cmsBlock, cmsBlockId, position)
        }
        // Absent properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<CategoryBanner>? = this.constructorRef
        val resultT = localConstructor ?: CategoryBanner::class.java.getDeclaredConstructor(
            MagentoCMSPageDTO::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The trailing null is the DefaultConstructorMarker argument.
        return resultT.newInstance(cmsBlock, cmsBlockId, position, mask, null)
    }

    override fun toJson(writer: JsonWriter, categoryBanner: CategoryBanner?) {
        // A null banner is rejected; wrap this adapter with nullSafe() to write nulls.
        if (categoryBanner == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("cms_block")
        nullableMagentoCMSPageDTOAdapter.toJson(writer, categoryBanner.cmsBlock)

        writer.name("cms_block_id")
        nullableIntAdapter.toJson(writer, categoryBanner.cmsBlockId)

        writer.name("position")
        nullableIntAdapter.toJson(writer, categoryBanner.position)

        writer.endObject()
    }
}
