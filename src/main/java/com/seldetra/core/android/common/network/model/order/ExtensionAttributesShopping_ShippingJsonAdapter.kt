package com.seldetra.core.android.common.network.model.order

import com.seldetra.core.android.networks.magento.model.OrderAddressDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ExtensionAttributesShopping_ShippingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtensionAttributesShopping.Shipping>() {
  /**
   * The branch indices in fromJson depend on this order: 0 is method, 1 is address. Reordering
   * these names requires matching changes there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "method")

  private val nullableOrderAddressDTOAdapter: JsonAdapter<OrderAddressDTO?> =
      moshi.adapter(OrderAddressDTO::class.java, emptySet(), "address")

  override fun toJson(writer: JsonWriter, value_: ExtensionAttributesShopping.Shipping?) {
    // A null value throws. Writing null requires the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written, in this order, even when their values are null.
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("address")
    nullableOrderAddressDTOAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  override fun toString(): String = MiscUtils.buildString(58, "GeneratedJsonAdapter(ExtensionAttributesShopping.Shipping)")

  override fun fromJson(reader: JsonReader): ExtensionAttributesShopping.Shipping {
    var method: String? = null
    var address: OrderAddressDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> method = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableOrderAddressDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either field may stay null when its key is absent. Nothing here rejects a partial object.
    return ExtensionAttributesShopping.Shipping(
        method,
        address
    )
  }
}
