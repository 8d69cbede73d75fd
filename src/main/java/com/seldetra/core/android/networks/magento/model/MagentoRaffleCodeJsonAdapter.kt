/*
 * Converts JSON objects to and from MagentoRaffleCode with Moshi, using one nullable String
 * adapter for all three keys. fromJson notes in a bit mask which keys appeared. It then calls
 * either the plain constructor or the reflective defaults constructor cached in constructorRef.
 * toJson writes the three keys in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MagentoRaffleCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagentoRaffleCode>()
{
    /**
     * The index order here matches the numbered branches and mask bits in fromJson: code is 0,
     * store_code is 1 and store_id is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "store_code", "store_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<MagentoRaffleCode>? = null

    public override fun toString(): String
    {
        return "GeneratedJsonAdapter(MagentoRaffleCode)"
    }

    public override fun fromJson(reader: JsonReader): MagentoRaffleCode
    {
        reader.beginObject()
        // Each key found clears its bit, and the -8 check below means bits 0 to 2 are all cleared.
        // Example: only code and store_id present gives -1 and ~1 and ~4 = -6, which takes the
        // reflective path with bit 1 set, so storeCode gets its declared default, null.
        var mask0: Int = -1
        var code: String? = null
        var storeCode: String? = null
        var storeId: String? = null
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
                    // Unknown keys and their values, nested objects included, are consumed so that
                    // the loop stays aligned on the next key.
                    reader.skipValue()
                }

                0 ->
                {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 ->
                {
                    storeCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 ->
                {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -8)
        {
            return MagentoRaffleCode(code, storeCode, storeId)
        }
        else
        {
            // The constructor is looked up once and reused. The trailing Int and marker parameters
            // form Kotlin's defaults-constructor signature, and that constructor expects null in
            // the marker slot.
            val localConstructor: Constructor<MagentoRaffleCode> =
                this.constructorRef ?: MagentoRaffleCode::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(code, storeCode, storeId, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MagentoRaffleCode?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("store_code")
        nullableStringAdapter.toJson(writer, value_.storeCode)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
