/*
 * Converts AddressItemParam to and from a JSON object with snake_case keys. Reading matches each
 * key against the options table and hands its value to one of three shared value adapters. It also
 * clears that key's bit in a presence mask. When every key has been seen, the primary constructor
 * is called directly. Otherwise a defaults constructor is looked up once by reflection, cached in
 * constructorRef, and given the mask so that absent properties take their declared defaults.
 * Writing emits all twelve keys in one fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class AddressItemParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressItemParam>() {
    /**
     * A key's position in this list is both the index selectName returns and that key's mask bit,
     * so region_code is index 0 and bit 0, and email is index 11 and bit 11. Reordering this list
     * without changing the when branches and masks to match would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "region_code",
        "region",
        "region_id",
        "country_id",
        "street",
        "telephone",
        "postcode",
        "city",
        "company",
        "firstname",
        "lastname",
        "email"
    )

    /**
     * One instance serves all ten String properties, from region_code to email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regionCode")

    /**
     * javaObjectType requests the boxed java.lang.Long, so a JSON null can come back as a Kotlin
     * null instead of failing as a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "street"
        )

    @Volatile
    private var constructorRef: Constructor<AddressItemParam>? = null

    override fun toString(): String =
        MiscUtils.buildString(38, "GeneratedJsonAdapter(AddressItemParam)")

    override fun fromJson(reader: JsonReader): AddressItemParam {
        // Starts with all 32 bits set. Each branch below clears one bit, so the low twelve bits
        // record which keys appeared.
        var mask = -1
        var regionCode: String? = null
        var region: String? = null
        var regionId: Long? = null
        var countryId: String? = null
        var street: List<String>? = null
        var telephone: String? = null
        var postcode: String? = null
        var city: String? = null
        var company: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1, and the twelve known keys yield 0 to 11.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed, because the name and its whole value, nested objects
                    // included, must be consumed so the reader ends up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept as null while an absent key falls back to the default. A repeated key
                    // clears the same bit again, and its last value wins.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffff000 is the starting -1 with exactly the low twelve bits cleared, so this holds
        // only when all twelve keys were read. For example, a body missing only email leaves bit
        // 11 set, giving mask 0xfffff800, and takes the reflective path.
        return if (mask == 0xfffff000.toInt()) {
            // Every value came from the JSON, so no defaults are needed and no reflection is used.
            AddressItemParam(
                regionCode,
                region,
                regionId,
                countryId,
                street,
                telephone,
                postcode,
                city,
                company,
                firstname,
                lastname,
                email
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val constructor = constructorRef
                ?: AddressItemParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments are the twelve properties in constructor order, then the mask as a
            // primitive int, then a null for the marker parameter. Each property whose bit is
            // still set receives its default instead of the null passed here.
            constructor.newInstance(
                regionCode,
                region,
                regionId,
                countryId,
                street,
                telephone,
                postcode,
                city,
                company,
                firstname,
                lastname,
                email,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddressItemParam?) {
        if (value == null) {
            // Null instances are rejected rather than written as a JSON null, so callers must wrap
            // this adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, in the same order as options.
        writer.beginObject()
        writer.name("region_code")
        nullableStringAdapter.toJson(writer, value.regionCode)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("region_id")
        nullableLongAdapter.toJson(writer, value.regionId)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value.countryId)
        writer.name("street")
        nullableListOfStringAdapter.toJson(writer, value.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value.telephone)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastname)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
