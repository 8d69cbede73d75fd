/*
 * Converts SubscriptionCardsDTO to and from a JSON object with the keys "config" and "selected",
 * handing each value to an adapter taken from the supplied Moshi instance. fromJson accepts the
 * keys in any order, skips unknown ones, and records which were seen in a bit mask. If both keys
 * were seen, it calls the normal constructor. Otherwise it looks up the default-applying
 * constructor by reflection once and caches it. toJson always writes both keys, in a fixed order.
 */
package com.seldetra.core.android.base_ui.model.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubscriptionCardsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCardsDTO>() {
    /**
     * Indices 0 and 1 here are the branch values matched in fromJson, so the key order must stay
     * in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("config", "selected")

    private val nullableSubscriptionCardDTOAdapter: JsonAdapter<SubscriptionCardDTO?> =
        moshi.adapter(SubscriptionCardDTO::class.java, emptySet(), "config")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionCardsDTO>? = null

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(SubscriptionCardsDTO)") }

    override fun fromJson(reader: JsonReader): SubscriptionCardsDTO {
        reader.beginObject()
        var selected: SubscriptionCardDTO? = null
        // Each set bit marks a property that was absent and takes its default value
        var mask0 = -1
        var selected_: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    selected = nullableSubscriptionCardDTOAdapter.fromJson(reader)
                    // ANDing with -2 clears bit 0, marking config as present. A repeated key
                    // overwrites the earlier value and leaves the mask unchanged.
                    mask0 = mask0 and -2
                }
                1 -> {
                    // An explicit JSON null for selected throws here instead of falling back to
                    // the default.
                    selected_ = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selected", "selected", reader)

                    // ANDing with -3 clears bit 1, marking selected as present.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // When both keys are present, the mask goes -1 & -2 & -3 = -4, so no default is needed.
        if (mask0 == -4) {
            return SubscriptionCardsDTO(
                selected,
                selected_!!,
            )
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<SubscriptionCardsDTO>? = constructorRef
            ?: SubscriptionCardsDTO::class.java.getDeclaredConstructor(
                SubscriptionCardDTO::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // For example, {"config":{}} leaves the mask at -2 with bit 1 still set, so the
        // constructor ignores selected_ and uses the default false. The trailing null fills the
        // marker parameter.
        val localInstance = localConstructor!!.newInstance(
            selected,
            selected_,
            mask0,
            null
        )
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionCardsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("config")
        nullableSubscriptionCardDTOAdapter.toJson(writer, value_.config)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
