/*
 * Converts JSON objects to and from OrderAddressDTO with Moshi, mapping fourteen snake_case keys
 * onto nullable properties. fromJson matches each key against the shared options table, reads the
 * value with one of three delegate adapters and clears that key's bit in a presence mask. After
 * the object closes, the mask decides whether the constructor is called directly or the defaults
 * constructor is called through reflection, with its handle cached in constructorRef. toJson
 * writes every property back under the same keys and in the same order.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderAddressDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderAddressDTO>() {
    /**
     * A name's position in this list is the index selectName returns, and that index is also the
     * bit cleared in mask0. Inserting or reordering a name means updating the when branches and
     * every mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_type", "city",
            "country_id", "email", "entity_id", "firstname", "lastname", "parent_id", "postcode",
            "region", "region_code", "region_id", "street", "telephone")

    /**
     * This one adapter serves all ten String properties. The Int and List adapters below cover the
     * other four.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "addressType")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "entityId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")

    /**
     * The reflective constructor lookup is cached here. If two threads reach the lookup at the
     * same moment, each may resolve and store it, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<OrderAddressDTO>? = null

    /**
     * A key that appears twice keeps its last value. Its bit was already cleared, so the mask does
     * not change.
     */
    override fun fromJson(reader: JsonReader): OrderAddressDTO {
        var addressType: kotlin.String? = null
        var city: kotlin.String? = null
        var countryId: kotlin.String? = null
        var email: kotlin.String? = null
        var entityId: kotlin.Int? = null
        var firstname: kotlin.String? = null
        var lastname: kotlin.String? = null
        var parentId: kotlin.Int? = null
        var postcode: kotlin.String? = null
        var region: kotlin.String? = null
        var regionCode: kotlin.String? = null
        var regionId: kotlin.Int? = null
        var street: List<String?>? = null
        var telephone: kotlin.String? = null
        // Every bit starts set, meaning absent. Bits 0 to 13 match option indexes 0 to 13, and the
        // upper 18 bits are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside the options table, so unknown keys are
            // consumed without failing the read.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addressType = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit null
                    // therefore overrides the property's default, while a missing key keeps it.
                    // For example, 0xfffffffe clears bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    entityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    parentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    regionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // A JSON null here yields a null list rather than an empty one.
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is the value when all fourteen low bits are cleared, meaning every key was
        // present. For example, a body with only city and email clears bits 1 and 3, giving
        // 0xfffffff5. That takes the reflective path, where the twelve still-set bits pick default
        // values.
        if (mask0 == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderAddressDTO(
                addressType = addressType,
                city = city,
                countryId = countryId,
                email = email,
                entityId = entityId,
                firstname = firstname,
                lastname = lastname,
                parentId = parentId,
                postcode = postcode,
                region = region,
                regionCode = regionCode,
                regionId = regionId,
                street = street,
                telephone = telephone
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderAddressDTO> = this.constructorRef ?:
                    OrderAddressDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order: the fourteen properties, then the int
            // mask, then null for the marker parameter. The mask tells the constructor which of
            // the fourteen arguments to replace with defaults.
            return localConstructor.newInstance(
                addressType,
                city,
                countryId,
                email,
                entityId,
                firstname,
                lastname,
                parentId,
                postcode,
                region,
                regionCode,
                regionId,
                street,
                telephone,
                mask0,
                null
            )
        }
    }

    /**
     * Writing a null DTO is rejected here rather than emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderAddressDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written even when a property is null. Whether the null is emitted
        // or the name dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("address_type")
        nullableStringAdapter.toJson(writer, value_.addressType)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("entity_id")
        nullableIntAdapter.toJson(writer, value_.entityId)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("parent_id")
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value_.regionCode)
        writer.name("region_id")
        nullableIntAdapter.toJson(writer, value_.regionId)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value_.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the result's exact length: 20 characters for GeneratedJsonAdapter, 15
     * for OrderAddressDTO and 2 for the parentheses.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OrderAddressDTO").append(')')
        }
}
