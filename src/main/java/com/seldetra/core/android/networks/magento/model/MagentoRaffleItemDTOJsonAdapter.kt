/*
 * Converts MagentoRaffleItemDTO to and from a JSON object with Moshi, mapping 32 snake_case keys
 * onto the DTO's properties. fromJson matches each key against the options table and reads its
 * value with one of the typed delegate adapters built in the constructor. Each key it reads clears
 * its own bit in a 32-bit mask. Once the object ends, that mask decides between calling the
 * primary constructor directly and calling Kotlin's synthetic defaults constructor by reflection.
 * The reflected constructor is looked up once and cached in constructorRef. toJson writes the same
 * keys in the same order, so its output reads back through the same table.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.common.network.model.raffle.VenueLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Every delegate adapter is fetched from the given Moshi once, when this adapter is built, and
 * reused for all reads and writes.
 */
class MagentoRaffleItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoRaffleItemDTO>() {

    /**
     * Index order matters here. selectName returns the position of the matched key, the when
     * branches in fromJson switch on that position, and option i owns mask bit 1 shl i. For
     * example, store is index 10 and owns bit 0x400. Reordering or inserting a key means changing
     * the branches and the bits together.
     */
    private val options = JsonReader.Options.of(
            "id",
            "customer_attribute",
            "product_name",
            "configurable_sku",
            "code",
            "codes",
            "label_status",
            "date_release",
            "expiration_date",
            "release_time",
            "store",
            "status_code",
            "token",
            "information",
            "pickup_date_start",
            "pickup_date_end",
            "product_images",
            "pickup_information",
            "sales_token_is_used",
            "boost",
            "already_registered",
            "attributes",
            "product_id",
            "location",
            "raffle_id",
            "registration_status",
            "card_image",
            "share_text",
            "share_url",
            "venue_locations",
            "option_label",
            "drawing_steps_data")

