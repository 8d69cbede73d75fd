/*
 * Converts RCRewardPointsInfo to and from a JSON object with the keys title, additional_text and
 * blocks. fromJson records which keys it saw in a bit mask, delegates each list element to the
 * RCRewardPointsBlock adapter that Moshi resolves for the list type, and picks the direct or
 * defaults constructor depending on the mask. toJson emits all three keys in the order of options.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCRewardPointsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RCRewardPointsInfo>() {
    /**
     * The JSON key is additional_text, while the Kotlin property is additionalText, so both this
     * list and toJson use the snake_case name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "additional_text",
        "blocks")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title")

    /**
     * Moshi builds the adapter for the parameterized type List<RCRewardPointsBlock>, so each
     * element goes through the block adapter.
     */
    private val nullableListOfRCRewardPointsBlockAdapter: JsonAdapter<List<RCRewardPointsBlock>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RCRewardPointsBlock::class.java),
            emptySet(), "blocks")

    @Volatile
    private var constructorRef: Constructor<RCRewardPointsInfo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RCRewardPointsInfo").append(')') }

    override fun fromJson(reader: JsonReader): RCRewardPointsInfo {
        var title: String? = null
        var additionalText: String? = null
        var blocks: List<RCRewardPointsBlock>? = null
        // Bits 0, 1 and 2 stand for title, additional_text and blocks; a cleared bit means the key
        // was present.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x1).inv()
                }
                1 -> {
                    additionalText = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x2).inv()
                }
                2 -> {
                    // A JSON null here sets blocks to null and still marks the key as present.
                    blocks = nullableListOfRCRewardPointsBlockAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. For input with only blocks, the mask
        // is 0xfffffffb, so the defaults constructor is used, with title and additionalText
        // defaulting to null.
        if (mask == 0xfffffff8.toInt()) {
            return RCRewardPointsInfo(
                title = title,
                additionalText = additionalText,
                blocks = blocks
            )
        } else {
            // The raw List class matches the erased parameter type of the defaults constructor.
            val localConstructor: Constructor<RCRewardPointsInfo> = this.constructorRef ?:
            RCRewardPointsInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which only tells this constructor
            // apart from others.
            return localConstructor.newInstance(
                title,
                additionalText,
                blocks,
                mask,
                null
            )
        }
    }

    /**
     * Writes title, additional_text and blocks, in that order, even when a value is null.
     */
    override fun toJson(writer: JsonWriter, value_: RCRewardPointsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("additional_text")
        nullableStringAdapter.toJson(writer, value_.additionalText)
        // A null list goes to the list adapter, which must accept null or be wrapped to do so.
        writer.name("blocks")
        nullableListOfRCRewardPointsBlockAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }
}
