/*
 * Reads a list of SPSwatchesItem for fields qualified with SPSwatch, accepting either a JSON array
 * or a string holding HTML-escaped JSON. The string form is HTML-decoded and parsed again as a
 * list, and an array goes to the delegate adapter resolved for the remaining annotations.
 * Serializing is not supported and always throws.
 */
package com.seldetra.core.android.utils.converter

import android.text.Html
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapter
import java.lang.reflect.Type

class SPSwatchAdapter(
    val delegateAdapter: JsonAdapter<List<SPSwatchesItem?>>,
    val elementAdapter: JsonAdapter<SPSwatchesItem?>
) : JsonAdapter<List<SPSwatchesItem?>>() {

    /**
     * A plain Moshi instance with no custom factories, used only to parse the decoded string form.
     */
    val moshi = Moshi.Builder().build()

    override fun toJson(writer: JsonWriter, value: List<SPSwatchesItem?>?): Nothing {
        throw UnsupportedOperationException("SizeSimpleArrayAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): List<SPSwatchesItem?>? {
        return if (reader.peek() == JsonReader.Token.STRING) {
            // The swatches may come as an HTML-escaped JSON string that has to be parsed again
            val str = Html.fromHtml(reader.nextString(), Html.FROM_HTML_MODE_COMPACT).toString()

            @OptIn(ExperimentalStdlibApi::class)
            val adapter = moshi.adapter<List<SPSwatchesItem>>()

            return adapter.fromJson(str)
        } else {
            delegateAdapter.fromJson(reader)
        }
    }

    companion object {
        val INSTANCE = SPSwatchAdapterFactory()
    }

    class SPSwatchAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val qualifiedType = Types.nextAnnotations(annotations, SPSwatch::class.java) ?: return null

            // Any other raw type fails with IllegalArgumentException from require, rather than
            // falling back to another adapter.
            require(Types.getRawType(type) == List::class.java) {
                "Only lists may be annotated with @Swatches. Found: $type"
            }
            val elementType = Types.collectionElementType(type, List::class.java)

            val delegateAdapter = moshi.adapter<List<SPSwatchesItem?>>(type, qualifiedType, null)
            val elementAdapter = moshi.adapter<SPSwatchesItem?>(elementType)
            return SPSwatchAdapter(
                delegateAdapter = delegateAdapter,
                elementAdapter = elementAdapter
            )
        }
    }
}
