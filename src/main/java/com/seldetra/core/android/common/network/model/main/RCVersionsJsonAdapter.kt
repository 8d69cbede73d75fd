/*
 * Converts RCVersions to and from JSON through Moshi, handing both the raffle and main objects to
 * one nested RCVersionsItem adapter obtained at construction. Writing always emits both keys, with
 * null where a field is null. Reading tracks which keys are present in a two-bit mask. It uses the
 * primary constructor when both appeared, and otherwise the cached reflective defaults
 * constructor.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCVersionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RCVersions?>() {

    /**
     * raffle is index 0 and mask bit 0; main is index 1 and mask bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("raffle", "main")

    private val nullableRCVersionsItemAdapter: JsonAdapter<RCVersionsItem?> =
        moshi.adapter(RCVersionsItem::class.java, emptySet(), "raffle")

    override fun toJson(
        writer: JsonWriter,
        value_: RCVersions?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raffle")
        nullableRCVersionsItemAdapter.toJson(writer, value_.raffle)
        writer.name("main")
        nullableRCVersionsItemAdapter.toJson(writer, value_.main)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(RCVersions)") }

    @Volatile
    private var constructorRef: Constructor<RCVersions>? = null

    override fun fromJson(reader: JsonReader): RCVersions {
        var _raffle: RCVersionsItem? = null
        var _main: RCVersionsItem? = null
        // Each cleared bit marks a property read from JSON; unread ones take their defaults
        var mask0 = -1
        reader.beginObject()
        while (true) {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // The nested item adapter consumes the whole inner object, leaving the
                        // reader at the next key of this one.
                        _raffle = nullableRCVersionsItemAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFFE.toInt()
                    }

                    1 -> {
                        _main = nullableRCVersionsItemAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFFD.toInt()
                    }

                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            } else {
                break
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xFFFFFFFC. An empty object {} keeps -1, so the reflective
        // constructor receives two nulls plus mask -1, and both fields take their defaults.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            RCVersions(
                raffle = _raffle,
                main = _main,
            )
        } else {
            // The cached constructor is read once into a local, so the null check and the later
            // use see the same value.
            val localConstructor: Constructor<RCVersions>? = constructorRef
            val constructorToUse =
                localConstructor
                    ?: (
                        RCVersions::class.java.getDeclaredConstructor(
                            RCVersionsItem::class.java,
                            RCVersionsItem::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                        )
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            constructorToUse.newInstance(_raffle, _main, mask0, null)
        }
    }
}
