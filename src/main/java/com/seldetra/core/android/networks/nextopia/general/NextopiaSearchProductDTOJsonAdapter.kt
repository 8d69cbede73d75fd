/*
 * Converts between NextopiaSearchProductDTO and a JSON product object whose keys are capitalized,
 * except a lowercase "id". All 21 fields are nullable strings that share one string adapter.
 * Reading matches each key by its position in options, stores the value in the matching local and
 * clears that position's bit in an int mask, so the mask records which keys were seen. If all 21
 * keys were seen, the plain constructor is used; otherwise a defaults constructor found by
 * reflection and cached in constructorRef receives the mask. Writing emits the same keys in the
 * same order.
 */
package com.seldetra.core.android.networks.nextopia.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

// Maps the capitalized JSON names (e.g. "Sku") to the NextopiaSearchProductDTO properties
class NextopiaSearchProductDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<NextopiaSearchProductDTO>() {
    /**
     * Position in this list is the index selectName returns, and index i is tied to local result
     * i, mask bit i and constructor parameter i, so reordering or inserting a name means shifting
     * all four together. Matching is exact, so "sku" or "ID" would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Sku", "Name", "Price",
        "Description", "Image", "Url", "Brand", "Color", "Size", "Model", "Itemgroupid", "Type",
        "Category", "Qty", "Saleprice", "Prices", "Nameindex",
        "Descindex", "Colorrefine", "Isparent", "id")

    /**
     * One adapter serves all 21 fields; the "sku" argument only names the field Moshi reports if
     * this lookup fails. It reads JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sku")

    /**
     * Two threads reaching the first partial object together may both look the constructor up; the
     * later write just replaces an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<NextopiaSearchProductDTO>? = null

    override fun fromJson(reader: JsonReader): NextopiaSearchProductDTO {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: String? = null
        var result7: String? = null
        var result8: String? = null
        var result9: String? = null
        var result10: String? = null
        var result11: String? = null
        var result12: String? = null
        var result13: String? = null
        var result14: String? = null
        var result15: String? = null
        var result16: String? = null
        var result17: String? = null
        var result18: String? = null
        var result19: String? = null
        var result20: String? = null
        // Starts with all 32 bits set, meaning every parameter takes its default; each key read
        // clears its own bit, and only the low 21 bits are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // On no match selectName returns -1 and leaves the name unread, which is why that
            // branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    result0 = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // reaches the constructor as null instead of the parameter's default; a
                    // repeated key keeps its later value.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    result2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    result3 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    result4 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    result5 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    result6 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    result7 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    result8 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    result9 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    result10 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                11 -> {
                    result11 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0800.inv()
                }
                12 -> {
                    result12 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_1000.inv()
                }
                13 -> {
                    result13 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_2000.inv()
                }
                14 -> {
                    result14 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_4000.inv()
                }
                15 -> {
                    result15 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_8000.inv()
                }
                16 -> {
                    result16 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001_0000.inv()
                }
                17 -> {
                    result17 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002_0000.inv()
                }
                18 -> {
                    result18 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004_0000.inv()
                }
                19 -> {
                    result19 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008_0000.inv()
                }
                20 -> {
                    result20 = this.nullableStringAdapter.fromJson(reader)
                    // "id" uses bit 20, 0x0010_0000, the highest bit used; a 22nd field would need
                    // bit 21 and a new target value in the check below.
                    mask0 = mask0 and 0x0010_0000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFE0_0000 has bits 0 through 20 cleared and 21 through 31 set, which happens only when
        // every key was read, so no defaults are needed and no reflection runs.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFE0_0000.toInt()) {
            // All parameters present in the order: sku, name, price,...

            return NextopiaSearchProductDTO(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                result15,
                result16,
                result17,
                result18,
                result19,
                result20
            )
        } else {
            // Example: a product with only Sku and Name ends with mask 0xFFFF_FFFC, so bits 2 to
            // 20 tell the Kotlin defaults constructor (21 strings, an Int mask, a
            // DefaultConstructorMarker) to use declared defaults for Price through id.
            val localConstructor = this.constructorRef ?:
            NextopiaSearchProductDTO::class.java.getDeclaredConstructor(*arrayOf(String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java))
                .also {
                    // The cache is written only after a successful lookup.
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker slot; exceptions thrown by the
            // constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                result15,
                result16,
                result17,
                result18,
                result19,
                result20,
                mask0,
                null
            )
        }
    }

    /**
     * Whether a null field appears as JSON null or is dropped with its name depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NextopiaSearchProductDTO?) {
        if (value == null) {
            // Top-level null is never written here; wrapping the adapter with nullSafe() handles
            // it before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Sku")
        this.nullableStringAdapter.toJson(writer, value.sku)
        writer.name("Name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("Price")
        this.nullableStringAdapter.toJson(writer, value.price)
        writer.name("Description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("Image")
        this.nullableStringAdapter.toJson(writer, value.image)
        writer.name("Url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.name("Brand")
        this.nullableStringAdapter.toJson(writer, value.brand)
        writer.name("Color")
        this.nullableStringAdapter.toJson(writer, value.color)
        writer.name("Size")
        this.nullableStringAdapter.toJson(writer, value.size)
        writer.name("Model")
        this.nullableStringAdapter.toJson(writer, value.model)
        writer.name("Itemgroupid")
        this.nullableStringAdapter.toJson(writer, value.itemgroupid)
        writer.name("Type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("Category")
        this.nullableStringAdapter.toJson(writer, value.category)
        writer.name("Qty")
        this.nullableStringAdapter.toJson(writer, value.qty)
        writer.name("Saleprice")
        this.nullableStringAdapter.toJson(writer, value.saleprice)
        writer.name("Prices")
        this.nullableStringAdapter.toJson(writer, value.prices)
        writer.name("Nameindex")
        this.nullableStringAdapter.toJson(writer, value.nameindex)
        writer.name("Descindex")
        this.nullableStringAdapter.toJson(writer, value.descindex)
        writer.name("Colorrefine")
        this.nullableStringAdapter.toJson(writer, value.colorrefine)
        writer.name("Isparent")
        this.nullableStringAdapter.toJson(writer, value.isparent)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NextopiaSearchProductDTO)".toString()
    }
}