    /**
     * The boxed Long type lets a JSON null decode to null. The last argument only names the
     * property in Moshi's error messages if the lookup fails.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * This one String adapter serves every String property, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerAttribute")

    /**
     * The List type is built with Types.newParameterizedType so that Moshi picks an adapter for
     * the MagentoRaffleCode elements rather than for a raw List.
     */
    private val nullableListOfMagentoRaffleCodeAdapter: JsonAdapter<List<MagentoRaffleCode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MagentoRaffleCode::class.java), emptySet(), "codes")

    /**
     * Decodes the nested store object. A JSON null gives a null store.
     */
    private val nullableStoreLocatorItemsDTOAdapter: JsonAdapter<StoreLocatorItemsDTO?> = moshi
            .adapter(StoreLocatorItemsDTO::class.java, emptySet(), "store")

    /**
     * Element adapter for product_images, resolved through the same parameterized List type as the
     * other lists.
     */
    private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> = moshi
            .adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
                    emptySet(), "productImages")

    /**
     * Shared by salesTokenIsUsed and alreadyRegistered. The boxed type keeps a JSON null as null
     * rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class
            .javaObjectType, emptySet(), "salesTokenIsUsed")

    /**
     * Decodes the boost array into RaffleBoostDTO elements.
     */
    private val nullableListOfRaffleBoostDTOAdapter: JsonAdapter<List<RaffleBoostDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RaffleBoostDTO::class.java),
                    emptySet(), "boost")

    /**
     * Decodes the attributes array as a list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types
            .newParameterizedType(List::class.java, String::class.java), emptySet(), "attributes")

    /**
     * Shared by productId and raffleId. The boxed type lets a JSON null decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "productId")

    /**
     * Reads and writes the JSON key location, not a key derived from the property name.
     */
    private val nullableMagentoLocationRequrementDTOAdapter: JsonAdapter<MagentoLocationRequrementDTO?> =
            moshi.adapter(MagentoLocationRequrementDTO::class.java, emptySet(), "locationRequrementDTO")

    /**
     * Reads and writes the JSON key venue_locations.
     */
    private val nullableListOfVenueLocationAdapter: JsonAdapter<List<VenueLocation>?> = moshi
            .adapter(Types.newParameterizedType(List::class.java, VenueLocation::class.java),
                    emptySet(), "venueLocation")

    /**
     * Decodes the nested drawing_steps_data object.
     */
    private val nullableDrawingStepsDataDTOAdapter: JsonAdapter<DrawingStepsDataDTO?> = moshi
            .adapter(DrawingStepsDataDTO::class.java, emptySet(), "drawingStepsData")

    @Volatile
    private var constructorRef: Constructor<MagentoRaffleItemDTO>? = null

    /**
     * The capacity 42 is exactly the length of the result: 21 characters for
     * GeneratedJsonAdapter(, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MagentoRaffleItemDTO").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MagentoRaffleItemDTO {
        // Every property starts as null. A key missing from the JSON leaves its local null, but
        // because its mask bit stays set, the constructor default is used instead of that null.
        var id: Long? = null
        var customerAttribute: String? = null
        var productName: String? = null
        var configurableSku: String? = null
        var code: String? = null
        var codes: List<MagentoRaffleCode>? = null
        var labelStatus: String? = null
        var dateRelease: String? = null
        var expiration_date: String? = null
        var release_time: String? = null
        var store: StoreLocatorItemsDTO? = null
        var _statusCode: String? = null
        var token: String? = null
        var information: String? = null
        var pickupDateStart: String? = null
        var pickupDateEnd: String? = null
        var productImages: List<BaseImageV2DTO>? = null
        var pickupInformation: String? = null
        var salesTokenIsUsed: Boolean? = null
        var boost: List<RaffleBoostDTO>? = null
        var alreadyRegistered: Boolean? = null
        var attributes: List<String>? = null
        var productId: Int? = null
        var locationRequrementDTO: MagentoLocationRequrementDTO? = null
        var raffleId: Int? = null
        var registrationStatus: String? = null
        var cardImage: String? = null
        var shareText: String? = null
        var shareUrl: String? = null
        var venueLocation: List<VenueLocation>? = null
        var optionLabel: String? = null
        var drawingStepsData: DrawingStepsDataDTO? = null
        // A set bit i means property i was not read and should take its constructor default, so
        // starting at -1 marks all 32 as unread. Reading a key clears its bit even when the JSON
        // value is null, so an explicit null overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its branch runs twice and the later value wins, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, nested objects
                    // and arrays included, so it does not stop the rest of the object from
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch reads with the adapter for its property's type and then clears the
                // bit that matches its option index. Index 0 clears 0x1.
                0 -> {
                    // id
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // customerAttribute
                    customerAttribute = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // productName
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // configurableSku
                    configurableSku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // code
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // codes
                    codes = nullableListOfMagentoRaffleCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // labelStatus
                    labelStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // dateRelease
                    dateRelease = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    // expiration_date
                    expiration_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    // release_time
                    release_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    // store
                    store = nullableStoreLocatorItemsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // _statusCode
                    _statusCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    // token
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    // information
                    information = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // pickupDateStart
                    pickupDateStart = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    // pickupDateEnd
                    pickupDateEnd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    // productImages
                    productImages = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    // pickupInformation
                    pickupInformation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    // salesTokenIsUsed
                    salesTokenIsUsed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    // boost
                    boost = nullableListOfRaffleBoostDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    // alreadyRegistered
                    alreadyRegistered = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    // attributes
                    attributes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    // productId
                    productId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    // locationRequrementDTO
                    locationRequrementDTO = nullableMagentoLocationRequrementDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    // raffleId
                    raffleId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                // This branch assigns registrationStatus without clearing bit 25 (0x02000000), so
                // that bit stays set whatever the input. The check after endObject accounts for
                // this.
                25 -> {
                    // registrationStatus
                    registrationStatus = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    // cardImage
                    cardImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    // shareText
                    shareText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    // shareUrl
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // venueLocation
                    venueLocation = nullableListOfVenueLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    // optionLabel
                    optionLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    // drawingStepsData
                    drawingStepsData = nullableDrawingStepsDataDTOAdapter.fromJson(reader)
                    // The literal 0x80000000 is a Long in Kotlin. toInt() turns it into
                    // Int.MIN_VALUE before inversion, which gives 0x7FFFFFFF and clears bit 31.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object before
        // any value is returned.
        reader.endObject()
        // Bits 0–24 and 26–31 are cleared only when their keys are read, and bit 25 never is. So
        // mask0 equals 0x02000000 exactly when all 31 other keys appeared. A body containing every
        // key takes this branch. A body lacking only token leaves bit 12 set (0x02001000) and goes
        // through reflection.
        if (mask0 == 0x0200_0000) {
            // Every property with a default was present, so the constructor is called directly
            return MagentoRaffleItemDTO(
                id,
                customerAttribute,
                productName,
                configurableSku,
                code,
                codes,
                labelStatus,
                dateRelease,
                expiration_date,
                release_time,
                store,
                _statusCode,
                token,
                information,
                pickupDateStart,
                pickupDateEnd,
                productImages,
                pickupInformation,
                salesTokenIsUsed,
                boost,
                alreadyRegistered,
                attributes,
                productId,
                locationRequrementDTO,
                raffleId,
                registrationStatus,
                cardImage,
                shareText,
                shareUrl,
                venueLocation,
                optionLabel,
                drawingStepsData
            )
        } else {
            // Reflection call for optional and default constructor properties
            val localConstructor = this.constructorRef ?: MagentoRaffleItemDTO::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StoreLocatorItemsDTO::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    MagentoLocationRequrementDTO::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    DrawingStepsDataDTO::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Arguments must match the getDeclaredConstructor list above in order and type. First
            // come the 32 read values, then null for an extra String parameter that no JSON key
            // feeds. Next is mask0 for parameters 0–31, then -1 as the second mask so that the
            // extra parameter's bit is set and its default applies, and finally null for the
            // DefaultConstructorMarker. For example, JSON containing only id gives mask0
            // 0xFFFFFFFE, so every property except id takes its default.
            return localConstructor.newInstance(
                id,
                customerAttribute,
                productName,
                configurableSku,
                code,
                codes,
                labelStatus,
                dateRelease,
                expiration_date,
                release_time,
                store,
                _statusCode,
                token,
                information,
                pickupDateStart,
                pickupDateEnd,
                productImages,
                pickupInformation,
                salesTokenIsUsed,
                boost,
                alreadyRegistered,
                attributes,
                productId,
                locationRequrementDTO,
                raffleId,
                registrationStatus,
                cardImage,
                shareText,
                shareUrl,
                venueLocation,
                optionLabel,
                drawingStepsData,
                null,
                mask0,
                -1,
                null
            )
        }
    }

    /**
     * Null is rejected rather than written as JSON null. Callers that need null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MagentoRaffleItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as options, so the output read back
        // through fromJson fills the same properties. Whether null properties appear as JSON null
        // or are left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("customer_attribute")
        nullableStringAdapter.toJson(writer, value_.customerAttribute)
        writer.name("product_name")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("configurable_sku")
        nullableStringAdapter.toJson(writer, value_.configurableSku)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("codes")
        nullableListOfMagentoRaffleCodeAdapter.toJson(writer, value_.codes)
        writer.name("label_status")
        nullableStringAdapter.toJson(writer, value_.labelStatus)
        writer.name("date_release")
        nullableStringAdapter.toJson(writer, value_.dateRelease)
        writer.name("expiration_date")
        // expirationDate and releaseTime are the properties that fromJson fills positionally as
        // the 9th and 10th constructor arguments.
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("release_time")
        nullableStringAdapter.toJson(writer, value_.releaseTime)
        writer.name("store")
        nullableStoreLocatorItemsDTOAdapter.toJson(writer, value_.store)
        writer.name("status_code")
        // status_code is written from _statusCode, the same property that fromJson fills from that
        // key.
        nullableStringAdapter.toJson(writer, value_._statusCode)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("information")
        nullableStringAdapter.toJson(writer, value_.information)
        writer.name("pickup_date_start")
        nullableStringAdapter.toJson(writer, value_.pickupDateStart)
        writer.name("pickup_date_end")
        nullableStringAdapter.toJson(writer, value_.pickupDateEnd)
        writer.name("product_images")
        nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.productImages)
        writer.name("pickup_information")
        nullableStringAdapter.toJson(writer, value_.pickupInformation)
        writer.name("sales_token_is_used")
        nullableBooleanAdapter.toJson(writer, value_.salesTokenIsUsed)
        writer.name("boost")
        nullableListOfRaffleBoostDTOAdapter.toJson(writer, value_.boost)
        writer.name("already_registered")
        nullableBooleanAdapter.toJson(writer, value_.alreadyRegistered)
        writer.name("attributes")
        nullableListOfStringAdapter.toJson(writer, value_.attributes)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("location")
        // The location key carries locationRequrementDTO, matching the key that fromJson reads it
        // from.
        nullableMagentoLocationRequrementDTOAdapter.toJson(writer, value_.locationRequrementDTO)
        writer.name("raffle_id")
        nullableIntAdapter.toJson(writer, value_.raffleId)
        writer.name("registration_status")
        nullableStringAdapter.toJson(writer, value_.registrationStatus)
        writer.name("card_image")
        nullableStringAdapter.toJson(writer, value_.cardImage)
        writer.name("share_text")
        nullableStringAdapter.toJson(writer, value_.shareText)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("venue_locations")
        nullableListOfVenueLocationAdapter.toJson(writer, value_.venueLocation)
        writer.name("option_label")
        nullableStringAdapter.toJson(writer, value_.optionLabel)
        writer.name("drawing_steps_data")
        nullableDrawingStepsDataDTOAdapter.toJson(writer, value_.drawingStepsData)
        // Nothing is written for the extra String constructor parameter, which fromJson never
        // reads either.
        writer.endObject()
    }
}
