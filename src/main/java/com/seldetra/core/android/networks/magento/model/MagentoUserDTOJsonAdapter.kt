/*
 * Converts a MagentoUserDTO to and from a JSON object with 22 fixed snake_case keys. fromJson
 * matches each key by its position in the options table and hands the value to a child adapter
 * built once from the Moshi instance. It also records in a bit mask which keys appeared. The mask
 * decides between the plain constructor and a default-filling constructor, which is found by
 * reflection and cached in constructorRef. toJson writes the same keys in the same order through
 * the same child adapters, so the options list, the when branches and both constructor argument
 * lists must stay in step.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.profile.model.MagentoRewardInfoDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to build the child adapters. The only state kept between
 * calls is the cached constructor, so one adapter instance serves repeated reads and writes.
 */
class MagentoUserDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MagentoUserDTO>() {
    /**
     * A key's position in this table is the index that selectName returns, which picks the when
     * branch in fromJson and the bit cleared in mask0. Reordering or inserting a key shifts every
     * later field unless the branches and masks shift too. For example, "id" is position 4, stores
     * into _id and clears bit 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "reward_info",
            "reward_points_balance",
            "reward_currency_amount",
            "store_credit",
            "id",
            "group_id",
            "created_at",
            "updated_at",
            "created_in",
            "email",
            "firstname",
            "lastname",
            "website_id",
            "addresses",
            "disable_auto_group_change",
            "uid",
            "loyalty_card_active",
            "custom_fields",
            "my_store_code",
            "sunbit_info",
            "sunbit_status",
            "green_point_status",
        )

    /**
     * The last argument is a property name that Moshi can use in error messages, not a JSON key.
     */
    private val nullableMagentoRewardInfoDTOAdapter: JsonAdapter<MagentoRewardInfoDTO?> =
        moshi.adapter(
            MagentoRewardInfoDTO::class.java,
            emptySet(),
            "rewardInfo",
        )

