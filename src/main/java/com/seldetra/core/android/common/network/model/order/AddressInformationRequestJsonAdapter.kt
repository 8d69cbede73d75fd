/*
 * Converts AddressInformationRequest to and from JSON with the keys address, shipping_method_code
 * and shipping_carrier_code. fromJson skips unknown keys and collects each known one into a
 * nullable local, then calls the primary constructor. No bitmask is kept because absent codes
 * simply stay null. Only address is mandatory, and it is checked twice: an explicit null fails
 * when it is read, and a missing key fails after the object ends. toJson writes all three keys in
 * that order.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
  names = [
    "UnnecessaryOptInAnnotation",
    "DEPRECATION",
  ],
)
public class AddressInformationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressInformationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "shipping_method_code",
      "shipping_carrier_code")

  private val addressInformationAddressAdapter: JsonAdapter<AddressInformationAddress> =
      moshi.adapter(AddressInformationAddress::class.java, emptySet(), "address")

  /**
   * One adapter serves both code fields; the name argument only labels the first one.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "shippingMethodCode")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddressInformationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddressInformationRequest {
    var address: AddressInformationAddress? = null
    var shippingMethodCode: String? = null
    var shippingCarrierCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Util.unexpectedNull builds the exception for an address that is present but null, so
          // the non-null field never receives null.
          address = addressInformationAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        // Null or missing codes stay null, and a repeated key overwrites the earlier value.
        1 -> shippingMethodCode = nullableStringAdapter.fromJson(reader)
        2 -> shippingCarrierCode = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing address key throws here, after the whole object has been consumed.
    return AddressInformationRequest(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        shippingMethodCode = shippingMethodCode,
        shippingCarrierCode = shippingCarrierCode,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressInformationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressInformationAddressAdapter.toJson(writer, value_.address)
    writer.name("shipping_method_code")
    nullableStringAdapter.toJson(writer, value_.shippingMethodCode)
    writer.name("shipping_carrier_code")
    nullableStringAdapter.toJson(writer, value_.shippingCarrierCode)
    writer.endObject()
  }
}
