/*
 * Converts between StoreLocatorItemsDTO and a JSON object with 46 fixed snake_case keys, using
 * Moshi. fromJson reads each key through a small set of shared per-type adapters and records which
 * keys were present in two bit masks, mask0 and mask1. When every key was present it calls the
 * primary constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, passing the masks so that absent properties take their declared default values; that
 * constructor is found once and cached in constructorRef. toJson writes all 46 keys in the same
 * order the reader's options list uses.
 */
package com.seldetra.core.android.networks.magento.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up from the given moshi once, when the adapter is constructed;
 * the moshi reference itself is not kept.
 */
public class StoreLocatorItemsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreLocatorItemsDTO>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match on. Reordering, inserting or removing a name shifts every later index and
   * its mask bit, so those branches must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_favorite",
      "storelocator_id", "store_code", "address", "city", "country_id", "description", "email",
      "fax", "latitude", "longitude", "phone", "sort_order", "state", "store_name", "zipcode",
      "monday_status", "tuesday_status", "wednesday_status", "thursday_status", "friday_status",
      "saturday_status", "sunday_status", "monday_open", "tuesday_open", "wednesday_open",
      "thursday_open", "friday_open", "saturday_open", "sunday_open", "monday_close",
      "tuesday_close", "wednesday_close", "thursday_close", "friday_close", "saturday_close",
      "sunday_close", "base_image", "timezone", "raffle", "is_virtual", "images_list",
      "base_image_v2", "images_list_v2", "distance", "pickup_sell_status")

  /**
   * Uses the boxed Boolean type so a JSON null decodes to null instead of failing. The last
   * argument only labels this lookup; the same adapter instance serves the is_favorite key.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "favorite")

  /**
   * One Int adapter is shared by storelocator_id, sort_order, is_virtual and all seven day status
   * keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "storelocatorId")

  /**
   * Shared by every String-typed key, including the day open and close times and
   * pickup_sell_status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeCode")

  /**
   * Shared by the latitude, longitude and distance keys.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "_latitude")

  private val nullableMagentoNewReleaseRaffleDTOAdapter: JsonAdapter<MagentoNewReleaseRaffleDTO?> =
      moshi.adapter(MagentoNewReleaseRaffleDTO::class.java, emptySet(), "raffle")

  /**
   * Only images_list uses this element type; the two v2 image keys use the BaseImageV2DTO list
   * adapter below.
   */
  private val nullableListOfImageUrlDTOAdapter: JsonAdapter<List<ImageUrlDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageUrlDTO::class.java), emptySet(),
      "imageList")

  /**
   * A single instance decodes and encodes both base_image_v2 and images_list_v2, because both have
   * the type List<BaseImageV2DTO>.
   */
  private val nullableListOfBaseImageV2DTOAdapter: JsonAdapter<List<BaseImageV2DTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaseImageV2DTO::class.java),
      emptySet(), "baseImageV2")

  @Volatile
  private var constructorRef: Constructor<StoreLocatorItemsDTO>? = null

  /**
   * The capacity 42 is the exact length of the fixed text that follows.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(StoreLocatorItemsDTO)") }

  /**
   * Reads one JSON object and builds a StoreLocatorItemsDTO from it. Each property needs a local
   * variable and a mask bit, because a local that is null cannot tell an absent key apart from an
   * explicit JSON null.
   */
  public override fun fromJson(reader: JsonReader): StoreLocatorItemsDTO {
    var favorite: Boolean? = null
    var storelocatorId: Int? = null
    var storeCode: String? = null
    var _address: String? = null
    var _city: String? = null
    var _countryId: String? = null
    var _description: String? = null
    var _email: String? = null
    var _fax: String? = null
    var _latitude: Double? = null
    var _longitude: Double? = null
    var _phone: String? = null
    var _sortOrder: Int? = null
    var _state: String? = null
    var _storeName: String? = null
    var _zipcode: String? = null
    var _mondayStatus: Int? = null
    var _tuesdayStatus: Int? = null
    var _wednesdayStatus: Int? = null
    var _thursdayStatus: Int? = null
    var _fridayStatus: Int? = null
    var _saturdayStatus: Int? = null
    var _sundayStatus: Int? = null
    var _mondayOpen: String? = null
    var _tuesdayOpen: String? = null
    var _wednesdayOpen: String? = null
    var _thursdayOpen: String? = null
    var _fridayOpen: String? = null
    var _saturdayOpen: String? = null
    var _sundayOpen: String? = null
    var _mondayClose: String? = null
    var _tuesdayClose: String? = null
    var _wednesdayClose: String? = null
    var _thursdayClose: String? = null
    var _fridayClose: String? = null
    var _saturdayClose: String? = null
    var _sundayClose: String? = null
    var _baseImage: String? = null
    var timezone: String? = null
    var raffle: MagentoNewReleaseRaffleDTO? = null
    var isVirtual: Int? = null
    var imageList: List<ImageUrlDTO>? = null
    var baseImageV2: List<BaseImageV2DTO>? = null
    var imageListV2: List<BaseImageV2DTO>? = null
    var distance: Double? = null
    var pickupSellStatus: String? = null
    // Both masks start with every bit set, meaning "not supplied". Each key that is read clears
    // its own bit: index n uses bit n of mask0 for n from 0 to 31, and bit n − 32 of mask1 for n
    // from 32 to 45.
    var mask0: Int = -1
    var mask1: Int = -1
    // Fails if the next token is not the start of an object; a JSON null here is not accepted, so
    // callers need nullSafe() to allow one.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a name that is not in it. If a key appears
      // twice, the later value overwrites the earlier one, and clearing the already-cleared bit
      // changes nothing.
      when (reader.selectName(options)) {
        // Example: reading "is_favorite" clears bit 0x1, so mask0 goes from -1 (0xFFFFFFFF) to
        // 0xFFFFFFFE. An explicit null still clears the bit, so the property ends up null rather
        // than taking its default.
        0 -> {
          favorite = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          storelocatorId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          storeCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          _address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          _city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          _countryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          _description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          _email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          _fax = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // A latitude that is not a number or null makes the Double adapter throw, and that
          // aborts the whole object.
          _latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          _longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          _phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          _sortOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          _state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          _storeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          _zipcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          _mondayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          _tuesdayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          _wednesdayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          _thursdayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          _fridayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          _saturdayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          _sundayStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          _mondayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          _tuesdayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          _wednesdayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          _thursdayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          _fridayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          _saturdayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          _sundayOpen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          _mondayClose = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          _tuesdayClose = nullableStringAdapter.fromJson(reader)
          // The literal 0x80000000 is too large for Int, so Kotlin reads it as a Long. toInt()
          // turns it into the sign bit, and inv() gives 0x7FFFFFFF, which clears only bit 31.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          _wednesdayClose = nullableStringAdapter.fromJson(reader)
          // mask0 has run out of bits at index 31, so index 32 starts again at bit 0 of mask1.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          _thursdayClose = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          _fridayClose = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          _saturdayClose = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          _sundayClose = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          _baseImage = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          timezone = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          raffle = nullableMagentoNewReleaseRaffleDTOAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          isVirtual = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          imageList = nullableListOfImageUrlDTOAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          baseImageV2 = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          imageListV2 = nullableListOfBaseImageV2DTOAdapter.fromJson(reader)
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          distance = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          pickupSellStatus = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so unknown keys never
          // affect the masks or the result.
          reader.skipValue()
        }
      }
    }
    // Checks that the object is closed before any construction begins.
    reader.endObject()
    // This is true only when all 46 keys were seen. mask0 is then 0, and mask1 keeps only its 18
    // unused high bits, because keys 32 to 45 cleared bits 0x1 to 0x2000. Example: if "distance"
    // is missing, bit 0x1000 stays set, mask1 is 0xFFFFD000, and the reflective path below is
    // taken.
    if (mask0 == 0 && mask1 == 0xffffc000.toInt()) {
      return StoreLocatorItemsDTO(
        favorite = favorite,
        storelocatorId = storelocatorId,
        storeCode = storeCode,
        _address = _address,
        _city = _city,
        _countryId = _countryId,
        _description = _description,
        _email = _email,
        _fax = _fax,
        _latitude = _latitude,
        _longitude = _longitude,
        _phone = _phone,
        _sortOrder = _sortOrder,
        _state = _state,
        _storeName = _storeName,
        _zipcode = _zipcode,
        _mondayStatus = _mondayStatus,
        _tuesdayStatus = _tuesdayStatus,
        _wednesdayStatus = _wednesdayStatus,
        _thursdayStatus = _thursdayStatus,
        _fridayStatus = _fridayStatus,
        _saturdayStatus = _saturdayStatus,
        _sundayStatus = _sundayStatus,
        _mondayOpen = _mondayOpen,
        _tuesdayOpen = _tuesdayOpen,
        _wednesdayOpen = _wednesdayOpen,
        _thursdayOpen = _thursdayOpen,
        _fridayOpen = _fridayOpen,
        _saturdayOpen = _saturdayOpen,
        _sundayOpen = _sundayOpen,
        _mondayClose = _mondayClose,
        _tuesdayClose = _tuesdayClose,
        _wednesdayClose = _wednesdayClose,
        _thursdayClose = _thursdayClose,
        _fridayClose = _fridayClose,
        _saturdayClose = _saturdayClose,
        _sundayClose = _sundayClose,
        _baseImage = _baseImage,
        timezone = timezone,
        raffle = raffle,
        isVirtual = isVirtual,
        imageList = imageList,
        baseImageV2 = baseImageV2,
        imageListV2 = imageListV2,
        distance = distance,
        pickupSellStatus = pickupSellStatus
      )
    }
    // The parameter list must match Kotlin's synthetic defaults constructor. That means the 46
    // property types in declaration order, then one primitive int mask for every 32 parameters
    // (two here), then the DefaultConstructorMarker. Adding or retyping a property therefore also
    // changes this list.
    val localConstructor: Constructor<StoreLocatorItemsDTO> = this.constructorRef ?:
        StoreLocatorItemsDTO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, MagentoNewReleaseRaffleDTO::class.java, Int::class.javaObjectType,
        List::class.java, List::class.java, List::class.java, Double::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached, so later calls with missing keys skip the reflective lookup.
        this.constructorRef = it
      }
    // For each bit still set in mask0 or mask1, the synthetic constructor ignores the passed null
    // and evaluates that parameter's default. The final null fills the marker slot.
    return localConstructor.newInstance(
      favorite,
      storelocatorId,
      storeCode,
      _address,
      _city,
      _countryId,
      _description,
      _email,
      _fax,
      _latitude,
      _longitude,
      _phone,
      _sortOrder,
      _state,
      _storeName,
      _zipcode,
      _mondayStatus,
      _tuesdayStatus,
      _wednesdayStatus,
      _thursdayStatus,
      _fridayStatus,
      _saturdayStatus,
      _sundayStatus,
      _mondayOpen,
      _tuesdayOpen,
      _wednesdayOpen,
      _thursdayOpen,
      _fridayOpen,
      _saturdayOpen,
      _sundayOpen,
      _mondayClose,
      _tuesdayClose,
      _wednesdayClose,
      _thursdayClose,
      _fridayClose,
      _saturdayClose,
      _sundayClose,
      _baseImage,
      timezone,
      raffle,
      isVirtual,
      imageList,
      baseImageV2,
      imageListV2,
      distance,
      pickupSellStatus,
      mask0,
      mask1,
      null
    )
  }

  /**
   * Writes the value as a JSON object with the same 46 names and value adapters that fromJson
   * reads.
   */
  public override fun toJson(writer: JsonWriter, value_: StoreLocatorItemsDTO?) {
    // Rejects a null top-level value; wrapping the adapter with nullSafe() makes it write a JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in a fixed order, whether or not it is null. For null properties,
    // Moshi's writer drops the name and the null unless serializeNulls is enabled on the writer.
    writer.beginObject()
    writer.name("is_favorite")
    // is_favorite goes out through the boxed Boolean adapter, so a null favorite is written as
    // null rather than false.
    nullableBooleanAdapter.toJson(writer, value_.favorite)
    writer.name("storelocator_id")
    nullableIntAdapter.toJson(writer, value_.storelocatorId)
    writer.name("store_code")
    nullableStringAdapter.toJson(writer, value_.storeCode)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_._address)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_._city)
    writer.name("country_id")
    nullableStringAdapter.toJson(writer, value_._countryId)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_._description)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_._email)
    writer.name("fax")
    nullableStringAdapter.toJson(writer, value_._fax)
    writer.name("latitude")
    // Coordinates are written through the same nullable Double adapter that reads them, so a null
    // latitude or longitude is not replaced by zero.
    nullableDoubleAdapter.toJson(writer, value_._latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_._longitude)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_._phone)
    writer.name("sort_order")
    nullableIntAdapter.toJson(writer, value_._sortOrder)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_._state)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value_._storeName)
    writer.name("zipcode")
    nullableStringAdapter.toJson(writer, value_._zipcode)
    writer.name("monday_status")
    // The seven day status keys use the shared Int adapter and are written in the same order as in
    // the options list.
    nullableIntAdapter.toJson(writer, value_._mondayStatus)
    writer.name("tuesday_status")
    nullableIntAdapter.toJson(writer, value_._tuesdayStatus)
    writer.name("wednesday_status")
    nullableIntAdapter.toJson(writer, value_._wednesdayStatus)
    writer.name("thursday_status")
    nullableIntAdapter.toJson(writer, value_._thursdayStatus)
    writer.name("friday_status")
    nullableIntAdapter.toJson(writer, value_._fridayStatus)
    writer.name("saturday_status")
    nullableIntAdapter.toJson(writer, value_._saturdayStatus)
    writer.name("sunday_status")
    nullableIntAdapter.toJson(writer, value_._sundayStatus)
    writer.name("monday_open")
    nullableStringAdapter.toJson(writer, value_._mondayOpen)
    writer.name("tuesday_open")
    nullableStringAdapter.toJson(writer, value_._tuesdayOpen)
    writer.name("wednesday_open")
    nullableStringAdapter.toJson(writer, value_._wednesdayOpen)
    writer.name("thursday_open")
    nullableStringAdapter.toJson(writer, value_._thursdayOpen)
    writer.name("friday_open")
    nullableStringAdapter.toJson(writer, value_._fridayOpen)
    writer.name("saturday_open")
    nullableStringAdapter.toJson(writer, value_._saturdayOpen)
    writer.name("sunday_open")
    nullableStringAdapter.toJson(writer, value_._sundayOpen)
    writer.name("monday_close")
    nullableStringAdapter.toJson(writer, value_._mondayClose)
    writer.name("tuesday_close")
    nullableStringAdapter.toJson(writer, value_._tuesdayClose)
    writer.name("wednesday_close")
    nullableStringAdapter.toJson(writer, value_._wednesdayClose)
    writer.name("thursday_close")
    nullableStringAdapter.toJson(writer, value_._thursdayClose)
    writer.name("friday_close")
    nullableStringAdapter.toJson(writer, value_._fridayClose)
    writer.name("saturday_close")
    nullableStringAdapter.toJson(writer, value_._saturdayClose)
    writer.name("sunday_close")
    nullableStringAdapter.toJson(writer, value_._sundayClose)
    writer.name("base_image")
    // base_image is a plain String here, while base_image_v2 further down is a list of
    // BaseImageV2DTO; the two are separate keys.
    nullableStringAdapter.toJson(writer, value_._baseImage)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("raffle")
    // The nested raffle object is written entirely by its own adapter; this class only supplies
    // the key name.
    nullableMagentoNewReleaseRaffleDTOAdapter.toJson(writer, value_.raffle)
    writer.name("is_virtual")
    nullableIntAdapter.toJson(writer, value_.isVirtual)
    writer.name("images_list")
    // images_list is encoded with the ImageUrlDTO element adapter, which is a different element
    // type from images_list_v2 below.
    nullableListOfImageUrlDTOAdapter.toJson(writer, value_.imageList)
    writer.name("base_image_v2")
    nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.baseImageV2)
    writer.name("images_list_v2")
    // Uses the same adapter instance as base_image_v2 on the line above it.
    nullableListOfBaseImageV2DTOAdapter.toJson(writer, value_.imageListV2)
    writer.name("distance")
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("pickup_sell_status")
    nullableStringAdapter.toJson(writer, value_.pickupSellStatus)
    // Closes the object after the last key, pickup_sell_status, so no properties can be added
    // after this point.
    writer.endObject()
  }
}
