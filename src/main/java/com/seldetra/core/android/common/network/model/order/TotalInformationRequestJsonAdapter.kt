/*
 * Converts TotalInformationRequest to and from a JSON object whose only key is addressInformation.
 * The nested value is delegated to an AddressInformationRequest adapter that is obtained from
 * Moshi once, when this adapter is built. Reading keeps the known member and skips all others, and
 * writing refuses a null request.
 */
package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class TotalInformationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TotalInformationRequest>() {

  /**
   * selectName maps addressInformation to 0; every other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressInformation")

  private val nullableAddressInformationRequestAdapter:
      JsonAdapter<AddressInformationRequest?> = moshi.adapter(AddressInformationRequest::class.java,
      emptySet(), "addressInformation")

  override fun toString(): String = MiscUtils.buildString(45, "GeneratedJsonAdapter(TotalInformationRequest)")

  override fun fromJson(reader: JsonReader): TotalInformationRequest {
    var addressInformation: AddressInformationRequest? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key leaves the field null, and a repeated key keeps the last value read.
        0 -> addressInformation = nullableAddressInformationRequestAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, not just the name, keeps the reader positioned on the next
          // member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalInformationRequest(
        addressInformation = addressInformation
    )
  }

  override fun toJson(writer: JsonWriter, value: TotalInformationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressInformation")
    nullableAddressInformationRequestAdapter.toJson(writer, value.addressInformation)
    writer.endObject()
  }
}
