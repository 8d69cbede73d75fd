/*
 * Converts RCHomePage to and from JSON, reading is_native as a nullable Boolean, update_interval
 * as a nullable Int and pages as a list of RCPage. Each key has its own delegate adapter, obtained
 * from Moshi once at construction. fromJson clears one mask bit for each key it finds and then
 * picks either the plain constructor or the cached reflective defaults constructor. toJson writes
 * the three keys in the same order.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class RCHomePageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCHomePage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_native",
        "update_interval", "pages")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null is read as null instead of being
     * rejected as it would be for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isNative")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "updateInterval")

    /**
     * Types.newParameterizedType keeps the RCPage element type, so Moshi resolves an adapter that
     * reads each list entry as an RCPage.
     */
    private val nullableListOfRCPageAdapter: JsonAdapter<List<RCPage>?> = moshi.adapter<List<RCPage>?>(Types.newParameterizedType(List::class.java,
            RCPage::class.java), emptySet(), "pages")

    @Volatile
    private var constructorRef: Constructor<RCHomePage>? = null

    override fun toString(): String = MiscUtils.buildString(32, "GeneratedJsonAdapter(RCHomePage)")

    override fun fromJson(reader: JsonReader): RCHomePage {
        var isNative: Boolean?=null
        var updateInterval: Int?=null
        var pages: List<RCPage>?=null
        // One bit per property; a bit is cleared once the property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    isNative = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    updateInterval = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // pages uses bit 2 (value 4), while isNative and updateInterval use bits 0 and
                    // 1.
                    pages = this.nullableListOfRCPageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body containing only pages leaves mask at -1 & ~4 = -5, so the path below
        // fills isNative and updateInterval with their defaults.
        if (mask == -8) {
            return RCHomePage(
                isNative = isNative,
                updateInterval = updateInterval,
                pages = pages
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor = this.constructorRef ?: RCHomePage::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The reflective constructor takes the three values, then the mask as a primitive Int,
        // then the marker passed as null; pages matches the erased List parameter.
        return localConstructor.newInstance(isNative, updateInterval, pages, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RCHomePage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_native")
        this.nullableBooleanAdapter.toJson(writer, value_.isNative)
        writer.name("update_interval")
        this.nullableIntAdapter.toJson(writer, value_.updateInterval)
        writer.name("pages")
        this.nullableListOfRCPageAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }
}
