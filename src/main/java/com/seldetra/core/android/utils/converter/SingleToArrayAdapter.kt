/*
 * Moshi adapter and factory for lists marked @SingleToArray. The factory answers only for that
 * annotation, accepts only List types, and pairs the list adapter with the element adapter.
 * fromJson peeks at the next token: an array goes to the list adapter, and any other value is read
 * as one element and wrapped in a one-item list. toJson writes through the list adapter.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** Reads a @SingleToArray list that may come as a single element. */
class SingleToArrayAdapter(
    val delegateAdapter: JsonAdapter<Any>,
    val elementAdapter: JsonAdapter<Any>
) : JsonAdapter<Any>() {
    companion object {
        /**
         * The factory to add to Moshi.Builder.
         */
        val INSTANCE = SingleToArrayAdapterFactory()
    }

    override fun toJson(writer: JsonWriter, value: Any?) = delegateAdapter.toJson(writer, value)

    override fun fromJson(reader: JsonReader): Any? =
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) listOf(elementAdapter.fromJson(reader))
        else delegateAdapter.fromJson(reader)

    class SingleToArrayAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Without the annotation it returns null so Moshi tries other factories; the remaining
            // set excludes @SingleToArray, so looking up the delegate does not come back here.
            val others = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
            // Other types, such as a Set, throw IllegalArgumentException.
            require(Types.getRawType(type) == List::class.java) { "Only lists may be annotated with @SingleToArray. Found: $type" }
            return SingleToArrayAdapter(moshi.adapter(type, others, null), moshi.adapter(Types.collectionElementType(type, List::class.java)))
        }
    }
}
