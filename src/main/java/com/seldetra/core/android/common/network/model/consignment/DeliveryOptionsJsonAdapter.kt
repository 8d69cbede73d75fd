/*
 * Moshi adapter for DeliveryOptions that maps snake_case keys such as super_type and is_enabled
 * onto the camelCase properties. fromJson reads values into locals and records each key it finds
 * by clearing that key's bit in a mask. When all five keys are present, it calls the constructor
 * directly. Otherwise it reflectively calls the default-argument constructor so missing fields
 * take their defaults. toJson emits the five keys in options order.
 */
package com.seldetra.core.android.common.network.model.consignment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class DeliveryOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOptions>() {

    /**
     * Indexes 0 to 4 here match the when branches and the mask bits 1, 2, 4, 8 and 0x10 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "super_type", "type", "id", "is_enabled")

    /**
     * This single String adapter is shared by title, superType, type and id.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    @Volatile
    private var constructorRef: Constructor<DeliveryOptions>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("DeliveryOptions").append(')') }

    override fun fromJson(reader: JsonReader): DeliveryOptions {
        var title: String? = null
        var superType: String? = null
        var type: String? = null
        var id: String? = null
        var isEnabled: Boolean? = null
        // All bits start set and each key found clears its own bit; a key seen twice keeps its
        // last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    superType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unrecognized keys are skipped whole, including nested values, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, reached only when all five keys appeared, even
        // if their values were null.
        if (mask0 == -32) {
            return DeliveryOptions(title, superType, type, id, isEnabled)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters are the five property types, then the int mask and a
            // DefaultConstructorMarker, matching Kotlin's synthetic default-argument constructor.
            localConstructor = DeliveryOptions::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            constructorRef = localConstructor
        }
        var args = arrayOfNulls<Any>(5)
        args[0] = title
        args[1] = superType
        args[2] = type
        args[3] = id
        args[4] = isEnabled
        // Example: JSON with only title and is_enabled clears bits 1 and 0x10, giving mask0 = -18,
        // so superType, type and id fall back to their null defaults.
        return localConstructor.newInstance(*args, mask0, null as DefaultConstructorMarker?)
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryOptions?) {
        // Null input is rejected here; callers wanting null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("super_type")
        nullableStringAdapter.toJson(writer, value_.superType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }
}
