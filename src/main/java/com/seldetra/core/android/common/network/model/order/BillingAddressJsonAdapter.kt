/*
 * Converts BillingAddress to and from a JSON object with eleven snake_case keys. fromJson scans
 * the object once, matching each name against options by index, keeping the value in a local and
 * clearing that field's bit in mask0. The final mask decides between the primary constructor and a
 * reflective constructor that applies defaults, which is cached in constructorRef. toJson writes
 * every field in a fixed order through the same three delegate adapters.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.MiscUtils

class BillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddress>() {

    /**
     * Index n here must match when branch n in fromJson, which clears bit 1 shl n; street at index
     * 10 clears 1024.
     */
    private val options: Options = Options.of("email", "region", "firstname", "lastname", "region_id", "country_id", "telephone", "region_code", "city", "postcode", "street")

    /**
     * Shared by all nine string fields, not only email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Boxed Long, so a missing or null region_id stays null instead of 0.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "street")

    /**
     * Filled on the first object that lacks some key and reused afterwards; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<BillingAddress>? = null

    override fun toString(): String = MiscUtils.buildString(36, "GeneratedJsonAdapter(BillingAddress)")

    override fun fromJson(reader: JsonReader): BillingAddress {
        // All bits are set at the start. Each key read clears one of the low eleven bits, so a bit
        // still set marks a key that never appeared.
        var mask0 = -1
        var email: String? = null
        var region: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var regionId: Long? = null
        var countryId: String? = null
        var telephone: String? = null
        var regionCode: String? = null
        var city: String? = null
        var postcode: String? = null
        var street: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of a
                    // default; a repeated key overwrites the earlier value.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    regionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 to 10 cleared: all eleven keys were seen, so the primary
        // constructor takes every value as read.
        return if (mask0 == -2048) {
            BillingAddress(email, region, firstname, lastname, regionId, countryId, telephone, regionCode, city, postcode,
                    street)
        } else {
            // Otherwise Kotlin's synthetic constructor receives the mask, and each set bit makes
            // its parameter take the declared default. Example: with only email and city present,
            // the mask is -1 and ~1 and ~256 = -258, leaving the other nine bits set.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Types must mirror BillingAddress's primary constructor in order, followed by the
                // mask int and marker class, or getDeclaredConstructor throws
                // NoSuchMethodException.
                constructorRef = BillingAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            constructorRef!!.newInstance(email, region, firstname, lastname, regionId, countryId, telephone, regionCode, city,
                    postcode, street, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eleven names are written even for null values; whether a null field appears in
            // the output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("email")
            nullableStringAdapter.toJson(writer, value_.email)
            writer.name("region")
            nullableStringAdapter.toJson(writer, value_.region)
            writer.name("firstname")
            nullableStringAdapter.toJson(writer, value_.firstname)
            writer.name("lastname")
            nullableStringAdapter.toJson(writer, value_.lastname)
            writer.name("region_id")
            nullableLongAdapter.toJson(writer, value_.regionId)
            writer.name("country_id")
            nullableStringAdapter.toJson(writer, value_.countryId)
            writer.name("telephone")
            nullableStringAdapter.toJson(writer, value_.telephone)
            writer.name("region_code")
            nullableStringAdapter.toJson(writer, value_.regionCode)
            writer.name("city")
            nullableStringAdapter.toJson(writer, value_.city)
            writer.name("postcode")
            nullableStringAdapter.toJson(writer, value_.postcode)
            writer.name("street")
            nullableListOfStringAdapter.toJson(writer, value_.street)
            writer.endObject()
        }
    }
}
