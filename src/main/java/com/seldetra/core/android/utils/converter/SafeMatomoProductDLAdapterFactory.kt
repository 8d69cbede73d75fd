/*
 * Wraps Moshi's usual DataLayerMatomoProduct adapter for values marked SafeMatomoProductDL, so a
 * value that fails to parse becomes null instead of failing the whole response. The factory strips
 * the qualifier and gets the plain delegate. The returned adapter writes through unchanged and
 * reads with a trial parse first.
 */
package com.seldetra.core.android.utils.converter

import com.seldetra.core.android.networks.magento.model.product.DataLayerMatomoProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class SafeMatomoProductDLAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        val hasSafeAnnotation = annotations.any { it.annotationClass == SafeMatomoProductDL::class }

        if (type == DataLayerMatomoProduct::class.java && hasSafeAnnotation) {
            val realAnnotations = annotations.filter { it.annotationClass != SafeMatomoProductDL::class }
            // With the qualifier still present, this lookup would come back to this factory
            // instead of reaching the ordinary adapter.
            val delegateAdapter = moshi.adapter<DataLayerMatomoProduct>(DataLayerMatomoProduct::class.java, realAnnotations.toSet(), null)
            return object : JsonAdapter<DataLayerMatomoProduct>() {
                override fun toJson(
                    writer: JsonWriter,
                    value: DataLayerMatomoProduct?
                ) {
                    delegateAdapter.toJson(writer, value)
                }

                override fun fromJson(reader: JsonReader): DataLayerMatomoProduct? {
                    // Trial parse on a peeked copy so a malformed value can be skipped instead of failing
                    val peekJson = reader.peekJson()
                    return try {
                        delegateAdapter.fromJson(peekJson)
                        // The peeked parse leaves the reader where it was, so after it succeeds
                        // this parse consumes the same value for real.
                        delegateAdapter.fromJson(reader)
                    } catch (e: Exception) {
                        // If the trial parse threw, the reader is still at the value, so skipping
                        // it moves past the whole value and the field gets null.
                        reader.skipValue()
                        null
                    }
                }
            }
        }
        // Returning null lets Moshi try its other factories for this type.
        return null
    }
}
