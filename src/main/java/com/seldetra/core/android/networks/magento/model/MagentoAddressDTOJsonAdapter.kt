/*
 * Converts MagentoAddressDTO to and from JSON objects with Moshi, mapping the snake_case keys onto
 * its fourteen properties. fromJson takes keys in any order, matches each against a fixed name
 * table and hands the value to one of five per-type adapters that the Moshi instance supplies once
 * at construction. It records each key it sees in a bitmask and then builds the DTO through either
 * the primary constructor or a cached defaults constructor. toJson writes the keys back in one
 * fixed order. The name table order, the bit given to each property and the constructor parameter
 * order must all line up.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.MiscUtils

class MagentoAddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoAddressDTO>() {
    /**
     * The index of each name here is the branch number in fromJson's when, and the same index is
     * the bit that branch clears in mask0, so reordering or inserting a name shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "customer_id",
        "region",
        "region_id",
        "country_id",
        "street",
        "telephone",
        "postcode",
        "city",
        "firstname",
        "lastname",
        "default_shipping",
        "default_billing",
        "is_reserve_subscription",
    )

    /**
     * Shared by id, customerId and regionId; the last argument only names the field in Moshi error
     * messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableMagentoRegionDTOAdapter: JsonAdapter<MagentoRegionDTO?> =
        moshi.adapter(MagentoRegionDTO::class.java, emptySet(), "region")
    /**
     * One adapter serves countryId, telephone, postcode, city, firstname and lastname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryId")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "street")
    /**
     * One adapter serves all three Boolean flags, which stay boxed so that null can be read and
     * written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultShipping")

    /**
     * Filled lazily on the first read that lacks a key; it is volatile so other threads see the
     * stored constructor, and two threads that race here both look up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MagentoAddressDTO>? = null
    override fun toString(): String = MiscUtils.buildString(39, "GeneratedJsonAdapter(MagentoAddressDTO)")

    /**
     * Missing keys keep their declared defaults, unknown keys are dropped, and a key that appears
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MagentoAddressDTO {
        reader.beginObject()
        var id: Long? = null
        var customerId: Long? = null
        var region: MagentoRegionDTO? = null
        var regionId: Long? = null
        var countryId: String? = null
        var street: List<String>? = null
        var telephone: String? = null
        var postcode: String? = null
        var city: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var defaultShipping: Boolean? = null
        var defaultBilling: Boolean? = null
        var reserveSubscription: Boolean? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so both the
            // name and its value must be skipped to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, because the key was present;
                    // since every default is null, the resulting field is the same either way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    customerId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    region = nullableMagentoRegionDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    regionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    street = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    defaultShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    defaultBilling = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    reserveSubscription = nullableBooleanAdapter.fromJson(reader)
                    // After this branch the bits for id through reserveSubscription are bits 0 to
                    // 13, matching the constructor parameter order.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object before any caller reads
        // on.
        reader.endObject()
        // All properties present: no defaults needed, use the primary constructor
        if (mask0 == 0xffffc000.toInt()) {
            // Reached only when all fourteen keys appeared, which clears bits 0 to 13 and leaves
            // exactly 0xffffc000.
            return MagentoAddressDTO(
                id, customerId, region, regionId, countryId, street, telephone,
                postcode, city, firstname, lastname, defaultShipping, defaultBilling,
                reserveSubscription,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            var localConstructor = this.constructorRef
            // Example: JSON holding only "id" and "city" clears bits 0 and 8, giving mask0
            // 0xfffffefe, so this path runs and the twelve still-set bits tell the constructor
            // which parameters get their defaults.
            if (localConstructor == null) {
                // The parameter list must match the data class fields in order and type, followed
                // by the Int mask and the marker type that together select Kotlin's defaults
                // constructor; getDeclaredConstructor throws if any of them drift apart.
                localConstructor = MagentoAddressDTO::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, Long::class.javaObjectType, MagentoRegionDTO::class.java,
                    Long::class.javaObjectType, String::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Passes mask0 as the default mask and null for the marker argument, which only serves
            // to tell this constructor apart from the primary one.
            return localConstructor!!.newInstance(
                id, customerId, region, regionId, countryId, street, telephone, postcode, city,
                firstname, lastname, defaultShipping, defaultBilling, reserveSubscription,
                mask0, null
            )
        }
    }

    /**
     * Writes all fourteen names in the same order as options; whether a null value keeps its name
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, magentoAddressDTO: MagentoAddressDTO?) {
        if (magentoAddressDTO == null) {
            // A null DTO is refused rather than written as JSON null; wrapping this adapter with
            // nullSafe handles that case before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            // Nested and list values go through the same adapters used for reading, so both
            // directions encode each type the same way.
            nullableLongAdapter.toJson(writer, magentoAddressDTO.id)
            writer.name("customer_id")
            nullableLongAdapter.toJson(writer, magentoAddressDTO.customerId)
            writer.name("region")
            nullableMagentoRegionDTOAdapter.toJson(writer, magentoAddressDTO.region)
            writer.name("region_id")
            nullableLongAdapter.toJson(writer, magentoAddressDTO.regionId)
            writer.name("country_id")
            nullableStringAdapter.toJson(writer, magentoAddressDTO.countryId)
            writer.name("street")
            nullableListOfStringAdapter.toJson(writer, magentoAddressDTO.street)
            writer.name("telephone")
            nullableStringAdapter.toJson(writer, magentoAddressDTO.telephone)
            writer.name("postcode")
            nullableStringAdapter.toJson(writer, magentoAddressDTO.postcode)
            writer.name("city")
            nullableStringAdapter.toJson(writer, magentoAddressDTO.city)
            writer.name("firstname")
            nullableStringAdapter.toJson(writer, magentoAddressDTO.firstname)
            writer.name("lastname")
            nullableStringAdapter.toJson(writer, magentoAddressDTO.lastname)
            writer.name("default_shipping")
            nullableBooleanAdapter.toJson(writer, magentoAddressDTO.defaultShipping)
            writer.name("default_billing")
            nullableBooleanAdapter.toJson(writer, magentoAddressDTO.defaultBilling)
            writer.name("is_reserve_subscription")
            nullableBooleanAdapter.toJson(writer, magentoAddressDTO.reserveSubscription)
            writer.endObject()
        }
    }
}
