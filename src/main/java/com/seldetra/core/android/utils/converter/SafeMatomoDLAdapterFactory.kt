/*
 * Supplies a lenient adapter for DataLayerMatomo values qualified with SafeMatomoDL, so a value
 * the normal adapter cannot parse is skipped and read as null instead of failing the whole
 * document. Other types, or this type without the qualifier, get null so that Moshi moves on to
 * other factories.
 */
package com.seldetra.core.android.utils.converter

import com.seldetra.core.android.networks.magento.model.product.DataLayerMatomo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class SafeMatomoDLAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val targetAdapter =
            annotations.any { it.annotationClass == SafeMatomoDL::class }

        return when (type) {
            DataLayerMatomo::class.java -> {
                if (targetAdapter) {
                    val filteredAnnotations =
                        annotations.filter { it.annotationClass != SafeMatomoDL::class }
                    val delegate = moshi.adapter<DataLayerMatomo>(
                        DataLayerMatomo::class.java,
                        filteredAnnotations.toSet(),
                        null
                    )
                    object : JsonAdapter<DataLayerMatomo?>() {
                        override fun toJson(
                            writer: JsonWriter,
                            value: DataLayerMatomo?
                        ) {
                            delegate.toJson(writer, value)
                        }

                        override fun fromJson(reader: JsonReader): DataLayerMatomo? {
                            return try {
                                // Parse a peeked copy first so a malformed value can be skipped
                                val peeked: JsonReader = reader.peekJson()
                                // This trial parse consumes only the copy. If it throws, the
                                // original reader is still at the value's start, so skipValue in
                                // the catch can move past it. On success, the value is parsed a
                                // second time from the real reader.
                                delegate.fromJson(peeked)
                                delegate.fromJson(reader)
                            } catch (e: Exception) {
                                reader.skipValue()
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }
}
