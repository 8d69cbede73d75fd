/*
 * Converts PayoutPaymentFormsItemOption to and from a JSON object with the keys enabled, field,
 * label and required, using Moshi's nullable Boolean and String adapters for the values. toJson
 * writes those four keys in order and never writes value. fromJson accepts keys in any order and
 * skips unknown ones. It records which parameters were read in a bit mask, which decides between
 * the plain constructor and a cached Kotlin defaults constructor.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayoutPaymentFormsItemOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayoutPaymentFormsItemOption>() {

    /**
     * A name's position in this list is the selectedIndex that fromJson switches on, so the order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled", "field", "label", "required",
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "field")

    @Volatile
    private var constructorRef: Constructor<PayoutPaymentFormsItemOption>? = null

    override fun toJson(writer: JsonWriter, value: PayoutPaymentFormsItemOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("field")
        nullableStringAdapter.toJson(writer, value.field)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value.required)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PayoutPaymentFormsItemOption {
        reader.beginObject()
        // A set bit marks a constructor parameter that was not read and keeps its default.
        var maskField = -1
        var enabled: Boolean? = null
        var field: String? = null
        var label: String? = null
        var required: Boolean? = null

        while (reader.hasNext()) {
            val selectedIndex = reader.selectName(options)

            if (selectedIndex == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selectedIndex) {
                // Each branch clears its parameter's bit, from bit 0 for enabled to bit 3 for
                // required; if a key appears twice, the last value is kept.
                0 -> { enabled = nullableBooleanAdapter.fromJson(reader); maskField = maskField and 0xFFFFFFFE.toInt() }
                1 -> { field = nullableStringAdapter.fromJson(reader); maskField = maskField and 0xFFFFFFFD.toInt() }
                2 -> { label = nullableStringAdapter.fromJson(reader); maskField = maskField and 0xFFFFFFFB.toInt() }
                3 -> { required = nullableBooleanAdapter.fromJson(reader); maskField = maskField and 0xFFFFFFF7.toInt() }
            }
        }

        reader.endObject()

        // This holds only when bits 0 to 3 are all clear, meaning every key was read; bit 4, for
        // value, stays set because value is never read, so the plain call leaves value at its
        // default.
        if (maskField == 0xFFFFFFF0.toInt()) {
            return PayoutPaymentFormsItemOption(enabled, field, label, required)
        }

        // For example, a body with only enabled and label leaves the mask at 0xFFFFFFFA, so this
        // path runs and the set bits 1, 3 and 4 give field, required and value their defaults; the
        // nulls passed below for value and the marker are placeholders.
        val localConstructor = constructorRef ?: PayoutPaymentFormsItemOption::class.java
            .getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(enabled, field, label, required, null, maskField, null)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutPaymentFormsItemOption)"
}
