/*
 * Reads a list of MagentoProductsSizeDTO that may arrive either as a JSON array or as a single
 * scalar. The factory matches only List types carrying the SizeSimple qualifier. Arrays go to
 * Moshi's ordinary list adapter, while null and scalars are handled here. The adapter only reads:
 * serializing throws.
 */
package com.seldetra.core.android.utils.converter

import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SizeSimpleAdapter(
    val delegateAdapter: JsonAdapter<Any>,
    val elementAdapter: JsonAdapter<Any>
) : JsonAdapter<List<MagentoProductsSizeDTO?>>() {
    companion object {
        val INSTANCE = SizeSimpleAdapterFactory()
    }

    override fun toJson(writer: JsonWriter, value: List<MagentoProductsSizeDTO?>?): Nothing {
        throw UnsupportedOperationException("SizeSimpleArrayAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): List<MagentoProductsSizeDTO?>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token and returns null, so a null list stays null.
            return reader.nextNull()
        }

        // A plain string is wrapped into a single size entry
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            // Any non-array token goes through nextString, so "9.5" or 9.5 both become one entry
            // with value "9.5", quantity 1, in stock.
            val sizeName = reader.nextString()
            return listOf(
                MagentoProductsSizeDTO(qty = 1, value = sizeName, inStock = true)
            )
        }

        // Arrays are parsed element by element by the delegate; the cast back to the list type is
        // unchecked.
        return delegateAdapter.fromJson(reader) as List<MagentoProductsSizeDTO?>?

    }

    class SizeSimpleAdapterFactory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Types.nextAnnotations returns the remaining annotations when SizeSimple is present
            // and null otherwise, so unmarked types fall through to other factories.
            val singleToArray = Types.nextAnnotations(annotations, SizeSimple::class.java) ?: return null

            // A SizeSimple mark on a type that is not a List fails when the adapter is created,
            // not at parse time.
            if (Types.getRawType(type) != List::class.java) {
                throw IllegalArgumentException("Only lists may be annotated with @SizeSimple. Found: $type")
            }

            val elementType = Types.collectionElementType(type, List::class.java)

            // Asking for the adapter with SizeSimple removed gives Moshi's standard list adapter
            // and keeps this factory from matching again.
            val delegateAdapter = moshi.adapter<Any>(type, singleToArray, null)
            val elementAdapter = moshi.adapter<Any>(elementType)

            return SizeSimpleAdapter(delegateAdapter, elementAdapter)
        }
    }
}
