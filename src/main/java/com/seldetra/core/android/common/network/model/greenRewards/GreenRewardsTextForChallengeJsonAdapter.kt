/*
 * Converts GreenRewardsTextForChallenge to and from JSON with Moshi streaming calls. fromJson
 * matches each key against a fixed option list, reads its value with one shared string adapter and
 * clears a mask bit for each property seen. If all eight were seen it calls the primary
 * constructor; otherwise it looks up once, caches and invokes the synthetic defaults constructor,
 * passing the mask so unseen properties take their defaults. toJson writes the eight keys in a
 * fixed order.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GreenRewardsTextForChallengeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreenRewardsTextForChallenge>() {
    /**
     * The index in this list is what selectName returns, so its order must match the when
     * branches: 0 is title, 7 is message150.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "goal", "reward", "success",
        "message0", "message50", "message100", "message150"
    )

    /**
     * All eight properties are nullable String with no qualifier annotations, so this one adapter
     * serves every one of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * Filled on the first partial read and reused; Volatile makes a stored constructor visible
     * across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GreenRewardsTextForChallenge>? = null

    /**
     * Capacity 50 is exact: 21 characters of prefix, 28 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GreenRewardsTextForChallenge").append(')')
    }

    override fun fromJson(reader: JsonReader): GreenRewardsTextForChallenge {
        var title: String? = null
        var goal: String? = null
        var reward: String? = null
        var success: String? = null
        var message0: String? = null
        var message50: String? = null
        var message100: String? = null
        var message150: String? = null
        // Starts with all 32 bits set; each property read clears its own bit, from bit 0 for title
        // to bit 7 for message150.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects and
                    // arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, and a repeated key overwrites
                    // the earlier value.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    goal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reward = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    success = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    message0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    message50 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    message100 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    message150 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was read, so no defaults are needed
        if (mask0 == 0xffffff00.toInt()) {
            return GreenRewardsTextForChallenge(
                title, goal, reward, success,
                message0, message50, message100, message150
            )
        }
        // Example: JSON with only title and goal leaves mask0 at 0xfffffffc, so this path runs
        // with bits 2 to 7 still set.
        val localConstructor = constructorRef
        val finalLocalConstructor = if (localConstructor == null) {
            // The synthetic constructor takes the eight values, then the mask and a marker; a set
            // bit makes it use that parameter's default instead of the passed value.
            val constructor = GreenRewardsTextForChallenge::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = constructor
            constructor
        } else {
            localConstructor
        }
        return finalLocalConstructor.newInstance(
            title, goal, reward, success,
            message0, message50, message100, message150,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: GreenRewardsTextForChallenge?) {
        // A null object is rejected, not written as JSON null; keys are named even for null
        // properties, and the writer's serializeNulls setting decides whether those appear.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") else {
            writer.beginObject()
            writer.name("title")
            nullableStringAdapter.toJson(writer, value.title)
            writer.name("goal")
            nullableStringAdapter.toJson(writer, value.goal)
            writer.name("reward")
            nullableStringAdapter.toJson(writer, value.reward)
            writer.name("success")
            nullableStringAdapter.toJson(writer, value.success)
            writer.name("message0")
            nullableStringAdapter.toJson(writer, value.message0)
            writer.name("message50")
            nullableStringAdapter.toJson(writer, value.message50)
            writer.name("message100")
            nullableStringAdapter.toJson(writer, value.message100)
            writer.name("message150")
            nullableStringAdapter.toJson(writer, value.message150)
            writer.endObject()
        }
    }
}
