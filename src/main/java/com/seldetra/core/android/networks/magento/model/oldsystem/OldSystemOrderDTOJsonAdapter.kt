/*
 * Converts between OldSystemOrderDTO and a JSON object with eight string-valued keys. fromJson
 * reads keys in any order through the options table and skips unknown ones. It records in a bit
 * mask which properties were seen. When all eight are present it calls the constructor directly;
 * otherwise it uses a constructor found by reflection that takes the mask. toJson writes the same
 * eight keys in a fixed order, and both directions pass every value through one nullable String
 * adapter.
 */
package com.seldetra.core.android.networks.magento.model.oldsystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class OldSystemOrderDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OldSystemOrderDTO>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SkuId",
            "PartNumber", "Title", "Vendor", "Qty", "ItemPrice", "Tax", "IsDropship")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "skuId")

    @Volatile
    private var constructorRef: Constructor<OldSystemOrderDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"OldSystemOrderDTO"})"

    override fun fromJson(reader: JsonReader): OldSystemOrderDTO {
        var skuId: String? = null
        var partNumber: String? = null
        var title: String? = null
        var vendor: String? = null
        var qty: String? = null
        var itemPrice: String? = null
        var tax: String? = null
        var isDropship: String? = null
        // Starts with all bits set, and each key read clears its bit, so set bits mark properties
        // still missing; a JSON null still clears the bit and stores null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skuId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    partNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    vendor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    qty = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    itemPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    tax = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    isDropship = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // selectName gives -1 for an unknown name, so the name and its whole value,
                    // nested or not, are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, which means every one of the eight keys
        // appeared.
        if (mask == -256) {
            return OldSystemOrderDTO(
                skuId = skuId,
                partNumber = partNumber,
                title = title,
                vendor = vendor,
                qty = qty,
                itemPrice = itemPrice,
                tax = tax,
                isDropship = isDropship
            )
        }
        // The parameters are the eight strings, the Int mask and a marker, and Kotlin fills each
        // parameter whose mask bit is still set with its declared default; for example, with only
        // SkuId and Qty in the input the mask is -1 & ~0x1 & ~0x10 = -18, so the other six take
        // defaults.
        val constructorRef = this.constructorRef ?:
                OldSystemOrderDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return constructorRef.newInstance(skuId, partNumber, title, vendor, qty, itemPrice, tax, isDropship, mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: OldSystemOrderDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; Moshi's JsonWriter drops a null entry
        // unless serializeNulls is on.
        writer.beginObject()
        writer.name("SkuId")
        nullableStringAdapter.toJson(writer, value.skuId)
        writer.name("PartNumber")
        nullableStringAdapter.toJson(writer, value.partNumber)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("Vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("Qty")
        nullableStringAdapter.toJson(writer, value.qty)
        writer.name("ItemPrice")
        nullableStringAdapter.toJson(writer, value.itemPrice)
        writer.name("Tax")
        nullableStringAdapter.toJson(writer, value.tax)
        writer.name("IsDropship")
        nullableStringAdapter.toJson(writer, value.isDropship)
        writer.endObject()
    }
}