    /**
     * The boxed Double type lets null pass through. reward_points_balance, reward_currency_amount
     * and store_credit all share this one adapter, though it was created under the first one's
     * name.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "rewardPointBalance",
        )

    /**
     * Shared by id, group_id, website_id and disable_auto_group_change.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "_id",
        )

    /**
     * Shared by 11 of the 22 keys, every string-valued one.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    /**
     * Built for the full generic type List<MagentoAddressDTO>, so each array element is decoded by
     * the address adapter rather than left as a raw map.
     */
    private val nullableListOfMagentoAddressDTOAdapter:
        JsonAdapter<List<MagentoAddressDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MagentoAddressDTO::class.java),
            emptySet(),
            "_addresses",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "loyaltyCardActivate",
        )

    private val nullableSunbitInfoDTOAdapter: JsonAdapter<SunbitInfoDTO?> =
        moshi.adapter(
            SunbitInfoDTO::class.java,
            emptySet(),
            "sunbitInfo",
        )

    // Cached synthetic constructor that applies defaults for absent fields
    @Volatile
    private var constructorRef: Constructor<MagentoUserDTO>? = null

    /**
     * Fields start as null. Each key read both assigns its variable and clears its bit in mask0.
     * Keys may come in any order, and a repeated key overwrites the earlier value. A key present
     * with a JSON null still clears its bit, so that field gets null rather than its declared
     * default.
     */
    override fun fromJson(reader: JsonReader): MagentoUserDTO {
        // Starts with all 32 bits set, and bit i stays set while key i is missing. With all 22
        // keys read, bits 0 to 21 are clear and the value is 0xffc00000. If only id (bit 4) and
        // email (bit 9) arrive, it is 0xfffffdef.
        var mask0 = -1
        var rewardInfo: MagentoRewardInfoDTO? = null
        var rewardPointBalance: Double? = null
        var rewardCurrencyAmount: Double? = null
        var storeCredit: Double? = null
        var _id: Long? = null
        var groupId: Long? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var createdIn: String? = null
        var _email: String? = null
        var _firstname: String? = null
        var _lastname: String? = null
        var websiteId: Long? = null
        var _addresses: List<MagentoAddressDTO>? = null
        var disableAutoGroupChange: Long? = null
        var uid: String? = null
        var loyaltyCardActivate: Boolean? = null
        var customFields: String? = null
        var myStoreCode: String? = null
        var sunbitInfo: SunbitInfoDTO? = null
        var sunbitStatus: String? = null
        var greenPointStatus: String? = null
        // beginObject throws if the next token is not an object, so a JSON null or array here
        // fails instead of returning.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value are skipped to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rewardInfo = nullableMagentoRewardInfoDTOAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, and each later branch clears the next bit up,
                    // ending at bit 21 for green_point_status.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rewardPointBalance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rewardCurrencyAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    storeCredit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    groupId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    createdIn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    _email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    _firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    _lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    websiteId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    _addresses = nullableListOfMagentoAddressDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    disableAutoGroupChange = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    loyaltyCardActivate = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    customFields = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    myStoreCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    sunbitInfo = nullableSunbitInfoDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    sunbitStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    greenPointStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object can
        // continue.
        reader.endObject()
        // Every key was seen, so no defaults are needed and the ordinary constructor is called
        // directly.
        return if (mask0 == 0xffc00000.toInt()) {
            MagentoUserDTO(
                rewardInfo = rewardInfo,
                rewardPointBalance = rewardPointBalance,
                rewardCurrencyAmount = rewardCurrencyAmount,
                storeCredit = storeCredit,
                _id = _id,
                groupId = groupId,
                createdAt = createdAt,
                updatedAt = updatedAt,
                createdIn = createdIn,
                _email = _email,
                _firstname = _firstname,
                _lastname = _lastname,
                websiteId = websiteId,
                _addresses = _addresses,
                disableAutoGroupChange = disableAutoGroupChange,
                uid = uid,
                loyaltyCardActivate = loyaltyCardActivate,
                customFields = customFields,
                myStoreCode = myStoreCode,
                sunbitInfo = sunbitInfo,
                sunbitStatus = sunbitStatus,
                greenPointStatus = greenPointStatus,
            )
        } else {
            // At least one key was missing. This looks up Kotlin's synthetic default-argument
            // constructor, which takes the 22 parameters in declaration order plus an Int mask and
            // a DefaultConstructorMarker. The result is stored in constructorRef; threads racing
            // on the first call may each look it up, with the same outcome. The type list must
            // match MagentoUserDTO's parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MagentoUserDTO> =
                this.constructorRef ?: MagentoUserDTO::class.java.getDeclaredConstructor(
                    MagentoRewardInfoDTO::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    SunbitInfoDTO::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For each parameter whose mask bit is still set, the synthetic constructor applies
            // the declared default; the rest take the passed values. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                rewardInfo,
                rewardPointBalance,
                rewardCurrencyAmount,
                storeCredit,
                _id,
                groupId,
                createdAt,
                updatedAt,
                createdIn,
                _email,
                _firstname,
                _lastname,
                websiteId,
                _addresses,
                disableAutoGroupChange,
                uid,
                loyaltyCardActivate,
                customFields,
                myStoreCode,
                sunbitInfo,
                sunbitStatus,
                greenPointStatus,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all 22 keys in the same order as the options table. Null properties go to the
     * nullable adapters, so whether their keys appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: MagentoUserDTO?,
    ) {
        // This adapter never writes a bare top-level null; that is left to a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written as literals here, not read from options, so a renamed key must be
        // changed in both places for fromJson to read the output back.
        writer.name("reward_info")
        nullableMagentoRewardInfoDTOAdapter.toJson(writer, value_.rewardInfo)
        writer.name("reward_points_balance")
        nullableDoubleAdapter.toJson(writer, value_.rewardPointBalance)
        writer.name("reward_currency_amount")
        nullableDoubleAdapter.toJson(writer, value_.rewardCurrencyAmount)
        writer.name("store_credit")
        nullableDoubleAdapter.toJson(writer, value_.storeCredit)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_._id)
        writer.name("group_id")
        nullableLongAdapter.toJson(writer, value_.groupId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("created_in")
        nullableStringAdapter.toJson(writer, value_.createdIn)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_._email)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_._firstname)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_._lastname)
        writer.name("website_id")
        nullableLongAdapter.toJson(writer, value_.websiteId)
        writer.name("addresses")
        nullableListOfMagentoAddressDTOAdapter.toJson(writer, value_._addresses)
        writer.name("disable_auto_group_change")
        nullableLongAdapter.toJson(writer, value_.disableAutoGroupChange)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("loyalty_card_active")
        nullableBooleanAdapter.toJson(writer, value_.loyaltyCardActivate)
        writer.name("custom_fields")
        nullableStringAdapter.toJson(writer, value_.customFields)
        writer.name("my_store_code")
        nullableStringAdapter.toJson(writer, value_.myStoreCode)
        writer.name("sunbit_info")
        nullableSunbitInfoDTOAdapter.toJson(writer, value_.sunbitInfo)
        writer.name("sunbit_status")
        nullableStringAdapter.toJson(writer, value_.sunbitStatus)
        writer.name("green_point_status")
        nullableStringAdapter.toJson(writer, value_.greenPointStatus)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MagentoUserDTO)"
}
