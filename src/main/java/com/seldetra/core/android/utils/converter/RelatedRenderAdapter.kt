/*
 * Reads RelatedRender values tolerantly for properties qualified with SafeRelatedRender. A JSON
 * object is read into a map, and its render and title are picked out by hand. Any other value is
 * tried on the delegate adapter through a peeked copy. Every failure ends in null rather than an
 * exception, while writing goes straight to the delegate.
 */
package com.seldetra.core.android.utils.converter

import com.seldetra.core.android.common.network.model.product.RelatedRender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class RelatedRenderAdapter(
    private val delegateAdapter: JsonAdapter<RelatedRender>
) : JsonAdapter<RelatedRender>() {

    override fun toJson(writer: JsonWriter, value: RelatedRender?) {
        delegateAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): RelatedRender? {
        return try {
            if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                reader.peek()
                // readJsonValue consumes the whole object, so nothing is left to skip on this
                // path.
                val jsonValue = reader.readJsonValue()
                val jsonObject = jsonValue as? Map<*, *>

                if (jsonObject != null) {
                    // "render" may arrive either as a plain string or as a list of strings
                    val render = when (val data = jsonObject["render"]) {
                        is String -> data
                        is List<*> -> data.firstOrNull() as? String
                        else -> null
                    }
                    val title = jsonObject["title"] as? String

                    return RelatedRender(render, title)
                }
            }

            // The delegate parses a peeked copy, so a failure there leaves the real reader at the
            // value's start, and skipValue below still moves past it.
            val peeked = reader.peekJson()
            val result = try {
                delegateAdapter.fromJson(peeked)
            } catch (e: Exception) {
                null
            }
            reader.skipValue()
            result
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        val INSTANCE = RelatedRenderAdapterFactory()
    }

    class RelatedRenderAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Only properties with the SafeRelatedRender qualifier are handled. The remaining
            // annotations go to the delegate lookup, so Moshi does not return this factory again.
            val qualifiedType = Types.nextAnnotations(annotations, SafeRelatedRender::class.java) ?: return null

            if (Types.getRawType(type) != RelatedRender::class.java) return null

            val delegateAdapter = moshi.adapter<RelatedRender>(type, qualifiedType, null)
            return RelatedRenderAdapter(delegateAdapter)
        }
    }
}
