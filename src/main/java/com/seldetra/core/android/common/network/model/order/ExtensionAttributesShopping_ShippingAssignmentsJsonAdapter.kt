package com.seldetra.core.android.common.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MiscUtils

class ExtensionAttributesShopping_ShippingAssignmentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtensionAttributesShopping.ShippingAssignments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shipping")

  private val nullableShippingAdapter: JsonAdapter<ExtensionAttributesShopping.Shipping?> =
      moshi.adapter(ExtensionAttributesShopping.Shipping::class.java, emptySet(), "shipping")

  override fun toJson(writer: JsonWriter, value_: ExtensionAttributesShopping.ShippingAssignments?)
      {
    // A null value throws. Writing null requires the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipping")
    nullableShippingAdapter.toJson(writer, value_.shipping)
    writer.endObject()
  }

  override fun toString(): String = MiscUtils.buildString(69, "GeneratedJsonAdapter(ExtensionAttributesShopping.ShippingAssignments)")

  override fun fromJson(reader: JsonReader): ExtensionAttributesShopping.ShippingAssignments {
    var shipping: ExtensionAttributesShopping.Shipping? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 corresponds to "shipping", the only name in options. Any other name returns -1.
      when (reader.selectName(options)) {
        0 -> shipping = nullableShippingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown names keeps parsing working when the payload carries fields not
          // modelled here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "shipping" is absent, the result holds a null shipping rather than failing.
    return ExtensionAttributesShopping.ShippingAssignments(
        shipping
    )
  }
}
