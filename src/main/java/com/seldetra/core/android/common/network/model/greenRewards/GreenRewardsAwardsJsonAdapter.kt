/*
 * Converts GreenRewardsAwards to and from JSON with Moshi, matching keys by name and sharing one
 * nullable Int adapter and one nullable String adapter across all fields. fromJson reads keys in
 * any order into locals and clears one bit of mask0 per key seen. When all eleven keys appeared,
 * it builds the object directly. When some were missing, it goes through the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes every
 * property under its JSON name in a fixed order.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GreenRewardsAwardsJsonAdapter(moshi: Moshi) : JsonAdapter<GreenRewardsAwards>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "earn", "title", "description", "code", "type", "icon_path", "target", "block_id", "reward_amount", "date")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Volatile makes a constructor stored by one thread visible to the others. Two threads racing
     * here only look it up twice, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsAwards>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "GreenRewardsAwards)"

    override fun fromJson(reader: JsonReader): GreenRewardsAwards {
        var total: Int? = null
        var earn: Int? = null
        var title: String? = null
        var description: String? = null
        var code: String? = null
        var type: String? = null
        var iconPath: String? = null
        var target: Int? = null
        var blockId: Int? = null
        var rewardAmount: Int? = null
        var date: String? = null
        // Starts with all bits set. Bit n is cleared when the key at options index n is read, so
        // the bits still set mark parameters that the constructor should fill from defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. An explicit JSON null still counts
                // as present and clears the bit.
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    earn = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    iconPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    target = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    blockId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    rewardAmount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with its low eleven bits cleared, meaning every key was seen. For example,
        // if only total and date arrive, mask0 is -1 & ~1 & ~1024 = -1026, so this branch is
        // skipped.
        if (mask0 == -2048) {
            return GreenRewardsAwards(
                total = total,
                earn = earn,
                title = title,
                description = description,
                code = code,
                type = type,
                iconPath = iconPath,
                target = target,
                blockId = blockId,
                rewardAmount = rewardAmount,
                date = date
            )
        } else {
            // Not every field was present, so go through the synthetic constructor that fills in defaults
            var constructor = constructorRef
            if (constructor == null) {
                // The defaults constructor takes the eleven properties, then the Int mask, then
                // the marker type. The Int properties use the boxed type so that nulls can be
                // passed.
                constructor = GreenRewardsAwards::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }

            // The mask tells the constructor which arguments to replace with their defaults. Every
            // default here is null, so the result matches a direct call with the same locals. The
            // marker argument is passed as null.
            return constructor!!.newInstance(total,
            earn,
            title,
            description,
            code,
            type,
            iconPath,
            target,
            blockId,
            rewardAmount,
            date,
            mask0,
            null)
        }
    }

    /**
     * Writes the keys in the same order as options. Null properties are handed to the nullable
     * adapters as null values, and whether those entries appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GreenRewardsAwards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("earn")
        nullableIntAdapter.toJson(writer, value_.earn)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("icon_path")
        nullableStringAdapter.toJson(writer, value_.iconPath)
        writer.name("target")
        nullableIntAdapter.toJson(writer, value_.target)
        writer.name("block_id")
        nullableIntAdapter.toJson(writer, value_.blockId)
        writer.name("reward_amount")
        nullableIntAdapter.toJson(writer, value_.rewardAmount)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
