/*
 * Converts MagentoShippingMethodDTO to and from JSON objects with Moshi, mapping each snake_case
 * key to one of its 19 nullable properties. Reading walks the object once, matches each name
 * against a fixed option list, stores the value through a shared per-type adapter and clears one
 * bit of a mask for every property seen. After the object closes, the mask decides between the
 * plain constructor and a reflected defaults constructor, which is looked up on first need and
 * then cached. Writing emits every key in the same fixed order through the same adapters.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.MiscUtils

/**
 * One adapter per value type is created from the given Moshi instance when this object is built,
 * so reads and writes reuse them instead of resolving an adapter for each property.
 */
public class MagentoShippingMethodDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoShippingMethodDTO>()
 {
  /**
   * Holds the defaults constructor after its first lookup; volatile makes a stored value visible
   * across threads, and concurrent first calls at worst each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<MagentoShippingMethodDTO>? = null

  /**
   * The position of each name here is the index selectName returns, the when branch taken and the
   * mask bit cleared in fromJson, so adding, removing or reordering a name means changing all
   * three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrier_code", "method_code",
      "carrier_title", "method_title", "amount", "base_amount", "available", "error_message",
      "price_excl_tax", "price_incl_tax", "expedited_shipping_use", "expedited_shipping_date",
      "expedited_shipping_today_message", "expedited_shipping_tomorrow_message",
      "expedited_shipping_common_message", "expedited_shipping_vendor_name",
      "expedited_shipping_on_day_message", "expedited_shipping_local_zone",
      "expedited_shipping_schedule")

  /**
   * Shared by all 12 string properties, from carrier_code through expedited_shipping_local_zone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrierCode")

  /**
   * The boxed Double type lets a JSON null become null; this one adapter serves the four price
   * fields amount, base_amount, price_excl_tax and price_incl_tax.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Boxed Boolean, shared by available and expedited_shipping_use.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  /**
   * The nested expedited_shipping_schedule object is read and written by whatever adapter Moshi
   * resolves for ExpeditedScheduleDTO.
   */
  private val nullableExpeditedScheduleDTOAdapter: JsonAdapter<ExpeditedScheduleDTO?> =
      moshi.adapter(ExpeditedScheduleDTO::class.java, emptySet(), "expeditedScheduleDTO")

  public override fun toString(): String = MiscUtils.buildString(46, "GeneratedJsonAdapter(MagentoShippingMethodDTO)")

  public override fun fromJson(reader: JsonReader): MagentoShippingMethodDTO {
    // Each bit still set marks a property that was absent and must take its default value.
    var mask0 = -1
    var carrierCode: String? = null
    var methodCode: String? = null
    var carrierTitle: String? = null
    var methodTitle: String? = null
    var amount: Double? = null
    var baseAmount: Double? = null
    var available: Boolean? = null
    var errorMessage: String? = null
    var priceExclTax: Double? = null
    var priceInclTax: Double? = null
    var expeditedShippingUse: Boolean? = null
    var expeditedShippingDate: String? = null
    var expeditedShippingTodayMessage: String? = null
    var expeditedShippingTomorrowMessage: String? = null
    var expeditedShippingCommonMessage: String? = null
    var expeditedShippingVendorName: String? = null
    var expeditedShippingOnDayMessage: String? = null
    var expeditedShippingLocalZone: String? = null
    var expeditedScheduleDTO: ExpeditedScheduleDTO? = null
    // Throws if the next token is not an object, so a JSON null in this position needs a nullSafe
    // wrapper around this adapter.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the last value wins and the bit simply stays
      // cleared.
      when (reader.selectName(this.options)) {
        0 -> {
          carrierCode = this.nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so that property ends up null instead of
          // taking its default; only a missing key leads to the default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          methodCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          carrierTitle = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          methodTitle = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          amount = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          baseAmount = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          available = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          errorMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          priceExclTax = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          priceInclTax = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          expeditedShippingUse = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          expeditedShippingDate = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          expeditedShippingTodayMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          expeditedShippingTomorrowMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          expeditedShippingCommonMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          expeditedShippingVendorName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          expeditedShippingOnDayMessage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          expeditedShippingLocalZone = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          expeditedScheduleDTO = this.nullableExpeditedScheduleDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next hasNext and selectName calls would
          // start in the middle of it.
          reader.skipValue()
        }
      }
    }
    // Construction waits until here because the defaults choice depends on having seen every key
    // in the object.
    reader.endObject()
    // All 19 properties were present: the primary constructor can be used directly.
    if (mask0 == -524288) {
      // Every argument is passed as read, explicit nulls included, and no default is applied.
      return MagentoShippingMethodDTO(
          carrierCode = carrierCode,
          methodCode = methodCode,
          carrierTitle = carrierTitle,
          methodTitle = methodTitle,
          amount = amount,
          baseAmount = baseAmount,
          available = available,
          errorMessage = errorMessage,
          priceExclTax = priceExclTax,
          priceInclTax = priceInclTax,
          expeditedShippingUse = expeditedShippingUse,
          expeditedShippingDate = expeditedShippingDate,
          expeditedShippingTodayMessage = expeditedShippingTodayMessage,
          expeditedShippingTomorrowMessage = expeditedShippingTomorrowMessage,
          expeditedShippingCommonMessage = expeditedShippingCommonMessage,
          expeditedShippingVendorName = expeditedShippingVendorName,
          expeditedShippingOnDayMessage = expeditedShippingOnDayMessage,
          expeditedShippingLocalZone = expeditedShippingLocalZone,
          expeditedScheduleDTO = expeditedScheduleDTO
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing properties.
    val localConstructor: Constructor<MagentoShippingMethodDTO> = this.constructorRef
        ?: MagentoShippingMethodDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, ExpeditedScheduleDTO::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup above lists each parameter type in declaration order followed by the Int
          // mask and the marker class, so it must be changed whenever the DTO's constructor
          // changes.
          this.constructorRef = it
        }
    // Kotlin's defaults constructor applies the default for every parameter whose mask bit is set;
    // if only carrier_code and amount arrived, mask0 is -1 with bits 0 and 4 cleared, giving -18,
    // so the other 17 properties take their defaults. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        carrierCode,
        methodCode,
        carrierTitle,
        methodTitle,
        amount,
        baseAmount,
        available,
        errorMessage,
        priceExclTax,
        priceInclTax,
        expeditedShippingUse,
        expeditedShippingDate,
        expeditedShippingTodayMessage,
        expeditedShippingTomorrowMessage,
        expeditedShippingCommonMessage,
        expeditedShippingVendorName,
        expeditedShippingOnDayMessage,
        expeditedShippingLocalZone,
        expeditedScheduleDTO,
        mask0,
        null
    )
  }

  /**
   * Every key is written on each call, in the same order as options; a null property is handed to
   * its adapter as null, and Moshi's JsonWriter drops that name and value unless serializeNulls is
   * enabled.
   */
  public override fun toJson(writer: JsonWriter, value_: MagentoShippingMethodDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The DTO is not checked any further, so any property combination that fromJson can build is
    // written back out, apart from null fields that the writer drops.
    writer.beginObject()
    writer.name("carrier_code")
    this.nullableStringAdapter.toJson(writer, value_.carrierCode)
    writer.name("method_code")
    this.nullableStringAdapter.toJson(writer, value_.methodCode)
    writer.name("carrier_title")
    this.nullableStringAdapter.toJson(writer, value_.carrierTitle)
    writer.name("method_title")
    this.nullableStringAdapter.toJson(writer, value_.methodTitle)
    writer.name("amount")
    this.nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("base_amount")
    this.nullableDoubleAdapter.toJson(writer, value_.baseAmount)
    writer.name("available")
    this.nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("error_message")
    this.nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("price_excl_tax")
    this.nullableDoubleAdapter.toJson(writer, value_.priceExclTax)
    writer.name("price_incl_tax")
    this.nullableDoubleAdapter.toJson(writer, value_.priceInclTax)
    writer.name("expedited_shipping_use")
    this.nullableBooleanAdapter.toJson(writer, value_.expeditedShippingUse)
    writer.name("expedited_shipping_date")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingDate)
    writer.name("expedited_shipping_today_message")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTodayMessage)
    writer.name("expedited_shipping_tomorrow_message")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingTomorrowMessage)
    writer.name("expedited_shipping_common_message")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingCommonMessage)
    writer.name("expedited_shipping_vendor_name")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingVendorName)
    writer.name("expedited_shipping_on_day_message")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingOnDayMessage)
    writer.name("expedited_shipping_local_zone")
    this.nullableStringAdapter.toJson(writer, value_.expeditedShippingLocalZone)
    writer.name("expedited_shipping_schedule")
    // The schedule's own field layout is defined by the adapter resolved in the constructor, not
    // here.
    this.nullableExpeditedScheduleDTOAdapter.toJson(writer, value_.expeditedScheduleDTO)
    writer.endObject()
  }
}
