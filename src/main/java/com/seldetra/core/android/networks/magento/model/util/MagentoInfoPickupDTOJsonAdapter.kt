/*
 * Converts the JSON object of pickup settings to and from MagentoInfoPickupDTO with Moshi.
 * fromJson reads the object once. For each name, it finds the name's index in options, stores the
 * value in a local and clears that index's bit in a mask. The mask then decides whether the plain
 * constructor can run. If not, the reflective constructor is used so that properties absent from
 * the JSON get their declared defaults. toJson writes all five names in a fixed order.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MagentoInfoPickupDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoInfoPickupDTO>() {

    /**
     * Order matters: selectName returns a name's position in this list, and the when branches and
     * mask bits in fromJson are keyed to positions 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled_shipping", "enabled_on_product", "message_instock", "message_outstock",
        "button_instock")
    /**
     * A boxed Boolean adapter, so JSON null becomes null; it serves both Boolean properties, and
     * the three String properties share the adapter below.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "enabledShipping")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "messageInstock")

    @Volatile
    private var constructorRef: Constructor<MagentoInfoPickupDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagentoInfoPickupDTO)"
    }

    override fun fromJson(reader: JsonReader): MagentoInfoPickupDTO {
        var enabledShipping: Boolean? = null
        var enabledOnProduct: Boolean? = null
        var messageInstock: String? = null
        var messageOutstock: String? = null
        var buttonInStock: String? = null
        // Starts with all 32 bits set, and reading a property clears its bit, so a set bit among
        // the low five marks an absent property. An explicit JSON null still clears the bit and
        // yields null, not the default. A repeated name keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabledShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    enabledOnProduct = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messageInstock = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    messageOutstock = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    buttonInStock = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, which is reached only when all five names
        // appeared.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters were read, so the primary constructor can be called directly.
            return MagentoInfoPickupDTO(
                enabledShipping,
                enabledOnProduct,
                messageInstock,
                messageOutstock,
                buttonInStock
            )
        } else {
            // Example: JSON with only enabled_shipping and message_instock leaves the mask at
            // 0xfffffffa, with bits 1, 3 and 4 still set. The constructor then fills
            // enabledOnProduct, messageOutstock and buttonInStock with their Kotlin defaults. The
            // trailing null passed below fills the marker parameter.
            val localConstructor: Constructor<MagentoInfoPickupDTO> = this.constructorRef ?: MagentoInfoPickupDTO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(enabledShipping, enabledOnProduct, messageInstock,
                messageOutstock, buttonInStock, mask0, null)
        }
    }

    /**
     * A null DTO throws instead of being written as JSON null; null properties inside a DTO are
     * handed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MagentoInfoPickupDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled_shipping")
        nullableBooleanAdapter.toJson(writer, value_.enabledShipping)
        writer.name("enabled_on_product")
        nullableBooleanAdapter.toJson(writer, value_.enabledOnProduct)
        writer.name("message_instock")
        nullableStringAdapter.toJson(writer, value_.messageInstock)
        writer.name("message_outstock")
        nullableStringAdapter.toJson(writer, value_.messageOutstock)
        writer.name("button_instock")
        nullableStringAdapter.toJson(writer, value_.buttonInStock)
        writer.endObject()
    }
}
