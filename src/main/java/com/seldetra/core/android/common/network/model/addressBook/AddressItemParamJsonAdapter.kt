/*
 * Converts AddressItemParam to and from JSON with Moshi. fromJson walks the object key by key,
 * matches each name against a fixed option table, decodes the value with a per-type delegate
 * adapter, and records in a bitmask which properties appeared. After the object ends, the mask
 * picks either the plain constructor or a reflective constructor that fills absent properties with
 * their declared defaults; that constructor is looked up once and cached in a field shared by all
 * calls. toJson writes the thirteen keys in a fixed order through the same delegates.
 */
package com.seldetra.core.android.common.network.model.addressBook

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AddressItemParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressItemParam>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so
     * reordering this list means renumbering those cases and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "region",
            "region_id", "country_id", "street", "telephone", "postcode", "city", "company",
            "firstname", "lastname", "default_shipping", "default_billing")

    /**
     * Each delegate is reused by every property of its type: this one serves id and region_id, the
     * string delegate serves seven properties, and the boolean delegate serves the two default
     * flags.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableRegionParamAdapter: JsonAdapter<RegionParam?> =
            moshi.adapter<RegionParam?>(RegionParam::class.java, emptySet(), "region")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "countryId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "street")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "defaultShipping")

    @Volatile
    private var constructorRef: Constructor<AddressItemParam>? = null

    /**
     * A capacity of 38 is exactly the length of the resulting text,
     * GeneratedJsonAdapter(AddressItemParam).
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AddressItemParam").append(')') }

    override fun fromJson(reader: JsonReader): AddressItemParam {
        var id: Long? = null
        var region: RegionParam? = null
        var regionId: Long? = null
        var countryId: String? = null
        var street: List<String>? = null
        var telephone: String? = null
        var postcode: String? = null
        var city: String? = null
        var company: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var defaultShipping: Boolean? = null
        var defaultBilling: Boolean? = null
        // Starts with all 32 bits set. Bit n is cleared when the key at option index n is read, so
        // a low bit that is still set afterwards means that property was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key overwrites the earlier value. An explicit
            // JSON null still clears the bit, so null is passed rather than the default.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    region = nullableRegionParamAdapter.fromJson(reader)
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
                    defaultShipping = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    defaultBilling = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with its low 13 bits cleared, which means all thirteen keys were
        // present, so the primary constructor can take every value directly.
        if (mask == 0xffffe000.toInt()) {
            return AddressItemParam(
                id = id,
                region = region,
                regionId = regionId,
                countryId = countryId,
                street = street,
                telephone = telephone,
                postcode = postcode,
                city = city,
                company = company,
                firstname = firstname,
                lastname = lastname,
                defaultShipping = defaultShipping,
                defaultBilling = defaultBilling
            )
        } else {
            // Example: an object with only id and city clears bits 0 and 7, leaving 0xffffff7e.
            // The bits still set tell the constructor that takes a trailing Int mask and a marker
            // which of the other eleven parameters get their declared defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddressItemParam> = this.constructorRef ?:
                    AddressItemParam::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    RegionParam::class.java, Long::class.javaObjectType, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must follow the property declaration order, then the mask, then null
            // for the marker parameter. Because every default here is null, the result currently
            // matches passing the values directly.
            return localConstructor.newInstance(
                id,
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
                defaultShipping,
                defaultBilling,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and nullSafe() is needed for that case.
     * Null properties go through the delegates, and Moshi's writer drops their keys unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: AddressItemParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("region")
        nullableRegionParamAdapter.toJson(writer, value.region)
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
        writer.name("default_shipping")
        nullableBooleanAdapter.toJson(writer, value.defaultShipping)
        writer.name("default_billing")
        nullableBooleanAdapter.toJson(writer, value.defaultBilling)
        writer.endObject()
    }
}
