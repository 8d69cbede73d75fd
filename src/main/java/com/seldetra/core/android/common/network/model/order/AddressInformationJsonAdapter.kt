/*
 * Converts AddressInformation objects to and from JSON objects with five snake_case keys. Each
 * value is read and written through a nullable Int, AddressItemParam or String adapter taken from
 * the Moshi instance at construction. fromJson fills local variables and a bitmask that records
 * which keys appeared. When all five appear it calls the constructor directly; otherwise it calls
 * a cached reflective constructor that uses the mask to apply defaults for the missing ones.
 * toJson writes the same five keys in a fixed order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress(names = ["UnnecessaryOptInAnnotation", "DEPRECATION"])
public class AddressInformationJsonAdapter(moshi: Moshi) : JsonAdapter<AddressInformation>() {
  /**
   * The order of these keys fixes the indices that selectName returns, and the when branches below
   * match those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_paypal_address",
      "shipping_address", "billing_address", "shipping_method_code", "shipping_carrier_code")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "isPaypalAddress")

  private val nullableAddressItemParamAdapter: JsonAdapter<AddressItemParam?> =
      moshi.adapter(AddressItemParam::class.java, emptySet(), "shippingAddress")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "shippingMethodCode")

  @Volatile
  private var constructorRef: Constructor<AddressInformation>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddressInformation").append(')') }

  public override fun fromJson(reader: JsonReader): AddressInformation {
    var isPaypalAddress: Int? = null
    var shippingAddress: AddressItemParam? = null
    var billingAddress: AddressItemParam? = null
    var shippingMethodCode: String? = null
    var shippingCarrierCode: String? = null
    // All bits start set. Reading a key clears its own bit, from bit 0 for is_paypal_address to
    // bit 4 for shipping_carrier_code, so a key given as an explicit null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isPaypalAddress = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          shippingAddress = nullableAddressItemParamAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          billingAddress = nullableAddressItemParamAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          shippingMethodCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          shippingCarrierCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, so it means every key was seen. For
    // example, if only shipping_address and billing_address appear, mask0 is 0xfffffff9, and the
    // reflective path runs with bits 0, 3 and 4 still set.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      AddressInformation(
          isPaypalAddress = isPaypalAddress,
          shippingAddress = shippingAddress,
          billingAddress = billingAddress,
          shippingMethodCode = shippingMethodCode,
          shippingCarrierCode = shippingCarrierCode)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<AddressInformation> =
          this.constructorRef ?:
              AddressInformation::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              AddressItemParam::class.java, AddressItemParam::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          isPaypalAddress,
          shippingAddress,
          billingAddress,
          shippingMethodCode,
          shippingCarrierCode,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AddressInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, even when its value is null.
    writer.beginObject()
    writer.name("is_paypal_address")
    nullableIntAdapter.toJson(writer, value_.isPaypalAddress)
    writer.name("shipping_address")
    nullableAddressItemParamAdapter.toJson(writer, value_.shippingAddress)
    writer.name("billing_address")
    nullableAddressItemParamAdapter.toJson(writer, value_.billingAddress)
    writer.name("shipping_method_code")
    nullableStringAdapter.toJson(writer, value_.shippingMethodCode)
    writer.name("shipping_carrier_code")
    nullableStringAdapter.toJson(writer, value_.shippingCarrierCode)
    writer.endObject()
  }
}
