/*
 * Converts raffle JSON objects to and from MagentoNewReleaseRaffleDTO with Moshi. fromJson matches
 * each key against a fixed name list and reads its value through String, List<String> or
 * List<BaseImageV2DTO> adapters built once from the Moshi instance. It records in a bit mask which
 * of the five keys appeared. When every key appeared it calls the constructor directly; otherwise
 * it calls the defaults constructor, found by reflection and cached in constructorRef.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MagentoNewReleaseRaffleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoNewReleaseRaffleDTO>()
{
    /**
     * selectName returns a key's index in this list, so this order must match the numbered
     * branches in fromJson and the bit positions in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "image", "product_attributes", "store_code", "product_images")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productAttributes")

    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java), emptySet(), "productImages")

    @Volatile
    private var constructorRef: Constructor<MagentoNewReleaseRaffleDTO>? = null

    public override fun toString(): String
    {
        return "GeneratedJsonAdapter(MagentoNewReleaseRaffleDTO)"
    }

    public override fun fromJson(reader: JsonReader): MagentoNewReleaseRaffleDTO
    {
        reader.beginObject()
        // Starts with all bits set; each key read clears its bit (id is bit 0, product_images is
        // bit 4), so a set bit marks an absent key. A key given as explicit null still clears its
        // bit, so null is passed instead of the default.
        var mask0: Int = -1
        var id: String? = null
        var image: String? = null
        var productAttributes: List<String>? = null
        var storeCode: String? = null
        var productImages: List<BaseImageV2DTO>? = null
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                -1 ->
                {
                    /*
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 ->
                {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 ->
                {
                    productAttributes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 ->
                {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 ->
                {
                    productImages = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present. Example: only id and
        // image present gives -1 and ~1 and ~2 = -4, which takes the else path with bits 2 to 4
        // still set.
        if (mask0 == -32)
        {
            return MagentoNewReleaseRaffleDTO(id, image, productAttributes, storeCode, productImages)
        }
        else
        {
            // The Kotlin defaults constructor takes the five values, the mask and a marker; a set
            // mask bit makes it use the declared default for that parameter, so the null
            // placeholder passed in that slot is ignored.
            val localConstructor: Constructor<MagentoNewReleaseRaffleDTO> =
                this.constructorRef ?: MagentoNewReleaseRaffleDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(id, image, productAttributes, storeCode, productImages, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MagentoNewReleaseRaffleDTO?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included; whether a null pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("product_attributes")
        nullableListOfStringAdapter.toJson(writer, value_.productAttributes)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.name("product_images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.productImages)
        writer.endObject()
    }
}
